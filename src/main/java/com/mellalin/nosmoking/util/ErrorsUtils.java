/*
 * Turns a server response string into a message for the user: the rspMsg field parsed from the
 * JSON, or a fixed network-failure text when the response is null.
 */
package com.mellalin.nosmoking.util;

import com.mellalin.nosmoking.bean.ErrorsBean;

public class ErrorsUtils {
    public static String errors(String response) {
        if (response != null) {
            // JSON is parsed only when the text contains "rspCode"; anything else gets the failure
            // text.
            if (response.contains("rspCode")) {
                return GsonUtils.fromJson(response, ErrorsBean.class).getRspMsg();
            } else {
                return "网络连接失败,请重试!";
            }
        } else {
            return "网络连接失败,请重试!";
        }
    }


    public static String success(String response) {
        if (response != null) {
            return GsonUtils.fromJson(response, ErrorsBean.class).getRspMsg();
        } else {
            return "网络连接失败,请重试!";
        }
    }
}
