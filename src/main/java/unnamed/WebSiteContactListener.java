/*
 * On click, builds a view intent carrying the fixed site address and starts it from the held
 * PaymentApp activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvoRo.sajal.PaymentApp;

/**
 * Contact row of PaymentApp's "enable on another device" dialog: opens the web site, as the same row
 * of NavagationDrawerActivity's contact dialog does.
 */
public final class WebSiteContactListener implements View.OnClickListener {
    public final PaymentApp activity;

    public WebSiteContactListener(PaymentApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With only the data set, the system chooses any app that handles the address's scheme.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://app.example"));
        activity.startActivity(i);
    }
}
