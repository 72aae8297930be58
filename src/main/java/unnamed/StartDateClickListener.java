/*
 * Reads the field's year-month-day text and opens a DatePickerDialog preset to that date. When a
 * date is set, it writes the date back with a two-digit month and day. The field's text is the
 * only state, so each date field needs its own instance.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Opens a date picker on the date the field shows (year-month-day) and writes the chosen date back
 * in the same form. Sandooqe's custom report uses it for both of its dates.
 */
public final class StartDateClickListener implements View.OnClickListener {
    public final TextView dateField;

    public StartDateClickListener(TextView dateField) {
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        // The text must be three dash-separated integers; anything else makes the parsing or
        // indexing below throw.
        String[] parts = dateField.getText().toString().split("-");
        // The month read from the field is lowered by one before it is passed to the picker, to
        // match the picker's zero-based months.
        DatePickerDialog datePicker = new DatePickerDialog(dateField.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based; adding 1 gives months 1 to 12.
                month = month + 1;
                String formattedMonth = "" + month;
                String formattedDayOfMonth = "" + dayOfMonth;
                // For example, March 5 gives "03" and "05", so the field shows the year followed
                // by -03-05.
                if (month <= 9) {
                    formattedMonth = "0" + month;
                }
                if (dayOfMonth <= 9) {
                    formattedDayOfMonth = "0" + dayOfMonth;
                }
                dateField.setText(year + "-" + formattedMonth + "-" + formattedDayOfMonth);
            }
        }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        datePicker.show();
    }
}
