package app.measurement2;

import java.util.List;
import java.util.Map;

/**
 * The outcome of one upload, passed to the task's callback when run.
 */
public final class UploadResult implements Runnable {
    public UploadTask task;
    public int statusCode;
    public Throwable error;
    public byte[] body;
    public Map<String, List<String>> headers;

    @Override
    public void run() {
        // task must be set before run; the callback gets the url as a string.
        task.callback.onResponse(task.url.toString(), statusCode, error, body, headers);
    }
}
