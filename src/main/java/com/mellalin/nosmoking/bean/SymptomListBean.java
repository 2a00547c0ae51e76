/*
 * Holds a response code, a response message and a list of RecordBean entries, each pairing a
 * bodyPartsFlow with a bodyPartsName, both as Strings. The accessors only store and return fields,
 * and none can be overridden because the classes and methods are final.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class SymptomListBean {
    /**
     * Unlike the String codes in the other response beans, this code is an int, so it reads as 0
     * when never set.
     */
    private int rspCode;       //响应码
    private String rspMsg;       //响应描述

    private List<RecordBean> record;  //症状列表

    public final int getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final List<RecordBean> getRecord() {
        return record;
    }

    public final void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static final class RecordBean {
        private String bodyPartsFlow;
        private String bodyPartsName;

        public final String getBodyPartsFlow() {
            return bodyPartsFlow;
        }

        public final String getBodyPartsName() {
            return bodyPartsName;
        }

        public final void setBodyPartsFlow(String bodyPartsFlow) {
            this.bodyPartsFlow = bodyPartsFlow;
        }

        public final void setBodyPartsName(String bodyPartsName) {
            this.bodyPartsName = bodyPartsName;
        }
    }
}
