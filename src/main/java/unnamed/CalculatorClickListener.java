/*
 * Click handler that opens a CalculatorDialog on the accounts screen and copies each result it
 * reports into amountInput.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valvoRo.sajal.AcountsPuplice;

import java.math.BigDecimal;

/**
 * Opens the calculator; each result it reports is written into the amount field as plain digits.
 */
public final class CalculatorClickListener implements View.OnClickListener {
    public final AcountsPuplice activity;
    public final EditText amountInput;

    public CalculatorClickListener(AcountsPuplice activity, EditText amountInput) {
        this.activity = activity;
        this.amountInput = amountInput;
    }

    @Override
    public final void onClick(View view) {
        new CalculatorDialog(new CalculatorDialog.ResultListener() {
            @Override
            public void onResult(double result) {
                // stripTrailingZeros and toPlainString avoid a trailing ".0" and exponent forms:
                // 12.0 becomes "12", and 1.5E7 becomes "15000000".
                amountInput.setText(BigDecimal.valueOf(result).stripTrailingZeros().toPlainString());
            }
        }).show(activity);
    }
}
