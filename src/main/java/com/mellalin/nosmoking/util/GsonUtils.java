/*
 * One shared Gson instance, created once in the static initializer, backs every method. It
 * converts JSON text into objects, typed lists and string-keyed maps, and converts objects back
 * into JSON.
 */
package com.mellalin.nosmoking.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static final Gson gson;

    static {
        gson=new Gson();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> lst = new ArrayList<T>();
        // The text must be a JSON array, because getAsJsonArray throws on any other JSON. Each
        // element is then converted on its own.
        JsonArray arry = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement jsonElement : arry) {
            lst.add(gson.fromJson(jsonElement, clazz));
        }
        return lst;
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // Builds the runtime type List of cls so that Gson creates cls elements rather than
        // generic maps.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        List<T> list = gson.fromJson(json, type);
        return list;
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> List<Map<String, T>> toListMap(String json, Class<T> clazz) {
        // The nested type is a List of Map from String to clazz: for example, [{"a":1}] with
        // Integer.class gives one map, a mapped to 1.
        List<Map<String, T>> list = gson.fromJson(json,
                TypeToken.getParameterized(List.class,
                        TypeToken.getParameterized(Map.class, String.class, clazz).getType()).getType());

        return list;
    }

    public static <T> Map<String, T> toMap(String json, Class<T> clazz) {
        Map<String, T> map = gson.fromJson(json,
                TypeToken.getParameterized(Map.class, String.class, clazz).getType());
        return map;
    }

}
