/*
 * Tries the store app's market link first and opens the https store page only when no activity
 * handles that link; both addresses are built from the running package name at click time.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Opens this app's store page, over https when no store app takes the market: link.
 */
public final class UpdateAppClickListener implements View.OnClickListener {
    public final NavagationDrawerActivity activity;

    public UpdateAppClickListener(NavagationDrawerActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Only ActivityNotFoundException, which is thrown when nothing handles the market
            // scheme, reaches the https fallback; any other failure propagates out of the click.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
