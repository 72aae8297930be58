/*
 * Shows the client accounts of one account type in one currency as a list with running totals, and
 * lets the user change type, currency and sort order, search by name or phone, export the list as
 * a PDF and move an amount between two accounts. onCreate reads currencies and types from local
 * SQLite tables and the starting type from the intent, then fills accountList through
 * getClientAccounts and calls updateBalanceSummary. Each later filter, currency, order or search
 * change swaps in a new accountList and adapter and recomputes the totals the same way, and the
 * PDF builders read that list and the totals it left. generatePdf records pdfAction and hands the
 * rows to AccountStatementPdf, which gets this activity as its listener, and shareOrOpenPdf then
 * shares or opens the file. The static helpers at the end work on the calculator fields
 * accumulator, pendingOperator, displayText and inputText.
 */
package com.valvoRo.sajal;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AccountItem;
import unnamed.AccountStatementPdf;
import unnamed.AddCategoryClickListener;
import unnamed.AmountFormatter;
import unnamed.AmountInputFilter;
import unnamed.AppPreferences;
import unnamed.AscendingOrderClick;
import unnamed.BalanceAscendingOrderClick;
import unnamed.BalanceDescendingOrderClick;
import unnamed.CalculatorClickListener;
import unnamed.CreateAscendingOrderClick;
import unnamed.CreateDescendingOrderClick;
import unnamed.CurrencyItem;
import unnamed.DefaultOrderClick;
import unnamed.DescendingOrderClick;
import unnamed.FilterItem;
import unnamed.NameOrderClick;
import unnamed.HideDialogClick;
import unnamed.SearchItem;
import unnamed.StringHelpers;
import unnamed.CancelDismissListener;
import unnamed.SubscribeConfirmListener;
import unnamed.UserListAdapter;

/**
 * generatePdf passes this activity to AccountStatementPdf both as context and as the
 * PdfCreatedListener, so the created file comes back through shareOrOpenPdf.
 */
public class AcountsPuplice extends AppCompatActivity implements AccountStatementPdf.PdfCreatedListener {

    public Button toolButton1, toolButton2, toolButton3, toolButton4, toolButton5,
            toolButton6, toolButton7, toolButton8, toolButton9, toolButton10, toolButton11,
            toolButton12, toolButton13, toolButton14, toolButton15, toolButton16,
            toolButton17, toolButton18, toolButton19;
    /**
     * Clickable areas wired in onCreate: currencyLayout and currencyClickArea both open
     * currencySpinner, generatePdfButton and sharePdfButton start a PDF with action 1 or 2,
     * orderButton opens the sort dialog, videoButton opens a stored video link, and
     * emptyAccountsLayout, shown when the list is empty, leads to account registration.
     */
    public LinearLayout currencyLayout, videoButton, emptyAccountsLayout,
            mainLayout, currencyClickArea, sharePdfButton, generatePdfButton, orderButton;
    /**
     * Like emptyAccountsLayout, it goes through openRegisterOrSubscribe, so the registration
     * screen opens from here only while preferences.isVoiceEnabled() is true.
     */
    public FloatingActionButton addAccountButton;

    public RecyclerView recyclerView;
    /**
     * Shown instead of the list when a search finds nothing; the other list reloads use
     * emptyAccountsLayout for the empty state.
     */
    public TextView emptyMessage;
    /**
     * Set at the start of change_money_between_acaountes together with dialogConfirmText; the
     * subscription prompts inside the transfer save read both.
     */
    public String dialogContentText = "";
    /**
     * A currency id from the curency table, not a spinner position. onCreate replaces the default
     * 1 with preferences.getCurrencyType(), and the transfer dialog maps ids 1, 2 and 3 onto its
     * three currency radio buttons.
     */
    public int currencyType = 1;
    /**
     * Replaced in onCreate only if a loaded currency's id equals currencyType; reloadForCurrency
     * later keeps it in step with currencyIndex.
     */
    public String currencyName = "محلي";

    // Spinner currency
    public Spinner currencySpinner;
    /**
     * Active currencies (status "1") in table order. A position in this list is a currencySpinner
     * position, while the item's id is what currencyType holds, so the two must not be mixed.
     */
    public final ArrayList<CurrencyItem> currencyList = new ArrayList<>();

    /**
     * Spinner position of the selected currency. It stays 1 when no loaded id matches
     * currencyType, and reloadForCurrency bounds-checks it before reading a name.
     */
    public int currencyIndex = 1;
    public TextView titleText, currencyText, forMeTitle, notForMeTitle;
    /**
     * Selected account-type id kept as text. onCreate and reloadForCurrency run it through
     * Integer.parseInt, so it has to hold an integer; the filter spinner rewrites it, and
     * openRegisterOrSubscribe and the PDF header pass it on.
     */
    public String typeAccount = "0";
    public FirebaseUser currentUser;
    public UserListAdapter accountAdapter;
    public NumberFormat numberFormat;
    /**
     * The rows on screen. Reloads and searches swap in a new list instead of editing this one, and
     * updateBalanceSummary, buildAccountRows and the adapter all read whichever list was assigned
     * last.
     */
    public ArrayList<AccountItem> accountList;
    public Spinner filterSpinner;
    public int selectedFilter = 0;
    /**
     * Written only by updateBalanceSummary; buildHeaderRow copies positiveTotal and negativeTotal
     * into the PDF header, so they describe the last list shown.
     */
    public double totalBalance, positiveTotal, negativeTotal;
    /**
     * applyPendingOperation treats a NaN accumulator as having no first operand yet, and otherwise
     * combines it with inputText using pendingOperator.
     */
    public double accumulator;
    public char pendingOperator;
    public TextView displayText, inputText, totalBalanceText;
    public AccountDatabase accountsDb;
    /**
     * Filter spinner entries: two labels that both carry id 0 at positions 0 and 1, then each
     * active row of typeAcount with its own id.
     */
    public ArrayList<FilterItem> filterItems;
    public String cancelText = "الغاء";
    /**
     * Set by the transfer dialog's spinners and zeroed each time it opens. The target account
     * (selectedSecondAccountId, selectedTypeId, selectedSecondAccountName) gets the positive row;
     * the source account (selectedAccountId, selectedTypeIdFrom, selectedAccountName) gets the
     * negative one.
     */
    public int selectedTypeId;
    public int selectedTypeIdFrom;
    public int selectedAccountId;
    public String selectedAccountName;

    public int selectedSecondAccountId;
    public String selectedSecondAccountName;
    /**
     * Receives the negative total with its sign removed, while notForMeBalanceText receives the
     * positive total.
     */
    public TextView forMeBalanceText;
    public TextView notForMeBalanceText;
    public String dialogConfirmText = "";
    /**
     * Its account level steers several paths here: 4 skips the banner ad, 1 or lower blocks saving
     * a transfer, and a negative level signs the user out in onCreate.
     */
    public AccessManager limitHelper;

    /**
     * Chosen by generatePdf before the PDF is built and read later in shareOrOpenPdf: 2 shares the
     * file, 3 opens it through a chooser titled for printing, and any other value opens it
     * directly.
     */
    public int pdfAction = 0;
    /**
     * Built with the activity as its context when the activity object is constructed; the transfer
     * save uses it for the max-id query and both inserts, while list reloads use accountsDb.
     */
    public final AccountDatabase dbHelper = new AccountDatabase(this);
    /**
     * The composed total-balance line from updateBalanceSummary, which buildHeaderRow copies into
     * the PDF header.
     */
    public String totalBalanceLine = "";
    /**
     * Created in onCreate before anything reads it; it supplies the saved currency type and name,
     * the two note labels beside the totals, and the isVoiceEnabled gate checked before
     * registration, new types and transfers.
     */
    public AppPreferences preferences;
    public LinearLayout adContainer;
    /**
     * One map reused for every insert; each job clears it before its first row, and the debit row
     * of a transfer puts every column of the credit row again.
     */
    public final HashMap<String, Object> insertValues = new HashMap<>();

