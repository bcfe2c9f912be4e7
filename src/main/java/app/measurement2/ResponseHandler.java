/*
 * Forwards each HTTP response to MeasurementHelper.onUploadResponse with true as the first
 * argument, passing on only the status code, error and body.
 */
package app.measurement2;

import java.util.List;
import java.util.Map;

public final class ResponseHandler implements ResponseCallback {
    public final MeasurementHelper helper;

    public ResponseHandler(MeasurementHelper helper, String name) {
        this.helper = helper;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        helper.onUploadResponse(true, statusCode, error, body);
    }
}
