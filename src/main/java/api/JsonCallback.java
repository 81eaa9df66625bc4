package api;

import org.json.JSONObject;

/**
 * Answer of a JSON request, delivered on the main thread.
 */
public interface JsonCallback {
    void onSuccess(JSONObject jsonObject);

    void onFailure();
}
