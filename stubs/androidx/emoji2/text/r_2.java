// Stand-in for AndroidX core helpers merged in with AndroidX emoji2: tracing and drawables, done
// through the Android framework.
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class r_2 {

    /**
     * Whether tracing is on.
     */
    public static boolean r() {
        return Trace.isEnabled();
    }

    /**
     * The drawable of a resource id.
     */
    public static Drawable m(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
