package app.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes how to build the {@link Intent} for a request and how to turn the returned
 * result into an output value.
 *
 * @param <I> The type of the input required to execute this contract.
 * @param <O> The type of the output parsed from this contract.
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Create an intent that can be used to start an activity for a result
     *
     * @param context context to be used to create intent
     * @param input input required for creating the appropriate intent
     */
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Convert a returned result to the type [O]
     *
     * @param intent the returned Intent
     * @param resultCode the returned result code
     * @return converted result from activity call
     */
    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * Holds an output that is ready without starting an activity. The value is stored exactly as
     * passed, with no null check.
     */
    public static final class SynchronousResult<T> {
        public final T value;

        /**
         * Return the result synchronously
         *
         * @param value the result value
         */
        public SynchronousResult(T value) {
            this.value = value;
        }
    }

    /**
     * Get a [SynchronousResult] for this input.
     *
     * @param context context to be used during the conversion
     * @param input input to be used during the conversion
     * @return [SynchronousResult] or `null` if the result is not synchronously available
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        // The base contract never has a synchronous result. A null here means the activity has to
        // be launched, and subclasses override this to skip the launch.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
