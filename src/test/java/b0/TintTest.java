/*
 * Robolectric tests, with native graphics so drawables render real pixels, of e_2 wrapped around a
 * view. Tint attributes must reach a CheckBox, and buttonCompat must be chosen over
 * android:button. Tint fields set by hand must recolour both a CheckBox button and the check-mark
 * drawable of a k.r_2.
 */
package b0;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import app.valviria.octal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TintTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void attributesTintTheButton() {
        CheckBox box = new CheckBox(context);
        new e_2(box).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#ff00ff00")
                .addAttribute(R.attr.buttonTintMode, "multiply")
                .build(), 0);
        // "#ff00ff00" is opaque green, which equals Color.GREEN.
        assertEquals(Color.GREEN, box.getButtonTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, box.getButtonTintMode());
    }

    @Test
    public void buttonCompatWinsOverButton() {
        CheckBox box = new CheckBox(context);
        new e_2(box).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.button, "@android:color/black")
                .addAttribute(R.attr.buttonCompat, "@android:color/white")
                .build(), 0);
        // With both attributes present, the white drawable from buttonCompat must be the one set.
        assertEquals(Color.WHITE, ((ColorDrawable) box.getButtonDrawable()).getColor());
    }

    @Test
    public void setTintReachesButtonAndCheckMark() {
        CheckBox box = new CheckBox(context);
        box.setButtonDrawable(new ColorDrawable(Color.RED));
        e_2 tint = new e_2(box);
        // The tint fields are set directly rather than read from attributes, and no mode is set
        // here.
        tint.hasTintList = true;
        tint.restoredStateOrTintList = ColorStateList.valueOf(Color.BLUE);
        tint.applyButtonTint();
        // Red tinted blue with no mode given is expected to draw pure blue.
        assertEquals(Color.BLUE, drawn(box.getButtonDrawable()));

        k.r_2 checked = new k.r_2(context);
        checked.setCheckMarkDrawable(new ColorDrawable(Color.RED));
        tint = new e_2(checked);
        tint.hasTintList = true;
        tint.restoredStateOrTintList = ColorStateList.valueOf(Color.BLUE);
        tint.restoredOrHasTintMode = true;
        tint.tintMode = PorterDuff.Mode.MULTIPLY;
        // Per channel, red (255, 0, 0) times blue (0, 0, 255) is (0, 0, 0) at full alpha, which is
        // Color.BLACK.
        tint.applyCheckMarkTint();
        // Blue multiplied with red.
        assertEquals(Color.BLACK, drawn(checked.getCheckMarkDrawable()));
    }

    private static int drawn(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Fills a 4 by 4 bitmap and reads pixel (1, 1), away from the edges, as the drawn colour.
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }
}
