/*
 * Holds the activity, its binding and the calculator screen's views: the expression and result
 * text views, the share button and one button per key. Listeners read these views at click time,
 * as F0.a_2 does. bindButton connects one key to a Calculator.
 */
package calc;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.valviria.octal.OctalActivity;

import binding.LayoutBinding;

public final class CalcViews
{
    public OctalActivity activity;
    public LayoutBinding binding;
    public AppCompatButton shareButton;
    public TextView expressionView;
    public TextView resultView;
    public AppCompatButton multiplyButton;
    public AppCompatButton divideButton;
    public AppCompatButton subtractButton;
    public AppCompatButton addButton;
    public AppCompatButton zeroButton;
    public AppCompatButton oneButton;
    public AppCompatButton twoButton;
    public AppCompatButton threeButton;
    public AppCompatButton fourButton;
    public AppCompatButton fiveButton;
    public AppCompatButton sixButton;
    public AppCompatButton sevenButton;
    public AppCompatButton backspaceButton;
    public AppCompatButton dotButton;
    public AppCompatButton equalsButton;

    /**
     * Each call installs a new listener that appends c to calc's expression. A View keeps a single
     * click listener, so binding the same button again replaces the earlier one.
     */
    public static void bindButton(final AppCompatButton keyButton, final char c, final Calculator calc)
    {
        // The new listener keeps calc and c, so each bound button carries its own character.
        keyButton.setOnClickListener(new CharClickListener(calc, c, CharClickListener.ACTION_CHAR_DIGIT));
    }
}
