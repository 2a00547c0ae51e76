/*
 * Static facade that presenters call to get an RxJava Observable of a raw string HTTP response.
 * Each method forwards its HttpParams unchanged to one ApiClient method and returns that
 * Observable as is, with no threading, parsing or error handling added. Several method names
 * differ from the ApiClient calls they map to, so check the target before reusing one.
 */
package com.mellalin.nosmoking.api;

import com.mellalin.nosmoking.api2.ApiClient;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

public class ServerApi  {
    /* 医院列表接口 */
    public static Observable<Response<String>> getHospitalList(HttpParams params) {
        return ApiClient.getHospital(params);
    }

    /**
     * Only method that takes an action string, which goes to searchKnowledgeBaseByArea beside the
     * params; HealthPresenter passes "GetKnowledge".
     */
    public static Observable<Response<String>> getKnowledgeList(HttpParams params, String action) {
        return ApiClient.searchKnowledgeBaseByArea(params, action);
    }

    public static Observable<Response<String>> getBodyParts(HttpParams params) {
        return ApiClient.getBodyParts(params);
    }

    public static Observable<Response<String>> getSymptomsByBodyParts(HttpParams params) {
        return ApiClient.getSymptomsByBodyParts(params);
    }

    public static Observable<Response<String>> getDepartmentsBySymptom(HttpParams params) {
        return ApiClient.getDepartmentsBySymptom(params);
    }

    public static Observable<Response<String>> getKnowledgeBaseType(HttpParams params) {
        return ApiClient.getKnowledgeBaseType(params);
    }

    /**
     * Maps to getKnowledgeBaseTypeByParent; HealthPresenter sends a parentFlow here.
     */
    public static Observable<Response<String>> getHealthList(HttpParams params) {
        return ApiClient.getKnowledgeBaseTypeByParent(params);
    }

    public static Observable<Response<String>> getHealthyDetail(HttpParams params) {
        return ApiClient.getKnowledgeBase(params);
    }

    public static Observable<Response<String>> getDepartmentList(HttpParams params) {
        return ApiClient.getDepartment(params);
    }

    public static Observable<Response<String>> getDoctorList(HttpParams params) {
        return ApiClient.getDoctor(params);
    }
}
