package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarToggleListener implements View.OnClickListener {
    public final MaterialCalendar calendar;

    @Override
    public final void onClick(View view) {
        MaterialCalendar materialCalendar = this.calendar;
        int mode = materialCalendar.h;
        // Swaps h between 1 and 2 by calling d. Any other value of h leaves the calendar
        // untouched.
        if (mode == 2) {
            materialCalendar.d(1);
        } else {
            if (mode == 1) {
                materialCalendar.d(2);
            }
        }
    }

    public CalendarToggleListener(MaterialCalendar materialCalendar) {
        this.calendar = materialCalendar;
    }
}
