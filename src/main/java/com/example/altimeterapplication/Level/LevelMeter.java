/*
 * Shows a two-axis bubble level driven by the accelerometer values that SensorReader exposes as
 * accelX and accelY. onCreate posts LayoutSizer at 200 ms to size the tubes, surface and points
 * from the horizontal tube's width. BubbleUpdater then runs at 210 ms and reposts itself every 50
 * ms. On each pass it subtracts the calibration offsets, clamps the tilt, converts it to degrees
 * and moves the three bubble points. The calibrate button's click and long-click listeners change
 * the same offset fields that BubbleUpdater reads, and both also save them to preferences. Pausing
 * or stopping removes the loop and finishes the activity.
 */
package com.example.altimeterapplication.Level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImpl;

import app.map.BackClickListener;
import common.SensorReader;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import app.ads.AdUtils;

public class LevelMeter extends Activity {
    /**
     * Alias for Context.MODE_PRIVATE, passed to getPreferences so the saved offsets and counter
     * belong to this activity.
     */
    public static final int MODE_DEFAULT = Context.MODE_PRIVATE;

    public SharedPreferences prefs;
    public SensorReader sensorReader;
    /**
     * Read from "viewCounter", incremented once per onCreate, and written back.
     */
    public int viewCount;

    public TextView angleText;
    /**
     * Recomputed on every BubbleUpdater pass as half the bubble surface's current size.
     */
    public int centerX = 0;
    public int centerY = 0;
    public Handler delayHandler;

    /**
     * Set by LayoutSizer to 15% of the horizontal tube's width and used as the thickness of both
     * tubes and the size of their points.
     */
    public int bubbleSize;

    public ImageView bubbleSurface;

    public ImageView centerPoint;
    public ImageView verticalBubble;
    public ImageView bubblePointVertical;
    public ImageView gridVertical;

    public ImageView horizontalBubble;
    public ImageView bubblePointHorizontal;
    public ImageView gridHorizontal;
    /**
     * Calibrated acceleration in m/s² for the current pass, clamped to ±9.8 before angles and
     * positions are derived.
     */
    public float tiltX;
    public float tiltY;
    public ImageButton calibrateBtn;
    /**
     * Raw accelerometer readings captured at calibration time, so the pose held then reads as
     * zero; both are 0 when no calibration has been made.
     */
    public float calibrateOffsetX;
    public float calibrateOffsetY;

