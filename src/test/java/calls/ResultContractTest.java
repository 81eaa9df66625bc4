/*
 * Exercises two activity-result contracts against a Robolectric ComponentActivity.
 * RequestMultiplePermissions builds a request intent, turns grant codes into a
 * permission-to-boolean map, and answers early when everything is already granted.
 * StartActivityForResult passes the intent and result code straight through. JUnit creates a fresh
 * instance per test, so each test gets its own contract and activity.
 */
package calls;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import app.result.RequestMultiplePermissions;
import app.result.StartActivityForResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultContractTest {
    RequestMultiplePermissions contract = new RequestMultiplePermissions();
    ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    String[] asked = {CAMERA, ACCESS_FINE_LOCATION};
    /**
     * Key prefix: with "S" appended it names the requested permissions array, and with
     * "_GRANT_RESULTS" the grant codes.
     */
    static final String EXTRA = "androidx.activity.result.contract.extra.PERMISSION";

    @Test
    public void permissionResultsParsedInRequestOrder() {
        Intent intent = contract.createIntent(activity, asked);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(asked, intent.getStringArrayExtra(EXTRA + "S"));
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so CAMERA maps to
        // false and location to true, in the order asked.
        intent.putExtra(EXTRA + "_GRANT_RESULTS", new int[]{-1, 0});
        assertEquals("{" + CAMERA + "=false, " + ACCESS_FINE_LOCATION + "=true}",
                contract.parseResult(intent, RESULT_OK).toString());
        // A cancelled result, a null intent and an intent without grant codes all give an empty
        // map rather than failing.
        assertEquals(Collections.emptyMap(), contract.parseResult(intent, RESULT_CANCELED));
        assertEquals(Collections.emptyMap(), contract.parseResult(null, RESULT_OK));
        intent.removeExtra(EXTRA + "_GRANT_RESULTS");
        assertEquals(Collections.emptyMap(), contract.parseResult(intent, RESULT_OK));
    }

    @Test
    public void synchronousResultOnlyWhenAllGranted() {
        // An empty request answers at once with an empty map. A partly granted request gets null,
        // meaning the request must really be made. Only once both are granted does a map of all
        // true come back.
        assertEquals(Collections.emptyMap(), contract.getSynchronousResult(activity, new String[0]).value);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertNull(contract.getSynchronousResult(activity, asked));
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        assertEquals("{" + CAMERA + "=true, " + ACCESS_FINE_LOCATION + "=true}",
                contract.getSynchronousResult(activity, asked).value.toString());
    }

    @Test
    public void startActivityForResultPassesIntentAndCode() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent intent = new Intent(activity, ComponentActivity.class);
        // The intent comes back as is, and parseResult wraps that same intent with the given code.
        assertSame(intent, contract.createIntent(activity, intent));
        ActivityResult result = (ActivityResult) contract.parseResult(intent, RESULT_CANCELED);
        assertSame(intent, result.getData());
        assertEquals(RESULT_CANCELED, result.getResultCode());
    }
}
