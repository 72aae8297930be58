/*
 * Skip handler for the Drive dialog built by DriveClickListener: it dismisses the dialog with
 * animation and hides the fragment's Drive panel. Nothing is saved here, so the panel's next state
 * depends on onCreateView's backup-status check.
 */
package com.valvoRo.sajal;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SkipDriveListener implements SweetAlertDialog.OnSweetClickListener {
    public final DriveClickListener driveClickListener;


    @Override
    public final void onClick(SweetAlertDialog dialog) {
        DriveClickListener driveClickListener = this.driveClickListener;
        dialog.dismissWithAnimation();
        driveClickListener.homeFragment.googleDriveLayout.setVisibility(View.GONE);
    }

    public SkipDriveListener(DriveClickListener driveClickListener) {
        this.driveClickListener = driveClickListener;
    }
}
