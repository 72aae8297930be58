/*
 * Purchase update listener that only writes each update's response code and purchase list to the
 * debug log.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Hears the billing client's purchase updates. Like ServiceConnectionCallback it grants nothing.
 */
public final class ClientUpdateListener implements ServiceClient.UpdateListener {
    public ClientUpdateListener(int i) {
    }

    @Override
    public final void onPurchasesUpdated(int responseCode, List<String> purchases) {
        // The list is logged through its toString, and a null list prints as "null".
        Log.d("ClientUpdateListener", "update " + responseCode + ": " + purchases);
    }
}
