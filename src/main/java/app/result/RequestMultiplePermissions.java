package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import e8.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import y7.e_2;
import y7.h_2;

/**
 * An [ActivityResultContract] to request multiple permissions.
 */
public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        d_2.e(context, "context");
        d_2.e(permissions, "input");
        // The action and the permissions extra key match the key that parseResult reads back for
        // the permission names.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        d_2.d(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // -1 is RESULT_OK. Any other code, or a missing intent, yields e_2.i instead of a built
        // map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Both arrays must be present, otherwise this falls through to e_2.i.
            if (!(intArrayExtra == null || stringArrayExtra == null)) {
                ArrayList grantedList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // A grant result of 0 is PERMISSION_GRANTED, and every other value maps to
                    // false.
                    grantedList.add(Boolean.valueOf(grantResult == 0));
                }
                ArrayList permissionList = new ArrayList();
                for (String permission : stringArrayExtra) {
                    if (Boolean.valueOf(permission != null).booleanValue()) {
                        permissionList.add(permission);
                    }
                }
                ArrayList pairs = new ArrayList(Math.min(y7.b_2.u(permissionList), y7.b_2.u(grantedList)));
                Iterator permissionIterator = permissionList.iterator();
                Iterator grantedIterator = grantedList.iterator();
                // Pairs names with grants by position and stops at the shorter list, so extra
                // entries on either side are dropped.
                while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                    pairs.add(new x7.b_2(permissionIterator.next(), Boolean.valueOf(((Boolean) grantedIterator.next()).booleanValue())));
                }
                return h_2.h(pairs);
            }
        }
        return e_2.i;
    }

    /**
     * Return a map of the permission name to grant result
     * synchronously if all permissions are already granted;
     * `null` otherwise.
     */
    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(
            ComponentActivity context,
            Object input) {
        String[] permissions = (String[]) input;
        d_2.e(context, "context");
        d_2.e(permissions, "input");

        boolean allGranted;
        // An empty request is answered at once, without launching anything.
        if (permissions.length == 0) {
            allGranted = true;
        } else {
            allGranted = false;
        }

        if (allGranted) {
            return new ActivityResultContract.SynchronousResult<>(e_2.i);
        }
        int length = permissions.length;
        int i = 0;
        while (true) {
            // Stops at the first permission whose check does not return 0. One missing grant sends
            // the whole request through the launch.
            if (i < length) {
                if (!((d0.a_2.a(
                        context, permissions[i])) == 0 ? true : false)) {
                    allGranted = false;
                    break;
                }
                i++;
            } else {
                allGranted = true;
                break;
            }
        }
        if (!allGranted) {
            return null;
        }
        int capacity = o7.c_2.b(permissions.length);
        // Never fewer than 16 buckets. Insertion order keeps the entries in request order, each
        // mapped to true.
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String permission : permissions) {
            map.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult<>(map);
    }
}
