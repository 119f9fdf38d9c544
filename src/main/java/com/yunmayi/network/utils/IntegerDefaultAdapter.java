/*
 * Gson adapter for Integer fields: deserialize turns any element that getAsInt rejects into 0, and
 * serialize writes the value back as a plain number.
 */
package com.yunmayi.network.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads integers leniently: a blank or non-numeric value becomes 0 instead of failing the whole response.
 */
public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // For example "12" gives 12, while "" or "abc" makes getAsInt throw
            // NumberFormatException and the field becomes 0.
            return json.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
