/*
 * Stores the running Application in a static field and sets up the shared OkGo client once on
 * start: a 120-second limit per call, a logging interceptor, no cache and no automatic retries.
 */
package com.mellalin.nosmoking.base;

import android.app.Application;

import com.mellalin.nosmoking.config.AppConfig;
import com.mellalin.nosmoking.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {


    /**
     * Null until onCreate runs; BaseActivity uses it as the tag when it cancels requests.
     */
    private static Application instance;

    public static Application getInstance()
    {
        return instance;
    }

    private void initOkGo() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局超时时间
        builder.callTimeout(120000L, TimeUnit.MILLISECONDS);
        //声明一个拦截器
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        // isDebug returns false, so body logging is not switched on, but the interceptor is still
        // added.
        if (AppConfig.isDebug()) {
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            interceptor.setColorLevel(Level.INFO);
        }
        builder.addInterceptor(interceptor);
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogUtils.isDeBug(AppConfig.isDebug());
        initOkGo();
    }
}
