/*
 * Drives the keypad through Robolectric. It checks the version label, that 7 + 1 = shows 10, and
 * how long presses and backspace change the expression and result.
 */
package app.valviria.octal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OctalActivityTest {

    @Test
    public void keypadCalculatesAndEdits() {
        OctalActivity activity = Robolectric.buildActivity(OctalActivity.class).setup().get();
        TextView expression = activity.findViewById(R.id.content_text_view);
        TextView result = activity.findViewById(R.id.result_text_view);
        assertEquals("v1.2.1", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        for (int id : new int[] {R.id.seven_button, R.id.add_button, R.id.one_button, R.id.equals_button}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("7+1", expression.getText().toString());
        assertEquals("10", result.getText().toString());

        // A long press on equals moves the result into the expression and empties the result.
        activity.findViewById(R.id.equals_button).performLongClick();
        assertEquals("10", expression.getText().toString());
        assertEquals("", result.getText().toString());

        // Backspace removes one character, so "10" becomes "1".
        activity.findViewById(R.id.backspace_button).performClick();
        assertEquals("1", expression.getText().toString());
        activity.findViewById(R.id.clear_button).performClick();
        // After clear, a long press on backspace must leave both the view and
        // calculator.expression empty.
        activity.findViewById(R.id.backspace_button).performLongClick();
        assertEquals("", expression.getText().toString());
        assertEquals("", activity.calculator.expression.toString());
    }
}
