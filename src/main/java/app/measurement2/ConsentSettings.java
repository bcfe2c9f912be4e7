/*
 * Wraps a consent Bundle so it can cross a Parcel. writeToParcel writes the bundle, and CREATOR
 * reads it back into a new instance.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Consent values by consent type, as sent to the service.
 */
public final class ConsentSettings implements Parcelable {
    public final Bundle consent;

    public ConsentSettings(Bundle consent) {
        this.consent = consent;
    }

    @Override
    public int describeContents() {
        // Zero marks the contents as holding no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(consent);
    }

    public static final Creator<ConsentSettings> CREATOR = new Creator<ConsentSettings>() {
        @Override
        public ConsentSettings createFromParcel(Parcel source) {
            // This class's loader lets the bundle unpack values of the app's own classes.
            return new ConsentSettings(source.readBundle(ConsentSettings.class.getClassLoader()));
        }

        @Override
        public ConsentSettings[] newArray(int size) {
            // Used when a Parcel reads an array of these objects.
            return new ConsentSettings[size];
        }
    };
}
