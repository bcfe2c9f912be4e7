/*
 * Records that an ad unit became visible at a given time, running as a Runnable against a
 * FormItem's shared state. run keeps a per-id visible count in adCounts and stores the exposure
 * time in adExposureTimes only when an id is first added.
 */
package app.measurement2;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.Preconditions;

public final class AdVisibilityTask implements Runnable {
    public final String adUnitId;
    public final long timestamp;
    public final FormItem measurement;

    public AdVisibilityTask(FormItem measurement, String adUnitId, long timestamp) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.measurement = measurement;
    }

    @Override
    public final void run() {
        FormItem measurement = this.measurement;
        measurement.checkState();
        String adUnitId = this.adUnitId;
        Preconditions.checkNotEmpty(adUnitId);
        ArrayMap<String, Integer> visibleAds = measurement.adCounts;
        // Emptiness is read before any put, so firstExposureTime is stamped only when no ad was
        // counted yet; for example, an empty map and id "a" at 500 sets firstExposureTime to 500
        // and counts "a" as 1.
        boolean wasEmpty = visibleAds.isEmpty();
        long timestamp = this.timestamp;
        if (wasEmpty) {
            measurement.firstExposureTime = timestamp;
        }
        // An id already present is always incremented, even past the cap. A new id is added only
        // while visibleAds.size() is below 100; otherwise it is logged and dropped.
        Integer currentCount = (Integer) visibleAds.get(adUnitId);
        if (currentCount != null) {
            visibleAds.put(adUnitId, currentCount.intValue() + 1);
        } else if (visibleAds.size() >= 100) {
            measurement.getLogger().warn.log("Too many ads visible");
        } else {
            visibleAds.put(adUnitId, 1);
            Long l = timestamp;
            measurement.adExposureTimes.put(adUnitId, l);
        }
    }
}
