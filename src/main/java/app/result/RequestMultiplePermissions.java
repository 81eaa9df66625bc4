/*
 * Implements the permission-request contract. createIntent packs the requested names into an
 * intent under the request-permissions action. parseResult turns the returned names and grant
 * codes into a name-to-granted map. getSynchronousResult answers without any request when nothing
 * needs asking; a null from it means the intent must be launched.
 */
package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * An [ActivityResultContract] to request multiple permissions.
 */
public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // The action and extra keys are the androidx request-permissions names, and parseResult
        // reads the same PERMISSIONS key back.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // -1 is RESULT_OK. Any other code, or a missing intent, yields an empty map instead of a built
        // map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Both arrays must be present, otherwise this falls through to an empty map.
            if (!(intArrayExtra == null || stringArrayExtra == null)) {
                // A grant code of 0 is PERMISSION_GRANTED; any other code, such as -1 for denied,
                // maps to false.
                ArrayList grantedList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    grantedList.add(Boolean.valueOf(grantResult == 0));
                }
                ArrayList permissionList = new ArrayList();
                // Null names are dropped before pairing, so pairing follows positions in the
                // filtered list.
                for (String permission : stringArrayExtra) {
                    if (Boolean.valueOf(permission != null).booleanValue()) {
                        permissionList.add(permission);
                    }
                }
                ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantedList, 10)));
                Iterator permissionIterator = permissionList.iterator();
                Iterator grantedIterator = grantedList.iterator();
                // Zips names with grants by position and stops at the shorter list. Names [CAMERA,
                // RECORD_AUDIO] with codes [0, -1] yield CAMERA=true, RECORD_AUDIO=false.
                while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                    pairs.add(new Pair(permissionIterator.next(), Boolean.valueOf(((Boolean) grantedIterator.next()).booleanValue())));
                }
                // If a name repeats, the map keeps the result of its last occurrence.
                return MapsKt.toMap(pairs);
            }
        }
        return MapsKt.emptyMap();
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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");

        boolean allGranted;
        // An empty request is trivially satisfied and returns an empty map without launching
        // anything.
        if (permissions.length == 0) {
            allGranted = true;
        } else {
            allGranted = false;
        }

        if (allGranted) {
            return new ActivityResultContract.SynchronousResult<>(MapsKt.emptyMap());
        }
        int length = permissions.length;
        int i = 0;
        while (true) {
            if (i < length) {
                // The first permission not already granted ends the scan and leads to null, so the
                // request must go to the system.
                if (!((ContextCompat.checkSelfPermission(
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
        // Every permission is already granted, so each maps to TRUE in input order, kept by
        // LinkedHashMap. Duplicates collapse to one key, and the capacity is never below 16.
        int capacity = MapsKt.mapCapacity(permissions.length);
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String permission : permissions) {
            map.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult<>(map);
    }
}
