/*
 * Click handler that starts a plain-text SEND intent carrying the app name and a store link built
 * from the package name. The message is written as an indented literal and then normalized line by
 * line before it is placed in the text extra.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

// OnClickListener share action
public final class ShareClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public ShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent shareAppIntent = new Intent("android.intent.action.SEND");
        shareAppIntent.setType("text/plain");
        shareAppIntent.addFlags(524288);
        // Every line shares the same run of leading spaces, and the literal opens and closes on
        // blank lines, so it reduces to an app-name line followed by the link line.
        String text = "\n                    " + activity.getResources().getString(R.string.app_name)
                + ":\n                    https://play.google.com/store/apps/details?id="
                + activity.getPackageName() + "\n                    ";

        // Drop the blank first and last lines and the common leading indentation
        List lines = SequencesKt.toList(
                StringsKt.splitToSequence(text, new String[] {"\r\n", "\n", "\r"}, false, 0));
        int minIndent = -1;
        for (Object item : lines) {
            String line = (String) item;
            // Blank lines are left out of the common indent so that they cannot pull it down to
            // zero.
            if (StringsKt.isBlank(line)) {
                continue;
            }
            int indent = 0;
            while (indent < line.length() && CharsKt.isWhitespace(line.charAt(indent))) {
                indent++;
            }
            if (minIndent == -1 || indent < minIndent) {
                minIndent = indent;
            }
        }
        // If every line is blank, the value stays -1, and resetting it to 0 keeps substring from
        // getting a negative index.
        if (minIndent == -1) {
            minIndent = 0;
        }
        int lastIndex = lines.size() - 1;
        StringBuilder builder = new StringBuilder(text.length());
        int index = 0;
        int appended = 0;
        for (Object item : lines) {
            String line = (String) item;
            // Only the first and last lines can be dropped, and only when they are blank, as both
            // are for this literal.
            boolean blankEdge = (index == 0 || index == lastIndex) && StringsKt.isBlank(line);
            index++;
            if (blankEdge) {
                continue;
            }
            // A newline goes before each kept line except the first, so the text has no trailing
            // newline.
            if (appended++ > 0) {
                builder.append("\n");
            }
            // Math.min covers blank interior lines shorter than the indent, which would otherwise
            // make substring throw.
            builder.append(line.substring(Math.min(minIndent, line.length())));
        }
        shareAppIntent.putExtra("android.intent.extra.TEXT", builder.toString());
        activity.startActivity(shareAppIntent);
    }
}
