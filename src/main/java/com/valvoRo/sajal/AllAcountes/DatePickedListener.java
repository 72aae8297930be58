/*
 * Receives the date chosen in the picker and writes it as a zero-padded year-month-day string into
 * the screen's start-date field. It then reloads the screen's rows for the range from that field
 * to the end-date field. When rows come back, it installs a fresh AccountAdapter and recomputes
 * the balance totals; otherwise it hides the list and shows the empty message.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    //DatePickerOpener
    public final DatePickerOpener opener;
    public DatePickedListener(DatePickerOpener opener){
        this.opener = opener;
    }



    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        String dayTest;
        String annualTest;
        // The picker's month is 0-based, so one is added before padding. For example, i1 = 2 and
        // i2 = 5 give the suffix -03-05.
        int omth = i1 + 1;
        if (omth <= 9) {

            annualTest = "0" + omth;
        } else {
            annualTest = omth + "";
        }
        if (i2 <= 9) {


            dayTest = "0" + i2;
        } else {
            dayTest = i2 + "";

        }


        opener.screen.firstDateText.setText(i + "-" + annualTest + "-" + dayTest);
        // pageLimit is read again from the intent extra idTypeAcount on every pick, and defaults
        // to 0 when the extra is absent.
        opener.screen.pageLimit = opener.screen.getIntent().getIntExtra("idTypeAcount", 0);
        // The query reads the start date back from the field just written, together with the end
        // field's current text, currencyType and activeStatus.
        opener.screen.accountItems = opener.screen.keepRows(opener.screen.dbHelper.getDetailsByDateRange(opener.screen.currencyType,
                opener.screen.firstDateText.getText().toString(), opener.screen.endDateView.getText().toString(), opener.screen.activeStatus), "");

        if (opener.screen.accountItems.size() > 0) {
            opener.screen.recyclerView.setVisibility(View.VISIBLE);
            opener.screen.emptyMessageText.setVisibility(View.GONE);

            opener.screen.getIntent().getIntExtra("totalBalence", 0);

            opener.screen.adapter = new AccountAdapter(opener.screen, opener.screen.accountItems);
            opener.screen.recyclerView.setAdapter(opener.screen.adapter);
            // The screen is attached as the adapter's listener before the refresh, so row
            // callbacks reach it.
            opener.screen.adapter.listener = opener.screen;
            opener.screen.adapter.notifyDataSetChanged();
            String startDate = opener.screen.firstDateText.getText().toString();
            String endDate = opener.screen.endDateView.getText().toString();
            opener.screen.updateBalanceTotals(opener.screen.currencyType, startDate, endDate);


        } else {

            opener.screen.recyclerView.setVisibility(View.GONE);
            opener.screen.emptyMessageText.setVisibility(View.VISIBLE);

        }


    }
}
