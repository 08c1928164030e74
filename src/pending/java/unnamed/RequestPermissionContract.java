/*
 * Activity result contract that asks for one runtime permission and yields whether it was granted.
 * When the permission is already held, getSynchronousResult answers true at once without
 * launching. Otherwise the permission is sent as a one-element request, and parseResult reads the
 * returned grant results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Fordert eine Berechtigung an und liefert, ob sie erteilt wurde.
 */
public final class RequestPermissionContract extends ActivityResultContract<String, Boolean> {

    @Override
    public Intent createIntent(Context context, String permission) {
        // Wraps the single permission in a one-element array, so the result array checked in
        // parseResult has at most that one entry.
        return PermissionIntents.COMPANION.buildIntent(new String[] { permission });
    }

    @Override
    public ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(
            Context context,
            String permission
    ) {
        // 0 is Android's PERMISSION_GRANTED; returning null instead of a false result makes the
        // caller launch the request intent.
        return PermissionCheck.checkSelfPermission(context, permission) == 0
                ? new ActivityResultContract.SynchronousResult<>(Boolean.TRUE)
                : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; a cancelled request or missing intent yields false, as does a
        // missing or empty result array.
        if (resultCode != -1 || intent == null) return Boolean.FALSE;
        int[] results =
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        boolean granted = false;
        if (results != null) {
            int i = 0;
            while (true) {
                if (i >= results.length) break;
                // Any entry equal to 0, meaning granted, makes the result true and ends the scan.
                if (results[i] == 0) {
                    granted = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        return granted;
    }
}
