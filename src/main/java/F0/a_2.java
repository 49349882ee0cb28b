package F0;

import android.content.Intent;
import android.view.View;

import app.valviria.octal.OctalActivity;

import calc.CalcViews;

// Shares the expression and its result as plain text.
public final class a_2 implements View.OnClickListener {

    public final int a;
    public final OctalActivity b;

    public a_2(int a, OctalActivity activity) {
        this.a = a;
        this.b = activity;
    }

    @Override
    public final void onClick(View v) {
        CalcViews views = this.b.views;
        String text = views.expressionView.getText().toString();
        CharSequence result = views.resultView.getText();
        if (result.length() > 0) {
            text = text + " = " + result;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        this.b.startActivity(Intent.createChooser(send, null));
    }
}
