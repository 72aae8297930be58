package com.valvoRo.sajal;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirms a skip of the backup banner. "Enable" hides the banner and opens MainActivity; "skip"
 * only hides it. The dialog is built per click, so it uses the fragment's current context.
 */
public final class DriveClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;


    public DriveClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = this.homeFragment;
        SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        // Set a custom image for the dialog
        alertDialog.setCustomImage(R.drawable.google_drive);

        // Set the message, the confirm button text and click listener
        alertDialog.setContentText(fragment.getResources().getString(R.string.mesage_when_skip_google_drive));
        alertDialog.setConfirmText(fragment.getResources().getString(R.string.enable))
                .setConfirmClickListener(new EnableDriveListener(this));


// Set the cancel button text and click listener
        alertDialog.setCancelButton(fragment.getResources().getString(R.string.skip), new SkipDriveListener(this));

// Show the alert dialog
        alertDialog.show();
    }
}
