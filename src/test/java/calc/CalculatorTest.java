/*
 * Tests Calculator's base-8 arithmetic and its key filtering under Robolectric. evaluate turns one
 * expression into result text, or an empty string when the expression is not one complete
 * operation. typed feeds keys through append to show which ones are kept.
 */
package calc;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private final Calculator calculator = new Calculator(new CalcViews());

    private String typed(String keys) {
        // Each typing run first gets a new TextView built on Robolectric's application context,
        // and the result is read from expression, not from the view.
        calculator.views.expressionView = new TextView(RuntimeEnvironment.getApplication());
        for (char c : keys.toCharArray()) {
            calculator.append(c);
        }
        return calculator.expression.toString();
    }

    @Test
    public void evaluatesInOctal() {
        assertEquals("0.2525", calculator.evaluate("1÷3"));
        assertEquals("-2", calculator.evaluate("3-5"));
        assertEquals("-1.4", calculator.evaluate("1-2.4"));
        assertEquals("0", calculator.evaluate("5÷0"));
        // The product is -15, which is 1×8+7, so it is written -17 in octal.
        assertEquals("-17", calculator.evaluate("5×-3"));
        assertEquals("", calculator.evaluate("7+"));
        assertEquals("", calculator.evaluate("12+"));
        assertEquals("", calculator.evaluate("777"));
        assertEquals("", calculator.evaluate("5+3-2"));
        assertEquals("-2", calculator.evaluate("-5+3"));
        assertEquals("6.4", calculator.evaluate("5--1.4"));
        assertEquals("-17", calculator.evaluate("5.×-3"));
        assertEquals("1.4", calculator.evaluate(".4+1"));
        assertEquals("5.4", calculator.evaluate("5+.4"));
        assertEquals("1000000000000", calculator.evaluate("777777777777+1"));
    }

    @Test
    public void appendRefusesKeys() {
        // Seventeen sevens are typed and sixteen are kept.
        assertEquals("7777777777777777", typed("77777777777777777"));
        calculator.clear();
        // The leading +, the × right after +, and the + and ÷ after 1+2 are all dropped.
        assertEquals("1+2", typed("+1+×2+÷"));
        calculator.clear();
        assertEquals("5--3", typed("5---3"));
        calculator.clear();
        assertEquals("-1", typed("--1"));
    }
}
