package calc;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.valviria.octal.OctalActivity;

import binding.LayoutBinding;

public final class CalcViewsHolder
{
    public OctalActivity activity;
    public LayoutBinding binding;
    public AppCompatButton keyButton1;
    public TextView expressionHolder;
    public TextView resultHolder;
    public AppCompatButton keyButton2;
    public AppCompatButton keyButton3;
    public AppCompatButton keyButton4;
    public AppCompatButton keyButton5;
    public AppCompatButton keyButton6;
    public AppCompatButton keyButton7;
    public AppCompatButton keyButton8;
    public AppCompatButton keyButton9;
    public AppCompatButton keyButton10;
    public AppCompatButton keyButton11;
    public AppCompatButton keyButton12;
    public AppCompatButton keyButton13;
    public AppCompatButton keyButton14;
    public AppCompatButton keyButton15;
    public AppCompatButton keyButton16;

    /**
     * Each call installs a new listener that appends c to calc's expression. A View keeps a single
     * click listener, so binding the same button again replaces the earlier one.
     */
    public static void bindButton(final AppCompatButton keyButton, final char c, final Calculator calc)
    {
        keyButton.setOnClickListener(new CharClickListener(calc, c, CharClickListener.ACTION_CHAR_DIGIT));
    }
}
