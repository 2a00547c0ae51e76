package com.mellalin.nosmoking.config;

/**
 * 公共配置
 **/
public class AppConfig {

    //判断是否debug环境

    public static boolean isDebug() {
        // Always false, so debug logging in BaseApplication and LogUtils stays off.
        return false;
    }

    public static String getBaseUrl()
    {
        // Plain http on port 8081 unless the system property nosmoking.baseUrl names another
        // address; ApiUrls appends its relative paths to this value, which must keep its trailing
        // slash.
        return System.getProperty("nosmoking.baseUrl", "http://res.health-platform.example:8081/visualizedPlatform/");

    }

    public static String getPlatform() {
        return "android";

    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";

    }
}
