/*
 * A manual driver rather than a check: it asserts nothing. It fails only on a key with no matching
 * button or on a failed file write.
 */
package app.valviria.octal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app and presses the keys of -Dkeys: each key's sign, "<" for backspace, and "~"
 * before a key for a long press on it. Prints the expression and result lines and writes
 * target/octal.png. Run it with: mvn test -Dtest=Start -Dkeys='7+1='
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        OctalActivity activity = Robolectric.buildActivity(OctalActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        boolean longPress = false;
        // split("") yields one-character strings, so each key is a single character and buttons
        // with longer labels cannot be pressed.
        for (String key : System.getProperty("keys", "").split("")) {
            if (key.equals("~")) {
                longPress = true;
                continue;
            }
            // "<" starts as the backspace button, but a Button labelled exactly "<" found below
            // would replace it.
            View button = key.equals("<") ? activity.findViewById(R.id.backspace_button) : null;
            ArrayList<View> found = new ArrayList<>();
            // This search also returns views whose text merely contains key, hence the exact-label
            // Button check below. If several buttons match, the last one wins.
            window.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view instanceof Button && ((Button) view).getText().toString().equals(key)) {
                    button = view;
                }
            }
            if (button == null) {
                throw new IllegalArgumentException("no key " + key);
            }
            if (longPress) {
                button.performLongClick();
            } else {
                button.performClick();
            }
            // A long press applies to the next key only, so a trailing "~" does nothing.
            longPress = false;
        }
        System.out.println("expression: " + ((TextView) activity.findViewById(R.id.content_text_view)).getText());
        System.out.println("result: " + ((TextView) activity.findViewById(R.id.result_text_view)).getText());

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/octal.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: target/octal.png");
    }
}
