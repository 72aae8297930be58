/*
 * Lowers the whole number in an EditText by one and never leaves it below 0.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class DecrementClickListener implements View.OnClickListener {
    public final EditText input;

    public DecrementClickListener(EditText input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        // parseInt throws NumberFormatException if the field is empty or not a whole number. For
        // "0", the value becomes -1 and is then reset to 0.
        int value = Integer.parseInt(input.getText().toString()) - 1;
        input.setText(value + "");
        if (value <= 0) {
            input.setText("0");
        }
    }

}