    /**
     * Stays 0 until the currency spinner's first selection callback, which only sets it to 1
     * because onCreate has already loaded that currency; every later callback reloads the list.
     */
    public int spinnerReadyFlag = 0;

    /**
     * Asks FirebaseDatabase for its default instance when the activity object is built, before
     * onCreate runs.
     */
    public AcountsPuplice() {
        FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Sums accountList into positiveTotal, negativeTotal and totalBalance and writes all three to
     * the summary views, leaving the total text in totalBalanceLine. It must run after every
     * change of accountList so the figures and the PDF header match the rows. Example: balances
     * 50, -20 and 0 give positiveTotal 50, negativeTotal -20 and totalBalance 30, shown as "50",
     * "20" and a green total labelled with getNoteForHime.
     */
    public final void updateBalanceSummary() {
        // Reset first, as the fields keep the previous list's sums between calls.
        totalBalance = 0.0;
        positiveTotal = 0.0;
        negativeTotal = 0.0;


        for (int i = 0; i < accountList.size(); i++) {

            // A zero balance goes to the negative branch but adds nothing, so it changes neither
            // total.
            if (accountList.get(i).balance > 0.0) {
                positiveTotal = positiveTotal + accountList.get(i).balance;
            } else {
                negativeTotal = negativeTotal + accountList.get(i).balance;
            }
            totalBalance = totalBalance + accountList.get(i).balance;
        }

        // numberFormat is fixed to en-US in onCreate, so 1234.5 prints as "1,234.5"; removing "-"
        // shows the negative total as a plain amount.
        String negativeText = numberFormat.format(negativeTotal);
        String positiveText = numberFormat.format(positiveTotal);
        notForMeBalanceText.setText("" + positiveText.replace("-", ""));
        forMeBalanceText.setText("" + negativeText.replace("-", ""));


        // The sign is read from the text of the double. A negative total gets the getForHimeNote
        // label and red text, and the minus is stripped from the whole line, so -30 reads as the
        // label followed by "30".
        if (String.valueOf(totalBalance).contains("-")) {
            totalBalanceLine = " " + getResources().getString(R.string.balancve) + " " + preferences.getForHimeNote() + "  " + numberFormat.format(totalBalance);
            totalBalanceText.setText("" + totalBalanceLine.replace("-", ""));
            totalBalanceText.setTextColor(ContextCompat.getColor(this, R.color.Red));
        } else if (String.valueOf(totalBalance).contains("-") || (totalBalance) == 0.0) {

            // Only an exact zero reaches here; it shows green, as a zero balance is not negative.
            totalBalanceLine = "   " + getResources().getString(R.string.balancve) + "  " + numberFormat.format(totalBalance) + "";
            totalBalanceText.setText("" + totalBalanceLine.replace("-", ""));
            totalBalanceText.setTextColor(ContextCompat.getColor(this, R.color.colorgreen));
        } else {

            // Positive totals take the getNoteForHime label instead, in green.
            totalBalanceLine = " " + getResources().getString(R.string.balancve) + " " + preferences.getNoteForHime() + "  " + numberFormat.format(totalBalance);
            totalBalanceText.setText("" + totalBalanceLine.replace("-", ""));
            totalBalanceText.setTextColor(ContextCompat.getColor(this, R.color.colorgreen));
        }

    }

    /**
     * Sets up the screen in a fixed order: language, views, currencies, sign-in check, ads, type
     * from the intent, filter entries, the first account list with its totals, and then the click
     * handlers. The list and adapter built here are what onStart and onRestart later refresh.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acounts_puplice);


        // currentUser stays null when nobody is signed in, which the check further down acts on.
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        // A non-empty saved language becomes the default locale and the resource configuration.
        // This runs after setContentView, so only resources read from here on, such as labels and
        // toasts, use that language; an empty value keeps the device setting.
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String LanguageCode = sharedPreferences.getString("Language", "");
        if (!LanguageCode.equalsIgnoreCase("")) {
            Locale oLocale = new Locale(LanguageCode);
            SharedPreferences.Editor oEditor = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit();
            oEditor.putString("Language", LanguageCode);
            oEditor.apply();
            Locale.setDefault(oLocale);
            Configuration oConfig = new Configuration();
            oConfig.locale = oLocale;
            getResources().updateConfiguration(oConfig, getResources().getDisplayMetrics());
        }


        // View lookups come before anything below that writes text or sets listeners on these
        // views.
        mainLayout = findViewById(R.id.sldfhiosl);
        currencyLayout = findViewById(R.id.shange_curency_puplice);
        addAccountButton = findViewById(R.id.add_new_Acountepuplice_activity);

        currencyClickArea = findViewById(R.id.shange_curency_p);

        mainLayout.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_view_acountes_puplice);
        emptyMessage = findViewById(R.id.messgae_show_when_rec_null_Acounts_puplice);
        titleText = findViewById(R.id.name_activity_acount_puplice);
        totalBalanceText = findViewById(R.id.text_totol_balence_dailiay_mine);
        forMeBalanceText = findViewById(R.id.text_balence_for_hime_dailiay_mine);
        notForMeBalanceText = findViewById(R.id.text_balence_not_for_hime_dailiay_mine);
        filterSpinner = findViewById(R.id.spiner_filter_puplice);
        currencyText = findViewById(R.id.curen_hine_text_curency);
        forMeTitle = findViewById(R.id.for_hime_title_puplice);
        notForMeTitle = findViewById(R.id.not_for_hime_title_puplice);
        sharePdfButton = findViewById(R.id.share_pdf_val_main);
        generatePdfButton = findViewById(R.id.generate_pdf_main);
        currencySpinner = findViewById(R.id.curency_Spiner_acaount_puplice);
        emptyAccountsLayout = findViewById(R.id.messgae_show_when_rec_null_All_Acounts_first_puplice);
        orderButton = findViewById(R.id.order_item_publice);
        videoButton = findViewById(R.id.video_type_acountes);
        preferences = new AppPreferences(this);

        // Labels for the two totals come from preferences, matching the notes updateBalanceSummary
        // puts into the total line.
        forMeTitle.setText("" + preferences.getForHimeNote() + "  ");
        notForMeTitle.setText("" + preferences.getNoteForHime() + "  ");
        limitHelper = new AccessManager(this);


        // A fixed en-US format keeps Latin digits, comma grouping and a dot decimal whatever
        // locale was set above.
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        cancelText = getResources().getString(R.string.cancel);


        // --- قراءة العملة المختارة مبدئيًا ---
        currencyType = preferences.getCurrencyType();

        // --- تحميل قائمة العملات من قاعدة البيانات ---

        try {
            // Reads every currency row and keeps those with status "1". A database error ends the
            // loop with a toast and leaves currencyList with whatever rows were added, so the
            // spinner can start short or empty.
            AccountDatabase accountDatabase = new AccountDatabase(AcountsPuplice.this);
            SQLiteDatabase db = accountDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from curency", null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status.equals("1")) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        currencyList.add(new CurrencyItem(id, name));
                        // Example: with active ids 1, 2 and 3 and a saved currency type of 3,
                        // currencyIndex becomes 2 and currencyName the third name.
                        if (id == currencyType) {
                            currencyName = name;
                            currencyIndex = currencyList.size() - 1;
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Toast.makeText(this, "item" + "  " + e, Toast.LENGTH_SHORT).show();
        }

// --- Adapter للسبينر ---
        currencyAdapter = new ArrayAdapter<>(
                this,
                R.layout.spiner_with_out_icon,
                currencyList
        );
        currencyAdapter.setDropDownViewResource(R.layout.spiner_style_c);
        currencySpinner.setAdapter(currencyAdapter);


        // Selects by position, which is why currencyIndex, not currencyType, is passed.
        currencySpinner.setSelection(currencyIndex);

        currencyText.setText(" ( " + currencyName + " ) ");


        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Both the position and the id are stored before the readiness check, so even the
                // first callback leaves them matching the spinner.
                currencyIndex = currencySpinner.getSelectedItemPosition();
                currencyType = currencyList.get(currencySpinner.getSelectedItemPosition()).id;
                // The first callback is skipped because onCreate loads the list for this currency
                // itself further down.
                if (spinnerReadyFlag != 0) {
                    reloadForCurrency(currencyType);
                } else {
                    spinnerReadyFlag = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // لا حاجة للمعالجة
            }
        });


        // Clears the userInfo preferences, sets the account level to 0, signs out and finishes
        // this task's activities; the rest of onCreate still runs in this pass.
        if (currentUser == null) {
            SharedPreferences sharedPref = getSharedPreferences("userInfo", MODE_PRIVATE); // جلب الشيرد
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.clear();
            editor.commit();
            limitHelper.setAccountLevel(0);
            FirebaseAuth mAuth2 = FirebaseAuth.getInstance();
            mAuth2.signOut();
            finishAffinity();
        }


        adContainer = findViewById(R.id.adViewsecond_publice);

        // Every level other than 4 gets a banner ad filling adContainer.
        if (limitHelper.getAccountLevel() != 4) {
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);

            mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            adContainer.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // The type id arrives as the "typeAcount" string extra; with no extras at all the default
        // "0" stays.
        if (getIntent().getExtras() != null) {
            typeAccount = getIntent().getStringExtra("typeAcount");

        }

        // The toolbar's back arrow goes through onBackPressed, the same path as the system back
        // button.
        Toolbar myToolbar = findViewById(R.id.toolbar_title_Acountes_puplice);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });


        // The video button shows when the stored link for the current kind of type is longer than
        // four characters: "videwNumber" for type 2 and "anotherAcountes" for every other type.
        if ((preferences.prefs.getString("videwNumber", "").length()) > 4 && typeAccount.equals("2")) {
            videoButton.setVisibility(View.VISIBLE);
        } else if ((preferences.prefs.getString("anotherAcountes", "").length()) > 4 && !typeAccount.equals("2")) {
            videoButton.setVisibility(View.VISIBLE);
        } else {
            videoButton.setVisibility(View.GONE);
        }


        // Reads the link again at click time and does nothing when no stored link passes its
        // length check.
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openNumberVideo = "";

                if ((preferences.prefs.getString("videwNumber", "").length()) > 4 && typeAccount.equals("2")) {
                    openNumberVideo = preferences.prefs.getString("videwNumber", "");

                } else if ((preferences.prefs.getString("anotherAcountes", "").length()) > 5 && !typeAccount.equals("2")) {
                    openNumberVideo = preferences.prefs.getString("anotherAcountes", "");
                } else {
                    return;
                }

                openVideo(openNumberVideo);
            }
        });


        // A vertical, non-reversed list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // تحميل بيانات العملاء
        AccountDatabase typesDb = new AccountDatabase(this);
        // Position 0 is a prompt and position 1 the all-accounts label; both carry id 0, which is
        // why the listener below skips position 0 and why a type 0 intent ends on position 1.
        ArrayList<FilterItem> typeItems = new ArrayList<>();
        Context dbContext = typesDb.context;
        typeItems.add(new FilterItem(0, dbContext.getResources().getString(R.string.filter_by)));
        typeItems.add(new FilterItem(0, dbContext.getResources().getString(R.string.all_acountes)));
        // Reads every row of typeAcount and keeps status "1". Integer.parseInt on the id text
        // throws for a non-numeric id, which ends loading with a toast and keeps the types added
        // before it.
        try {
            Cursor cx = new AccountDatabase(dbContext).getReadableDatabase().rawQuery("select * from typeAcount", null);
            if (cx.moveToFirst()) {
                do {
                    if (cx.getString(cx.getColumnIndexOrThrow("status")).equals("1")) {
                        String categoryName = cx.getString(cx.getColumnIndexOrThrow("category_name"));
                        int categoryId = Integer.parseInt(cx.getString(cx.getColumnIndexOrThrow("id")));
                        typeItems.add(new FilterItem(categoryId, categoryName));
                    }
                } while (cx.moveToNext());
            }
            cx.close();
        } catch (Exception e) {
            AmountFormatter.showToast("item tables is ", e, dbContext, 0);
        }
        filterItems = typeItems;
        // Used for every later list load, reload and search.
        accountsDb = new AccountDatabase(this);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric type from the
        // intent, so the intent must carry an integer string.
        int typeAccount_to_int = Integer.parseInt(typeAccount);

        // Every match sets the selection, so the last match wins; type 0 matches both labels and
        // ends on position 1, the "all accounts" label. The position is set again once the
        // spinner has its adapter, which resets the selection to 0.
        int typePosition = 0;
        for (int ite = 0; ite < filterItems.size(); ite++) {

            if (filterItems.get(ite).id == typeAccount_to_int) {
                filterSpinner.setSelection(ite);
                typePosition = ite;
                titleText.setText("" + filterItems.get(ite).name);
            }
        }
        // Loads the accounts of the chosen type in the chosen currency; the empty-state layout and
        // the list swap visibility on its size.
        accountList = accountsDb.getClientAccounts(typeAccount_to_int, currencyType);


        if (accountList.size() > 0) {
            emptyAccountsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyAccountsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // إعداد Adapter
        accountAdapter = new UserListAdapter(this, accountList);
        // A new adapter over the new list, followed by updateBalanceSummary, is the sequence every
        // reload in this class repeats.
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();
        updateBalanceSummary();


        try {
            // إعداد Spinner للفلاتر
            ArrayAdapter<FilterItem> adapter2 = new ArrayAdapter<>(
                    this,
                    R.layout.spiner_custome_style,
                    filterItems
            );

            // Selection is applied again after setAdapter because a new adapter resets the spinner
            // to position 0.
            adapter2.setDropDownViewResource(R.layout.spiner_style_c);

            filterSpinner.setAdapter(adapter2);
            filterSpinner.setSelection(typePosition);


            filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is the prompt and is ignored; position 1 and up reload with that
                    // entry's id.
                    if (filterSpinner.getSelectedItemPosition() - 1 >= 0) {
                        int selectedPosition = filterSpinner.getSelectedItemPosition();

                        // Clears the list the current adapter still holds before the reference
                        // moves to a freshly loaded list.
                        accountList.clear();

                        accountList = accountsDb.getClientAccounts(filterItems.get(selectedPosition).id, currencyType);

                        if (accountList.size() > 0) {
                            emptyAccountsLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyAccountsLayout.setVisibility(View.VISIBLE);
                        }
                        // إعداد Adapter
                        accountAdapter = new UserListAdapter(AcountsPuplice.this, accountList);

                        recyclerView.setAdapter(accountAdapter);
                        accountAdapter.notifyDataSetChanged();

                        updateBalanceSummary();


                        titleText.setText("" + filterItems.get(filterSpinner.getSelectedItemPosition()).name);
                        // typeAccount keeps the chosen id so later currency changes, sort changes
                        // and new-account registration use the same type.
                        typeAccount = filterItems.get(selectedPosition).id + "";

                    } else {
                        return;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e + "", Toast.LENGTH_SHORT).show();
        }

        // A negative account level clears userInfo, signs out and replaces the task with the
        // sign-in screen.
        if (limitHelper.getAccountLevel() < 0 && limitHelper.getAccountLevel() <= 0) {
            SharedPreferences sharedPref = getSharedPreferences("userInfo", MODE_PRIVATE); // جلب الشيرد
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth mAuth2 = FirebaseAuth.getInstance();
            mAuth2.signOut();
            Intent signInIntent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(signInIntent);
            finish();
        }

        // Action 1 creates and opens the PDF; action 2 below creates and shares it.
        generatePdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generatePdf(AcountsPuplice.this, 1);

            }
        });
        sharePdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generatePdf(AcountsPuplice.this, 2);

            }
        });


        // Tapping the empty-state area starts registration the same way the add button does.
        emptyAccountsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegisterOrSubscribe(AcountsPuplice.this);
            }
        });

        // The sort dialog marks the stored order, and each radio button gets a listener from
        // outside this class that receives the activity and the dialog.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(AcountsPuplice.this);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.order_items);

                RadioButton CreateAccountDate = dialog.findViewById(R.id.tasadey_create_acaounte);
                RadioButton CreateTypeAccountDate = dialog.findViewById(R.id.tanazely_type_crate_acaount);
                RadioButton CreateAccountName = dialog.findViewById(R.id.order_by_name);

                TextView orderTitle = dialog.findViewById(R.id.title_ordert);

                RadioButton CreateAccountDateFalute = dialog.findViewById(R.id.order_daflute);
                RadioButton CreateAccountDateAsscending = dialog.findViewById(R.id.order_asc);
                RadioButton CreateAccountDateDesccending = dialog.findViewById(R.id.order_desc);
                RadioButton balanceBy1 = dialog.findViewById(R.id.ascending_balence);
                RadioButton balanceBy2 = dialog.findViewById(R.id.descending__balence);

                CreateAccountDateAsscending.setVisibility(View.VISIBLE);
                CreateAccountDateDesccending.setVisibility(View.VISIBLE);
                balanceBy1.setVisibility(View.VISIBLE);
                balanceBy2.setVisibility(View.VISIBLE);

                CreateAccountName.setText(getResources().getString(R.string.order_by_name_acaounte));
                orderTitle.setText(getResources().getString(R.string.title_ordert));


                // The stored order is an ORDER BY clause; an empty or unknown value checks the
                // default button. Example: "ORDER BY updated_at DESC" checks the descending
                // button.
                SharedPreferences sharedPref = getSharedPreferences("Orders_acaountes_puplice", MODE_PRIVATE); // جلب الشيرد

                String savedMainOrder = sharedPref.getString("order_puplice", "");

                switch (savedMainOrder) {
                    case "":
                        CreateAccountDateFalute.setChecked(true);
                        break;
                    case "ORDER BY acount_name":
                        CreateAccountName.setChecked(true);
                        break;
                    case "ORDER BY updated_at DESC":
                        CreateAccountDateDesccending.setChecked(true);
                        break;
                    case "ORDER BY updated_at ASC":
                        CreateAccountDateAsscending.setChecked(true);
                        break;

                    case "ORDER BY created_at DESC":
                        CreateTypeAccountDate.setChecked(true);
                        break;

                    case "ORDER BY created_at ASC":
                        CreateAccountDate.setChecked(true);
                        break;

                    case "ORDER BY total_balance_clients DESC":
                        balanceBy2.setChecked(true);
                        break;

                    case "ORDER BY total_balance_clients ASC":
                        balanceBy1.setChecked(true);
                        break;

                    default:
                        CreateAccountDateFalute.setChecked(true);
                        break;
                }

                // Both created_at choices go to the created-order listeners and both
                // total_balance_clients choices to the balance ones, matching the checks above.
                CreateAccountDate.setOnClickListener(new CreateAscendingOrderClick(AcountsPuplice.this, dialog));
                CreateTypeAccountDate.setOnClickListener(new CreateDescendingOrderClick(AcountsPuplice.this, dialog));
                balanceBy1.setOnClickListener(new BalanceAscendingOrderClick(AcountsPuplice.this, dialog));
                balanceBy2.setOnClickListener(new BalanceDescendingOrderClick(AcountsPuplice.this, dialog));
                CreateAccountName.setOnClickListener(new NameOrderClick(AcountsPuplice.this, dialog));
                CreateAccountDateAsscending.setOnClickListener(new AscendingOrderClick(AcountsPuplice.this, dialog));
                CreateAccountDateDesccending.setOnClickListener(new DescendingOrderClick(AcountsPuplice.this, dialog));
                CreateAccountDateFalute.setOnClickListener(new DefaultOrderClick(AcountsPuplice.this, dialog));
                dialog.show();
            }
        });

        // Both currency areas open the spinner's dropdown; any exception from performClick is
        // dropped.
        currencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    currencySpinner.performClick();
                } catch (Exception ignored) {
                }
            }
        });

        // New accounts go through the same gate as the empty-state area.
        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRegisterOrSubscribe(AcountsPuplice.this);
            }
        });


        currencyClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    currencySpinner.performClick();
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Reloads accountList for the current typeAccount in the given currency and refreshes the
     * currency label, empty state, adapter and totals. saveOrder and the currency spinner call it,
     * and a transfer calls it after switching currency. The name changes only when currencyIndex
     * is a valid position; otherwise the old name stays.
     */
    public final void reloadForCurrency(int newCurrencyType) {
        currencyType = newCurrencyType;

        if (currencyIndex >= 0 && currencyIndex < currencyList.size()) {
            currencyName = currencyList.get(currencyIndex).name;
            currencyText.setText(" ( " + currencyName + " ) ");
        }
        // Clears the old list, which the outgoing adapter still holds, before the fresh one
        // replaces it.
        accountList.clear();
        accountList = accountsDb.getClientAccounts(Integer.parseInt(typeAccount), currencyType);
        if (accountList.size() > 0) {
            emptyAccountsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyAccountsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        accountAdapter = new UserListAdapter(AcountsPuplice.this, accountList);
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();
        updateBalanceSummary();

    }


    /**
     * Opens the stored link in the YouTube app when a network is connected; otherwise it only
     * shows a no-connection toast.
     */
    public final void openVideo(String openNumberVideo) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (!isConnected) {
            Toast.makeText(this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
        } else {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openNumberVideo));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Limiting the intent to the YouTube package makes startActivity throw when that
                // app is missing; the catch turns this into a toast with the error.
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);

            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.display_note_video) + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Records the requested action in pdfAction, builds the account rows and header row from the
     * current list and totals, and passes them to AccountStatementPdf with a file name drawn from
     * the screen title. Errors while building or writing end in a failure toast.
     */
    public static void generatePdf(AcountsPuplice context, int action) {
        context.pdfAction = action;
        Toast.makeText(context, "" + context.getResources().getString(R.string.weatite), Toast.LENGTH_SHORT).show();
        String savePath = Environment.getExternalStorageDirectory().getPath();
        ContextWrapper cw = new ContextWrapper(context);
        // The name is built on the app-specific documents directory from getExternalFilesDir, not
        // on the public storage path read above.
        File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(directory, "SajalPdf.pdf");
        savePath = file.getPath();
        file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        cw = new ContextWrapper(context);
        directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        file = new File(directory, "SajalPdf.pdf");
        // Example: for a title "A/B" the name is the documents path with "/SajalPdf.pdf", two
        // spaces, the statement label, a space, "AB" and ".pdf"; removing "/" keeps the title from
        // adding a directory level.
        String fileName = file.getPath() + "  " + context.getResources().getString(R.string.acounte_statment) + " " + context.titleText.getText().toString().replace("/", "") + ".pdf";

        try {
            // Both builders create ArrayList instances, so the casts to ArrayList below succeed.
            List<String[]> accountData = context.buildAccountRows();
            List<String[]> headerRow = context.buildHeaderRow();
            AccountStatementPdf.generatePdf(context, context, (ArrayList<String[]>) accountData, (ArrayList<String[]>) headerRow, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "" + context.getResources().getString(R.string.no_create_sucsess) + e, Toast.LENGTH_SHORT).show();
            SharedPreferences sharedPref = context.getSharedPreferences("userInfo", MODE_PRIVATE); // جلب الشيرد
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("imageUser", "");
            editor.apply();
        }
    }

