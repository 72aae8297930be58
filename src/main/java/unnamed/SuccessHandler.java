/*
 * Logs at debug level under the tag SuccessHandler, for example "write 2 done" for caseIndex 2;
 * the result object is ignored.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs a finished write of the subscription record. caseIndex tells which write it was.
 */
public final class SuccessHandler implements OnSuccessListener<Object> {
    public final int caseIndex;

    public SuccessHandler(int i) {
        this.caseIndex = i;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("SuccessHandler", "write " + caseIndex + " done");
    }
}
