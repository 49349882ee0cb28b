package b0;

import I.S_2;
import I.m_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import k.m0_2;
import k.r_2;

/**
 * Either a saved-state provider registry (no-argument constructor) or a tint helper
 * for a compound button or checked text view (view constructor).
 */
public final class e_2 {

    /**
     * Registry form; the started flag begins as true.
     */
    public e_2() {
        this.d_3 = new m.f();
        c = true;
    }

    public final Object d_3;
    public boolean c;

    /**
     * Returns the restored bundle stored under {@code key} and removes it, or null if there is none.
     */
    public Bundle c(String key) {
        // Only usable once b_2 is set, which marks state as restored.
        if (!b_2) {
            throw new IllegalStateException("You can consumeRestoredStateForKey "
                    + "only after super.onCreate of corresponding component");
        }
        if (e != null) {
            Bundle state = ((Bundle) e).getBundle(key);
            if (e != null) {
                ((Bundle) e).remove(key);
            }
            // The bundle is dropped once its last key is taken, so later calls return null without
            // a lookup.
            if (e == null || ((Bundle) e).isEmpty()) {
                e = null;
            }
            // The key has been removed, so a second call for the same key returns null.
            return state;
        }
        return null;
    }

    /**
     * Registers a provider under the given {@code key}.
     *
     * @throws IllegalArgumentException if a provider is already registered under {@code key}.
     */
    public void e(String key, d_2 provider) {
        // The map is a linked list with head a, tail b and count d; new entries go on the tail, so
        // registration order is kept.
        m.f map = (m.f) this.d_3;
        m.c_2 existing = map.a(key);
        // An existing entry with a null provider is left as it is and is not replaced.
        if (existing != null) {
            if ((d_2) existing.b != null) {
                throw new IllegalArgumentException(
                        "SavedStateProvider with the given key is already registered");
            }
        } else {
            m.c_2 entry = new m.c_2(key, provider);
            map.d++;
            m.c_2 last = map.b;
            if (last == null) {
                map.a = entry;
            } else {
                last.c = entry;
                entry.d = last;
            }
            map.b = entry;
        }
    }

    /**
     * Applies the button drawable, tint and tint mode from the view's attributes.
     */
    public void d(AttributeSet attrs, int defStyleAttr) {
        // Only valid in the view form; a registry or a non-CompoundButton view fails this cast.
        CompoundButton view = (CompoundButton) this.d_3;
        Context context = view.getContext();
        int[] styleable = d.a_2.m;
        m_2 values = m_2.v(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) values.c;
        S_2.k(view, view.getContext(), styleable, attrs, (TypedArray) values.c, defStyleAttr);

        try {
            boolean drawableSet = false;
            // Index 1 takes precedence; index 0 is used only when 1 is absent, zero or names a
            // missing resource.
            if (typedArray.hasValue(1)) {
                int resId = typedArray.getResourceId(1, 0);
                if (resId != 0) {
                    try {
                        view.setButtonDrawable(androidx.emoji2.text.r_2.m(view.getContext(), resId));
                        drawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // If the drawable's resource doesn't exist, try #0 below.
                    }
                }
            }
            if (!drawableSet && typedArray.hasValue(0)) {
                int resId = typedArray.getResourceId(0, 0);
                if (resId != 0) {
                    view.setButtonDrawable(androidx.emoji2.text.r_2.m(view.getContext(), resId));
                }
            }
            if (typedArray.hasValue(2)) {
                O.b.c(view, values.l(2));
            }
            if (typedArray.hasValue(3)) {
                O.b.d(
                        view,
                        m0_2.b(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs even when a lookup or setter throws.
            values.x();
        }
    }

    // Restored state bundle, or the tint list of the view.
    public Parcelable e = null;

    // Tint mode of the view.
    public Object f = null;

    /**
     * Whether a tint list is set.
     */
    public boolean a = false;

    // Whether state was restored, or whether a tint mode is set.
    public boolean b_2 = false;

    public e_2(TextView view) {
        this.d_3 = view;
    }

    /**
     * Does nothing unless a tint list or tint mode is set. Mutating first keeps the tint off the
     * drawable state shared with other views that load the same resource.
     */
    public void a() {
        CompoundButton view = (CompoundButton) this.d_3;
        Drawable buttonDrawable = O.c_2.a(view);
        if (buttonDrawable != null && (a || b_2)) {
            buttonDrawable = buttonDrawable.mutate();
            if (a) {
                B.a_2.h(buttonDrawable, (ColorStateList) this.e);
            }
            if (b_2) {
                B.a_2.i(buttonDrawable, (PorterDuff.Mode) this.f);
            }
            // A mutated drawable is given the view's current state again so it draws correctly
            // before the next state change.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(view.getDrawableState());
            }
            view.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * Same steps as a(), applied to the check mark of an r_2 view.
     */
    public void b() {
        r_2 view = (r_2) this.d_3;
        final Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if ((checkMarkDrawable != null) && (this.a || this.b_2)) {
            final Drawable mutate = checkMarkDrawable.mutate();
            if (this.a) {
                B.a_2.h(mutate, (ColorStateList) this.e);
            }
            if (this.b_2) {
                B.a_2.i(mutate, (PorterDuff.Mode) this.f);
            }
            if (mutate.isStateful()) {
                mutate.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(mutate);
        }
    }

}
