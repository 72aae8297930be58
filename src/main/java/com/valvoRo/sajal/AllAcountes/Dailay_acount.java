/*
 * Reads the mode from "checkActivity" and derives two values from it: cashMode and the status
 * value that the date-range query filters on. It then wires the entry form, the account pickers
 * and the selection bar. loadEntries fetches rows, keepRows filters them by type and search text
 * while recomputing running sums, and showTotals sums the result. saveEntry writes one or two rows
 * through insertEntry, or goes to updateEntry when onItemAction has put a row into editingItem.
 * deleteSelected marks rows and their transfer partners inactive. The search dialogs share
 * optionsList and searchItems and set the picked ids and names in this activity's fields, which
 * onDismiss then copies into the labels.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.PaymentApp;
import com.valvoRo.sajal.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.AccountDatabase;
import unnamed.AccountDetail;
import unnamed.AccountItem;
import unnamed.AmountInputFilter;
import unnamed.AppPreferences;
import unnamed.CalculatorDialog;
import unnamed.CancelDismissListener;
import unnamed.DatePickerClick;
import unnamed.FilterItem;
import unnamed.HideDialogClick;
import unnamed.SearchItem;
import unnamed.SelectionViewModel;

/**
 * The entries screen. "checkActivity" gives the mode: "1" new entry, "2" account types, "3"
 * receipts, "4" payments, "5" search any data, "6" the day's entries, "9" the cash box. The list
 * holds the entries of the date range in the currency "currency_type": cash-box rows
 * (total_balance "00") in modes 3, 4 and 9, the other rows in mode 1, all rows otherwise; mode 5
 * lists what the search text finds. Modes 1, 2 and 6 enter a transfer between two accounts,
 * written as AcountsPuplice writes it; modes 3, 4 and 9 enter cash-box rows: + for the account the
 * box receives from, - for the account it pays to.
 */
