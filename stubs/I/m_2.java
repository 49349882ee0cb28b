// Stand-in for AppCompat's TintTypedArray: styled attributes read through the Android framework.
package I;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class m_2 {

    public final TypedArray c;

    private m_2(TypedArray typedArray) {
        this.c = typedArray;
    }

    public static m_2 v(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new m_2(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * The colour state list at index.
     */
    public ColorStateList l(int index) {
        return c.getColorStateList(index);
    }

    public void x() {
        c.recycle();
    }
}
