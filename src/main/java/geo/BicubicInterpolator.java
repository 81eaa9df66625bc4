package geo;

/**
 * The bicubic through a 4x4 stencil of heights 0.25 degrees apart, heights[i][j] at longitude step
 * i and latitude step j. cubic, quadratic, linear and constant multiply x cubed down to 1, where x
 * is the latitude offset in degrees from the first row; each is a cubic in y, the longitude offset
 * in degrees from the first column, index 0 for y cubed down to index 3 for the constant.
 */
public final class BicubicInterpolator {
    public final double[] cubic = new double[4];
    public final double[] quadratic = new double[4];
    public final double[] linear = new double[4];
    public final double[] constant = new double[4];

    public BicubicInterpolator(double[][] heights) {
        // rows[j]: the cubic in y through latitude step j
        double[][] rows = new double[4][];
        for (int j = 0; j < 4; j++) {
            rows[j] = fit(heights[0][j], heights[1][j], heights[2][j], heights[3][j]);
        }
        // Each coefficient of y is then fitted along x.
        for (int k = 0; k < 4; k++) {
            double[] c = fit(rows[0][k], rows[1][k], rows[2][k], rows[3][k]);
            cubic[k] = c[0];
            quadratic[k] = c[1];
            linear[k] = c[2];
            constant[k] = c[3];
        }
    }

    /**
     * The cubic through (0, v0), (0.25, v1), (0.5, v2), (0.75, v3), highest power first. Newton's
     * forward differences give it in steps t; the offset in degrees is t / 4, so power m gains 4^m.
     */
    private static double[] fit(double v0, double v1, double v2, double v3) {
        double d1 = v1 - v0;
        double d2 = v2 - 2 * v1 + v0;
        double d3 = v3 - 3 * v2 + 3 * v1 - v0;
        return new double[] {64 * d3 / 6, 16 * (d2 - d3) / 2, 4 * (d1 - d2 / 2 + d3 / 3), v0};
    }
}
