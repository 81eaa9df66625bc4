package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * An [ActivityResultContract] to launch another activity and return the result code
 * of the activity result together with the optional returned [Intent].
 */
public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        // The caller's Intent is launched as is; this contract adds no action or extras.
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Wraps the code and intent without checking either, so cancellations and a null intent
        // are passed on.
        return new ActivityResult(resultCode, intent);
    }
}
