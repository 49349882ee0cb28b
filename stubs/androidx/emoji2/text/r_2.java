// Stand-in for AppCompat's resources helper, merged in with AndroidX emoji2: a drawable by resource
// id, through the Android framework.
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class r_2 {

    /**
     * The drawable of a resource id.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
