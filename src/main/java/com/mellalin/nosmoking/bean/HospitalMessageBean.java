/*
 * Holds a response code, a response message and a list of RecordBean entries, each carrying
 * department and hospital codes, IDs and names. Every member is a plain getter or setter with no
 * checks, so each field stays null until it is set. The classes and their accessors are final, so
 * none can be subclassed or overridden.
 */
package com.mellalin.nosmoking.bean;

import com.ganxin.index.BaseIndexBean;

import java.util.List;

public final class HospitalMessageBean {
    private List<RecordBean> record;  //科室列表
    private String rspCode;      //	响应码
    private String rspMsg;        //响应描述

    public final List<RecordBean> getRecord() {
        return record;
    }

    public final String getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getRecord.
     */
    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public final void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public static final class RecordBean extends BaseIndexBean{
        private String depCode; //科室编码
        private String depId;  //科室ID
        private String depName; //科室名称
        private String hosCode;  //医院编码
        private String hosName; //医院名称

        public final String getDepCode() {
            return depCode;
        }

        public final String getDepId() {
            return depId;
        }

        public final String getDepName() {
            return depName;
        }

        public final String getHosCode() {
            return hosCode;
        }

        /**
         * Gives BaseIndexBean the department name as its target text, which is null until
         * setDepName runs.
         */
        @Override
        public String getTarget() {
            return depName;
        }

        public final String getHosName() {
            return hosName;
        }

        public final void setDepCode(String depCode) {
            this.depCode = depCode;
        }

        public final void setDepId(String depId) {
            this.depId = depId;
        }

        public final void setDepName(String depName) {
            this.depName = depName;
        }

        public final void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public final void setHosName(String hosName) {
            this.hosName = hosName;
        }
    }
}
