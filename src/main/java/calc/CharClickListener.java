/*
 * Appends the button's fixed character to the calculator expression on each click. Every action
 * code takes the same path, so the calculator's append rules alone decide whether the character is
 * accepted.
 */
package calc;

import android.view.View;

public final class CharClickListener implements View.OnClickListener
{
    static final int ACTION_CHAR_DIGIT = 0;

    public final int action;
    public final Calculator calculator;
    public final char c;

    public CharClickListener(Calculator calculator, char c, int action)
    {
        this.action = action;
        this.calculator = calculator;
        this.c = c;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case ACTION_CHAR_DIGIT:
            default:
                calculator.append(c);
                break;
        }
    }
}
