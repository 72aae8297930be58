/*
 * Implements an activity-result contract for runtime permissions: it takes a String[] of
 * permission names and yields a map from each name to whether it was granted. createIntent packs
 * the names into a request intent. getSynchronousResult lets the launch be skipped when the answer
 * is already known. parseResult turns the returned grant codes into the map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestPermissionsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        String[] permissions = (String[]) input;
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(Context componentActivity, Object input) {
        ActivityResultContract.SynchronousResult<Map<String, Boolean>> synchronousResult;
        String[] permissions = (String[]) input;
        ActivityResultContract.SynchronousResult<Map<String, Boolean>> result = null;
        // Null or empty input gives an empty map at once. Otherwise a result is returned only if
        // every permission is already held; any denial returns null, so the request intent is
        // launched.
        if (permissions != null) {
            if (permissions.length == 0) {
                synchronousResult = new ActivityResultContract.SynchronousResult<>((Map) Collections.emptyMap());
                return synchronousResult;
            }
            ArrayMap arrayMap = new ArrayMap();
            boolean allGranted = true;
            for (String permission : permissions) {
                boolean granted = false;
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(componentActivity, permission) == 0) {
                    granted = true;
                }
                arrayMap.put(permission, Boolean.valueOf(granted));
                if (!granted) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                result = new ActivityResultContract.SynchronousResult<>(arrayMap);
            }
        } else {
            result = new ActivityResultContract.SynchronousResult<>((Map) Collections.emptyMap());
        }
        return result;
    }



    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        String[] stringArrayExtra;
        int[] intArrayExtra;
        // -1 is RESULT_OK. Any other code, a null intent, or a missing grant array or name array
        // yields an empty map.
        if (resultCode != -1 || intent == null || (intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) == null || (stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")) == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        int length = stringArrayExtra.length;
        for (int index = 0; index < length; index++) {
            String permission = stringArrayExtra[index];
            // Names and codes are paired by index, with 0 meaning granted. For example, names
            // {CAMERA, RECORD_AUDIO} with codes {0, -1} give CAMERA=true and RECORD_AUDIO=false.
            hashMap.put(permission, Boolean.valueOf(intArrayExtra[index] == 0));
        }
        return hashMap;
    }
}
