package app.measurement2;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of an upload.
 */
public interface ResponseCallback {
    /**
     * The url arrives as a string; UploadResult passes task.url.toString().
     */
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
