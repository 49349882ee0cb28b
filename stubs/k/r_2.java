// Stand-in for AppCompat's AppCompatCheckedTextView: a plain CheckedTextView with the
// constructors inflation calls.
package k;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * Unlike AppCompat's view, no check-mark tint or text helper applies.
 */
public class r_2 extends CheckedTextView {

    public r_2(Context context) {
        super(context);
    }

    public r_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public r_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
