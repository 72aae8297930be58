/*
 * Runs on the UI thread for FirstRunTask and shows the account-type dialog. It preselects a radio
 * button from the typeAcounteCheck preference and hooks the cancel button, the open-accounts text
 * and both radio buttons to their listeners. It then marks the first run as done through the
 * editor that FirstRunTask carries, so the dialog is not offered again.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.BusinessAccountClickListener;
import unnamed.HideDialogClick;
import unnamed.OpenAccountsMenuClickListener;

public final class TypeDialogTask implements Runnable {
    public final FirstRunTask firstRunTask;

    @Override
    public final void run() {
        FirstRunTask firstRunTask = this.firstRunTask;
        HomeFragment fragment = firstRunTask.homeFragment;
        String accountType = fragment.getContext().getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE).getString("typeAcounteCheck", "");
        Dialog dialog = new Dialog(fragment.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.type_acaount);
        Button submitButton = dialog.findViewById(R.id.submit_button_type_acount);
        Button cancelButton = dialog.findViewById(R.id.canel_chagne_type_acounte);
        RadioButton personalRadio = dialog.findViewById(R.id.personal_acounte);
        RadioButton businessRadio = dialog.findViewById(R.id.pusnes_acaountes);
        TextView openAccountsText = dialog.findViewById(R.id.open_menu_acaountes);
        // An empty value leaves both buttons unchecked; "2" checks the personal button and any
        // other value checks the business one.
        if (!accountType.equals("")) {
            if (accountType.equals("2")) {
                personalRadio.setChecked(true);
            } else {
                businessRadio.setChecked(true);
            }
        }
        openAccountsText.setOnClickListener(new OpenAccountsMenuClickListener(fragment.getContext()));

        cancelButton.setOnClickListener(new HideDialogClick(dialog));

        personalRadio.setOnClickListener(new PersonalAccountClickListener(fragment, dialog));

        businessRadio.setOnClickListener(new BusinessAccountClickListener(fragment, dialog));

        try {
            dialog.show();
        } catch (Exception e) {

        }
        // The flag is cleared after show(), even when show() throws and the exception is ignored,
        // so this dialog is offered only once. commit() writes synchronously.
        SharedPreferences.Editor editor = this.firstRunTask.editor;
        editor.putBoolean("firstRun", false);
        editor.commit();
    }

    public TypeDialogTask(FirstRunTask firstRunTask) {
        this.firstRunTask = firstRunTask;
    }
}
