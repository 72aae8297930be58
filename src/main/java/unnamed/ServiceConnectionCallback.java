/*
 * Reacts to the billing client's setup result: on RESPONSE_OK it queries the client's purchases
 * and only logs them. Any other response code is ignored, with no retry made here.
 */
package unnamed;

import android.util.Log;

import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Once the billing client is set up, looks up the purchases it holds. A purchase grants nothing
 * here: the subscription level comes only from the server record SubscriptionChecker reads.
 */
public final class ServiceConnectionCallback implements ServiceClient.ConnectionCallback {
    public final ServiceClient client;

    public ServiceConnectionCallback(NavagationDrawerActivity activity, ServiceClient client) {
        this.client = client;
    }

    @Override
    public final void onSetupFinished(int responseCode) {
        if (responseCode == ServiceClient.RESPONSE_OK) {
            Log.d("ServiceConnectionCallback", "purchases: " + client.queryPurchases());
        }
    }
}
