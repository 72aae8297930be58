/*
 * Loads one account's entries for a date range and currency from AccountDatabase into an
 * AccountAdapter, and sums them into credit, debit and balance labels. The range starts from the
 * intent's date and ends today; either end can be changed with a date picker, and every change,
 * order choice, adapter callback or return to the screen calls showEntries again. The chosen order
 * is kept in shared preferences, not in this class. The PDF buttons set the adapter's output mode
 * and then build string rows and a ten-cell header for AccountStatementPdf. With kind 3, this
 * class closes the document and writer itself after writing one section per currency.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AccountDatabase;
import unnamed.AccountDetail;
import unnamed.CurrencyItem;
import unnamed.OrderByDateClickListener;
import unnamed.SortOrderClickListener;

/**
 * One account's statement, opened by AccountOpenClickListener: the entries of the account in its
 * currency between "dateStart" and today, after a row carrying the balance before the range, each
 * with the running balance; the totals; the order dialog; and the statement as a PDF (plain,
 * detailed, or one section per currency) opened or shared as an image through the adapter. A row's
 * edit button opens the entries screen on that entry; the statement reloads when shown again.
 */
public class AllAcountesCliente extends AppCompatActivity implements AccountAdapter.ActionListener {
    public AccountDatabase dbHelper;
    /**
     * From "idAcount"; when the extra is missing it is 0.
     */
    public int accountId;
    /**
     * From "currency_type"; when the extra is missing it defaults to 1.
     */
    public int currencyType;
    public String accountName;
    public TextView firstDateText, endDateText, forHimText, notForHimText, totalText;
    public RecyclerView recyclerView;
    public View emptyMessageText;
    public AccountAdapter adapter;
    /**
     * Replaced on every showEntries. onItemAction indexes it by adapter position, so it must stay
     * the same list the current adapter holds.
     */
    public ArrayList<AccountDetail> accountItems = new ArrayList<>();
    /**
     * Both sums are non-negative: forHim adds the positive amounts and notForHim the negatives
     * with their sign removed.
     */
    public double forHim, notForHim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_acountes_cliente);
        dbHelper = new AccountDatabase(this);
        accountId = getIntent().getIntExtra("idAcount", 0);
        currencyType = getIntent().getIntExtra("currency_type", 1);
        accountName = getIntent().getStringExtra("nameAcont");
        ((TextView) findViewById(R.id.title_statement)).setText(accountName);
        firstDateText = findViewById(R.id.first_date_statement);
        endDateText = findViewById(R.id.end_date_statement);
        forHimText = findViewById(R.id.for_hime_statement);
        notForHimText = findViewById(R.id.not_for_hime_statement);
        totalText = findViewById(R.id.total_statement);
        recyclerView = findViewById(R.id.recycler_statement);
        emptyMessageText = findViewById(R.id.empty_message_statement);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Locale.ENGLISH keeps the digits ASCII and the pattern fixed, whatever the device locale,
        // so the text has the same form as the dates passed to the queries.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String dateStart = getIntent().getStringExtra("dateStart");
        // created_at also carries the time; the first ten characters are the date
        firstDateText.setText(dateStart == null || dateStart.length() < 10 ? today : dateStart.substring(0, 10));
        endDateText.setText(today);
        // Picking either date writes the new value into the label and reloads at once, because the
        // query reads the labels.
        firstDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(firstDateText);
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(endDateText);
            }
        });
        findViewById(R.id.order_statement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(AllAcountesCliente.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_order_statement);
                // Each listener gets the dialog, and presumably dismisses it after calling back
                // into loadAccounts.
                dialog.findViewById(R.id.order_by_date_statement).setOnClickListener(new OrderByDateClickListener(AllAcountesCliente.this, dialog));
                dialog.findViewById(R.id.order_by_id_statement).setOnClickListener(new SortOrderClickListener(AllAcountesCliente.this, dialog));
                dialog.show();
            }
        });
        // The three buttons differ only in the kind number handed to createStatementPdf.
        findViewById(R.id.pdf_statement).setOnClickListener(new PdfKindClick(1));
        findViewById(R.id.pdf_statement_detailed).setOnClickListener(new PdfKindClick(2));
        findViewById(R.id.pdf_statement_currencies).setOnClickListener(new PdfKindClick(3));
        showEntries();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the entries screen after an edit shows the changed rows and totals.
        showEntries();
    }

    public void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so the fourth month arrives as 3 and is written
                // as "04"; %02d pads the month and the day to two digits.
                target.setText(String.format(Locale.ENGLISH, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                showEntries();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stores the order where AccountDatabase's detail queries read it, and reloads.
     */
    public void loadAccounts(String orderByClause) {
        // apply() writes in the background, but the in-memory preference changes at once, so the
        // reload right after already sees the new order.
        getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE).edit().putString("order", orderByClause).apply();
        showEntries();
    }

    public void showEntries() {
        accountItems = dbHelper.getDetailsWithOpeningBalance(accountId, currencyType,
                firstDateText.getText().toString(), endDateText.getText().toString());
        // A new adapter is built for each load, and the listener must be set again so edits and
        // data changes call back here.
        adapter = new AccountAdapter(this, accountItems);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(accountItems.size() > 0 ? View.VISIBLE : View.GONE);
        emptyMessageText.setVisibility(accountItems.size() > 0 ? View.GONE : View.VISIBLE);
        forHim = 0;
        notForHim = 0;
        for (AccountDetail item : accountItems) {
            // Amounts of 50, -20 and -10 give forHim 50 and notForHim 30. The opening-balance row
            // is in the list, so it counts toward these sums too.
            if (item.amount < 0) {
                notForHim -= item.amount;
            } else {
                forHim += item.amount;
            }
        }
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        // Going through the double's string form into BigDecimal lets the US format add grouping
        // without binary noise; 1234.5 shows as "1,234.5".
        forHimText.setText(getString(R.string.for_hime) + " " + numberFormat.format(new BigDecimal(forHim + "")));
        notForHimText.setText(getString(R.string.note_for_hime) + " " + numberFormat.format(new BigDecimal(notForHim + "")));
        // The minus sign is stripped from the text, and the sign shows only through the colour:
        // red when debits exceed credits, green otherwise, zero included.
        totalText.setText(getString(R.string.balancve) + " " + numberFormat.format(new BigDecimal((forHim - notForHim) + "")).replace("-", ""));
        totalText.setTextColor(ContextCompat.getColor(this, forHim - notForHim < 0 ? R.color.Red : R.color.colorgreen));
    }

    @Override
    public void onDataChanged() {
        showEntries();
    }

    /**
     * Edit (action 2) opens the entries screen listing the entry in its mode (cash box or other
     * rows) from its date; "idDetail" makes it load the entry into its own form.
     */
    @Override
    public void onItemAction(int position, int actionType) {
        AccountDetail item = accountItems.get(position);
        if (actionType == 2) {
            // A total_balance of "00" marks a cash-box row, so that row opens in mode "9", and
            // every other row opens in mode "1".
            startActivity(new Intent(this, Dailay_acount.class).putExtra("checkActivity", "00".equals(item.totalText) ? "9" : "1")
                    .putExtra("dateStart", item.date).putExtra("currency_type", currencyType).putExtra("idDetail", item.id));
        }
    }

    /**
     * Asks whether the statement opens as a PDF or is shared as an image, then makes it.
     */
    public final class PdfKindClick implements View.OnClickListener {
        /**
         * 1, 2 or 3, as createStatementPdf reads it.
         */
        public final int kind;

        public PdfKindClick(int kind) {
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            String[] choices = {getString(R.string.pdf_open_entries), getString(R.string.pdf_share_image_entries)};
            new AlertDialog.Builder(AllAcountesCliente.this).setItems(choices, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // which follows the order of choices: 0 opens the PDF, 1 shares it as an
                    // image. The mode is set before the PDF is built.
                    adapter.pdfMode = which;
                    createStatementPdf(kind);
                }
            }).show();
        }
    }

    /**
     * Plain rows: date, details, positive amount, negative amount unsigned, running balance.
     * Detailed rows add the piece count as the sixth column.
     */
    public static ArrayList<String[]> buildRows(ArrayList<AccountDetail> items) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (AccountDetail item : items) {
            // An amount of -20 puts 0 in the third column and 20 in the fourth. The piece count is
            // always filled in as the sixth column.
            rows.add(new String[]{item.date, item.details, (item.amount < 0 ? 0 : item.amount) + "",
                    (item.amount < 0 ? -item.amount : 0) + "", item.totalBalance + "", item.countPieces + ""});
        }
        return rows;
    }

    /**
     * Sums the given items itself, rather than reading forHim and notForHim, so that each currency
     * section of kind 3 gets its own totals.
     */
    public ArrayList<String[]> buildHeader(ArrayList<AccountDetail> items, String layout, String currencyName) {
        double forHimSum = 0;
        double notForHimSum = 0;
        for (AccountDetail item : items) {
            if (item.amount < 0) {
                notForHimSum -= item.amount;
            } else {
                forHimSum += item.amount;
            }
        }
        ArrayList<String[]> header = new ArrayList<>();
        // The ten cells are the account name, a blank, the date range, a blank, the two raw sums,
        // the formatted balance (keeping its sign here), the layout number, the currency name, and
        // the name in parentheses.
        header.add(new String[]{accountName, "", firstDateText.getText() + "  -  " + endDateText.getText(), "",
                forHimSum + "", notForHimSum + "", NumberFormat.getInstance(new Locale("en", "US")).format(new BigDecimal((forHimSum - notForHimSum) + "")),
                layout, currencyName, "( " + currencyName + " )"});
        return header;
    }

    /**
     * kind 1 plain, 2 detailed (this currency), 3 one section per active currency that has entries.
     */
    public void createStatementPdf(int kind) {
        // One output path, taken from the adapter, is used for every kind and every section.
        String path = AccountAdapter.getPdfPath(adapter);
        try {
            // Kinds 1 and 2 use the rows already on screen. The kind number itself becomes the
            // header's layout cell, and createPdf finishes the job.
            if (kind != 3) {
                AccountStatementPdf.createPdf(this, adapter, buildRows(accountItems),
                        buildHeader(accountItems, kind + "", adapter.getCurrencyName(currencyType)), path);
                return;
            }
            int sections = 0;
            // Every currency is queried with the same account and dates. Currencies with no rows
            // add no section, so section numbers stay consecutive from 1.
            for (CurrencyItem currency : dbHelper.getCurrencies()) {
                ArrayList<AccountDetail> items = dbHelper.getDetailsWithOpeningBalance(accountId, currency.id,
                        firstDateText.getText().toString(), endDateText.getText().toString());
                if (items.size() > 0) {
                    sections++;
                    AccountStatementPdf.createPdfForMode(this, sections, buildRows(items), buildHeader(items, "1", currency.name), path);
                }
            }
            // When no currency has rows, the document is not closed or handed to the adapter; only
            // the empty-entries toast appears.
            if (sections == 0) {
                Toast.makeText(this, getString(R.string.entry_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // The document is closed before the writer, and only then does the adapter get the
            // finished file to open or share.
            AccountStatementPdf.document.close();
            AccountStatementPdf.pdfWriter.close();
            adapter.onPdfCreated(AccountStatementPdf.pdfFile);
        } catch (Exception e) {
            // Any exception, in any section or while closing, ends in the same failure toast.
            Toast.makeText(this, getString(R.string.no_create_sucsess), Toast.LENGTH_SHORT).show();
        }
    }
}
