/*
 * Confirm handler for the Drive dialog that DriveClickListener builds. It dismisses that dialog
 * with animation, hides the fragment's Drive panel and opens MainActivity, the same steps as the
 * fragment's own enable button.
 */
package com.valvoRo.sajal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class EnableDriveListener implements SweetAlertDialog.OnSweetClickListener {
    public final DriveClickListener driveClickListener;

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        DriveClickListener driveClickListener = this.driveClickListener;
        dialog.dismissWithAnimation();
        driveClickListener.homeFragment.googleDriveLayout.setVisibility(View.GONE);
        Context context = driveClickListener.homeFragment.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        driveClickListener.homeFragment.startActivity(intent);
    }

    public EnableDriveListener(DriveClickListener driveClickListener) {
        this.driveClickListener = driveClickListener;
    }
}
