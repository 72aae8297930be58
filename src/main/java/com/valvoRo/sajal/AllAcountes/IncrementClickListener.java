/*
 * Raises the whole number in an EditText by one. parseInt throws NumberFormatException on empty or
 * non-numeric text, and at Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
 */
package com.valvoRo.sajal.AllAcountes;

import android.view.View;
import android.widget.EditText;

public final class IncrementClickListener implements View.OnClickListener {
    public final EditText input;

    public IncrementClickListener(EditText input){
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.setText(       (Integer.parseInt(input.getText().toString())+1)+"");
    }
}
