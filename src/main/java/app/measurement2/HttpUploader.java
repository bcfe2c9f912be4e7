/*
 * Gives upload work the host's task executor and reads a whole HTTP response body into memory.
 */
package app.measurement2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Uploads over HTTP for a measurement host; the tasks run on the host's executor.
 */
public final class HttpUploader {
    public final Object host;

    public HttpUploader(ScoreBoxType host) {
        this.host = host;
    }

    /**
     * The host is held as Object, so this cast relies on the constructor having been given a
     * ScoreBoxType.
     */
    public TaskExecutor getExecutor() {
        return ((ScoreBoxType) host).executor;
    }

    /**
     * Copies the body in 1024-byte chunks until the end of the stream, then closes the stream. An
     * empty body gives an empty array, and read errors propagate as IOException.
     */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return out.toByteArray();
    }
}