    /**
     * Turns each account into a six-field row: running number from 1, name, positive part,
     * negative part, balance and count of pieces, with every minus sign removed. Example: a first
     * account with balance -75.5 gives "1", the name, "0.0", "75.5", "75.5" and its piece count.
     * Amounts use String.valueOf, not numberFormat, so they carry no grouping commas.
     */
    public final List<String[]> buildAccountRows() {
        List<String[]> listAccountsData = new ArrayList<String[]>();
        int index = 0;
        for (int i = 0; i < accountList.size(); i++) {
            index++;
            double negativePart = 0.0;
            double positivePart = 0.0;
            // The sign comes from the text of the double, as in updateBalanceSummary; a zero
            // balance lands in the positive part.
            if (String.valueOf(accountList.get(i).balance).contains("-")) {
                negativePart = accountList.get(i).balance;
            } else {
                positivePart = accountList.get(i).balance;
            }

            String[] data = {String.valueOf(index), accountList.get(i).name, String.valueOf(positivePart).replace("-", ""), String.valueOf(negativePart).replace("-", ""), String.valueOf(accountList.get(i).balance).replace("-", ""), accountList.get(i).countPieces + ""};
            listAccountsData.add(data);
        }
        return listAccountsData;
    }

    /**
     * Wraps one ten-field row in a list, the form AccountStatementPdf.generatePdf takes for its
     * header.
     */
    public final List<String[]> buildHeaderRow() {
        List<String[]> listAccountsData = new ArrayList<String[]>();
        // Needs updateBalanceSummary to have run: it reads positiveTotal, negativeTotal and the
        // total text it leaves in totalBalanceLine. The 0.0 field is a constant.
        String[] data = {"" + titleText.getText().toString(), "", "", getResources().getString(R.string.nav_header_title), "" + String.valueOf(positiveTotal).replace("-", ""), String.valueOf(negativeTotal).replace("-", ""), totalBalanceLine + "", typeAccount + "", 0.0 + "", "( " + currencyName + " )"};
        listAccountsData.add(data);
        return listAccountsData;
    }

