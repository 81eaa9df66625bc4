package geo;

import android.content.Context;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

/**
 * Holds the compass direction labels read from the string resources.
 */
public final class CompassLabels {
    /**
     * Nine angles so that 360 maps back to north. names[i] names degrees[i].
     */
    public static final int[] degrees = {
        0, 45, 90, 135, 180, 225, 270, 315, 360
    };
    /**
     * Shared across instances and filled once from the first Context. Later contexts, including
     * other locales, reuse it.
     */
    public static String[] names = null;

    //CardView
    public static final int[] cardViewAttrs = {
            android.R.attr.minWidth, android.R.attr.minHeight,
            R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
    };

    public CompassLabels(Context context) {
        // Order must follow degrees; index 8 repeats north for 360.
        if (names == null) {
            // Read in the labels for all primary and half-way directions
            String[] names = new String[9];
            String abbrev = context.getString(R.string.sotw_north);
            names[0] = abbrev;

            abbrev = context.getString(R.string.sotw_northeast);
            names[1] = abbrev;

            abbrev = context.getString(R.string.sotw_east);
            names[2] = abbrev;

            abbrev = context.getString(R.string.sotw_southeast);
            names[3] = abbrev;

            abbrev = context.getString(R.string.sotw_south);
            names[4] = abbrev;

            abbrev = context.getString(R.string.sotw_southwest);
            names[5] = abbrev;

            abbrev = context.getString(R.string.sotw_west);
            names[6] = abbrev;

            abbrev = context.getString(R.string.sotw_northwest);
            names[7] = abbrev;

            abbrev = context.getString(R.string.sotw_north);
            names[8] = abbrev;
            CompassLabels.names = names;
        }
    }
}
