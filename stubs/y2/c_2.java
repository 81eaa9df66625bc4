// Stand-in for the networking library's request task: GET over HttpURLConnection, JSON object answer.
package y2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c_2 implements Runnable {
    public final t2.c_2 request;

    public c_2(t2.c_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = new JSONObject(get(request.url));
        } catch (Exception e) {
            json = null;
        }
        final JSONObject result = json;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (request.k != null) {
                    if (result != null) {
                        request.k.onSuccess(result);
                    } else {
                        request.k.onFailure();
                    }
                }
            } finally {
                a_2 queue = a_2.c;
                if (queue != null) {
                    queue.a.remove(request);
                }
            }
        });
    }

    // The body of a GET; a status of 400 or more throws from getInputStream.
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
