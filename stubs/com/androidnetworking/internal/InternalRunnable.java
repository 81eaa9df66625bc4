// Stand-in for the networking library's request task: GET over HttpURLConnection, JSON object answer.
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternalRunnable implements Runnable {
    public final ANRequest request;

    public InternalRunnable(ANRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = new JSONObject(get(request.url));
        } catch (Exception e) {
            // Any exception, whether from the network or from JSON parsing, leaves a null result
            // and so calls onFailure without an error object.
            json = null;
        }
        final JSONObject result = json;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (request.jsonObjectRequestListener != null) {
                    if (result != null) {
                        request.jsonObjectRequestListener.onSuccess(result);
                    } else {
                        request.jsonObjectRequestListener.onFailure();
                    }
                }
            } finally {
                ANRequestQueue queue = ANRequestQueue.instance;
                if (queue != null) {
                    queue.currentRequests.remove(request);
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
