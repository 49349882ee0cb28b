// Stand-in for AndroidX core's ViewCompat: keeps a view's attribute data for the view inspector.
package I;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class S_2 {

    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable,
            AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        // Unlike ViewCompat, no API 29 check guards this call.
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
