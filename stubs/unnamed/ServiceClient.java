// Stand-in for the Google Play Billing client (BillingClient with its PurchasesUpdatedListener and
// BillingClientStateListener), which is not served and whose store is out of reach. startConnection reports a
// finished set-up on the main looper, after the call returns. The client holds no purchase: queryPurchases is
// empty unless a purchase was recorded with recordPurchase (a test's own call; nothing in the app makes one),
// which also tells the update listener.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceClient {
    public static final int RESPONSE_OK = 0;

    public interface UpdateListener {
        void onPurchasesUpdated(int responseCode, List<String> purchases);
    }

    public interface ConnectionCallback {
        void onSetupFinished(int responseCode);
    }

    private final UpdateListener listener;
    private final List<String> purchases = new ArrayList<>();

    /**
     * activity is ignored; the Play Billing client uses its context to bind to the store's billing
     * service.
     */
    public ServiceClient(Activity activity, UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * This set-up never fails, while Play Billing's set-up can end with an error code.
     */
    public void startConnection(ConnectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSetupFinished(RESPONSE_OK));
    }

    public List<String> queryPurchases() {
        return Collections.unmodifiableList(new ArrayList<>(purchases));
    }

    public void recordPurchase(String productId) {
        purchases.add(productId);
        listener.onPurchasesUpdated(RESPONSE_OK, queryPurchases());
    }
}
