// Stand-in for AppCompat's styleable arrays: the compound button's attributes, declared in
// res/values/attrs.xml. Indices: 0 android:button, 1 buttonCompat, 2 buttonTint, 3 buttonTintMode.
package d;

import app.valviria.octal.R;

public final class a_2 {

    public static final int[] CompoundButton = R.styleable.CompoundButton;
}
