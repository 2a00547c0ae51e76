package com.mellalin.nosmoking.api2;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;

/**
 * Static factory for the app's POST requests; each method sends its params to one fixed URL from
 * ApiUrls and returns a cold Observable, so nothing goes out until it is subscribed.
 */
public class ApiClient {

    /**
     * 获取就诊医院接口
     *
     * @param params 参数
     * @return 医院列表
     */
    public static Observable<Response<String>> getHospital(HttpParams params) {
        // Every request here runs its body through ResponseConverter, so a reply whose rspCode is
        // not 100 reaches the subscriber as an error carrying the raw body text.
        return OkGo.<String>post(ApiUrls.hospitalUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 知识库搜索
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> searchKnowledgeBaseByArea(HttpParams params,String action) {
        // NO_CACHE is set per request here, so search results are always fetched from the network.
        return OkGo.<String>post(ApiUrls.searchUrl)
                .params(params).cacheMode(CacheMode.NO_CACHE)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 获取人体部位列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getBodyParts(HttpParams params) {
        // No cacheMode is given, so the global mode set in BaseApplication applies.
        return OkGo.<String>post(ApiUrls.bodyPartsUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 根据人体部位获取症状列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getSymptomsByBodyParts(HttpParams params) {
        return OkGo.<String>post(ApiUrls.symptomsUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 根据症状获取科室列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getDepartmentsBySymptom(HttpParams params) {
        return OkGo.<String>post(ApiUrls.departmentsBySymptomUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 获取科室列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getDepartment(HttpParams params) {
        return OkGo.<String>post(ApiUrls.departmentUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 获取医生列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getDoctor(HttpParams params) {
        return OkGo.<String>post(ApiUrls.doctorUrl)
                .params(params)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 获取知识库类型
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getKnowledgeBaseType(HttpParams params) {
        // The knowledge base calls all set NO_CACHE on the request itself rather than relying on
        // the global setting.
        return OkGo.<String>post(ApiUrls.knowledgeBaseTypeUrl)
                .params(params).cacheMode(CacheMode.NO_CACHE)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 根据父获取知识库类型
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getKnowledgeBaseTypeByParent(HttpParams params) {
        return OkGo.<String>post(ApiUrls.knowledgeBaseTypeByParentUrl)
                .params(params).cacheMode(CacheMode.NO_CACHE)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

    /**
     * 获取知识库列表
     * @param params 参数
     * @return 数据
     */
    public static Observable<Response<String>> getKnowledgeBase(HttpParams params) {
        return OkGo.<String>post(ApiUrls.knowledgeBaseUrl)
                .params(params).cacheMode(CacheMode.NO_CACHE)
                .converter(new ResponseConverter())
                .adapt(new ObservableResponse<String>());
    }

}
