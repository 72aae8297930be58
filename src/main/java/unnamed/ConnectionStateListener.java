/*
 * Firebase value listener that logs the connected flag each time the snapshot changes. It keeps no
 * state.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * Follows ".info/connected" and logs each change of the connection to the database server.
 */
public final class ConnectionStateListener implements ValueEventListener {
    public ConnectionStateListener(NavagationDrawerActivity activity) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // The value may be null before any state is known.
        Boolean connected = snapshot.getValue(Boolean.class);
        // Boolean.TRUE.equals logs false for a null value instead of failing on unboxing.
        Log.d("ConnectionStateListener", "connected: " + Boolean.TRUE.equals(connected));
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        databaseError.toException();
    }
}
