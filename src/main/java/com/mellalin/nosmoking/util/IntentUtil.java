/*
 * Starts an Activity, given by its class, from the given context. Each overload attaches zero to
 * two extras under caller-chosen keys before calling startActivity.
 */
package com.mellalin.nosmoking.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Intent 跳转类 的帮助类
 */
public class IntentUtil {
    /**
     * 页面跳转
     */
    public static void changeCurrentActivity(Context context, Class<?> name) {
        Intent intent = new Intent(context, name);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        context.startActivity(intent);
    }
    /**
     * 页面跳转 带参数
     */
    public static void changeCurrentActivity(Context context, Class<?> name, String keys, String values) {
        Intent intent = new Intent(context, name);
        // The receiving Activity reads this value back with getStringExtra(keys).
        intent.putExtra(keys, values);
        context.startActivity(intent);
    }

    /**
     * 页面跳转 带参数
     */
    public static void changeCurrentActivity(Context context, Class<?> name, String keys, String values,String key1, String value2) {
        Intent intent = new Intent(context, name);
        intent.putExtra(keys, values);
        // If key1 is the same as keys, this second value replaces the first one.
        intent.putExtra(key1, value2);
        context.startActivity(intent);
    }

    /**
     * 页面跳转 带参数
     */
    public static void changeCurrentActivity(Context context, Class<?> name, String keys, int values) {
        Intent intent = new Intent(context, name);
        // The value is stored as an int extra, which is read back with getIntExtra and a default.
        intent.putExtra(keys, values);
        context.startActivity(intent);
    }

    public static void changeCurrentActivity(Context context, Class<?> name,String key0, int value0,String key1, ArrayList<String> value1) {
        Intent intent = new Intent(context, name);
        intent.putExtra(key0, value0);
        // The list is read back with getStringArrayListExtra(key1).
        intent.putStringArrayListExtra(key1,value1);
        context.startActivity(intent);
    }
}
