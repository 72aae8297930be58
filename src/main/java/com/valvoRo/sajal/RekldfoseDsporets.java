/*
 * Builds a dated account statement. onCreate fills the account and currency spinners from
 * AccountDatabase, presets the date range and wires the display button to showReport. showReport
 * reads the selected spinner positions and the two date texts, picks one of two database queries
 * from a stored setting, and formats each returned row as a list line. The closing total is taken
 * from the last row's running balance. The accounts and currencies fields back the spinners'
 * adapters directly, so showReport can index them by the selected position.
 */
package com.valvoRo.sajal;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AccountDatabase;
import unnamed.AccountDetail;
import unnamed.AccountItem;
import unnamed.AppPreferences;
import unnamed.CurrencyItem;
import unnamed.StartDateClickListener;

/**
 * Reports: one account's entries in one currency between two dates, with the running balance and
 * the closing total. With the "view_previous_total_balance_in_reports" setting on, the balance
 * before the first date opens the list (AccountDatabase.getDetailsWithOpeningBalance); otherwise
 * only the entries in the range count (getDetailsForAccountInRange).
 */
public class RekldfoseDsporets extends AppCompatActivity {
    public AppPreferences preferences;
    public AccountDatabase database;
    public Spinner accountSpinner, currencySpinner;
    public TextView firstDate, secondDate, totalText, emptyText;
    public ListView reportList;
    /**
     * The same list object backs accountSpinner's adapter, so spinner position i is
     * accounts.get(i); showReport relies on this to turn a selection into an account id.
     */
    public ArrayList<AccountItem> accounts;
    public ArrayList<CurrencyItem> currencies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekldfose_dsporets);
        Toolbar toolbar = findViewById(R.id.toolbar_reports);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        preferences = new AppPreferences(this);
        database = new AccountDatabase(this);
        accountSpinner = findViewById(R.id.acount_reports);
        currencySpinner = findViewById(R.id.curency_reports);
        firstDate = findViewById(R.id.first_date_reports);
        secondDate = findViewById(R.id.second_date_reports);
        totalText = findViewById(R.id.total_reports);
        emptyText = findViewById(R.id.empty_reports);
        reportList = findViewById(R.id.list_reports);
        Button display = findViewById(R.id.display_reports);

        // Loaded once in onCreate, with no reload on resume, so an account added elsewhere appears
        // only after the screen is opened again.
        accounts = database.getClientAccounts(0, preferences.getCurrencyType());
        ArrayAdapter<AccountItem> accountAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, accounts);
        accountAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        accountSpinner.setAdapter(accountAdapter);
        currencies = database.getCurrencies();
        ArrayAdapter<CurrencyItem> currencyAdapter = new ArrayAdapter<>(this, R.layout.spiner_with_out_icon, currencies);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        currencySpinner.setAdapter(currencyAdapter);
        // Preselects the currency whose id equals the preferred one. With no match the spinner
        // stays on its first entry; if several ids matched, the last one would win.
        for (int i = 0; i < currencies.size(); i++) {
            if (currencies.get(i).id == preferences.getCurrencyType()) {
                currencySpinner.setSelection(i);
            }
        }

        // As in the cash box's custom report: from the first of this month to today.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. The "%02d" format keeps the yyyy-MM-dd
        // shape: month 3 and day 7 become "03" and "07". Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        String month = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MONTH) + 1);
        String day = String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
        firstDate.setText(calendar.get(Calendar.YEAR) + "-" + month + "-01");
        secondDate.setText(calendar.get(Calendar.YEAR) + "-" + month + "-" + day);
        firstDate.setOnClickListener(new StartDateClickListener(firstDate));
        secondDate.setOnClickListener(new StartDateClickListener(secondDate));

        display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReport();
            }
        });
        // Only a missing account list shows the empty text here; the report list stays blank until
        // the display button is pressed.
        emptyText.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void showReport() {
        // With either list empty, the spinner's selected position would be -1 and get() would
        // throw, so the button does nothing.
        if (accounts.isEmpty() || currencies.isEmpty()) {
            return;
        }
        int accountId = accounts.get(accountSpinner.getSelectedItemPosition()).id;
        int currency = currencies.get(currencySpinner.getSelectedItemPosition()).id;
        // The date texts go to the query as they stand; nothing here parses them or checks that
        // the first date is not after the second.
        String from = firstDate.getText().toString();
        String to = secondDate.getText().toString();
        // The setting is stored as a string. Only "1" selects the opening-balance query, and a
        // missing key falls back to "0", which gives the range-only query.
        ArrayList<AccountDetail> rows = preferences.prefs.getString("view_previous_total_balance_in_reports", "0").equals("1")
                ? database.getDetailsWithOpeningBalance(accountId, currency, from, to)
                : database.getDetailsForAccountInRange(accountId, currency, from, to);
        // The English instance groups thousands with commas and keeps at most three fraction
        // digits, so 1234.5 prints as "1,234.5".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        ArrayList<String> lines = new ArrayList<>();
        double total = 0;
        for (AccountDetail row : rows) {
            lines.add(row.date + "   " + row.details + "   " + numberFormat.format(row.amount)
                    + "   " + numberFormat.format(row.totalBalance));
            // The total is the last row's running balance, not a sum of the amounts. For rows with
            // running balances 100 and 70, it ends as 70. With no rows it stays 0.
            total = row.totalBalance;
        }
        // Each press sets a new adapter, which replaces the previous report entirely.
        reportList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        totalText.setText(getResources().getString(R.string.total_reports) + " " + numberFormat.format(total));
        emptyText.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