public class Dailay_acount extends AppCompatActivity implements AccountAdapter.ActionListener,
        CalculatorDialog.ResultListener, DialogInterface.OnDismissListener {
    /**
     * Set by the cash-mode search dialog openers during their onClick. The listener attached right
     * after that call depends on it, and showAddAccountDialog dismisses it.
     */
    public Dialog loadingDialog;
    /**
     * Final and only cleared and refilled, because the dialogs keep references to these two lists.
     */
    public final ArrayList<AccountItem> optionsList = new ArrayList<>();
    public final ArrayList<SearchItem> searchItems = new ArrayList<>();
    /**
     * Written by the cash-mode search dialogs and copied into the labels on every dismiss, so an
     * empty name also blanks its label.
     */
    public String firstAccountName = "";
    public String secondAccountName = "";
    // first account: its id and type; second account: its id (expenseCount) and type (firstTypeId)
    public int firstAccountId;
    public int secondTypeId;
    public int expenseCount;
    public int firstTypeId;
    public TextView firstDateText;
    public TextView endDateView;
    /**
     * Despite its name, this holds the account-type filter, not a page size.
     */
    public int pageLimit;
    public ArrayList<AccountDetail> accountItems = new ArrayList<>();
    public AccountDatabase dbHelper;
    public int currencyType;
    /**
     * Passed to getDetailsByDateRange. The cash modes "3", "4" and "9" become "9", mode "1"
     * becomes "10", and any other mode passes through unchanged, so mode "6" stays "6".
     */
    public String activeStatus;
    public RecyclerView recyclerView;
    public View emptyMessageText;
    public AccountAdapter adapter;
    public DatePickerDialog datePicker;

    public String checkActivity;
    public boolean cashMode;
    public AppPreferences preferences;
    public SelectionViewModel selectionViewModel;
    public TextView firstAccountText, secondAccountText, forHimText, notForHimText, totalText, selectedCountText;
    public EditText amountEdit, detailsEdit, dateEdit, piecesEdit, searchEdit;
    public View entryForm, selectionLayout;
    /**
     * While this is non-null, saveEntry updates this row instead of inserting; updateEntry sets it
     * back to null.
     */
    public AccountDetail editingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailay_acount);
        dbHelper = new AccountDatabase(this);
        preferences = new AppPreferences(this);
        checkActivity = getIntent().getStringExtra("checkActivity");
        if (checkActivity == null) {
            // A missing mode is treated as the day's entries.
            checkActivity = "6";
        }
        // Without the extra, the currency is the one kept in AppPreferences.
        currencyType = getIntent().getIntExtra("currency_type", preferences.getCurrencyType());
        pageLimit = getIntent().getIntExtra("idTypeAcount", 0);
        // Receipts, payments and the cash box all write cash-box rows, so they share one flag.
        cashMode = checkActivity.equals("3") || checkActivity.equals("4") || checkActivity.equals("9");
        activeStatus = cashMode ? "9" : checkActivity.equals("1") ? "10" : checkActivity;

        ((TextView) findViewById(R.id.title_dailay_acount)).setText(getIntent().getStringExtra("nameAcont"));
        firstDateText = findViewById(R.id.first_date_dailay);
        endDateView = findViewById(R.id.end_date_dailay);
        recyclerView = findViewById(R.id.recycler_dailay);
        emptyMessageText = findViewById(R.id.empty_message_dailay);
        forHimText = findViewById(R.id.for_hime_dailay);
        notForHimText = findViewById(R.id.not_for_hime_dailay);
        totalText = findViewById(R.id.total_dailay);
        selectionLayout = findViewById(R.id.selection_dailay);
        selectedCountText = findViewById(R.id.selected_count_dailay);
        entryForm = findViewById(R.id.entry_form_dailay);
        searchEdit = findViewById(R.id.search_dailay);
        firstAccountText = findViewById(R.id.first_account_dailay);
        secondAccountText = findViewById(R.id.second_account_dailay);
        amountEdit = findViewById(R.id.amount_dailay);
        detailsEdit = findViewById(R.id.details_dailay);
        dateEdit = findViewById(R.id.date_dailay);
        piecesEdit = findViewById(R.id.pieces_dailay);

        // The daily mode passes an empty dateStart: its range is today only.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String dateStart = getIntent().getStringExtra("dateStart");
        firstDateText.setText(dateStart == null || dateStart.length() == 0 ? today : dateStart);
        // The custom report of the cash box passes its end date; other callers end the range today.
        String dateEnd = getIntent().getStringExtra("dateEnd");
        endDateView.setText(dateEnd == null || dateEnd.length() == 0 ? today : dateEnd);
        // Only the start date opens a picker; the end date stays at what the intent or today gave
        // it.
        firstDateText.setOnClickListener(new DatePickerOpener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        selectionViewModel = new ViewModelProvider(this).get(SelectionViewModel.class);
        // The count arrives as text. "0" hides the selection bar, and any other value shows it
        // with the count.
        selectionViewModel.selectedCount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String count) {
                selectedCountText.setText(count);
                selectionLayout.setVisibility(count.equals("0") ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.delete_selected_dailay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });

        // The lists are filled before the openers are built, though later refills still reach the
        // openers because the list objects stay the same.
        loadAccountLists();
        if (cashMode) {
            firstAccountText.setHint(R.string.entry_received_from);
            secondAccountText.setHint(R.string.entry_paid_to);
            firstAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opener must assign loadingDialog during this call; otherwise the next
                    // line works on a stale or null dialog.
                    new AccountSearchDialogOpener(Dailay_acount.this).onClick(v);
                    // Dismissing the search dialog calls onDismiss, which shows the picked names.
                    loadingDialog.setOnDismissListener(Dailay_acount.this);
                }
            });
            secondAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SecondAccountSearchDialogOpener(Dailay_acount.this).onClick(v);
                    loadingDialog.setOnDismissListener(Dailay_acount.this);
                }
            });
            // Receipts show only the received-from side and payments only the paid-to side, so a
            // save in either mode writes a single row.
            if (checkActivity.equals("3")) {
                secondAccountText.setVisibility(View.GONE);
            }
            if (checkActivity.equals("4")) {
                firstAccountText.setVisibility(View.GONE);
            }
        } else {
            firstAccountText.setHint(R.string.entry_from_account);
            secondAccountText.setHint(R.string.entry_to_account);
            // In transfer modes these openers get the target labels and fill them themselves;
            // onDismiss is not attached here.
            firstAccountText.setOnClickListener(new ListSearchDialogOpener(this, searchItems, firstAccountText));
            secondAccountText.setOnClickListener(new PlainSearchDialogOpener(this, searchItems, secondAccountText));
        }
        amountEdit.setFilters(new InputFilter[]{new AmountInputFilter()});
        findViewById(R.id.calculate_dailay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calculator result comes back through onResult into the amount field.
                new CalculatorDialog(Dailay_acount.this).show(Dailay_acount.this);
            }
        });
        dateEdit.setText(today);
        dateEdit.setOnClickListener(new DatePickerClick(this, dateEdit));
        // Pieces start at 0, and the plus and minus buttons change this field's text directly.
        piecesEdit.setText("0");
        findViewById(R.id.plus_pieces_dailay).setOnClickListener(new IncrementClickListener(piecesEdit));
        findViewById(R.id.minus_pieces_dailay).setOnClickListener(new DecrementClickListener(piecesEdit));
        findViewById(R.id.save_dailay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEntry();
            }
        });

        if (checkActivity.equals("5")) {
            // Search mode hides the entry form, and every keystroke reloads the list with the new
            // text.
            entryForm.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    loadEntries();
                }
            });
        }
        // The list must be loaded before the idDetail lookup below, because that lookup scans
        // accountItems.
        loadEntries();
        // Opened by a statement's edit button: that entry is loaded into the form.
        int detailId = getIntent().getIntExtra("idDetail", 0);
        for (int i = 0; i < accountItems.size(); i++) {
            if (accountItems.get(i).id == detailId) {
                onItemAction(i, 2);
            }
        }
    }

    /**
     * Both account lists are filled in place, because the search dialogs keep the list objects.
     */
    public void loadAccountLists() {
        optionsList.clear();
        searchItems.clear();
        // Only accounts in this screen's currency are loaded, so both pickers offer just those.
        optionsList.addAll(dbHelper.getClientAccounts(0, currencyType));
        for (AccountItem item : optionsList) {
            // searchItems mirrors optionsList one to one, carrying id, type, name, balance, phone
            // and price.
            searchItems.add(new SearchItem(item.id, item.typeId, item.name, item.balance, item.phone, item.price));
        }
    }

    public void loadEntries() {
        String start = firstDateText.getText().toString();
        String end = endDateView.getText().toString();
        if (checkActivity.equals("5")) {
            // Search mode ignores the dates and the status. It reads every detail of the
            // "idAcount" account (0 when that extra is missing) and keeps the rows matching the
            // search text.
            accountItems = keepRows(dbHelper.getAccountDetails(getIntent().getIntExtra("idAcount", 0), currencyType),
                    searchEdit.getText().toString());
            showTotals(accountItems);
        } else {
            // An empty text matches every row, because contains("") is always true, so here only
            // the type filter applies.
            accountItems = keepRows(dbHelper.getDetailsByDateRange(currencyType, start, end, activeStatus), "");
            // The totals come from a second query over the same range and status, not from
            // accountItems.
            updateBalanceTotals(currencyType, start, end);
        }
        adapter = new AccountAdapter(this, accountItems);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(accountItems.size() > 0 ? View.VISIBLE : View.GONE);
        // The empty message and the list swap visibility, so exactly one of them shows.
        emptyMessageText.setVisibility(accountItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void updateBalanceTotals(int currency, String start, String end) {
        showTotals(keepRows(dbHelper.getDetailsByDateRange(currency, start, end, activeStatus), ""));
    }

    /**
     * Keeps the rows of the type the custom report chose ("idTypeAcount", kept in pageLimit; 0
     * keeps every type) whose details, amount or account name contain the text, each with the
     * running sum of the kept rows.
     */
    public ArrayList<AccountDetail> keepRows(ArrayList<AccountDetail> items, String text) {
        ArrayList<AccountDetail> kept = new ArrayList<>();
        double total = 0;
        for (AccountDetail item : items) {
            // A row is kept when its type passes the filter and any one of the three fields
            // contains the text. The account name comes from optionsList, so an account missing
            // from it matches only an empty text.
            if ((pageLimit == 0 || item.typeId == pageLimit) && (item.details.contains(text)
                    || String.valueOf(item.amount).contains(text) || accountName(item.clientId).contains(text))) {
                // The running sum counts kept rows only. Kept amounts of 100 then -30 carry totals
                // of 100 and 70, whatever rows were dropped between them.
                total += item.amount;
                // Each kept row is a new object, so the query's list is left unchanged.
                kept.add(new AccountDetail(item.id, item.typeId, item.clientId, 0, item.amount, total, item.pricePaid, 0,
                        item.details, item.date, item.countPieces, "", item.dateTime, item.currencyType, item.totalText));
            }
        }
        return kept;
    }

    /**
     * A linear scan of optionsList that returns "" when no account has the id.
     */
    public String accountName(int accountId) {
        for (AccountItem item : optionsList) {
            if (item.id == accountId) {
                return item.name;
            }
        }
        return "";
    }

    /**
     * Shows the sum of the positive amounts, of the negative ones (unsigned) and the balance, red
     * when negative.
     */
    public void showTotals(ArrayList<AccountDetail> items) {
        double forHim = 0;
        double notForHim = 0;
        for (AccountDetail item : items) {
            if (item.amount < 0) {
                // Unlike the statement screen, notForHim keeps the negative sign here, so the
                // balance is forHim plus notForHim. Amounts of 100 and -30 show 100 and 30, and a
                // green balance of 70.
                notForHim += item.amount;
            } else {
                forHim += item.amount;
            }
        }
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        forHimText.setText(getString(R.string.for_hime) + " " + numberFormat.format(new BigDecimal(forHim + "")));
        notForHimText.setText(getString(R.string.note_for_hime) + " " + numberFormat.format(new BigDecimal(notForHim + "")).replace("-", ""));
        double total = forHim + notForHim;
        // The minus sign is removed from the text, so only the red colour shows that the balance
        // is negative.
        totalText.setText(getString(R.string.balancve) + " " + numberFormat.format(new BigDecimal(total + "")).replace("-", ""));
        totalText.setTextColor(ContextCompat.getColor(this, total < 0 ? R.color.Red : R.color.colorgreen));
    }

    /**
     * Saving needs the "idVoice" preference, which the adapter turns off at the free-tier record
     * limit; without it the subscribe prompt is shown.
     */
    public boolean checkSubscribed() {
        // When the preference is on, the caller goes on at once. Otherwise the prompt appears and
        // false stops the caller's save or add.
        if (preferences.isVoiceEnabled()) {
            return true;
        }
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setContentText(getString(R.string.mslkjfgdfsdfh)).setConfirmText(getString(R.string.subS))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        startActivity(new Intent(Dailay_acount.this, PaymentApp.class));
                    }
                })
                .setCancelButton(getString(R.string.cancel), new CancelDismissListener()).show();
        return false;
    }

    public void saveEntry() {
        if (!checkSubscribed()) {
            return;
        }
        String amount = amountEdit.getText().toString();
        // A lone "." has no digits, so it is refused just like an empty field.
        if (amount.length() <= 0 || amount.equals(".")) {
            amountEdit.setError(getString(R.string.add_amounte));
            return;
        }
        // Edit mode skips the account checks entirely, because the edited row and its partner
        // already have their accounts.
        if (editingItem != null) {
            updateEntry(amount);
            return;
        }
        long result;
        if (cashMode) {
            // In cash mode either side alone is enough; only when neither account is picked is the
            // save refused.
            if (firstAccountId == 0 && expenseCount == 0) {
                Toast.makeText(this, getString(R.string.entry_choose_account), Toast.LENGTH_SHORT).show();
                return;
            }
            result = 0;
            if (firstAccountId != 0) {
                // The received-from account gets the positive amount, with its own type, which is
                // held in secondTypeId. "00" marks the row as cash-box, and partner id 0 means it
                // has none.
                result = insertEntry(firstAccountId, secondTypeId, amount, "00", 0);
            }
            // The paid-to account gets the negative amount. With both sides picked and 50 entered,
            // two rows are written: +50 and -50.
            if (expenseCount != 0 && result != -1) {
                result = insertEntry(expenseCount, firstTypeId, "-" + amount, "00", 0);
            }
        } else {
            if (firstAccountId == 0 || expenseCount == 0) {
                Toast.makeText(this, getString(R.string.entry_choose_account), Toast.LENGTH_SHORT).show();
                return;
            }
            // As in the transfer of AcountsPuplice: the credit row (second account) is written
            // first, and each row keeps the other's expected id in price_paid.
            Cursor cx = dbHelper.getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
            // Partner ids are guessed from the current maximum. With a maximum of 40, the credit
            // row should become 41 with price_paid 42, and the debit row 42 with price_paid 41.
            // This holds only if the two inserts get exactly those consecutive ids.
            int maxId = cx.moveToFirst() ? cx.getInt(0) : 0;
            cx.close();
            // The second account (id in expenseCount, type in firstTypeId) gets the positive
            // amount, and it is written first so that it takes maxId + 1.
            result = insertEntry(expenseCount, firstTypeId, amount, amount, maxId + 2);
            if (result != -1) {
                // When the credit insert fails, the debit row is not attempted.
                result = insertEntry(firstAccountId, secondTypeId, "-" + amount, "-" + amount, maxId + 1);
            }
        }
        if (result == -1) {
            Toast.makeText(this, getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
        // Amount, details and pieces are cleared, while the picked accounts and the date stay for
        // the next entry.
        amountEdit.setText("");
        detailsEdit.setText("");
        piecesEdit.setText("0");
        loadEntries();
    }

    public long insertEntry(int accountId, int typeId, String balance, String total, int partnerId) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("idTypeAcount", typeId);
        values.put("currency_type", currencyType);
        values.put("idAcount", accountId);
        values.put("idTransactionDAte", "0");
        // balence carries the signed amount. total_balance is either "00" for a cash-box row or
        // the same signed amount for a transfer row.
        values.put("balence", balance);
        values.put("total_balance", total);
        // The partner row's id is stored as text; 0 means the row has no partner.
        values.put("price_paid", partnerId + "");
        values.put("price_reaming", "0");
        values.put("details", detailsEdit.getText().toString());
        values.put("date", dateEdit.getText().toString());
        values.put("price_piece", "0");
        // An empty pieces field is stored as "0".
        values.put("count_pieces", piecesEdit.getText().length() > 0 ? piecesEdit.getText().toString() : "0");
        values.put("status", "1");
        values.put("image", "");
        // Returns insertRow's result, which saveEntry treats as a failure when it is -1.
        return dbHelper.insertRow("acount_details", values);
    }

    /**
     * Writes the edited amount (keeping the row's sign), details, date and pieces; a transfer row's
     * partner (its id is in price_paid) gets the opposite amount.
     */
    public void updateEntry(String amount) {
        boolean cash = "00".equals(editingItem.totalText);
        // The form shows the unsigned amount, so the stored sign is reapplied. Entering 30 on a
        // row of -50 stores -30.
        String sign = editingItem.amount < 0 ? "-" : "";
        HashMap<String, Object> values = new HashMap<>();
        values.put("balence", sign + amount);
        // A cash-box row keeps its "00" marker instead of taking the amount.
        values.put("total_balance", cash ? "00" : sign + amount);
        values.put("details", detailsEdit.getText().toString());
        values.put("date", dateEdit.getText().toString());
        values.put("count_pieces", piecesEdit.getText().length() > 0 ? piecesEdit.getText().toString() : "0");
        // The result of the update is not checked; the success toast that follows appears either
        // way.
        dbHelper.updateRow(editingItem.id, "acount_details", values);
        if (!cash && editingItem.pricePaid != 0) {
            String otherSign = sign.equals("-") ? "" : "-";
            // The same map is reused, so the partner gets the same details, date and pieces, with
            // only the two amount fields flipped. Editing a -50 row to 30 gives that row -30 and
            // its partner 30.
            values.put("balence", otherSign + amount);
            values.put("total_balance", otherSign + amount);
            dbHelper.updateRow(editingItem.pricePaid, "acount_details", values);
        }
        // Clearing the row ends edit mode, so the next save inserts again.
        editingItem = null;
        Toast.makeText(this, getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
        amountEdit.setText("");
        detailsEdit.setText("");
        piecesEdit.setText("0");
        loadEntries();
    }

    /**
     * The selected rows, and the partner row of a selected transfer row, get status "0".
     */
    public void deleteSelected() {
        HashMap<String, Object> values = new HashMap<>();
        // Rows are only marked inactive with status "0", not removed from the table.
        values.put("status", "0");
        for (AccountDetail item : adapter.selectedItems) {
            dbHelper.updateRow(item.id, "acount_details", values);
            // Cash-box rows never follow price_paid, since their partner id is 0 when they are
            // written here.
            if (!"00".equals(item.totalText) && item.pricePaid != 0) {
                dbHelper.updateRow(item.pricePaid, "acount_details", values);
            }
        }
        // Resetting the count through the view model hides the selection bar via the observer.
        selectionViewModel.selectedCount.setValue("0");
        loadEntries();
    }

    /**
     * Adds an account named in a search that found none, of the chosen type, in this screen's
     * currency; the search lists then include it.
     */
    public void showAddAccountDialog(String name) {
        if (loadingDialog != null) {
            // The search dialog that found nothing is closed before this dialog opens.
            loadingDialog.dismiss();
        }
        if (!checkSubscribed()) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_account_dailay);
        final EditText nameEdit = dialog.findViewById(R.id.name_new_account);
        final EditText phoneEdit = dialog.findViewById(R.id.phone_new_account);
        final Spinner typeSpinner = dialog.findViewById(R.id.type_new_account);
        Button saveButton = dialog.findViewById(R.id.save_new_account);
        Button cancelButton = dialog.findViewById(R.id.cancel_new_account);
        nameEdit.setText(name);
        ArrayList<FilterItem> types = new ArrayList<>();
        // Only account types with status "1" are offered.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from typeAcount where status = ?", new String[]{"1"});
        if (cursor.moveToFirst()) {
            do {
                types.add(new FilterItem(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category_name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name must have something other than spaces, and it is stored trimmed.
                if (nameEdit.getText().toString().trim().length() <= 0) {
                    nameEdit.setError(getString(R.string.required));
                    return;
                }
                HashMap<String, Object> values = new HashMap<>();
                values.put("idTypeAcount", ((FilterItem) typeSpinner.getSelectedItem()).id);
                values.put("acount_name", nameEdit.getText().toString().trim());
                values.put("phone", phoneEdit.getText().toString());
                values.put("status", "1");
                // The new account takes this screen's currency, so after the reload it appears in
                // both pickers.
                values.put("currency_type", currencyType);
                if (dbHelper.insertRow("acountClient", values) != -1) {
                    Toast.makeText(Dailay_acount.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                    // The lists are refilled in place, so the search dialogs holding them see the
                    // new account.
                    loadAccountLists();
                    dialog.dismiss();
                } else {
                    Toast.makeText(Dailay_acount.this, getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new HideDialogClick(dialog));
        dialog.show();
    }

    @Override
    public void onDataChanged() {
        loadEntries();
    }

    /**
     * Action 1 (a tap) opens the statement of the row's account; action 2 (edit) loads the row into
     * the entry form.
     */
    @Override
    public void onItemAction(int position, int actionType) {
        AccountDetail item = accountItems.get(position);
        if (actionType == 2) {
            editingItem = item;
            // The amount is shown unsigned and without trailing zeros, so -12.50 shows as "12.5";
            // updateEntry restores the sign on save.
            amountEdit.setText(new BigDecimal(item.amount + "").abs().stripTrailingZeros().toPlainString());
            detailsEdit.setText(item.details);
            dateEdit.setText(item.date);
            piecesEdit.setText(item.countPieces + "");
            // The form is made visible because search mode starts with it hidden.
            entryForm.setVisibility(View.VISIBLE);
            return;
        }
        // A tap looks up the row's account name. When no account has that id, nothing opens, and
        // the cursor is still closed.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from acountClient where id = ?", new String[]{item.clientId + ""});
        if (cursor.moveToFirst()) {
            Intent intent = new Intent(this, AllAcountesCliente.class);
            intent.putExtra("idAcount", item.clientId);
            intent.putExtra("currency_type", item.currencyType);
            intent.putExtra("idTypeAcount", item.typeId);
            intent.putExtra("nameAcont", cursor.getString(cursor.getColumnIndexOrThrow("acount_name")));
            // The statement starts at this screen's start date and ends today, even if this
            // screen's end date is different.
            intent.putExtra("dateStart", firstDateText.getText().toString());
            startActivity(intent);
        }
        cursor.close();
    }

    @Override
    public void onResult(double result) {
        // The result goes through its string form and loses trailing zeros, so 7.0 shows as "7".
        amountEdit.setText(new BigDecimal(result + "").stripTrailingZeros().toPlainString());
    }

    /**
     * Shows the accounts picked in the search dialogs that do not write their own target.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        firstAccountText.setText(firstAccountName);
        secondAccountText.setText(secondAccountName);
    }
}
