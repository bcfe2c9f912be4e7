/*
 * Reads optional Gson values with a fallback: each helper treats a missing element (null) or an
 * explicit JSON null as absent and returns the caller's default; any other element goes through
 * Gson's getAs conversion, which throws when the element cannot be converted.
 */
package com.example.data.models.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class GSONUtils {

  public static boolean getBooleanOrDefault(JsonElement field, boolean defaultValue) {
    return field == null || field instanceof JsonNull ? defaultValue : field.getAsBoolean();
  }

  public static double getDoubleOrDefault(JsonElement field, double defaultValue) {
    return field == null || field instanceof JsonNull ? defaultValue : field.getAsDouble();
  }

  public static int getIntOrDefault(JsonElement field, int defaultValue) {
    return field == null || field instanceof JsonNull ? defaultValue : field.getAsInt();
  }

  public static JsonArray getJsonArray(JsonElement field) {
    // An absent array becomes a new empty JsonArray on each call, so callers can loop over the
    // result without a null check.
    return field == null || field instanceof JsonNull ? new JsonArray() : field.getAsJsonArray();
  }

  public static String getStringOrDefault(JsonElement field, String defaultValue) {
    return field == null || field instanceof JsonNull ? defaultValue : field.getAsString();
  }
}
