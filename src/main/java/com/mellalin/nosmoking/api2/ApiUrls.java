/*
 * Holds the endpoint addresses used by the request builders, each formed by appending a relative
 * path to AppConfig.getBaseUrl(). The paths have no leading slash, so the base value has to end
 * with one.
 */
package com.mellalin.nosmoking.api2;

import com.mellalin.nosmoking.config.AppConfig;

/**
 * Every field is static final and is computed once, when the class is first initialized, so the
 * base address has to be settled before any of these fields is first read.
 */
public class ApiUrls {

    /**
     * 获取就诊医院接口
     */
    public static final String hospitalUrl = AppConfig.getBaseUrl()+"reservation/getHospital";

    /**
     * 获取人体部位列表
     */
    public static final String bodyPartsUrl = AppConfig.getBaseUrl()+"medicalGuideWebservice/getBodyPartsList";

    /**
     * 根据人体部位获取症状列表
     */
    public static final String symptomsUrl = AppConfig.getBaseUrl()+"medicalGuideWebservice/getSymptomListByBodyParts";

    /**
     * 根据症状获取科室列表
     */
    public static final String departmentsBySymptomUrl = AppConfig.getBaseUrl()+"medicalGuideWebservice/getDepListBySymptom";

    /**
     * 获取科室信息
     */
    public static final String departmentUrl = AppConfig.getBaseUrl()+"reservation/getDepartment";

    /**
     * 获取医生信息
     */
    public static final String doctorUrl = AppConfig.getBaseUrl()+"reservation/getDoctor";

    /**
     * 获取知识库类型
     */
    public static final String knowledgeBaseTypeUrl = AppConfig.getBaseUrl()+"knowledgeBase/getKnowledgeBaseType";

    /**
     * 根据父类获取知识库类型
     */
    public static final String knowledgeBaseTypeByParentUrl = AppConfig.getBaseUrl()+"knowledgeBase/getKnowledgeBaseTypeByParentFlow";

    /**
     * 获取知识库
     */
    public static final String knowledgeBaseUrl = AppConfig.getBaseUrl()+"knowledgeBase/getKnowledgeBase";

    /**
     * 搜索知识库
     */
    public static final String searchUrl = AppConfig.getBaseUrl()+"knowledgeBase/searchKnowledgeBaseByAreaList";



}
