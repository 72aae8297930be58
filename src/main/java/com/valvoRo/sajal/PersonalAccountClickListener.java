/*
 * One click handler that works for either HomeFragment or NavagationDrawerActivity. The
 * constructor used makes exactly one of fragment and activity non-null, and onClick sends the
 * preference write and the type deletions through whichever host is set.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Personal choice of the account-type dialog: stores "2" ("typeAcaountesApp/typeAcounteCheck")
 * and hides the business account types. A type that still has active accounts is refused by
 * deleteAccountType with a toast and stays.
 */
public final class PersonalAccountClickListener implements View.OnClickListener {
    /**
     * Default types used by a business only: 1 employees, 3 suppliers, 6 clients.
     */
    public static final int[] BUSINESS_TYPES = {1, 3, 6};
    public final HomeFragment fragment;
    public final NavagationDrawerActivity activity;
    public final Dialog dialog;

    public PersonalAccountClickListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.activity = null;
        this.dialog = dialog;
    }

    public PersonalAccountClickListener(NavagationDrawerActivity activity, Dialog dialog) {
        this.fragment = null;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Context comes from whichever host is set. A fragment that is not attached returns null
        // from getContext().
        Context context = fragment != null ? fragment.getContext() : activity;
        context.getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE).edit().putString("typeAcounteCheck", "2").apply();
        // Each business type is attempted on its own, so one refused deletion does not stop the
        // rest: types 1 and 6 can be removed while 3 stays.
        for (int typeId : BUSINESS_TYPES) {
            if (fragment != null) {
                fragment.deleteAccountType(typeId);
            } else {
                activity.deleteAccountType(typeId);
            }
        }
        // The dialog closes only after the preference is saved and all three deletions have been
        // attempted.
        dialog.dismiss();
    }
}
