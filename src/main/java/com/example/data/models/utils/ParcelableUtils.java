/*
 * Static write/read pairs that models call from their Parcelable code; each read must run in the
 * same order as its write, because a Parcel is read back in sequence. Integers, lists and string
 * maps go behind a one-byte presence flag. A Boolean is a single int. A single Parcelable relies
 * on Parcel's own null handling, and a JsonObject travels as its JSON text.
 */
package com.example.data.models.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcel helpers for the models: each value that may be null is written after a presence flag
 * (1 = present, 0 = null), and the matching read returns null for an absent value.
 */
public class ParcelableUtils {

    /**
     * Three states in one int: null is -1, false is 0 and true is 1. For example, Boolean.TRUE
     * writes 1, and readBoolean turns 1 back into true.
     */
    public static void write(Parcel dest, Boolean value) {
        dest.writeInt(value == null ? -1 : (value ? 1 : 0));
    }

    public static Boolean readBoolean(Parcel in) {
        int value = in.readInt();
        // Any value other than -1 or 1 reads as false.
        return value == -1 ? null : value == 1;
    }

    public static void writeInteger(Parcel dest, Integer value) {
        dest.writeByte((byte) (value == null ? 0 : 1));
        if (value != null) {
            dest.writeInt(value);
        }
    }

    public static Integer readInteger(Parcel in) {
        // The flag byte is always read; the int is read only when the flag is non-zero.
        return in.readByte() == 0 ? null : in.readInt();
    }

    public static void write(Parcel dest, Parcelable value, int flags) {
        dest.writeParcelable(value, flags);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readParcelable(Parcel in, ClassLoader loader) {
        return (T) in.readParcelable(loader);
    }

    public static void write(Parcel dest, List<? extends Parcelable> values, int flags) {
        dest.writeByte((byte) (values == null ? 0 : 1));
        if (values != null) {
            // The count goes first so the reader knows how many Parcelables follow; any element
            // may itself be null.
            dest.writeInt(values.size());
            for (Parcelable value : values) {
                dest.writeParcelable(value, flags);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> ArrayList<T> readParcelableList(Parcel in, ClassLoader loader) {
        if (in.readByte() == 0) {
            return null;
        }
        int size = in.readInt();
        ArrayList<T> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add((T) in.readParcelable(loader));
        }
        return values;
    }

    public static void write(Parcel dest, Map<String, String> values) {
        dest.writeByte((byte) (values == null ? 0 : 1));
        if (values != null) {
            dest.writeInt(values.size());
            for (Map.Entry<String, String> entry : values.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /** Never null, so callers can copy it into a new map; an absent map reads as empty. */
    public static Map<String, String> readStringMap(Parcel in) {
        Map<String, String> values = new HashMap<>();
        if (in.readByte() == 0) {
            return values;
        }
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The key is read before the value, matching the write order.
            values.put(in.readString(), in.readString());
        }
        return values;
    }

    /** Written as its JSON text. */
    public static void write(Parcel dest, JsonObject value) {
        dest.writeString(value == null ? null : value.toString());
    }

    /**
     * Null text reads back as null; otherwise the text must parse as a JSON object, or
     * getAsJsonObject throws.
     */
    public static JsonObject readParceableJSONObject(Parcel in, ClassLoader loader) {
        String text = in.readString();
        return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
    }
}
