// Stand-in for AndroidX core's CompoundButtonCompat: a compound button's button drawable.
package O;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class c_2 {

    public static Drawable a(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
