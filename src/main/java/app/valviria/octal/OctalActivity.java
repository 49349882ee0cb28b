/*
 * Runs a calculator keypad screen whose digit buttons cover only 0 to 7. The constructor builds
 * one CalcViews holder and a Calculator that is given that holder. onCreate inflates the layout,
 * stores the looked-up views in the holder and wires each button to the calculator. The expression
 * text is saved to and restored from the instance-state bundle under the key "user-input", and
 * onDestroy clears the holder's view and activity references.
 */
package app.valviria.octal;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import binding.LayoutBinding;

import calc.ActionClickListener;
import calc.ActionLongClickListener;
import calc.CalcViews;
import calc.Calculator;
import calc.CharClickListener;

import e.g_2;
import e.h_2;

public class OctalActivity extends h_2 {

	public final Calculator calculator;
	public final CalcViews views;

	public OctalActivity() {
		// Registers the compat saved-state provider and the context-available listener.
		savedStateRegistryController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new b0.a_2(this));
		addOnContextAvailableListener(new g_2(this));
		// The holder is created first because the Calculator constructor takes it, and its
		// activity field is set so that onCreate can look up views through it.
		CalcViews calcViews = new CalcViews();
		calcViews.binding = new LayoutBinding(24);
		calcViews.activity = this;
		views = calcViews;
		calculator = new Calculator(calcViews);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated before the findViewById calls below, which otherwise find
		// nothing.
		setContentView(R.layout.keypad);

		CalcViews v = this.views;

		v.shareButton = v.activity.findViewById(R.id.grab_content_to_share_activity);
		PackageManager packageManager = v.activity.getPackageManager();
		// INVISIBLE hides the share button but keeps its space in the layout, so the keypad
		// arrangement stays the same on either branch.
		if (LayoutBinding.hasShareTarget(packageManager)) {
			v.shareButton.setVisibility(View.VISIBLE);
		} else {
			v.shareButton.setVisibility(View.INVISIBLE);
		}

		v.expressionView = v.activity.findViewById(R.id.content_text_view);
		v.resultView = v.activity.findViewById(R.id.result_text_view);
		v.activity.findViewById(R.id.number_pad_input_text_view);
		TextView textView = v.activity.findViewById(R.id.version_name);
		textView.setText("v1.2.1");
		v.multiplyButton = v.activity.findViewById(R.id.multiply_button);
		v.divideButton = v.activity.findViewById(R.id.divide_button);
		v.subtractButton = v.activity.findViewById(R.id.subtract_button);
		v.addButton = v.activity.findViewById(R.id.add_button);
		v.zeroButton = v.activity.findViewById(R.id.zero_button);
		v.oneButton = v.activity.findViewById(R.id.one_button);
		v.twoButton = v.activity.findViewById(R.id.two_button);
		v.threeButton = v.activity.findViewById(R.id.three_button);
		v.fourButton = v.activity.findViewById(R.id.four_button);
		v.fiveButton = v.activity.findViewById(R.id.five_button);
		v.sixButton = v.activity.findViewById(R.id.six_button);
		v.sevenButton = v.activity.findViewById(R.id.seven_button);
		v.backspaceButton = v.activity.findViewById(R.id.backspace_button);
		v.dotButton = v.activity.findViewById(R.id.clear_button);
		v.equalsButton = v.activity.findViewById(R.id.equals_button);

		Calculator calc = this.calculator;
		if (calc != null) {
			// Operator buttons get a CharClickListener carrying their symbol and 1, while digit
			// buttons go through CalcViews.bindButton with their character.
			v.multiplyButton.setOnClickListener(new CharClickListener(calc, '×', 1));
			v.divideButton.setOnClickListener(new CharClickListener(calc, '÷', 1));
			v.subtractButton.setOnClickListener(new CharClickListener(calc, '-', 1));
			v.addButton.setOnClickListener(new CharClickListener(calc, '+', 1));
			CalcViews.bindButton(v.zeroButton, '0', calc);
			CalcViews.bindButton(v.oneButton, '1', calc);
			CalcViews.bindButton(v.twoButton, '2', calc);
			CalcViews.bindButton(v.threeButton, '3', calc);
			CalcViews.bindButton(v.fourButton, '4', calc);
			CalcViews.bindButton(v.fiveButton, '5', calc);
			CalcViews.bindButton(v.sixButton, '6', calc);
			CalcViews.bindButton(v.sevenButton, '7', calc);
			// Click and long-click actions are chosen by integer code: backspace click 0, the
			// button stored as dotButton 1, equals click 2; long presses use 0 for backspace and 1
			// for equals.
			v.backspaceButton.setOnClickListener(new ActionClickListener(calc, 0));
			v.backspaceButton.setOnLongClickListener(new ActionLongClickListener(calc, 0));
			v.dotButton.setOnClickListener(new ActionClickListener(calc, 1));
			v.equalsButton.setOnClickListener(new ActionClickListener(calc, 2));
			v.equalsButton.setOnLongClickListener(new ActionLongClickListener(calc, 1));
		}

		// The share listener is set outside the calculator check, so it is wired even when no
		// calculator exists.
		v.shareButton.setOnClickListener(new F0.a_2(4, this));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Each view field and the activity back-reference is set to null so the holder no longer
		// refers to the destroyed view tree; reading them afterwards yields null.
		CalcViews v = this.views;
		v.shareButton = null;
		v.expressionView = null;
		v.resultView = null;
		v.multiplyButton = null;
		v.divideButton = null;
		v.subtractButton = null;
		v.addButton = null;
		v.zeroButton = null;
		v.oneButton = null;
		v.twoButton = null;
		v.threeButton = null;
		v.fourButton = null;
		v.fiveButton = null;
		v.sixButton = null;
		v.sevenButton = null;
		v.backspaceButton = null;
		v.dotButton = null;
		v.equalsButton = null;
		v.activity = null;
	}

	@Override
	public final void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);

		// Android calls this after onStart, so expressionView from onCreate is already set when it
		// is written below.
		String input = inState.getString("user-input");

		// The restored text is appended to whatever the expression already holds rather than
		// replacing it.
		this.calculator.expression.append(input);

		views.expressionView.setText(input);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the expression text is stored; the result view is not saved and is not rebuilt by
		// the restore step.
		String input = this.calculator.expression.toString();

		outState.putString("user-input", input);
	}
}