    /**
     * Created in onCreate over currencyList and set on currencySpinner, so the spinner's positions
     * are the list's positions.
     */
    public ArrayAdapter<CurrencyItem> currencyAdapter;

    /**
     * When preferences.isVoiceEnabled() is false, a warning offers a subscription and nothing else
     * happens. Otherwise RegisterTailor opens for a new account, with the current typeAccount as
     * "idTypeAcount" and "edit" set to "false", and this activity finishes, so it does not stay on
     * the back stack behind registration.
     */
    public static void openRegisterOrSubscribe(AcountsPuplice context) {
        if (!context.preferences.isVoiceEnabled()) {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setContentText(context.getResources().getString(R.string.mslkjfgdfsdfh)).setConfirmText(context.getResources().getString(R.string.subS)).setConfirmClickListener(new SubscribeConfirmListener(context)).setCancelButton(context.getResources().getString(R.string.cancel), new CancelDismissListener()).show();
        } else {
            Intent regTaylor = new Intent(context, RegisterTailor.class);
            regTaylor.putExtra("idTypeAcount", context.typeAccount + "");
            regTaylor.putExtra("edit", "false");
            context.startActivity(regTaylor);
            context.finish();
        }

    }

    /**
     * Starts PaymentApp on top of the given activity, which stays open.
     */
    public static void openSubscriptionScreen(AcountsPuplice acountPuplice) {
        Intent intent = new Intent(acountPuplice, PaymentApp.class);
        acountPuplice.startActivity(intent);
    }

