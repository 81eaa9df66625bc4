/*
 * Keeps a global geoid height grid in shared static state and answers height queries from it.
 * readGrid decodes a delta-encoded byte stream into the north pole value, the 719 by 1440 grid and
 * the south pole value. Until loaded is true, elevationAt yields only a sentinel. getElevation
 * returns the stored value for points on the 0.25-degree lattice and otherwise interpolates:
 * bicubically over a 4x4 neighbourhood, or bilinearly next to the poles. It uses nextLatitude and
 * nextLongitude to walk the lattice.
 */
package geo;

import java.io.BufferedInputStream;

public final class GeoidGrid {
    /**
     * Row 0 is latitude 89.74, rows 1 to 717 run from 89.5 down to -89.5 in 0.25 steps, and row
     * 718 is -89.74; column c is longitude c*0.25. The poles are not rows but npval and spval.
     */
    public static final short[][] grid = new short[719][1440];
    public static short npval = 0;
    public static short spval = 0;
    /**
     * Set by AltimeterActivity.loadGeoidGrid when readGrid succeeds; readGrid never sets it.
     */
    public static boolean loaded = false;

    /**
     * 指定された位置のジオイドの高さを取得します。
     * グリッド上にない位置は周囲のグリッド点から補間します。
     */
    public static double getElevation(GeoPoint location) {
        double lat = location.latitude;
        double lon = location.longitude;
        // The location's constructor has already normalized it, so points exactly on the lattice
        // are read directly with no interpolation.
        if (isValidLatitude(lat) && isValidLongitude(lon)) {
            return elevationAt(lat, lon);
        }

        // points[i][j]: i steps longitude, j steps latitude, 0.25 degrees each
        GeoPoint[][] points = new GeoPoint[4][4];
        GeoPoint normalized = new GeoPoint(lat, lon);
        // Flooring to the 0.25 lattice picks the cell's lower-left corner; for 45.1, 349.9 this
        // gives 45.0, 349.75.
        GeoPoint floored = new GeoPoint(Math.floor(normalized.latitude / 0.25) * 0.25,
                Math.floor(normalized.longitude / 0.25) * 0.25);
        double baseLatitude = floored.latitude;
        double previousLatitude = -90.0;
        // Latitudes beyond the outermost regular rows are pinned to the pole-adjacent rows at
        // ±89.74 or to the south pole, matching the sequence nextLatitude walks; 89.8 would floor
        // to 89.75 but uses 89.74.
        if (lat >= 89.74 && lat < 90.0) {
            baseLatitude = 89.74;
        } else if (lat < -89.74) {
            baseLatitude = -90.0;
        } else if (lat < -89.5) {
            baseLatitude = -89.74;
        }
        points[1][1] = new GeoPoint(baseLatitude, floored.longitude);
        points[1][2] = nextLatitude(points[1][1]);
        points[2][1] = nextLongitude(points[1][1]);
        points[2][2] = nextLatitude(points[2][1]);
        GeoPoint origin = points[1][1];
        double originLatitude = origin.latitude;
        // Bicubic is used only when the origin is not the south pole and the row above it is not
        // the north pole; every other case falls to the bilinear branch below.
        if (!(originLatitude < -89.74) && !(points[1][2].latitude > 89.74)) {
            // Bicubic interpolation over the surrounding 4x4 grid points
            points[0][1] = new GeoPoint(originLatitude, origin.longitude - 0.25);
            points[0][2] = nextLatitude(points[0][1]);
            points[0][3] = nextLatitude(points[0][2]);
            points[1][3] = nextLongitude(points[0][3]);
            points[2][3] = nextLongitude(points[1][3]);
            points[2][3] = nextLongitude(points[1][3]);
            points[3][3] = nextLongitude(points[2][3]);
            double startLatitude = points[0][1].latitude;
            double startLongitude = points[0][1].longitude;
            // previousLatitude is the row one step below the origin, stepping back the way
            // nextLatitude steps forward; a start of -89.74 leaves it at -90, the south pole.
            if (startLatitude != -89.74) {
                previousLatitude = 89.5;
                if (startLatitude == -89.5) {
                    previousLatitude = -89.74;
                } else if (startLatitude != 90.0) {
                    if (startLatitude != 89.74) {
                        previousLatitude = startLatitude - 0.25;
                    }
                } else {
                    previousLatitude = 89.74;
                }
            }
            points[0][0] = new GeoPoint(previousLatitude, startLongitude);
            points[1][0] = nextLongitude(points[0][0]);
            points[1][0] = nextLongitude(points[0][0]);
            points[2][0] = nextLongitude(points[1][0]);
            points[3][0] = nextLongitude(points[2][0]);
            points[3][1] = nextLatitude(points[3][0]);
            points[3][2] = nextLatitude(points[3][1]);
            // Each lattice point is read with elevationAt, so pole rows contribute npval or spval.
            double[][] heights = new double[4][4];
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    GeoPoint point = points[i][j];
                    heights[i][j] = elevationAt(point.latitude, point.longitude);
                }
            }
            BicubicInterpolator interpolator = new BicubicInterpolator(heights);
            // Offsets are measured from the row and column one step before the origin, so a point
            // 0.1 north and 0.15 east of the origin gives x = 0.35 and y = 0.4.
            double x = location.latitude - origin.latitude + 0.25;
            double y = location.longitude - origin.longitude + 0.25;
            double[] cubic = interpolator.cubic;
            double[] quadratic = interpolator.quadratic;
            double[] linear = interpolator.linear;
            double[] constant = interpolator.constant;
            // Horner evaluation: the four arrays multiply x^3, x^2, x and 1, each holding a cubic
            // in y with index 0 as the y^3 term, and each partial result is folded into the next
            // before multiplying by x again.
            double cubicPart = (((cubic[0] * y + cubic[1]) * y + cubic[2]) * y + cubic[3]) * x;
            double quadraticPart = (((quadratic[0] * y + quadratic[1]) * y + quadratic[2]) * y + cubicPart + quadratic[3]) * x;
            double linearPart = (((linear[0] * y + linear[1]) * y + linear[2]) * y + quadraticPart + linear[3]) * x;
            return ((constant[0] * y + constant[1]) * y + constant[2]) * y + linearPart + constant[3];
        }

        // Near a pole: bilinear interpolation between the four nearest grid points
        GeoPoint upper = points[1][2];
        GeoPoint right = points[2][1];
        GeoPoint diagonal = points[2][2];
        double h11 = elevationAt(originLatitude, origin.longitude);
        double h12 = elevationAt(upper.latitude, upper.longitude);
        double h21 = elevationAt(right.latitude, right.longitude);
        double h22 = elevationAt(diagonal.latitude, diagonal.longitude);
        double originLongitude = origin.longitude;
        double farLongitude = diagonal.longitude;
        double farLatitude = diagonal.latitude;
        // When the cell straddles the meridian, the far column normalizes to 0; treating it as 360
        // keeps the span 0.25 instead of -359.75.
        if (originLongitude == 359.75 && farLongitude == 0.0) {
            farLongitude = 360.0;
        }
        double pointLongitude = location.longitude;
        double pointLatitude = location.latitude;
        double toFarLongitude = farLongitude - pointLongitude;
        double toOriginLatitude = originLatitude - pointLatitude;
        double fromFarLatitude = pointLatitude - farLatitude;
        double fromOriginLongitude = pointLongitude - originLongitude;
        // Each corner is weighted by the distances to the opposite sides. Both latitude factors
        // and the denominator's first factor are negative, so the signs cancel. A cell from -90 to
        // -89.74 has a latitude span of 0.26.
        return (h11 * toFarLongitude * fromFarLatitude
                + h12 * toFarLongitude * toOriginLatitude
                + h21 * fromOriginLongitude * fromFarLatitude
                + h22 * fromOriginLongitude * toOriginLatitude)
                / ((originLatitude - farLatitude) * (farLongitude - originLongitude));
    }

    /**
     * Longitude wraps through the GeoPoint constructor, so 359.75 steps to 0.
     */
    public static GeoPoint nextLongitude(GeoPoint point) {
        return new GeoPoint(point.latitude, point.longitude + 0.25);
    }

    /**
     * 緯度を 1 グリッド行進めます。極の隣の行は ±89.74 にあります。
     */
    public static GeoPoint nextLatitude(GeoPoint point) {
        // Steps 89.5 to 89.74 to 90 and -90 to -89.74 to -89.5, and adds 0.25 elsewhere; 90 goes
        // to 90.25, which the constructor reflects to 89.75.
        double lat = point.latitude;
        double lon = point.longitude;
        double next;
        if (lat == 89.74)
            next = 90.0;
        else if (lat == 89.5)
            next = 89.74;
        else if (lat == -90.0)
            next = -89.74;
        else if (lat == -89.74)
            next = -89.5;
        else
            next = lat + 0.25;
        return new GeoPoint(next, lon);
    }

    /**
     * グリッド点のジオイドの高さを返します。
     */
    public static double elevationAt(double lat, double lon) {
        short result;
        // The do/while(false) lets each case break to the shared division and return.
        do {
            // Before loading or off the lattice, the result is Short.MIN_VALUE, so callers receive
            // -327.68.
            if (!loaded || !isValidLatitude(lat) || !isValidLongitude(lon)) {
                result = Short.MIN_VALUE;
                break;
            }

            if (lat == 90.0 || lat == -90.0) {
                result = lat == 90.0 ? npval : spval;
                break;
            }

            if (lat == 89.74)
                result = grid[0][(int) (lon / 0.25)];
            else if (lat == -89.74)
                result = grid[718][(int) (lon / 0.25)];
            else {
                int x = (int) (lon / 0.25);
                // Lat 89.5 gives row 1 and lat -89.5 gives row 717; the integer casts truncate,
                // which is exact for lattice inputs.
                int y = (int) ((89.5 - lat) / 0.25) + 1;
                result = grid[y][x];
            }
            break;
        } while (false);
        return result / 100.0;
    }

    public static boolean isValidLatitude(double lat) {
        // Division by 0.25 is exact in binary, so the round test checks the lattice with no slack.
        return lat >= -90.0 && lat <= 90.0 &&
               (lat == 90.0 ||
                lat == -90.0 ||
                lat == 89.74 ||
                lat == -89.74 ||
                Math.round(lat / 0.25) == lat / 0.25);
    }

    public static boolean isValidLongitude(double lon) {
        // Accepts only multiples of 0.25 from 0 to 359.75, so an unnormalized 360 is rejected.
        return lon >= 0.0 && lon <= 359.75 &&
               Math.round(lon / 0.25) == lon / 0.25;
    }

    public static boolean readGrid(BufferedInputStream inputStream) {
        try {
            byte[] buffer = new byte[1000];
            int len = 0;

            // Position -1 is the north pole value, 0 to 719*1440-1 are the grid in row-major
            // order, then comes the south pole, then a position whose running value must be 0.
            int pixelPosition = -1;
            boolean seaorlevel = false;

            boolean waitforback = false;
            int actualaltitude = 0;
            byte back = 0;
            // len starts at 0, so the first pass only leads to the first read; the loop ends when
            // read returns -1 at end of stream.
            do {
                for (int j = 0; j < len; j++) {
                    byte data = buffer[j];
                    // Delta encoded: one byte with the high bit clear, or two bytes
                    if (waitforback) {
                        waitforback = false;
                        // The first byte of a pair has its high bit set, so the 16-bit word spans
                        // 0x8000 to 0xFFFF and subtracting 0xC000 gives -16384 to 16383; bytes
                        // 0xC0 0x05 add 5.
                        actualaltitude += (((int) back & 0xff) << 8 | ((int) data & 0xff)) - 0xC000;
                    } else if ((data & 0x80) == 0) {
                        // One-byte deltas range from -64 to 63: 0x41 adds 1 and 0x3F subtracts 1.
                        actualaltitude += ((int) data & 0xff) - 0x40;
                    } else {
                        waitforback = true;
                    }
                    back = data;

                    // The position advances only after a complete delta, never on the first byte
                    // of a pair.
                    if (!waitforback) {
                        if (pixelPosition < 0) {
                            npval = (short) actualaltitude;
                        } else if (pixelPosition == 719 * 1440) {
                            spval = (short) actualaltitude;
                        } else if (pixelPosition == 719 * 1440 + 1) {
                            // The stream is accepted only if the running total is 0 right after
                            // the south pole value; any later value clears the flag.
                            if (actualaltitude == 0) {
                                seaorlevel = true;
                            } else {
                                System.err.println("Offset is not 0 at southpole " + (pixelPosition / 1440) + " " + (pixelPosition % 1440) + " " + actualaltitude + " " + data);
                            }
                        } else if (pixelPosition > 719 * 1440) {
                            System.err.println("Unexpected data " + (pixelPosition / 1440) + " " + (pixelPosition % 1440) + " " + actualaltitude + " " + data);
                            seaorlevel = false;
                        } else {
                            grid[pixelPosition / 1440][pixelPosition % 1440] = (short) actualaltitude;
                        }
                        pixelPosition++;
                    }
                }
            } while ((len = inputStream.read(buffer)) > 0);
            // Reports whether that check passed with nothing after it; the grid and pole values
            // are written either way.
            return seaorlevel;
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, including
        // checked IOExceptions from read.
        throw (T) thrown;
    }
}
