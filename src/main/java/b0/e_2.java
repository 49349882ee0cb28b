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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import app.valviria.octal.R;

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
        this.providersOrView = new m.f();
        started = true;
    }

    public final Object providersOrView;
    public boolean started;

    /**
     * Returns the restored bundle stored under {@code key} and removes it, or null if there is none.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        // Only usable once restoredOrHasTintMode is set, which marks state as restored.
        if (!restoredOrHasTintMode) {
            throw new IllegalStateException("You can consumeRestoredStateForKey "
                    + "only after super.onCreate of corresponding component");
        }
        if (restoredStateOrTintList != null) {
            Bundle state = ((Bundle) restoredStateOrTintList).getBundle(key);
            if (restoredStateOrTintList != null) {
                ((Bundle) restoredStateOrTintList).remove(key);
            }
            // The bundle is dropped once its last key is taken, so later calls return null without
            // a lookup.
            if (restoredStateOrTintList == null || ((Bundle) restoredStateOrTintList).isEmpty()) {
                restoredStateOrTintList = null;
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
    public void registerSavedStateProvider(String key, d_2 provider) {
        // The map is a linked list with head start, tail end and count size; new entries go on the tail, so
        // registration order is kept.
        m.f map = (m.f) this.providersOrView;
        m.c_2 existing = map.get(key);
        // An existing entry with a null provider is left as it is and is not replaced.
        if (existing != null) {
            if (existing.value != null) {
                throw new IllegalArgumentException(
                        "SavedStateProvider with the given key is already registered");
            }
        } else {
            m.c_2 entry = new m.c_2(key, provider);
            map.size++;
            m.c_2 last = map.end;
            if (last == null) {
                map.start = entry;
            } else {
                last.next = entry;
                entry.previous = last;
            }
            map.end = entry;
        }
    }

    /**
     * Applies the button drawable, tint and tint mode from the view's attributes.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only valid in the view form; a registry or a non-CompoundButton view fails this cast.
        CompoundButton view = (CompoundButton) this.providersOrView;
        Context context = view.getContext();
        int[] styleable = d.a_2.CompoundButton;
        m_2 values = m_2.obtainStyledAttributes(context, attrs, styleable, defStyleAttr);
        TypedArray typedArray = values.wrapped;
        S_2.saveAttributeDataForStyleable(view, view.getContext(), styleable, attrs, typedArray, defStyleAttr);

        try {
            boolean drawableSet = false;
            // buttonCompat takes precedence; android:button is used only when buttonCompat is
            // absent, zero or names a missing resource.
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resId = typedArray.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resId != 0) {
                    try {
                        view.setButtonDrawable(androidx.emoji2.text.r_2.getDrawable(view.getContext(), resId));
                        drawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // If the drawable's resource doesn't exist, try android:button below.
                    }
                }
            }
            if (!drawableSet && typedArray.hasValue(R.styleable.CompoundButton_android_button)) {
                int resId = typedArray.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resId != 0) {
                    view.setButtonDrawable(androidx.emoji2.text.r_2.getDrawable(view.getContext(), resId));
                }
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view, values.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(
                        view,
                        m0_2.parseTintMode(typedArray.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Runs even when a lookup or setter throws.
            values.recycle();
        }
    }

    // Restored state bundle, or the tint list of the view.
    public Parcelable restoredStateOrTintList = null;

    // Tint mode of the view.
    public Object tintMode = null;

    /**
     * Whether a tint list is set.
     */
    public boolean hasTintList = false;

    // Whether state was restored, or whether a tint mode is set.
    public boolean restoredOrHasTintMode = false;

    public e_2(TextView view) {
        this.providersOrView = view;
    }

    /**
     * Does nothing unless a tint list or tint mode is set. Mutating first keeps the tint off the
     * drawable state shared with other views that load the same resource.
     */
    public void applyButtonTint() {
        CompoundButton view = (CompoundButton) this.providersOrView;
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);
        if (buttonDrawable != null && (hasTintList || restoredOrHasTintMode)) {
            buttonDrawable = buttonDrawable.mutate();
            if (hasTintList) {
                DrawableCompat.setTintList(buttonDrawable, (ColorStateList) this.restoredStateOrTintList);
            }
            if (restoredOrHasTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, (PorterDuff.Mode) this.tintMode);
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
     * Same steps as applyButtonTint(), applied to the check mark of an r_2 view.
     */
    public void applyCheckMarkTint() {
        r_2 view = (r_2) this.providersOrView;
        final Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if ((checkMarkDrawable != null) && (this.hasTintList || this.restoredOrHasTintMode)) {
            final Drawable mutate = checkMarkDrawable.mutate();
            if (this.hasTintList) {
                DrawableCompat.setTintList(mutate, (ColorStateList) this.restoredStateOrTintList);
            }
            if (this.restoredOrHasTintMode) {
                DrawableCompat.setTintMode(mutate, (PorterDuff.Mode) this.tintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(mutate);
        }
    }

}