    /**
     * Receives the created file, turns it into a content URI through FileProvider and acts on
     * pdfAction. The success toast at the end shows after whichever branch ran, including when no
     * app could open the file.
     */
    @Override
    public final void shareOrOpenPdf(File file) {
        Objects.toString(file);
        // The authority is the package name plus ".provider"; it has to match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Objects.toString(uri);
        // Action 2 shares the PDF through a chooser only if the file exists, and drops any error;
        // action 3 opens it through a chooser titled for printing, with NO_HISTORY, and shows a
        // toast when no app can take it.
        if (pdfAction == 2) {
            try {
                // share the file
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (file.exists()) {
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.share_pdf_file));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_pdf_file));
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_pdf_file)));
                }
            } catch (Exception e) {
                e.toString();
            }
        } else if (pdfAction == 3) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.print_via)));
            } catch (ActivityNotFoundException ActivityNotFoundException) {
                Toast.makeText(this, "" + getResources().getString(R.string.when_no_print), Toast.LENGTH_SHORT).show();
            }
        } else {
            //when open file
            Intent target = new Intent(Intent.ACTION_VIEW);
            // Any other action opens the file directly. The URI also goes into ClipData alongside
            // the read and write grant flags so the receiving app gets access to it; with no PDF
            // viewer installed a long toast says so.
            target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            target.setClipData(ClipData.newRawUri("", uri));
            target.setDataAndType(uri, "application/pdf");
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(target);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
            }
        }
        Toast.makeText(this, "" + getResources().getString(R.string.create_file_sucescess), Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds nothing to the default back behaviour; the toolbar's back arrow calls it too.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Takes the View parameter that an android:onClick handler receives. Behind the isVoiceEnabled
     * gate it opens a dialog for a new account type; saving goes to AddCategoryClickListener with
     * the name field, the dialog and a list that starts with the filter and all-accounts labels,
     * and cancel only hides the dialog.
     */
    public void add_new_type_acount(final View v) {

        if (!preferences.isVoiceEnabled()) {

            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setContentText(getResources().getString(R.string.mslkjfgdfsdfh)).setConfirmText(getResources().getString(R.string.subS)).setConfirmClickListener(new SubscribeConfirmListener(this)).setCancelButton(getResources().getString(R.string.cancel), new CancelDismissListener()).show();
        } else {
            ArrayList spinnerCategotyArray2 = new ArrayList();
            spinnerCategotyArray2.add(getResources().getString(R.string.filter));
            spinnerCategotyArray2.add(getResources().getString(R.string.all_acountes));
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_sp_dy);
            EditText name_category = dialog.findViewById(R.id.name_sp);
            EditText detailies_category = dialog.findViewById(R.id.detailies_sp);
            Button save_category = dialog.findViewById(R.id.save_sp);
            Button out_category = dialog.findViewById(R.id.canele_sp);

            out_category.setOnClickListener(new HideDialogClick(dialog));
            save_category.setOnClickListener(new AddCategoryClickListener(this, name_category, dialog, spinnerCategotyArray2));
            dialog.show();
        }
    }

    /**
     * Inflates the search menu and refilters the list on every change of the query text.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // عند تغيير نص البحث، تصفية البيانات بناءً على النص
                accountList.clear();

                // Each keystroke queries acountClient directly for active accounts whose name or
                // phone contains the text. typeAccount is not part of this query, so matches come
                // from every account type. The text is not escaped, so a typed % or _ acts as a
                // LIKE wildcard, and an empty query matches every active account that has a name.
                int searchCurrency = currencyType;
                String[] selectionArgs = {"1", StringHelpers.concatThree("%", newText, "%"), StringHelpers.concatThree("%", newText, "%")};
                SQLiteDatabase readableDatabase = accountsDb.getReadableDatabase();
                ArrayList<AccountItem> results = new ArrayList<>();
                // try-with-resources closes both cursors even when a row throws.
                try (Cursor cursor = readableDatabase.rawQuery("SELECT * FROM acountClient WHERE status = ? AND (acount_name LIKE ? OR phone LIKE ?)", selectionArgs)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow("acount_name"));
                            String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                            String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                            int typeId = cursor.getInt(cursor.getColumnIndexOrThrow("idTypeAcount"));
                            int pricePiece = cursor.getInt(cursor.getColumnIndexOrThrow("price_piece"));
                            int countPieces = cursor.getInt(cursor.getColumnIndexOrThrow("count_pieces"));
                            String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                            String updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                            cursor.getString(cursor.getColumnIndexOrThrow("deleted_at"));
                            int typeUser = cursor.getInt(cursor.getColumnIndexOrThrow("typeUser"));
                            int currency = cursor.getInt(cursor.getColumnIndexOrThrow("currency_type"));
                            String column1 = cursor.getString(cursor.getColumnIndexOrThrow("coulmn1"));
                            String column2 = cursor.getString(cursor.getColumnIndexOrThrow("coulmn2"));
                            String column3 = cursor.getString(cursor.getColumnIndexOrThrow("coulmn3"));

                            // sum of the account's active entries in the selected currency
                            double balance = 0.0;
                            // The balance is the sum of the account's active entries in the
                            // currency shown; an account with no such entries gets a NULL sum,
                            // which getDouble reads as 0.0. Example: entries 100 and -40 in
                            // currency 2 give 60 while currency 2 is selected.
                            try (Cursor sumCursor = readableDatabase.rawQuery("SELECT SUM(balence) AS total_balance FROM acount_details WHERE currency_type = ? AND idAcount = ? AND status = ?",
                                    new String[]{String.valueOf(searchCurrency), String.valueOf(id), "1"})) {
                                if (sumCursor != null && sumCursor.moveToFirst()) {
                                    balance = sumCursor.getDouble(sumCursor.getColumnIndexOrThrow("total_balance"));
                                }
                            }
                            results.add(new AccountItem(id, typeId, name, balance, phone, status, pricePiece, countPieces, createdAt, currency, typeUser,
                                    column1, column2, column3, createdAt, updatedAt));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // A failed query or row leaves results with the accounts read before it, and
                    // the list then shows those.
                    e.printStackTrace();
                }
                accountList = results;


                // Matches replace the adapter and totals. No matches hide the list, show
                // emptyMessage and keep the old adapter, while updateBalanceSummary on the emptied
                // list sets every total to zero.
                if (accountList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    accountAdapter = new UserListAdapter(AcountsPuplice.this, accountList);

                    recyclerView.setAdapter(accountAdapter);
                    updateBalanceSummary();
                    emptyMessage.setVisibility(View.GONE);
                    accountAdapter.notifyDataSetChanged();

                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyMessage.setVisibility(View.VISIBLE);

                    updateBalanceSummary();
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only tells the adapter to rebind its current rows; accountList is not fetched again here.
     */
    @Override
    public final void onRestart() {
        super.onRestart();

        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the chosen ORDER BY clause under "order_puplice", the value the sort dialog reads to
     * mark its button, then loads the list again through reloadForCurrency.
     */
    public final void saveOrder(String order) {
        SharedPreferences sharedPref = getSharedPreferences("Orders_acaountes_puplice", MODE_PRIVATE); // جلب الشيرد
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("order_puplice", order);
        editor.apply();
        Toast.makeText(this, "" + getResources().getString(R.string.order_sucess), Toast.LENGTH_SHORT).show();
        reloadForCurrency(currencyType);
    }

    /**
     * onStart follows onCreate, which assigns accountAdapter, so the adapter exists by the time
     * this runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        accountAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the transfer dialog: two spinners over the active accounts, an amount with a
     * calculator, a date defaulting to today and a currency choice. Saving writes a positive row
     * for the target account and a negative row for the source account into acount_details, then
     * switches the list to the transfer's currency. The dialog sits behind the isVoiceEnabled
     * gate, and a level of 1 or lower is refused at save time.
     */
    public void change_money_between_acaountes(final View view) {
        // Zeroing the ids first means a spinner that never reports a selection leaves 0 instead of
        // the previous transfer's account.
        selectedSecondAccountId = 0;
        selectedTypeIdFrom = 0;
        selectedTypeId = 0;
        selectedAccountId = 0;

        // Set before the gate so the later prompts inside the save handler show the same text.
        dialogContentText = getResources().getString(R.string.mslkjfgdfsdfh);
        dialogConfirmText = getResources().getString(R.string.subS);
        if (!preferences.isVoiceEnabled()) {


            new SweetAlertDialog(AcountsPuplice.this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(dialogContentText).setConfirmText(dialogConfirmText)
                    .setConfirmClickListener(new SubscribeConfirmListener(AcountsPuplice.this))
                    .setCancelButton(cancelText, new CancelDismissListener()).show();
        } else {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.qaeed_baseet);
            EditText amountEdit = dialog.findViewById(R.id.amount_acount_det_P);
            // AmountInputFilter filters what can be typed, and the keyboard is forced open so the
            // amount can be entered at once.
            amountEdit.setFilters(new InputFilter[]{new AmountInputFilter()});
            amountEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            AutoCompleteTextView detailsEdit = dialog.findViewById(R.id.detailies_acount_det_P);
            EditText dateEdit = dialog.findViewById(R.id.date_acount_det_P);
            TextView calculateNumbers = dialog.findViewById(R.id.calculate_numbers_all_acaount);
            TextView openCalenderNumbers = dialog.findViewById(R.id.open_calender);
            Button saveButton = dialog.findViewById(R.id.not_form_hime_P);
            Button cancelNale = dialog.findViewById(R.id.cancel_add_det_P);
            final Spinner sourceSpinner = dialog.findViewById(R.id.spiner_type_acount_qaeed);
            final Spinner targetSpinner = dialog.findViewById(R.id.spiner_second_dailay_qaeed);
            // Two lists of the same accounts, one per spinner, so each spinner maps its positions
            // to accounts on its own.
            final ArrayList<SearchItem> sourceAccounts = new ArrayList();
            final ArrayList<SearchItem> targetAccounts = new ArrayList();

            RadioButton localCurencyRadioButton = dialog.findViewById(R.id.local_d_P);
            RadioButton doloarCurrencyRadioButton = dialog.findViewById(R.id.doloar_d_P);
            RadioButton sodiCurrencyRadioButton = dialog.findViewById(R.id.sudi_d_P);
            // The first currency button shows the saved local currency name; the other two keep
            // their layout text.
            localCurencyRadioButton.setText(preferences.getCurrencyName());


            // Reads every acountClient row and adds each status "1" account to both lists. Ids,
            // counts and currency go through Integer.parseInt and total_balance through
            // Double.parseDouble, so a missing or non-numeric value stops loading, closes the
            // cursor and shows a toast; the target spinner then gets the accounts read so far and
            // the source spinner gets no adapter.
            Cursor accountsCursor = null;
            try {
                AccountDatabase accountDatabase = new AccountDatabase(AcountsPuplice.this);
                SQLiteDatabase db = accountDatabase.getReadableDatabase();
                accountsCursor = db.rawQuery("select * from  acountClient ", null);
                if (accountsCursor.moveToFirst()) {
                    do {
                        String status = accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("status"));
                        if (status.equals("1")) {
                            String accountName = accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("acount_name"));
                            int accountId = Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("id")));
                            Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("count_pieces")));
                            accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("created_at"));
                            Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("currency_type")));
                            sourceAccounts.add(new SearchItem(Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("id"))), Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("idTypeAcount"))),
                                    accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("acount_name")),
                                    Double.parseDouble(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("total_balance"))), accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("phone")),
                                    Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("price_piece")))));
                            targetAccounts.add(new SearchItem(Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("id"))), Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("idTypeAcount"))),
                                    accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("acount_name")),
                                    Double.parseDouble(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("total_balance"))), accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("phone")),
                                    Integer.parseInt(accountsCursor.getString(accountsCursor.getColumnIndexOrThrow("price_piece")))));
                        }
                    } while (accountsCursor.moveToNext());
                }
                accountsCursor.close();
                try {
                    ArrayAdapter<SearchItem> sourceAdapter = new ArrayAdapter<>(
                            this,
                            R.layout.spiner_with_out_icon,
                            sourceAccounts
                    );

                    sourceAdapter.setDropDownViewResource(R.layout.spiner_style_c);
                    sourceSpinner.setAdapter(sourceAdapter);
                    // Copies the selected source account's id, type and name into fields that the
                    // save handler reads; until a selection is reported they stay at the values
                    // reset above.
                    sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            selectedAccountName = sourceAccounts.get(sourceSpinner.getSelectedItemPosition()).name + "";
                            selectedAccountId = sourceAccounts.get(sourceSpinner.getSelectedItemPosition()).id;
                            selectedTypeIdFrom = sourceAccounts.get(sourceSpinner.getSelectedItemPosition()).typeId;

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } catch (Exception e) {
                    Toast.makeText(this, "" + "item tables is " + e, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                if (accountsCursor != null) accountsCursor.close();
                Toast.makeText(this, "" + "item tables is " + e, Toast.LENGTH_SHORT).show();
            }

            try {
                ArrayAdapter<SearchItem> targetAdapter = new ArrayAdapter<>(
                        this,
                        R.layout.spiner_with_out_icon,
                        targetAccounts
                );

                targetAdapter.setDropDownViewResource(R.layout.spiner_style_c);
                targetSpinner.setAdapter(targetAdapter);
                // The same for the target account, whose id and type go on the positive row.
                targetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedSecondAccountId = targetAccounts.get(targetSpinner.getSelectedItemPosition()).id;
                        selectedTypeId = targetAccounts.get(targetSpinner.getSelectedItemPosition()).typeId;
                        selectedSecondAccountName = targetAccounts.get(targetSpinner.getSelectedItemPosition()).name + "";

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "" + "item tables is " + e, Toast.LENGTH_SHORT).show();
            }


            // Starts on the button for the currency the list shows; any id other than 2 or 3
            // checks the local button.
            switch (currencyType) {
                case 1: {
                    localCurencyRadioButton.setChecked(true);
                    break;
                }
                case 2: {

                    doloarCurrencyRadioButton.setChecked(true);
                    break;
                }

                case 3: {

                    sodiCurrencyRadioButton.setChecked(true);
                    break;
                }

                default: {
                    localCurencyRadioButton.setChecked(true);
                }

            }


            // Pre-fills the date as year-month-day with zero-padded month and day: Calendar months
            // count from 0, so month index 2 becomes 3 and is written "03", and day 5 becomes
            // "05".
            final Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            int monthsaveM = month + 1;
            String monthText = "";
            if (monthsaveM <= 9) {
                monthText = "0" + monthsaveM;
            } else {
                monthText = monthsaveM + "";
            }
            String dayText = "";
            if (day <= 9) {
                dayText = "0" + day;
            } else {
                dayText = "" + day;
            }
            dateEdit.setText(year + "-" + monthText + "-" + dayText);

            // The calendar icon and the date field both open a picker starting at today, not at
            // the date already in the field, and write back the same padded format.
            openCalenderNumbers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(AcountsPuplice.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                      int dayOfMonth) {

                                    // The picker reports months from 0, so the pre-increment turns
                                    // 0 into 1 before padding.
                                    int monthS = ++monthOfYear;
                                    String monthsave = "";
                                    if (monthS <= 9) {
                                        monthsave = "0" + (monthS);
                                    } else {
                                        monthsave = "" + monthS;
                                    }
                                    String monthDAySave = "";
                                    if (dayOfMonth <= 9) {
                                        monthDAySave = "0" + (dayOfMonth);
                                    } else {
                                        monthDAySave = dayOfMonth + "";
                                    }

                                    dateEdit.setText(year + "-" + monthsave + "-" + monthDAySave);

                                }
                            }, year, month, day);
                    datePickerDialog.show();


                }
            });

            // The calculator listener receives the amount field.
            calculateNumbers.setOnClickListener(new CalculatorClickListener(this, amountEdit));

            dateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    final int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(AcountsPuplice.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                      int dayOfMonth) {

                                    int monthS = ++monthOfYear;
                                    String monthsave = "";
                                    if (monthS <= 9) {
                                        monthsave = "0" + (monthS);
                                    } else {
                                        monthsave = "" + monthS;
                                    }
                                    String monthDAySave = "";
                                    if (dayOfMonth <= 9) {
                                        monthDAySave = "0" + (dayOfMonth);
                                    } else {
                                        monthDAySave = dayOfMonth + "";
                                    }

                                    dateEdit.setText(year + "-" + (monthsave)
                                            + "-" + (monthDAySave));

                                }
                            }, year, month, day);
                    datePickerDialog.show();


                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Levels of 1 or lower get an upgrade prompt whose confirm button opens
                    // PaymentApp, and nothing is written.
                    if (limitHelper.getAccountLevel() <= 1) {
                        new SweetAlertDialog(AcountsPuplice.this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(getResources().getString(R.string.mslkjfgdfsdfhSld)).setConfirmText(getResources().getString(R.string.subS))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog
                                                .dismissWithAnimation();

                                        openSubscriptionScreen(AcountsPuplice.this);
                                    }
                                })
                                .setCancelButton(getResources().getString(R.string.cancel), new CancelDismissListener()).show();
                        return;
                    }

                    // The radio choice is the credit row's currency. The activity's currencyType
                    // takes it only once that row is written, so a refused save leaves the list
                    // in the currency its spinner shows.
                    int transferCurrency = currencyType;
                    if (localCurencyRadioButton.isChecked()) {
                        transferCurrency = 1;
                    } else if (doloarCurrencyRadioButton.isChecked()) {
                        transferCurrency = 2;
                    } else if (sodiCurrencyRadioButton.isChecked()) {
                        transferCurrency = 3;

                    }

                    // The gate is checked again at save time; when it fails, the subscription
                    // prompt shows and nothing is written.
                    if (!preferences.isVoiceEnabled()) {
                        new SweetAlertDialog(AcountsPuplice.this, SweetAlertDialog.WARNING_TYPE).setContentText(dialogContentText).setConfirmText(dialogConfirmText).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                openSubscriptionScreen(AcountsPuplice.this);
                            }
                        }).setCancelButton(cancelText, new CancelDismissListener()).show();
                    } else {


                        // An empty amount, or a lone ".", stops the save before anything is
                        // written.
                        int detail_amount = AmountFormatter.textLength(amountEdit);
                        if (detail_amount <= 0 || amountEdit.getText().toString().equals(".")) {
                            amountEdit.setError(getResources().getString(R.string.add_balence));
                            return;
                        }

                        String price_detail_to_string = amountEdit.getText().toString();


                        // Reads the highest existing id to pair the two rows; an empty table gives
                        // a NULL maximum, which getInt reads as 0.
                        Cursor cx = dbHelper.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);

                        int idTransactionDate = 0;
                        if (cx.moveToFirst()) {
                            idTransactionDate = cx.getInt(0);
                        }
                        cx.close();

                        // Each row stores in price_paid the id its partner is expected to get, if
                        // ids are handed out one after another from the maximum. Example: with a
                        // maximum of 40, the positive row, inserted first as 41, stores "42", and
                        // the negative row, inserted as 42, stores "41".
                        int idTransactionToADateFrom = idTransactionDate + 2;
                        int idTransactionToADateTo = idTransactionDate + 1;

                        // Starts from an empty map so no column from an earlier insert leaks into
                        // the positive row.
                        insertValues.clear();
                        insertValues.put("idTypeAcount", selectedTypeId);
                        insertValues.put("currency_type", transferCurrency);
                        insertValues.put("idAcount", selectedSecondAccountId);
                        insertValues.put("idTransactionDAte", "0");
                        // The amount goes in as typed, the same in balence and total_balance; this
                        // row belongs to the target account, and its details name the source
                        // account.
                        insertValues.put("balence", price_detail_to_string + "");
                        insertValues.put("total_balance", price_detail_to_string + "");
                        insertValues.put("price_paid", idTransactionToADateFrom + "");
                        insertValues.put("price_reaming", "0");
                        insertValues.put("details", " " + getResources().getString(R.string.change_between_acounte) + " " + selectedAccountName + " " + detailsEdit.getText().toString() + " ");
                        insertValues.put("date", dateEdit.getText().toString());
                        insertValues.put("price_piece", "0");
                        insertValues.put("count_pieces", "0");
                        insertValues.put("status", "1");
                        insertValues.put("image", "");

                        // A result of -1 means the positive row was not written; the else branch
                        // at the end then restarts the activity.
                        int creditRowId = (int) dbHelper.insertRow("acount_details", insertValues);
                        if (creditRowId != -1) {
                            setResult(RESULT_OK);
                            // From here currencyType equals the transfer currency, so the negative
                            // row and the reload after it use the same currency as the positive
                            // row.
                            if (localCurencyRadioButton.isChecked()) {
                                currencyType = 1;
                            } else if (doloarCurrencyRadioButton.isChecked()) {
                                currencyType = 2;
                            } else if (sodiCurrencyRadioButton.isChecked()) {
                                currencyType = 3;
                            }
                            if (!preferences.isVoiceEnabled()) {
                                new SweetAlertDialog(AcountsPuplice.this, SweetAlertDialog.WARNING_TYPE).setContentText(dialogContentText).setConfirmText(dialogConfirmText).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        openSubscriptionScreen(AcountsPuplice.this);
                                    }
                                }).setCancelButton(cancelText, new CancelDismissListener()).show();
                            } else {


                                int detail_amount3 = AmountFormatter.textLength(amountEdit);
                                if (detail_amount3 <= 0 || amountEdit.getText().toString().equals(".")) {
                                    amountEdit.setError("" + getResources().getString(R.string.add_amounte));
                                    return;
                                }

                                // The same typed text, prefixed with "-", becomes the source
                                // account's amount: "250" is stored as "-250".
                                String price_detail_to_string2 = amountEdit.getText().toString();


                                // Every column of the positive row is put again, so the negative
                                // row carries no leftover value; its details name the target
                                // account.
                                insertValues.put("idTypeAcount", selectedTypeIdFrom);
                                insertValues.put("currency_type", currencyType);
                                insertValues.put("idAcount", selectedAccountId);
                                insertValues.put("idTransactionDAte", "0");
                                insertValues.put("balence", "-" + price_detail_to_string2 + "");
                                insertValues.put("total_balance", "-" + price_detail_to_string2 + "");
                                insertValues.put("price_paid", idTransactionToADateTo + "");
                                insertValues.put("price_reaming", "0");
                                insertValues.put("details", " " + getResources().getString(R.string.change_between_acounte) + "  "
                                        + selectedSecondAccountName + " " + detailsEdit.getText().toString());
                                insertValues.put("date", dateEdit.getText().toString());
                                insertValues.put("price_piece", "0");
                                insertValues.put("count_pieces", "0");
                                insertValues.put("status", "1");
                                insertValues.put("image", "");
                                int debitRowId = (int) dbHelper.insertRow("acount_details", insertValues);

                                // On success the dialog closes and the currency spinner moves to
                                // the transfer's currency before the list reloads. If the negative
                                // insert fails, the positive row already written stays in the
                                // table and the activity is finished and started again.
                                if (debitRowId != -1) {
                                    setResult(RESULT_OK);


                                    Toast.makeText(AcountsPuplice.this, "" + getResources().getString(R.string.change_sucess), Toast.LENGTH_SHORT).show();
                                    amountEdit.setText("");
                                    detailsEdit.setText("");
                                    amountEdit.requestFocus();
                                    dialog.dismiss();

                                    // Maps the currency id back to its spinner position; with no
                                    // matching active currency the previous position is kept.
                                    for (int c = 0; c < currencyList.size(); c++) {
                                        if (currencyList.get(c).id == currencyType) {
                                            currencyIndex = c;
                                        }
                                    }
                                    currencySpinner.setSelection(currencyIndex);
                                    reloadForCurrency(currencyType);


                                } else {
                                    Toast.makeText(AcountsPuplice.this, "" + getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                                    finish();
                                    startActivity(getIntent());
                                }
                            }
                        } else {
                            // The positive row failed, so nothing was written; the activity is
                            // finished and started again with its original intent.
                            Toast.makeText(AcountsPuplice.this, "" + getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        }
                    }
                }
            });
            // Cancel only hides the dialog; the chosen ids stay in the activity's fields until the
            // next open resets them.
            cancelNale.setOnClickListener(new HideDialogClick(dialog));


            dialog.show();


        }
    }

    /**
     * Applies the pending operator to accumulator and the number in inputText. A NaN accumulator
     * is just set to that number; otherwise a display starting with "-" flips accumulator's sign
     * first, and an unknown operator changes nothing further. Example: accumulator 12, operator
     * '/', input "4" gives 3, or -3 when the display shows "-12". A non-numeric inputText makes
     * Double.parseDouble throw, even for '@', which ignores the value.
     */
    public static void applyPendingOperation(AcountsPuplice context) {
        if (!Double.isNaN(context.accumulator)) {
            String v = context.displayText.getText().toString();
            if (v.length() > 0 && v.charAt(0) == '-') {
                context.accumulator *= -1;
            }

            double userValue = Double.parseDouble(context.inputText.getText().toString());
            switch (context.pendingOperator) {
                case '/':
                    context.accumulator /= userValue;
                    break;
                case '*':
                    context.accumulator *= userValue;
                    break;
                case '-':
                    context.accumulator -= userValue;
                    break;
                case '+':
                    context.accumulator += userValue;
                    break;
                // '@' negates accumulator without using the input.
                case '@':
                    context.accumulator = (context.accumulator * (-1));
                    break;
                // '%' is Java's floating remainder, which keeps the sign of accumulator: 7.5 % 2
                // gives 1.5 and -7.5 % 2 gives -1.5.
                case '%':
                    context.accumulator %= userValue;
                    break;
            }

        } else {
            context.accumulator = Double.parseDouble(context.inputText.getText().toString());
        }
    }

    /**
     * Blanks the display only when it holds exactly "Error"; any other text stays.
     */
    public static void clearErrorText(AcountsPuplice context) {
        if (context.displayText.getText().toString().equals("Error")) {
            context.displayText.setText("");
        }
    }

    /**
     * Drops inputText to 20sp once it holds more than ten characters; this method never sets the
     * size back.
     */
    public static void adjustDisplayTextSize(AcountsPuplice context) {
        if ((context.inputText.getText().toString().length()) > 10) {
            context.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

    }

    /**
     * True when accumulator has no fractional part: 3.0 gives true and 2.5 false. The int cast
     * saturates, so a value beyond the int range such as 3e10 gives false, and NaN also gives
     * false.
     */
    public static boolean isWholeNumber(AcountsPuplice context) {
        return context.accumulator == (int) context.accumulator;
    }

}
