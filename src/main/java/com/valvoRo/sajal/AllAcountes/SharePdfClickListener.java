/*
 * Handles a row's share control. It shows a two-choice dialog and stores the choice in the
 * adapter's shared pdfMode. It then builds a voucher row from the holder's displayed texts and the
 * item's fields, and passes it to AccountPdfGenerator together with the adapter and its PDF path.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.valvoRo.sajal.R;

import unnamed.AccountDetail;

/**
 * Makes a voucher PDF of one entry. The user picks whether it opens as a PDF (pdfMode 0) or is
 * shared as an image (pdfMode 1); the adapter receives the file. A cash-box entry (total_balance
 * "00") is a receipt voucher (type 1) when positive and a payment voucher (type 3) when negative;
 * any other entry is a credit notice (type 2) or a debit notice (type 4).
 */
public final class SharePdfClickListener implements View.OnClickListener {
    public final AccountAdapter adapter;
    public final AccountDetail item;
    public final AccountAdapter.AccountViewHolder holder;

    public SharePdfClickListener(AccountAdapter adapter, AccountDetail item, AccountAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String[] choices = {adapter.context.getString(R.string.pdf_open_entries),
                adapter.context.getString(R.string.pdf_share_image_entries)};
        new AlertDialog.Builder(adapter.context).setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // which is the index into choices, so 0 is the open entry and 1 the share-as-image
                // entry. It is stored before createVoucher, so it is in place when the adapter is
                // passed to the generator.
                adapter.pdfMode = which;
                createVoucher();
            }
        }).show();
    }

    public void createVoucher() {
        String type;
        // Writing "00".equals keeps a null totalText from throwing. An amount of 0 counts as
        // positive: a cash-box entry of -50 gives type "3", and one of 0 gives "1".
        if ("00".equals(item.totalText)) {
            type = item.amount < 0 ? "3" : "1";
        } else {
            type = item.amount < 0 ? "4" : "2";
        }
        try {
            // The client and account-type names come from the holder's TextViews as they are shown
            // when the choice is made, not from the item.
            AccountPdfGenerator.createPdf(adapter.context, adapter,
                    AccountAdapter.buildRow(adapter, holder.clientNameText.getText().toString(),
                            holder.accountTypeText.getText().toString(), item.date, String.valueOf(item.amount),
                            String.valueOf(item.id), adapter.getCurrencyName(item.currencyType), item.details, type),
                    AccountAdapter.getPdfPath(adapter));
        } catch (Exception e) {
            // Any exception from building the row, resolving the path or writing the PDF ends in
            // this one toast, and nothing is rethrown.
            Toast.makeText(adapter.context, adapter.context.getString(R.string.no_create_sucsess), Toast.LENGTH_SHORT).show();
        }
    }
}
