/*
 * Handles a long press. Code 0 empties the expression; any other code evaluates it and, on
 * success, replaces the expression with its result and blanks the result view so input continues
 * from that value.
 */
package calc;

import android.view.View;

public final class ActionLongClickListener implements View.OnLongClickListener
{
    private static final int ACTION_REMOVE = 0;

    public final int action;
    public final Calculator calculator;

    public ActionLongClickListener(final Calculator calculator, final int action)
    {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public boolean onLongClick(View v)
    {
        switch (action)
        {
            case ACTION_REMOVE:
                calculator.clear();
                break;
            default:
                final String result = calculator.evaluate(calculator.expression.toString());
                if (!result.isEmpty())
                {
                    calculator.clear();
                    calculator.expression.append(result);
                    calculator.updateComponents();
                    calculator.views.resultView.setText("");
                    return true;
                }
                break;
        }
        // Only a successful evaluation reports the long press as consumed; clearing and failed
        // evaluations return false.
        return false;
    }
}
