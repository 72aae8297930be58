/*
 * Opens a DatePickerDialog starting at today's date and writes the picked date into the given
 * EditText as year-month-day with two-digit month and day. The dialog is stored in the activity's
 * datePicker field and replaced by a new one on each click.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;

import java.util.Calendar;

public final class DatePickerClick implements View.OnClickListener {
    public final Dailay_acount activity;
    public final EditText dateField;

    public DatePickerClick(Dailay_acount activity, EditText dateField) {
        this.activity = activity;
        this.dateField = dateField;
    }

    @Override
    public void onClick(View v) {
        // Calendar.getInstance() gives the current time, so each click starts the picker on today.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        activity.datePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so 0 for January becomes 1 before formatting.
                month = month + 1;
                String formattedMonth = "" + month;
                String formattedDayOfMonth = "" + dayOfMonth;
                // Single digits get a leading zero, so month 3 and day 7 are written as -03-07
                // after the year.
                if (month <= 9) {
                    formattedMonth = "0" + month;
                }
                if (dayOfMonth <= 9) {
                    formattedDayOfMonth = "0" + dayOfMonth;
                }
                dateField.setText(year + "-" + formattedMonth + "-" + formattedDayOfMonth);
            }
        }, currentYear, currentMonth, currentDay);
        activity.datePicker.show();
    }
}
