/*
 * Builds the OkGo POST parameters. Account and password from AppConfig, plus param in the second
 * form, are put into one JSON string and sent as the single field requestStr. A copy with the
 * password masked is logged.
 */
package com.mellalin.nosmoking.util;

import com.mellalin.nosmoking.config.AppConfig;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;

public class HttpParamsUtils {

    /**
     * post 请求参数
     */
    public static HttpParams httpParamsUtils() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("account", AppConfig.getPlatform());
        maps.put("password", AppConfig.getAppKey());
        String objstring = GsonUtils.toJson(maps);
        // 日志中隐藏密码
        HashMap<String, String> logMaps = new HashMap<>(maps);
        logMaps.put("password", "***");
        LogUtils.log("HttpParamsUtils", GsonUtils.toJson(logMaps), 1);
        HttpParams params = new HttpParams();
        params.put("requestStr", objstring);
        return params;
    }

    /**
     * post 请求参数
     */
    public static HttpParams httpParamsUtils(String param) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("account", AppConfig.getPlatform());
        maps.put("password", AppConfig.getAppKey());
        // param goes in as a plain string, so any JSON inside it ends up escaped, as in
        // {"param":"{\"id\":1}"}.
        maps.put("param", param);
        String objstring = GsonUtils.toJson(maps);
        // 日志中隐藏密码
        HashMap<String, String> logMaps = new HashMap<>(maps);
        logMaps.put("password", "***");
        LogUtils.log("okgo", GsonUtils.toJson(logMaps), 5);
        HttpParams params = new HttpParams();
        params.put("requestStr", objstring);
        return params;
    }
}
