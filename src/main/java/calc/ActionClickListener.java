/*
 * Handles a short click on a calculator button with one of three actions, chosen by the action
 * code. It can delete the last character of the shared expression, add a dot through the
 * calculator's input rules, or evaluate the expression and show the result.
 */
package calc;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    private static final int ACTION_REMOVE = 0;
    private static final int ACTION_DOT = 1;

    public final int action;
    public final Calculator calculator;

    public ActionClickListener(final Calculator calculator, final int action)
    {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case ACTION_REMOVE:
                if (calculator.expression.length() > 0)
                {
                    calculator.expression.deleteCharAt(calculator.expression.length() - 1);
                    calculator.updateComponents();
                }
                break;
            case ACTION_DOT:
                calculator.append('.');
                break;
            // Any code other than 0 or 1 evaluates. An expression the calculator cannot evaluate
            // yields an empty string, which blanks the result view.
            default:
                final String result = calculator.evaluate(calculator.expression.toString());
                calculator.views.resultView.setText(result);
        }
    }
}
