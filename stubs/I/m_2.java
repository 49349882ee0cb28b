// Stand-in for AppCompat's TintTypedArray: styled attributes read through the Android framework.
package I;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class m_2 {

    public final TypedArray wrapped;

    private m_2(TypedArray typedArray) {
        this.wrapped = typedArray;
    }

    public static m_2 obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new m_2(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * The colour state list at index.
     */
    public ColorStateList getColorStateList(int index) {
        // Unlike TintTypedArray, colours never go through AppCompatResources.
        return wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}
