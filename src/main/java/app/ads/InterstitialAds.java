/*
 * Shows interstitial ads behind a rate limit. InterstitialLoader.show stores the caller's context,
 * activity, ad unit and close listener in static fields, then either calls the listener at once or
 * opens a wait dialog and starts a load. AdLoadCallback and AdDismissCallback read those same
 * fields, so show has to run first, and a second show overwrites the state of the first.
 * AdTimerState.canShowAd gates each show, and a TimeoutTask started here updates that flag every
 * second.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.state.AdTimerState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

/**
 * Class to load & show interstitial ads
 */

public final class InterstitialAds {

    /**
     * Non-null only from onAdLoaded until the ad is dismissed or fails to show; the callbacks set
     * it back to null.
     */
    public static InterstitialAd interstitialAd;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    public static String adUnitId;
    /**
     * Called when the flow ends without an ad and again after a shown ad closes or fails to show.
     */
    public static InterstitialLoader.OnAdClosedListener closeListener;
    /**
     * Both flags are reset to false before each load, and the load callbacks check them before
     * showing or notifying.
     */
    public static boolean adSkipped;
    public static boolean isCancelled;

    /**
     * The wait dialog of the current load, dismissed by AdLoadCallback.
     */
    public static AlertDialog dialog;


    static public final class InterstitialLoader {

        public interface OnAdClosedListener {
            void onClosed();
        }

        public static void show(AppCompatActivity mContext, AppCompatActivity mActivity, String mInterstitialID, final OnAdClosedListener mActionOnAdClosedListener) {

            closeListener = mActionOnAdClosedListener;
            context = mContext;
            activity = mActivity;
            adUnitId = mInterstitialID;
            // The timer starts only while showing is allowed. Starting from elapsedSeconds 0, the
            // ticks at 0 s through 9 s set canShowAd to false, and the tick at 10 s sets it to
            // true, resets the count to 0 and cancels the timer.
            if (AdTimerState.canShowAd) {
                Timer myTimer = new Timer();
                myTimer.scheduleAtFixedRate(new TimeoutTask(), 0, (long) 1000);
            }
            // When showing is not allowed, the caller continues right away without an ad.
            if (!AdTimerState.canShowAd) {
                closeListener.onClosed();
            } else {
                // When an ad is already held, this method neither shows it nor calls the listener.
                if (interstitialAd == null) {
                    LinearLayout llPadding = new LinearLayout(context);
                    llPadding.setOrientation(LinearLayout.HORIZONTAL);
                    llPadding.setPadding(30, 30, 30, 30);
                    llPadding.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParam.gravity = Gravity.CENTER;
                    llPadding.setLayoutParams(llParam);

                    ProgressBar progressBar = new ProgressBar(context);
                    progressBar.setIndeterminate(true);
                    progressBar.setPadding(0, 0, 30, 0);
                    progressBar.setLayoutParams(llParam);

                    llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    llParam.gravity = Gravity.CENTER;

                    TextView tvText = new TextView(context);
                    tvText.setText(context.getString(R.string.ad_text));
                    tvText.setTextColor(Color.parseColor("#000000"));
                    tvText.setTextSize(16);
                    tvText.setLayoutParams(llParam);
                    llPadding.addView(progressBar);
                    llPadding.addView(tvText);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setTitle("Please Wait.");
                    builder1.setCancelable(true);
                    builder1.setView(llPadding);
                    AlertDialog dialog = builder1.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    InterstitialAds.dialog = dialog;
                    // The dialog is built as cancelable and then made non-cancelable, so the user
                    // cannot dismiss it while the ad loads.
                    dialog.setCancelable(false);
                    dialog.show();
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window2 = dialog.getWindow();
                    Intrinsics.checkNotNull(window2);
                    layoutParams.copyFrom(window2.getAttributes());
                    // -2 is WRAP_CONTENT, so once the shown window's attributes are copied and set
                    // back, the dialog sizes to its content.
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    Window Windw2 = dialog.getWindow();
                    Intrinsics.checkNotNull(Windw2);
                    Windw2.setAttributes(layoutParams);
                    // Cleared before loading so that flags left by an earlier show cannot affect
                    // AdLoadCallback.
                    adSkipped = false;
                    isCancelled = false;
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    // The load completes asynchronously; AdLoadCallback then dismisses the dialog
                    // and carries the flow on.
                    InterstitialAd.load(context, adUnitId, adRequest, new AdLoadCallback());
                    return;
                }
            }
        }

    }
}
