/*
 * Runs a small calculator inside an Android dialog and reports each computed result to a
 * caller-supplied listener. show() inflates the layout, binds the views and wires one click
 * handler per button. All handlers share currentValue (the left operand, NaN when there is none),
 * pendingOperator and the two text views. Digits and the dot build the typed number in the input
 * view. Operator buttons fold that number into currentValue through applyPendingOperator and echo
 * the running value plus an operator symbol in the output view. evaluate() and the equals and exit
 * handlers finish the pending operation, store it in lastResult and pass it to the listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valvoRo.sajal.R;

public final class CalculatorDialog {

    /**
     * applyPendingOperator checks for NaN here to decide whether to just store the typed number or
     * to combine it with this value.
     */
    public double currentValue;
    /**
     * The buttons set it to '+', '-', '*', '/', '%', '@' or '='. Until one does, it holds the char
     * default of zero, which matches no case in applyPendingOperator.
     */
    public char pendingOperator;
    /**
     * Written just before each onResult call, so it always equals the value last reported.
     */
    public double lastResult;
    /**
     * May be null; every call site checks it before calling onResult.
     */
    public final ResultListener resultListener;

    public interface ResultListener {
        /**
         * Receives the raw double, so a result shown as "5" arrives as 5.0. Operator buttons call
         * evaluate when both views hold text, so chained input such as 2+3× reports the
         * intermediate 5 as well.
         */
        void onResult(double result);
    }

    public CalculatorDialog(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * All of these are bound in show() and stay null until it has run.
     */
    public Button digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button, digit0Button, dotButton, equalsButton, multiplyButton, divideButton, addButton, subtractButton, clearButton, percentButton, negateButton, exitButton;
    /**
     * inputView holds the number being typed. outputView holds either the running value with a
     * trailing operator symbol, a finished result, or the placeholder "0".
     */
    public TextView inputView, outputView;

    /**
     * Removes the "0" placeholder that handlers write on an empty press, so the output is blank
     * while a new number is typed. Only an exact "0" is cleared; texts like "0+" or "10" stay.
     */
    public static void clearZeroOutput(CalculatorDialog calculator) {
        if (calculator.outputView.getText().toString().equals("0")) {
            calculator.outputView.setText("");
        }
    }

    /**
     * The check runs before the new character is appended. With 10 characters a press gives 11 at
     * normal size, and the next press switches to 20sp and adds the 12th. Nothing here sets the
     * size back.
     */
    public static void shrinkLongInput(CalculatorDialog calculator) {
        if (calculator.inputView.getText().toString().length() > 10) {
            calculator.inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        }
    }

    /**
     * Each call builds a new dialog, rebinds every view field and resets currentValue, but leaves
     * pendingOperator and lastResult as they were.
     */
    @SuppressLint("SetTextI18n")
    public final void show(Context context){

        try {

            Dialog dialog = new Dialog(context);
            // If a window feature is requested after content is set, Android throws, and the outer
            // catch would then report an error instead of showing the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //this line must be put before use setContentView();
            // A back press cancels the dialog without a result reaching the listener.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.calculate_main);


            // Each new dialog starts with no left operand, so the first operator press stores the
            // typed number rather than combining it with a value left from an earlier dialog.
            currentValue = Double.NaN;

            // findViewById returns null for an id absent from calculate_main. The
            // setOnClickListener calls below would then throw, and the outer catch would report
            // it.
            digit1Button = dialog.findViewById(R.id.button1);
            digit2Button = dialog.findViewById(R.id.button2);
            digit3Button = dialog.findViewById(R.id.button3);
            digit4Button = dialog.findViewById(R.id.button4);
            digit5Button = dialog.findViewById(R.id.button5);
            digit6Button = dialog.findViewById(R.id.button6);
            digit7Button = dialog.findViewById(R.id.button7);
            digit8Button = dialog.findViewById(R.id.button8);
            digit9Button = dialog.findViewById(R.id.button9);
            digit0Button = dialog.findViewById(R.id.button0);
            equalsButton = dialog.findViewById(R.id.button_equal);
            multiplyButton = dialog.findViewById(R.id.button_multi);
            divideButton = dialog.findViewById(R.id.button_divide);
            addButton = dialog.findViewById(R.id.button_add);
            subtractButton = dialog.findViewById(R.id.button_sub);
            clearButton = dialog.findViewById(R.id.button_clear);
            dotButton = dialog.findViewById(R.id.button_dot);
            percentButton = dialog.findViewById(R.id.button_para1);
            negateButton = dialog.findViewById(R.id.button_para2);
            exitButton = dialog.findViewById(R.id.exit_calu);
            inputView = dialog.findViewById(R.id.input);
            outputView = dialog.findViewById(R.id.output);

            // Every digit handler runs the same three steps in this order. It drops a lone "0"
            // placeholder from the output, shrinks the input text if it is already long, then
            // hands the digit to AppUtils.appendText with the input view.
            digit1Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "1", inputView);

            });

            digit2Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "2", inputView);

            });

            digit3Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "3", inputView);

            });



            digit4Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "4", inputView);

            });

            digit5Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "5", inputView);

            });

            digit6Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "6", inputView);

            });

            digit7Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "7", inputView);

            });

            digit8Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "8", inputView);

            });

            digit9Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "9", inputView);

            });

            // Zero takes the same path, so leading zeros as in "007" are accepted and later parse
            // as 7.
            digit0Button.setOnClickListener(view -> {
                clearZeroOutput(this);
                shrinkLongInput(this);
                AppUtils.appendText(inputView, new StringBuilder(), "0", inputView);

            });

            // Any "." already in the input makes the press a no-op, so a number holds at most one
            // decimal point.
            dotButton.setOnClickListener(view -> {

                if (inputView.getText().toString().length() > 0) {
                    if (inputView.getText().toString().contains(".")) return;
                    shrinkLongInput(this);
                    AppUtils.appendText(inputView, new StringBuilder(), ".", inputView);
                } else {
                    // An empty input becomes "0." directly; "0." parses as 0.0 and becomes a
                    // fraction once digits follow.
                    inputView.setText("0.");
                }
            });

            // Runs the shared operator sequence with '%'. applyPendingOperator computes this as
            // Java's floating-point remainder: 7, this button, 3 and equals gives 1.
            percentButton.setOnClickListener(view -> {

                // With a number typed and a left operand plus operator already shown, this first
                // finishes that operation, so operators chain left to right.
                if (inputView.getText().toString().length() > 0 && outputView.getText().length() > 0) {
                    evaluate();
                }
                if (inputView.getText().length() <= 0) {
                    if (outputView.getText().toString().length() > 0) {
                        // Strips at most one trailing operator symbol so that "15×" becomes "15"
                        // and parses. A leading minus, as in "-4", survives because only the end
                        // is matched.
                        inputView.setText(
                                outputView.getText().toString().replaceAll("[+\\-×/%]$", ""));
                        currentValue = Double.NaN;
                    }
                }

                // After the steps above, the input is empty only when both views were empty. In
                // that case the output shows "0" instead of an operator.
                if (inputView.getText().length() > 0) {
                    pendingOperator = '%';
                    applyPendingOperator();
                    if (!isIntegerValue()) {
                        // Whole values print through the int cast, so 4.0 shows as "4%". Fractions
                        // use Double's own text, such as "2.5%".
                        outputView.setText(currentValue + "%");
                    } else {
                        outputView.setText((int) currentValue + "%");
                    }
                    // Clearing the input lets the next operator press reuse the output as its left
                    // operand.
                    inputView.setText(null);
                } else {
                    outputView.setText("0");
                }
            });

            // Trace for 12, +, 3, ×. Pressing × makes evaluate add 3 to 12 and show "15". The
            // input is now empty, so "15" is copied back, currentValue becomes NaN and is reparsed
            // as 15, and the output finally reads "15×".
            addButton.setOnClickListener(view -> {
                if (inputView.getText().toString().length() > 0 && outputView.getText().length() > 0) {
                    evaluate();
                }
                // When nothing is typed, the previous output is reused as the left operand. Its
                // trailing operator is stripped so it parses, and currentValue is reset to NaN so
                // applyPendingOperator treats it as a first operand.
                if (inputView.getText().length() <= 0) {
                    if (outputView.getText().toString().length() > 0) {
                        inputView.setText(
                                outputView.getText().toString().replaceAll("[+\\-×/%]$", ""));
                        currentValue = Double.NaN;
                    }
                }

                if (inputView.getText().length() > 0) {
                    // Set before applyPendingOperator reads it. The operator then waits for the
                    // next number and is applied on the next operator, equals or exit press.
                    pendingOperator = '+';
                    applyPendingOperator();
                    if (!isIntegerValue()) {
                        outputView.setText(currentValue + "+");
                    } else {
                        outputView.setText((int) currentValue + "+");
                    }
                    inputView.setText(null);
                } else {
                    outputView.setText("0");
                }
            });

            // A trailing "-" is among the symbols the regex strips, while a leading one is kept,
            // so an output of "-3-" is reused as -3.
            subtractButton.setOnClickListener(v -> {

                if (inputView.getText().toString().length() > 0 && outputView.getText().length() > 0) {
                    evaluate();
                }
                if (inputView.getText().length() <= 0) {
                    if (outputView.getText().toString().length() > 0) {
                        inputView.setText(
                                outputView.getText().toString().replaceAll("[+\\-×/%]$", ""));
                        currentValue = Double.NaN;
                    }
                }

                if (inputView.getText().length() > 0) {
                    pendingOperator = '-';
                    applyPendingOperator();
                    if (inputView.getText().length() > 0) {
                        if (!isIntegerValue()) {
                            outputView.setText(currentValue + "-");
                        } else {
                            outputView.setText((int) currentValue + "-");
                        }
                    }
                    inputView.setText(null);
                } else {
                    outputView.setText("0");
                }
            });

            // The stored operator is '*' while the output shows "×". The regex strips "×", so the
            // shown text converts back to a number.
            multiplyButton.setOnClickListener(v -> {

                if (inputView.getText().toString().length() > 0 && outputView.getText().length() > 0) {
                    evaluate();
                }
                if (inputView.getText().length() <= 0) {
                    if (outputView.getText().toString().length() > 0) {
                        inputView.setText(
                                outputView.getText().toString().replaceAll("[+\\-×/%]$", ""));
                        currentValue = Double.NaN;
                    }
                }

                if (inputView.getText().length() > 0) {
                    pendingOperator = '*';
                    applyPendingOperator();
                    if (!isIntegerValue()) {
                        outputView.setText(currentValue + "×");
                    } else {
                        outputView.setText((int) currentValue + "×");
                    }
                    inputView.setText(null);
                } else {
                    outputView.setText("0");
                }
            });

            // applyPendingOperator refuses a zero divisor when the next number is applied, not on
            // this press.
            divideButton.setOnClickListener(v -> {

                if (inputView.getText().toString().length() > 0 && outputView.getText().length() > 0) {
                    evaluate();
                }
                if (inputView.getText().length() <= 0) {
                    if (outputView.getText().toString().length() > 0) {
                        inputView.setText(
                                outputView.getText().toString().replaceAll("[+\\-×/%]$", ""));
                        currentValue = Double.NaN;
                    }
                }

                if (inputView.getText().length() > 0) {
                    pendingOperator = '/';
                    applyPendingOperator();
                    if (isIntegerValue()) {
                        outputView.setText((int) currentValue + "/");
                    } else {
                        outputView.setText(currentValue + "/");
                    }
                    inputView.setText(null);
                } else {
                    outputView.setText("0");
                }
            });

            negateButton.setOnClickListener(view -> {
                if (!inputView.getText().toString().isEmpty()) {
                    // With a left operand and operator pending, only the typed number changes sign.
                    if (!Double.isNaN(currentValue) && "+-*/%".indexOf(pendingOperator) >= 0) {
                        String typed = inputView.getText().toString();
                        // The toggle works on the text itself: "5" becomes "-5", and "-5" becomes
                        // "5".
                        inputView.setText(typed.startsWith("-") ? typed.substring(1) : "-" + typed);
                        return;
                    }
                    try {
                        // When pendingOperator is '=' after a result, or still at its default, the
                        // typed number replaces currentValue here and the earlier result is
                        // dropped.
                        currentValue = Double.parseDouble(inputView.getText().toString());
                        // '@' marks a pending negation, which applyPendingOperator applies; the
                        // output shows the negated number.
                        pendingOperator = '@';
                        outputView.setText("-" + inputView.getText().toString());
                        inputView.setText("");
                    } catch (NumberFormatException e) {
                        // A failed parse leaves both views and currentValue unchanged and only
                        // shows a short message.
                        Toast.makeText(view.getContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!outputView.getText().toString().isEmpty()) {
                        // The shown number and the stored value change sign together.
                        currentValue = -currentValue;
                        String shown = outputView.getText().toString();
                        outputView.setText(
                                shown.startsWith("-") ? shown.substring(1) : "-" + shown);
                        inputView.setText("");
                    } else {
                        // Both views are empty, so only the placeholder is shown.
                        outputView.setText("0");
                    }
                }
            });

            // With a number still typed, the exit button evaluates it, dismisses the dialog and
            // then reports the result. With an empty input, or a division by zero, it only
            // dismisses, and the listener is not called.
            exitButton.setOnClickListener(view -> {

                try {
                    // The && short-circuits, so applyPendingOperator runs only with typed input. A
                    // false return for a zero divisor falls to the plain dismiss.
                    if (inputView.getText().length() > 0 && applyPendingOperator()) {
                        pendingOperator = '=';
                        if (!isIntegerValue()) {
                            outputView.setText(String.valueOf(currentValue));
                            lastResult = currentValue;
                            // lastResult is set before the dismiss, and the listener runs only
                            // after the dialog is closed.
                            dialog.dismiss();
                            if (resultListener != null) {
                                resultListener.onResult(lastResult);
                            }
                        } else {
                            outputView.setText(String.valueOf((int) currentValue));
                            lastResult = currentValue;
                            dialog.dismiss();
                            if (resultListener != null) {
                                resultListener.onResult(lastResult);
                            }
                        }
                        inputView.setText(null);
                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // An exception from the views or the listener ends the handler here. By the
                    // time the listener runs, the dialog is already dismissed.
                    e.toString();
                }
            });

            equalsButton.setOnClickListener(view -> {

                try {
                    if (inputView.getText().length() <= 0) {
                        if (outputView.getText().toString().length() > 0) {
                            // The output is copied without stripping a trailing symbol. After a
                            // result "15" with pendingOperator '=', a second press reparses 15,
                            // replaces currentValue with it, and reports 15 again.
                            inputView.setText(outputView.getText().toString());
                        }
                    }

                    if (inputView.getText().length() > 0) {
                        // A zero divisor stops here with the input reset to "0" and the output
                        // unchanged, so nothing is reported.
                        if (!applyPendingOperator()) return;
                        pendingOperator = '=';
                        if (!isIntegerValue()) {
                            outputView.setText(String.valueOf(currentValue));
                            lastResult = currentValue;
                            if (resultListener != null) {
                                resultListener.onResult(lastResult);
                            }
                        } else {
                            // The int cast drops the ".0" from whole results only in the display;
                            // lastResult keeps the full double.
                            outputView.setText(String.valueOf((int) currentValue));
                            lastResult = currentValue;
                            if (resultListener != null) {
                                resultListener.onResult(lastResult);
                            }
                        }
                        inputView.setText(null);
                    } else {
                        // Both views are empty, so only the placeholder is shown.
                        outputView.setText("0");
                    }
                } catch (Exception e) {
                    e.toString();
                }
            });

            // A tap deletes the last typed character. Only a tap on an already empty input clears
            // the output and the left operand.
            clearButton.setOnClickListener(view -> {

                if (inputView.getText().length() > 0) {
                    // "123" becomes "12". The outer check keeps the length at least 1, so the end
                    // index is never negative.
                    CharSequence text = inputView.getText().toString();
                    inputView.setText(text.subSequence(0, text.length() - 1));
                } else {
                    currentValue = Double.NaN;
                    inputView.setText("");
                    outputView.setText("");
                }
            });

            // Returning true consumes the long press, so the tap handler does not also run and
            // delete a character.
            clearButton.setOnLongClickListener(view -> {
                // Resets the same state as a tap on an empty input, but does so whatever has been
                // typed. pendingOperator is left as it is.
                currentValue = Double.NaN;
                inputView.setText("");
                outputView.setText("");
                return true;
            });

            // The dialog appears only after every listener is attached.
            dialog.show();
        } catch (Exception e) {
            // A failure in any step above lands here and is handed to AppUtils.handleError with
            // the context.
            AppUtils.handleError("", e, context, 0);
        }
    }

    /**
     * Computes the pending operation, shows the result and hands it to the listener, then clears
     * the input so the next operator reuses the output. An empty input shows "0" and reports
     * nothing; a division by zero leaves the pending operation and the "0" input shown.
     */
    public final void evaluate() {
        try {
            if (inputView.getText().length() <= 0) {
                outputView.setText("0");
                return;
            }
            if (!applyPendingOperator()) return;
            pendingOperator = '=';
            if (!isIntegerValue()) {
                outputView.setText(String.valueOf(currentValue));
                lastResult = currentValue;
                if (resultListener != null) {
                    resultListener.onResult(lastResult);
                }
            } else {
                // A result of 6.0 shows as "6", while 2.5 shows as "2.5".
                outputView.setText(String.valueOf((int) currentValue));
                lastResult = currentValue;
                if (resultListener != null) {
                    resultListener.onResult(lastResult);
                }
            }
            inputView.setText(null);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The int cast truncates, so 4.0 gives true and 2.5 gives false. NaN gives false. Whole
     * numbers beyond the int range also give false because the cast clamps them, so they print in
     * double form such as "1.0E10".
     */
    public final boolean isIntegerValue() {
        return currentValue == (int) currentValue;
    }

    /**
     * Folds the typed number into currentValue. A NaN currentValue means there is no left operand
     * yet, so the input is only parsed and stored. If parsing fails, or a '/' or '%' has a zero
     * right operand, the input is reset to "0" and currentValue keeps its old value. Returns false
     * only for the zero right operand, so callers show and report no result for it.
     */
    public final boolean applyPendingOperator() {
        // A failed parse here leaves currentValue NaN, so the next call again treats its input as
        // a first operand.
        if (Double.isNaN(currentValue)) {
            try {
                currentValue = Double.parseDouble(inputView.getText().toString());
            } catch (NumberFormatException e) {
                inputView.setText("0");
            }
            return true;
        }

        double value;
        try {
            // With currentValue 12, an input of "3" and '+' pending, the switch below gives 15.
            value = Double.parseDouble(inputView.getText().toString());
        } catch (NumberFormatException e) {
            inputView.setText("0");
            return true;
        }
        // After a result, '=' takes the number typed since, so it starts the next calculation.
        switch (pendingOperator) {
            case '=':
                currentValue = value;
                break;
            case '+':
                currentValue += value;
                break;
            case '-':
                currentValue -= value;
                break;
            case '*':
                currentValue *= value;
                break;
            case '/':
                // -0.0 == 0 is true, so a typed "-0" is refused as well.
                if (value == 0) {
                    inputView.setText("0");
                    return false;
                }
                currentValue /= value;
                break;
            case '%':
                if (value == 0) {
                    inputView.setText("0");
                    return false;
                }
                // Java's remainder takes the sign of the dividend: -7 % 3 gives -1.0, and 7.5 % 2
                // gives 1.5.
                currentValue = currentValue % value;
                break;
            // The parsed value is not used; the typed number only has to parse. After negating a
            // stored 5 (output "-5"), typing 2 and pressing equals reports -5, not 2.
            case '@': // negation
                currentValue = -currentValue;
                break;
        }
        // An operator char with no case leaves currentValue unchanged and still returns true.
        return true;

    }

}
