package app.measurement2;

import androidx.collection.ArrayMap;

/**
 * Ad exposure counts per ad unit id, with the time each exposure began.
 */
public final class FormItem extends MeasurementComponent {
    public final ArrayMap<String, Integer> adCounts = new ArrayMap<>();
    /**
     * Keyed by the same ad unit ids as adCounts.
     */
    public final ArrayMap<String, Long> adExposureTimes = new ArrayMap<>();
    public long firstExposureTime;
}
