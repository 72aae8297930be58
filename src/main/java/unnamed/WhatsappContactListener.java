/*
 * On click, reads the main center's phone number from settings and tries to open a chat directly
 * in the stored messaging package. If that start fails for any reason, it checks connectivity and
 * then either shows a no-connection toast or opens the public web send link with an empty text.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import com.valvoRo.sajal.PaymentApp;
import com.valvoRo.sajal.R;

/**
 * WhatsApp row of PaymentApp's "enable on another device" dialog: opens a chat with the main
 * center's number in the stored WhatsApp package, else its web link when online, as the same row
 * of NavagationDrawerActivity's contact dialog does.
 */
public final class WhatsappContactListener implements View.OnClickListener {
    public final PaymentApp activity;

    public WhatsappContactListener(PaymentApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String contact = activity.settings.getPhoneMainCenter();
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The package comes from settings while the class name is fixed, so a stored package
            // without that conversation class makes startActivity throw, and control passes to the
            // fallback.
            intent.setComponent(new ComponentName(activity.settings.getWhatsapp(), "com.whatsapp.Conversation"));
            // The jid is the number with separators removed, followed by the messaging domain; for
            // example, "050 12-34" becomes "0501234" before the suffix.
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(contact) + "@s.whatsapp.net");
            activity.startActivity(intent);
        } catch (Exception e) {
            NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", contact, ""))));
                } catch (Exception e2) {
                    e2.toString();
                }
            }
        }
    }
}
