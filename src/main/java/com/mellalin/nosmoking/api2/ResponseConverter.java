/*
 * Turns an OkHttp reply into a String for OkGo, passing the body on only when its JSON rspCode
 * equals "100" and otherwise failing the request with the body text as the exception message.
 */
package com.mellalin.nosmoking.api2;

import com.lzy.okgo.convert.Converter;
import com.mellalin.nosmoking.bean.ErrorsBean;
import com.mellalin.nosmoking.util.GsonUtils;

import okhttp3.Response;

public class ResponseConverter implements Converter {
    @Override
    public Object convertResponse(Response response) throws Exception {
        return parseBody(response);
    }

    public String parseBody(Response response) throws Exception {
        // string() reads the whole body at once, so the same text is both parsed and returned.
        String body = response.body().string();
        if (body != null) {

            // Success is the reply's rspCode field being 100.
            ErrorsBean reply = GsonUtils.fromJson(body, ErrorsBean.class);
            if (reply != null && "100".equals(reply.getRspCode())) {
                response.close();
                return body;
            } else {

                throw new Exception(body);
            }

        } else {
            response.close();
            return null;
        }
    }
}
