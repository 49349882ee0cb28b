/*
 * A click listener that shares the calculator's current text through the system chooser as a
 * plain-text ACTION_SEND. It reads the expression and result views from the activity's CalcViews
 * at the moment of the click.
 */
package F0;

import android.content.Intent;
import android.view.View;

import app.valviria.octal.OctalActivity;

import calc.CalcViews;

// Shares the expression and its result as plain text.
public final class a_2 implements View.OnClickListener {

    public final int kind;
    public final OctalActivity activity;

    public a_2(int kind, OctalActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalcViews views = this.activity.views;
        String text = views.expressionView.getText().toString();
        CharSequence result = views.resultView.getText();
        // An empty result adds nothing, so only the expression is sent; with 7+1 and result 10 the
        // text becomes "7+1 = 10".
        if (result.length() > 0) {
            text = text + " = " + result;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        this.activity.startActivity(Intent.createChooser(send, null));
    }
}
