package com.example.data.models.utils;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import util.DateFormats;

/**
 * This converter allows passing around DateTime objects without being concerned
 * about serializing/deserializing them properly with Gson
 */
public class DateTimeTypeConverter
    implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
  /**
   * Tries DateTime's own ISO parsing first and falls back to the Gson context's Date handling only
   * when that throws IllegalArgumentException.
   */
  @Override public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      return new DateTime(json.getAsString());
    } catch (IllegalArgumentException ile) {
      // Fall back to the context's Date handling for strings DateTime cannot parse
      Date d = context.deserialize(json, Date.class);
      // The fallback yields a Date, which DateTime wraps in the default time zone.
      return new DateTime(d);
    }
  }

  /**
   * Output uses the shared formatter, which may not match every string deserialize accepts, so a
   * round trip can change the representation.
   */
  @Override public JsonElement serialize(DateTime src, Type typeofSrc,
      JsonSerializationContext context) {
    return new JsonPrimitive(
        DateFormats.ISO.format(src));
  }
}
