/*
 * On click, opens a date picker preset to today. The chosen date goes to a DatePickedListener
 * bound to this opener, which reaches the screen through the screen field.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class DatePickerOpener implements View.OnClickListener {
   // Dailay_acount
    public final Dailay_acount screen;
    public DatePickerOpener(Dailay_acount screen){
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Calendar.getInstance uses the device's default time zone and locale to decide what today
        // is.
        Calendar c = Calendar.getInstance();
        int initialYear = c.get(Calendar.YEAR);
        int initialMonth = c.get(Calendar.MONTH); // Month is 0-based (0 = January, 11 = December)
        int initialDay = c.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog starting at today's date
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                screen,
                new DatePickedListener(DatePickerOpener.this),
                initialYear, initialMonth, initialDay);

        datePickerDialog.show();
    }
}
