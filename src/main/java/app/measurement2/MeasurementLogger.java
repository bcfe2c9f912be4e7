/*
 * Writes measurement messages to Android's log under one tag, and each channel fixes the priority
 * its messages are logged at.
 */
package app.measurement2;

import android.util.Log;

/**
 * The measurement log, with one channel per priority.
 */
public final class MeasurementLogger {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "AppMeasurement", message);
        }

        /**
         * Joins the message and value with a comma: ("Upload successful, status", 200) logs
         * "Upload successful, status, 200".
         */
        public void log(String message, Object value) {
            Log.println(priority, "AppMeasurement", message + ", " + value);
        }
    }
}
