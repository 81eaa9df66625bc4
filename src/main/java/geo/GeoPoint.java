/*
 * Stores a latitude and longitude and normalizes both in the constructor, so latitude lies in
 * [-90,90] and longitude in [0,360). Equality allows a tolerance of 1e-8 degrees on each
 * coordinate.
 */
package geo;

/**
 * Latitude and longitude.
 */
public final class GeoPoint {
    /**
     * 緯度。
     * 南極点 [-90,90] 北極点
     */
    public double latitude;
    /**
     * 経度。
     * [0,360)
     */
    public double longitude;

    /**
     * 正規化された緯度と経度で GeoPoint を返します。
     *
     * @param latitude  Latitude in decimal degrees, positive for north.
     * @param longitude Longitude in decimal degrees, positive for east.
     */
    public GeoPoint(double latitude, double longitude) {
        if (latitude > 90.0) {
            latitude = reflectLatitude(latitude);
        } else if (latitude < -90.0) {
            // Southern overflow reuses the northern reflection by negating on the way in and out,
            // so -100 becomes -80.
            latitude = -reflectLatitude(-latitude);
        }

        this.latitude = latitude;

        // Java's % keeps the dividend's sign, so -10 stays -10 here and the correction below turns
        // it into 350.
        this.longitude = longitude % 360.0;
        if (this.longitude < 0.0)
            this.longitude += 360.0;
    }

    /**
     * 極を越えた緯度を極で折り返して [-90,90] に戻します。
     */
    public static double reflectLatitude(double latitude) {
        // Measures how far past the north pole the value went, modulo a full turn: 100 gives l=10
        // and returns 80, while 300 gives l=210 and returns -60.
        double l = (latitude - 90.0) % 360.0;
        if (l <= 180.0)
            return 90.0 - l;
        else
            return l - 270.0;
    }

    /**
     * GeoPoint をロギングのための緯度と経度を持つ文字列に変換します。
     */
    @Override
    public String toString() {
        return "(" + latitude + "," + longitude + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GeoPoint))
            return false;

        return Math.abs(latitude  - ((GeoPoint) o).latitude ) <= 0.00000001 &&
               Math.abs(longitude - ((GeoPoint) o).longitude) <= 0.00000001;
    }

    @Override
    public final int hashCode() {
        long lat  = Double.doubleToLongBits(this.latitude);
        long lang = Double.doubleToLongBits(this.longitude);
        int h  = (int) (lat ^ (lat >>> 32));
        int hh = (int) (lang ^ (lang >>> 32));
        return h * 31 + hh;
    }
}
