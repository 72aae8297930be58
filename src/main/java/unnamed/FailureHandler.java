/*
 * Failure callback that logs a warning tagged with caseIndex, plus the exception's stack trace.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed write (subscription record, Storage upload). caseIndex tells which one it was.
 */
public final class FailureHandler implements OnFailureListener {
    public final int caseIndex;

    public FailureHandler(int i) {
        this.caseIndex = i;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only logs. Nothing here retries the failed write.
        Log.w("FailureHandler", "write " + caseIndex + " failed", e);
    }
}
