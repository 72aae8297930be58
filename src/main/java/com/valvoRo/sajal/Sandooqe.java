/*
 * Activity for the cash-box screen. onCreate loads the active rows of the curency table into
 * currencies and wraps them in currencyAdapter. A tap on displayLocal builds a custom-report
 * dialog each time: it reuses that adapter, loads active account categories and fills the dates
 * from the first of the current month to today. It then hands the dialog's views to listener
 * classes that receive this activity. videoLayout opens a stored link only when one is saved and a
 * network is up. The public view-taking methods each start Dailay_acount with the same fixed
 * extras, differing only in title and currency_type.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AccountDatabase;
import unnamed.AccountTypeSelectedListener;
import unnamed.AppPreferences;
import unnamed.CurrencyItem;
import unnamed.CurrencyPickClickListener;
import unnamed.CurrencySelectedListener;
import unnamed.FilterItem;
import unnamed.ReportClickListener;
import unnamed.StartDateClickListener;

public class Sandooqe extends AppCompatActivity {
    /**
     * Created in onCreate before any click handler can run; its prefs supply the stored video link
     * and getCurrencyType supplies the currency for display_sandoq.
     */
    public AppPreferences preferences;
    /**
     * Rebuilt each time the report dialog opens, so it always reflects the current currencySuffix.
     */
    public String reportTitle="";
    /**
     * Filled once in onCreate and wrapped by currencyAdapter; being final, the adapter keeps
     * pointing at this same list.
     */
    public final ArrayList<CurrencyItem> currencies = new ArrayList<>();
    public ArrayAdapter<CurrencyItem> currencyAdapter;
    /**
     * selectedCurrencyId starts at 1 and is compared against each loaded currency id in onCreate.
     */
    public int selectedIndex=0, selectedCurrencyId=1;
    /**
     * Starts empty and is only read in this file, when reportTitle is built.
     */
    public String currencySuffix="";
    public TextView displayLocal;
    public LinearLayout videoLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sandooqe);
        Toolbar toolbar=findViewById(R.id.toolbar_top_sandooqe);
        displayLocal=findViewById(R.id.display_sandoq_local);
        setSupportActionBar(toolbar);
        preferences=new AppPreferences(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       videoLayout=findViewById(R.id.video_sandooqe);
        // The navigation icon is replaced with a back arrow, and its tap is routed to
        // onBackPressed.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        displayLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and all views below are looked up in the
                // dialog rather than in the activity layout.
                Dialog dialog = new Dialog(Sandooqe.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custome_reportes);
                TextView date1_textView = dialog.findViewById(R.id.firstDate_balence_custome_reporte);
                TextView date2_textView = dialog.findViewById(R.id.second_date_balence_custome_reporte);
                TextView shoose_curency_custome = (TextView) dialog.findViewById(R.id.shoose_curency_custome);
                LinearLayout display_curency = dialog.findViewById(R.id.display_curency);
                LinearLayout linear_main = dialog.findViewById(R.id.linear_main);
                Button display_reportes_customes_button = dialog.findViewById(R.id.display_custome_reportes_button);
                TextView title_spiner = dialog.findViewById(R.id.message_title_spiner);
                Spinner currencyCustomSpinner = (Spinner) dialog.findViewById(R.id.cureny_spiner_reportes);
                // currencyAdapter is assigned at the end of onCreate; this handler runs only on a
                // tap after onCreate returns, so the adapter is set by then.
                currencyCustomSpinner.setAdapter(currencyAdapter);
                currencyCustomSpinner.setOnItemSelectedListener(new CurrencySelectedListener(Sandooqe.this, currencyCustomSpinner));
                linear_main.setVisibility(View.GONE);
                // With the initial empty currencySuffix, the title is the sandoq string followed
                // by two spaces.
                reportTitle=getResources().getString(R.string.sandoq)+"  "+currencySuffix;

                   /* Start Set date */

                Calendar calendar = Calendar.getInstance();
                int yearINT = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added to get the calendar month.
                int monthINT = calendar.get(Calendar.MONTH) + 1;
                int dayONTH = calendar.get(Calendar.DAY_OF_MONTH);
                String month, day;
                // Single digits get a leading zero; month 3 and day 5 become "03" and "05".
                if (monthINT <= 9) {
                    month = "0" + monthINT;
                } else {
                    month = monthINT + "";
                }
                if (dayONTH <= 9) {
                    day = "0" + dayONTH;
                } else {
                    day = dayONTH + "";
                }
                // The default range runs from the first of the current month to today; month 3 and
                // day 5 give "<year>-03-01" and "<year>-03-05".
                date1_textView.setText(yearINT + "-" + month + "-01");
                date2_textView.setText(yearINT + "-" + month + "-" + day);
                Spinner spinner_type_acount;
                spinner_type_acount = dialog.findViewById(R.id.spiner_type_acount_main_reporte);
                ArrayList<FilterItem> categoryList = new ArrayList<>();
                // Position 0 is always this catch-all entry with id 0, because the database rows
                // are appended after it.
                categoryList.add(new FilterItem(0, "جميع الأقسام"));
                ArrayAdapter<FilterItem> categoryAdapter;
                Cursor cursor = null;
                try {
                    AccountDatabase mainActivityDatabaseHelper = new AccountDatabase(Sandooqe.this);
                    SQLiteDatabase sqLiteDatabase = mainActivityDatabaseHelper.getReadableDatabase();
                    // Only rows whose status text equals "1" are added. A null status throws
                    // inside the loop, which ends loading and keeps whatever was already added.
                    cursor = sqLiteDatabase.rawQuery("select * from typeAcount", null);
                    if (cursor.moveToFirst()) {
                        do {
                            String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                            if (status.equals("1")) {
                                categoryList.add(new FilterItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("category_name"))));
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    // Any failure shows the exception text, and the dialog still opens with the
                    // categories loaded so far.
                    Toast.makeText(Sandooqe.this, "item tables is " + ex, Toast.LENGTH_SHORT).show();
                } finally {
                    // The cursor is closed on every path; the database helper itself is not closed
                    // here.
                    if (cursor != null) cursor.close();
                }
                categoryAdapter = new ArrayAdapter<FilterItem>(Sandooqe.this, R.layout.spiner_with_out_icon, categoryList);
                categoryAdapter.setDropDownViewResource(R.layout.spiner_style_c);
                spinner_type_acount.setAdapter(categoryAdapter);
                // The listener is given the same list that backs the adapter, so spinner positions
                // match list indexes.
                spinner_type_acount.setOnItemSelectedListener(new AccountTypeSelectedListener(Sandooqe.this, categoryList, spinner_type_acount));
                date1_textView.setOnClickListener(new StartDateClickListener(date1_textView));
                date2_textView.setOnClickListener(new StartDateClickListener(date2_textView));
                display_curency.setOnClickListener(new CurrencyPickClickListener(Sandooqe.this, shoose_curency_custome));
                // The button's listener holds the date views themselves, so it can read whatever
                // dates the user picked before pressing it.
                display_reportes_customes_button.setOnClickListener(new ReportClickListener(Sandooqe.this, categoryList, spinner_type_acount, date1_textView, date2_textView));
                dialog.show();
            }
        });
        // The block is hidden when the stored link is shorter than five characters, including when
        // the key is missing and the default "" is returned.
        if(preferences.prefs.getString("videwSandooqe","").length()<5){
            videoLayout.setVisibility(View.GONE);
        }
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectivityManager manager = (ConnectivityManager) Sandooqe.this.getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when no network is active, which is why it is
                // null-checked before isConnected.
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                boolean isAvailable = false;

                if (networkInfo != null && networkInfo.isConnected()) {
                    isAvailable = true;
                }
                if (isAvailable) {

                    try {

                        // The view intent is limited to the named package. If that app is absent,
                        // startActivity throws, and the catch below shows a toast instead of
                        // crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.prefs.getString("videwSandooqe","")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(Sandooqe.this, getResources().getString(R.string.display_note_video) + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Sandooqe.this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
                }


            }
        });


        Cursor cursor = null;
        try {
            SQLiteDatabase sql = new AccountDatabase(this).getReadableDatabase();
            // Currencies are loaded in table order, keeping only rows whose status text equals
            // "1"; an exception ends loading with the items added so far.
            cursor = sql.rawQuery("select * from curency", null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        currencies.add(new CurrencyItem(id, name));
                        if (id == selectedCurrencyId) {
                            currencies.size();
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, "item  " + e, Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) cursor.close();
        }
        // The adapter is built even when loading failed, so the dialog's spinner may show an empty
        // list.
        currencyAdapter = new ArrayAdapter<CurrencyItem>(this, R.layout.spiner_with_out_icon, currencies);
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);



    }
    public void display_sandoq(View view) {
        // Unlike the two currency-specific methods below, the currency comes from the saved
        // preference rather than a fixed value.
        int typeCurrency=preferences.getCurrencyType();
        Intent inta = new Intent(view.getContext(), Dailay_acount.class);
        // Zero ids and balance, an empty phone and checkActivity "9" are passed by all three
        // report methods; only nameAcont and currency_type differ.
        inta.putExtra("totalBalence", 0);
        inta.putExtra("idAcount", 0);
        inta.putExtra("idTypeAcount", 0);
        inta.putExtra("nameAcont", getResources().getString(R.string.report_all_accounts));
        inta.putExtra("price_pice_tailor", 0);
        inta.putExtra("phoneP", "");
        inta.putExtra("dateStart", "2022-01-01");
        inta.putExtra("checkActivity", "9");
        inta.putExtra("currency_type", typeCurrency);
        startActivity(inta);
    }

    /* Start   Dolar for displaay sandoele  */
    public void display_sandoq_doloar(View view) {
        Intent inta = new Intent(view.getContext(), Dailay_acount.class);
        inta.putExtra("totalBalence", 0);
        inta.putExtra("idAcount", 0);
        inta.putExtra("idTypeAcount", 0);
        inta.putExtra("nameAcont", getResources().getString(R.string.sandoq_dolar));
        inta.putExtra("price_pice_tailor", 0);
        inta.putExtra("phoneP", "");
        inta.putExtra("dateStart", "2022-01-01");
        inta.putExtra("checkActivity", "9");
        // Fixed currency type 2, independent of the saved preference.
        inta.putExtra("currency_type", 2);
        startActivity(inta);
    }

    /* End   Dolar for displaay sandoele  */

    /* Start   sody for displaay sandoele  */
    public void display_sandoq_sudi(View view) {
        Intent inta = new Intent(view.getContext(), Dailay_acount.class);
        inta.putExtra("totalBalence", 0);
        inta.putExtra("idAcount", 0);
        inta.putExtra("idTypeAcount", 0);
        inta.putExtra("nameAcont", getResources().getString(R.string.sandoq_sody));
        inta.putExtra("price_pice_tailor", 0);
        inta.putExtra("phoneP", "");
        inta.putExtra("dateStart", "2022-01-01");
        inta.putExtra("checkActivity", "9");
        // Fixed currency type 3, independent of the saved preference.
        inta.putExtra("currency_type", 3);
        startActivity(inta);
    }

    /* End   sody for displaay sandoele  */

    public void show_setting_sandoqe(View view) {
        // A toast is shown first, then the settings activity is opened.
        Toast.makeText(this, getResources().getString(R.string.sandoq_stope), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, Setting_Apps.class));
    }
}
