/*
 * Response holder with a String rspCode, a message and a list of RecordBean entries, each a
 * kbtFlow and kbtName pair of strings, and its accessors pass values through unchanged.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class HealthBean {


    private List<RecordBean> record;
    /**
     * As a String code, it reads null when unset.
     */
    private String rspCode;
    private String rspMsg;

    /**
     * Returns the stored list reference, which is null when setRecord was never called.
     */
    public final List<RecordBean> getRecord() {
        return record;
    }

    public final String getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public final void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public static final class RecordBean {

        private String kbtFlow;
        private String kbtName;

        public final String getKbtFlow() {
            return this.kbtFlow;
        }

        public final String getKbtName() {
            return this.kbtName;
        }

        public final void setKbtFlow(String kbtFlow) {
            this.kbtFlow = kbtFlow;
        }

        public final void setKbtName(String kbtName) {
            this.kbtName = kbtName;
        }
    }
}
