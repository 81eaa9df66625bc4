import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Build step: writes raw/egm96_delta, the EGM96 geoid grid in the delta format that
 * geo.GeoidGrid.readGrid reads, from proj-data's egm96_15.gtx.
 */
public class GeoidDeltaWriter {
    static ByteArrayOutputStream out = new ByteArrayOutputStream();
    static int total = 0;

    public static void main(String[] args) throws IOException {
        ByteBuffer gtx = ByteBuffer.wrap(Files.readAllBytes(Paths.get(args[0])));
        double latOrigin = gtx.getDouble(0), lonOrigin = gtx.getDouble(8);
        double latStep = gtx.getDouble(16), lonStep = gtx.getDouble(24);
        int rows = gtx.getInt(32), cols = gtx.getInt(36);
        // Rows of the app's grid: 89.75 stands for 89.74 and -89.75 for -89.74.
        write(value(gtx, 90.0, 0, latOrigin, lonOrigin, latStep, lonStep, rows, cols));
        for (int row = 0; row < 719; row++) {
            double lat = 89.75 - row * 0.25;
            for (int col = 0; col < 1440; col++) {
                write(value(gtx, lat, col * 0.25, latOrigin, lonOrigin, latStep, lonStep, rows, cols));
            }
        }
        write(value(gtx, -90.0, 0, latOrigin, lonOrigin, latStep, lonStep, rows, cols));
        write(0);
        Files.write(Paths.get(args[1]), out.toByteArray());
    }

    static int value(ByteBuffer gtx, double lat, double lon, double latOrigin, double lonOrigin,
                     double latStep, double lonStep, int rows, int cols) {
        int row = (int) Math.round((lat - latOrigin) / latStep);
        int col = Math.floorMod((int) Math.round((lon - lonOrigin) / lonStep), cols);
        float metres = gtx.getFloat(40 + 4 * (row * cols + col));
        return Math.round(metres * 100);
    }

    /** Appends the delta to the running total: one byte for -64..63, else two bytes. */
    static void write(int value) {
        int delta = value - total;
        total = value;
        if (delta >= -64 && delta <= 63) {
            out.write(delta + 0x40);
        } else {
            int pair = delta + 0xC000;
            out.write(pair >> 8);
            out.write(pair & 0xff);
        }
    }
}
