/*
 * Opens an HTTP connection to one URL and reads its status, headers and body, then passes them to
 * deliverResult, which wraps them in an UploadResult and posts it to the owner's TaskExecutor. An
 * IOException is delivered as the result's error. Any other throwable is delivered with a null
 * error and then rethrown.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Runs one upload request and reports its outcome through deliverResult on the owner's executor.
 * The tag only goes through Preconditions.checkNotEmpty and is not stored.
 */
public final class UploadTask implements Runnable {
    public final HttpUploader owner;
    public final URL url;
    public final ResponseCallback callback;

    public UploadTask(HttpUploader owner, String tag, URL url, ResponseCallback callback) {
        this.owner = owner;
        Preconditions.checkNotEmpty(tag);
        this.url = url;
        this.callback = callback;
    }

    /**
     * Nothing is handed to the callback here; the UploadResult holds a reference to this task and
     * is posted so it is handled on the executor.
     */
    public final void deliverResult(int code, IOException error, byte[] body, Map headers) {
        TaskExecutor executor = this.owner.getExecutor();
        UploadResult result = new UploadResult();
        result.task = this;
        result.statusCode = code;
        result.error = error;
        result.body = body;
        result.headers = headers;
        executor.post(result);
    }

    @Override
    public final void run() {
        try {
            // Before any network work, the host's executor must pass ScoreBoxType.checkInitialized
            // and checkThread.
            TaskExecutor executor = ((ScoreBoxType) this.owner.host).executor;
            ScoreBoxType.checkInitialized(executor);
            executor.checkThread();
            int statusCode = 0;
            Map<String, List<String>> map = null;
            HttpURLConnection connection;
            IOException error;
            // Two labeled blocks route failures: break ioFailure leads to delivery with the
            // IOException, and break otherFailure leads to delivery with a null error followed by
            // a rethrow. Both paths first disconnect any connection that was opened.
            ioFailure: {
                Throwable throwable;
                otherFailure: {
                    try {
                        URL url = this.url;
                        URLConnection urlConnection = url.openConnection();
                        // A non-HTTP connection is turned into an IOException so that it takes the
                        // ioFailure path.
                        if (!(urlConnection instanceof HttpURLConnection)) {
                            throw new IOException("Failed to obtain HTTP connection");
                        }
                        connection = (HttpURLConnection) urlConnection;
                        connection.setDefaultUseCaches(false);
                        // The connect timeout is 60000 ms and the read timeout 61000 ms; redirects
                        // are not followed, so a 3xx status is delivered as it is.
                        connection.setConnectTimeout(60000);
                        connection.setReadTimeout(61000);
                        connection.setInstanceFollowRedirects(false);
                        connection.setDoInput(true);
                        map = null;
                    } catch (IOException ioException) {
                        error = ioException;
                        connection = null;
                        break ioFailure;
                    } catch (Throwable t) {
                        throwable = t;
                        connection = null;
                        break otherFailure;
                    }
                    byte[] body;
                    try {
                        // If getResponseCode succeeds but reading the headers or body throws, the
                        // statusCode and any map already read are delivered with a null body.
                        statusCode = connection.getResponseCode();
                        map = connection.getHeaderFields();
                        body = HttpUploader.readBody(connection);
                    } catch (IOException ioException) {
                        error = ioException;
                        break ioFailure;
                    } catch (Throwable t) {
                        throwable = t;
                        break otherFailure;
                    }
                    connection.disconnect();
                    deliverResult(statusCode, null, body, map);
                    return;
                }
                if (connection != null) {
                    connection.disconnect();
                }
                deliverResult(statusCode, null, null, map);
                // Delivery happens before the rethrow, and the outer catch passes the throwable
                // through sneakyThrow so checked throwables leave run without being wrapped.
                throw throwable;
            }
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(statusCode, error, null, map);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it on run().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
