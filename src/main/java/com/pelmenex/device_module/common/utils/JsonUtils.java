package com.pelmenex.device_module.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions between JSON text and objects or lists.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /** Parses a JSON array into a list of clazz; null for null or empty input. */
    public static <T> ArrayList<T> getListJson(String json, Class<T> clazz) {
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? null : new ArrayList<>(list);
    }
}