    /**
     * The same instance is reposted every time, which is what lets removeCallbacks(updateTask)
     * stop the loop.
     */
    public BubbleUpdater updateTask;
    public Handler updateHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.level_meter);


        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        prefs = getPreferences(MODE_DEFAULT);
        sensorReader = new SensorReader(this);

        getApplicationContext().getPackageName();

        centerPoint = findViewById(R.id.center_point);
        bubblePointHorizontal = findViewById(R.id.bubble_point_horizontal);
        horizontalBubble = findViewById(R.id.horizontal_bubble);
        bubblePointVertical = findViewById(R.id.bubble_point_vertical);
        verticalBubble = findViewById(R.id.vertical_bubble);
        bubbleSurface = findViewById(R.id.bubblelevele_surface);
        gridVertical = findViewById(R.id.bubble_grid_vertical);
        gridHorizontal = findViewById(R.id.bubble_grid_horizontal);
        RelativeLayout layout = findViewById(R.id.mainLayout);
        calibrateBtn = findViewById(R.id.calibrateBtn);
        ImageButton ok = findViewById(R.id.positionOkBtn);
        angleText = findViewById(R.id.angleTest);
        delayHandler = new Handler();
        // The delay gives the layout time to measure the views; if the horizontal tube is still
        // 100 px wide or less, LayoutSizer does nothing and is not rescheduled.
        delayHandler.postDelayed(new LayoutSizer(), 200);
        updateHandler = new Handler();
        // Starts 10 ms after LayoutSizer so the first positions are computed from the resized
        // views; the field is assigned in the same expression, so it refers to the posted
        // runnable.
        updateHandler.postDelayed(updateTask = new BubbleUpdater(), 210);

        calibrateBtn.setOnLongClickListener(new CalibrateResetListener());
        calibrateBtn.setOnClickListener(new CalibrateClickListener());

        // Offsets saved by an earlier calibration are restored; the 0.0 defaults mean no
        // correction.
        calibrateOffsetX = prefs.getFloat("calibrateOffsetX", 0.0f);
        calibrateOffsetY = prefs.getFloat("calibrateOffsetY", 0.0f);
        viewCount = prefs.getInt("viewCounter", 0) + 1;
        SharedPreferences.Editor prefsEd = prefs.edit();
        prefsEd.putInt("viewCounter", viewCount);
        prefsEd.apply();
        // When the native ad arrives, the callback replaces whatever the card view holds with a
        // freshly inflated and populated ad view.
        AdUtils.loadNativeAd(this, getString(R.string.native_ad), new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(NativeAdImpl ad) {
                CardView frameLayout = LevelMeter.this.findViewById(R.id.cardViewNative);

                // Inflated with a null parent because it is attached to the card view by addView
                // below.
                NativeAdView adView = (NativeAdView) LevelMeter.this.getLayoutInflater()
                        .inflate(R.layout.admob_banner_native, null);

                AdUtils.populateNativeAdView(ad, adView);

                // Clearing the card first keeps a second loaded ad from stacking on top of the
                // first.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final void onDestroy() {
        // Without this the handler would keep reposting the updater against a destroyed activity.
        updateHandler.removeCallbacks(updateTask);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


    @Override
    public final void onPause() {
        super.onPause();
        updateHandler.removeCallbacks(updateTask);
        delayHandler.removeCallbacks(updateTask);
        // Finishing on pause means that returning to the screen creates a new activity, which
        // reloads the offsets and restarts both timers.
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        updateHandler.removeCallbacks(updateTask);
        finish();
    }

    public final class BubbleUpdater implements Runnable {
        public final void run() {

            // tiltA and tiltB below take absolute values before clamping, so they can exceed 9.8.
            tiltX = sensorReader.accelX - calibrateOffsetX;
            tiltY = sensorReader.accelY - calibrateOffsetY;
            float tiltA = Math.abs(tiltX);
            float tiltB = Math.abs(tiltY);
            // Clamping keeps the asin argument at most 9.8 / 9.82 (about 0.998), below 1, so the
            // angle never becomes NaN; the largest angle shown is about 86°.
            if (tiltX > 9.8) {
                tiltX = 9.8f;
            }

            if (tiltX < -9.8) {
                tiltX = -9.8f;
            }

            if (tiltY > 9.8) {
                tiltY = 9.8f;
            }
            if (tiltY < -9.8) {
                tiltY = -9.8f;
            }

            // Example: tiltX 4.91 gives asin(0.5), which is 30°.
            double angleX = Math.toDegrees(Math.asin((double) (tiltX / 9.82)));
            double angleY = Math.toDegrees(Math.asin((double) (tiltY / 9.82)));

            // Values in (-0.5, 0) would print as "-0°" with %.0f, so they are snapped to 0.
            if (angleX > -0.5 && angleX < 0.0) {
                angleX = 0.0;
            }

            if (angleY > -0.5 && angleY < 0.0) {
                angleY = 0.0;
            }

            // Past 55° on one axis the device is standing near an edge, and only the other axis is
            // printed.
            if (Math.abs(angleX) > 55)
                angleText.setText(String.format("Y: %.0f\u00b0", angleY));
            else if (Math.abs(angleY) > 55)
                angleText.setText(String.format("X: %.0f\u00b0", angleX));
            else
                angleText.setText(String.format("X: %.0f\u00b0      Y: %.0f\u00b0", angleX, angleY));


            // Beyond ±9 m/s² the point is pinned to one end of the vertical tube, and its image is
            // swapped for the end-marker drawable; angleText is turned upright or upside down to
            // match.
            if (tiltY > 9) {
                bubblePointVertical.setY(verticalBubble.getY());
                bubblePointVertical.setImageResource(R.drawable.bubble_point_vertical);
                bubblePointVertical.setRotation(90f);
                angleText.setRotation(0f);
            } else if (tiltY < -9) {
                bubblePointVertical.setY(verticalBubble.getY() + verticalBubble.getHeight() -
                        bubblePointVertical.getHeight() - 4f);
                bubblePointVertical.setImageResource(R.drawable.bubble_point_vertical);
                bubblePointVertical.setRotation(270f);
                angleText.setRotation(180f);
            } else {
                // Linear map from the tube's centre, with positive tilt moving the point up; at
                // height 460 each m/s² is 20 px, so tiltY 9 sits 180 px above centre, still inside
                // the 230 px half-tube.
                bubblePointVertical.setY(verticalBubble.getY() + verticalBubble.getHeight() / 2 -
                        bubblePointVertical.getHeight() / 2 - tiltY *
                        verticalBubble.getHeight() / 23);
                bubblePointVertical.setImageResource(R.drawable.bubble_point_surface);
                bubblePointVertical.setRotation(0f);
            }


            // The horizontal tube mirrors the vertical one, but positive tiltX moves the point
            // right; at ±9 it pins to the right or left end and turns angleText to 90° or 270°.
            if (tiltX > 9) {
                bubblePointHorizontal.setX(horizontalBubble.getX() + horizontalBubble.getWidth()
                        - bubblePointHorizontal.getWidth() - 4f);
                bubblePointHorizontal.setImageResource(R.drawable.bubble_point_horizontal);
                bubblePointHorizontal.setRotation(90f);
                angleText.setRotation(90f);
            } else if (tiltX < -9) {
                bubblePointHorizontal.setX(horizontalBubble.getX());
                bubblePointHorizontal.setImageResource(R.drawable.bubble_point_horizontal);
                bubblePointHorizontal.setRotation(270f);
                angleText.setRotation(270f);
            } else {
                bubblePointHorizontal.setX(horizontalBubble.getX() + horizontalBubble.getWidth() / 2 -
                        bubblePointHorizontal.getWidth() / 2 + tiltX * horizontalBubble.getWidth() / 23);
                bubblePointHorizontal.setImageResource(R.drawable.bubble_point_surface);
                bubblePointHorizontal.setRotation(90f);
            }

            // When X tilt is strong while Y stays within the tube, the vertical point shows the
            // end-marker drawable, turned toward the raised side; this overrides the image chosen
            // above.
            if ((tiltX > 7 || (tiltX > 3 && tiltB > 4)) && tiltB < 9) {
                bubblePointVertical.setImageResource(R.drawable.bubble_point_vertical);
                bubblePointVertical.setRotation(180f);
            } else if ((tiltX < -7 || (tiltX < -3 && tiltB > 4)) && tiltB < 9) {
                bubblePointVertical.setImageResource(R.drawable.bubble_point_vertical);
                bubblePointVertical.setRotation(0f);
            } else if (tiltB < 9){
                Log.e("TAG", "updateBubbleLevels: ");
            }

            // Same rule for the horizontal point, switched by Y tilt and limited by the absolute X
            // tilt.
            if ((tiltY > 7 || (tiltY > 3 && tiltA > 4)) && tiltA < 9) {
                bubblePointHorizontal.setImageResource(R.drawable.bubble_point_horizontal);
                bubblePointHorizontal.setRotation(0f);
            } else if ((tiltY < -7 || (tiltY < -3 && tiltA > 4)) && tiltA < 9) {
                bubblePointHorizontal.setImageResource(R.drawable.bubble_point_horizontal);
                bubblePointHorizontal.setRotation(180f);
            } else if (tiltA < 9){
                Log.e("TAG", "updateBubbleLevels: ");
            }
            centerX = bubbleSurface.getWidth() / 2;
            centerY = bubbleSurface.getHeight() / 2;
            // Pixels per m/s²; 9.8 × centerX / 14 is about 0.7 of the half-width, so the point
            // stays on the surface. Example: centerX 280 gives C 20, and tiltX 5 moves the point
            // 100 px right.
            int C = centerX / 14;
            centerPoint.setX(centerX + (int) (tiltX * C) - centerPoint.getWidth() / 2);
            // Subtracted because screen Y grows downward, so positive tiltY moves the point up.
            centerPoint.setY(centerY - (int) (tiltY * C) - centerPoint.getHeight() / 2);

            // Green when the device lies flat or stands upright on one edge
            if ((tiltA >= 0.06 || tiltB >= 0.06) && (tiltA >= 0.06 || tiltB <= 8) &&
                    (tiltB >= 0.06 || tiltA <= 8))
                angleText.setTextColor(Color.rgb(180, 180, 180));
            else
                angleText.setTextColor(Color.rgb(32, 255, 32));
            // Reposting every 50 ms gives about 20 updates per second; only removeCallbacks in
            // onPause, onStop or onDestroy ends the loop.
            updateHandler.postDelayed(updateTask, 50);
        }
    }

    /**
     * Calibration is accepted only when both raw axes are under 1 m/s², so the device must already
     * be nearly flat; the current raw readings then become the offsets.
     */
    public final class CalibrateClickListener implements View.OnClickListener {

        public CalibrateClickListener() {
        }

        public final void onClick(View v) {
            // The raw readings are tested, not the calibrated tilt, so a bad earlier calibration
            // cannot block a new one.
            if (Math.abs(sensorReader.accelX) >= 1 || Math.abs(sensorReader.accelY) >= 1)

                Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.calibrate_error),
                    Toast.LENGTH_LONG).show();

            else {

                calibrateOffsetX = sensorReader.accelX;
                calibrateOffsetY = sensorReader.accelY;

                SharedPreferences.Editor prefsEd = prefs.edit();
                prefsEd.putFloat("calibrateOffsetX", calibrateOffsetX);
                prefsEd.putFloat("calibrateOffsetY", calibrateOffsetY);
                prefsEd.apply();

                Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.calibrate_ok),
                    Toast.LENGTH_LONG).show();

            }

        }

    }

    /**
     * A long press clears both offsets in memory and in preferences, so readings go back to raw
     * accelerometer values.
     */
    public final class CalibrateResetListener implements View.OnLongClickListener {

        public CalibrateResetListener() {
        }

        @Override
        public final boolean onLongClick(View v) {

            calibrateOffsetX = 0;
            calibrateOffsetY = 0;

            SharedPreferences.Editor prefsEd = prefs.edit();
            prefsEd.putFloat("calibrateOffsetX", 0.0f);
            prefsEd.putFloat("calibrateOffsetY", 0.0f);
            prefsEd.apply();

            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.calibrate_reset),
                    Toast.LENGTH_LONG).show();

            // Returning true consumes the long press, so the click listener does not also run a
            // calibration.
            return true;
        }
    }

    /**
     * Derives every size from the horizontal tube's measured width. Example: width 600 gives
     * bubbleSize 90, a 90×600 vertical tube, a 510×510 surface and an 88 px centre point.
     */
    public final class LayoutSizer implements Runnable {

        public final void run() {
            if (horizontalBubble.getWidth() > 100) {

                bubbleSize = (int) (horizontalBubble.getWidth() * 0.15);

                // The vertical tube's length is made equal to the horizontal tube's width, so both
                // use the same /23 scale in BubbleUpdater.
                verticalBubble.getLayoutParams().height = horizontalBubble.getWidth();
                verticalBubble.getLayoutParams().width = bubbleSize;

                horizontalBubble.getLayoutParams().height = bubbleSize;
                bubblePointVertical.getLayoutParams().height
                        = bubbleSize;
                bubblePointVertical.getLayoutParams().width
                        = bubbleSize;
                bubblePointHorizontal.getLayoutParams().height
                        = bubbleSize;
                bubblePointHorizontal.getLayoutParams().width
                        = bubbleSize;
                gridVertical.getLayoutParams().height
                        = bubbleSize;
                gridVertical.getLayoutParams().width
                        = bubbleSize;
                gridVertical.setRotation(90f);
                // Centres the grid marks on the middle of each tube, with the vertical one rotated
                // to lie across its tube.
                gridVertical.setY(verticalBubble.getY() + (horizontalBubble.getWidth() / 2) -
                        (bubbleSize / 2));
                gridHorizontal.getLayoutParams().height
                        = bubbleSize;
                gridHorizontal.getLayoutParams().width
                        = bubbleSize;
                gridHorizontal.setX(horizontalBubble.getX() + (horizontalBubble.getWidth() / 2) -
                        (bubbleSize / 2));

                bubbleSurface.getLayoutParams().width = horizontalBubble.getWidth() - bubbleSize;
                bubbleSurface.getLayoutParams().height = horizontalBubble.getWidth() - bubbleSize;

                centerPoint.getLayoutParams().width =
                        (int) ((horizontalBubble.getWidth() - bubbleSize) / 5.75);
                centerPoint.getLayoutParams().height =
                        (int) ((horizontalBubble.getWidth() - bubbleSize) / 5.75);

                // Asks for a new layout so the changed surface and centre point sizes are applied.
                bubbleSurface.requestLayout();
                centerPoint.requestLayout();

            }
        }
    }

}
