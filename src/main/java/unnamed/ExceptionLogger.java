/*
 * Failure callback that logs a warning holding caseIndex, the earlier exception and the new one.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed repair write together with the error that made the repair necessary.
 */
public final class ExceptionLogger implements OnFailureListener {
    public final Exception cause;
    public final int caseIndex;

    public ExceptionLogger(Exception cause, int i) {
        this.cause = cause;
        this.caseIndex = i;
    }

    @Override
    public final void onFailure(Exception e) {
        // The message joins the index and the cause's toString. The new exception is passed as the
        // throwable, so its stack trace is logged.
        Log.w("ExceptionLogger", "repair " + caseIndex + " failed after " + cause, e);
    }
}
