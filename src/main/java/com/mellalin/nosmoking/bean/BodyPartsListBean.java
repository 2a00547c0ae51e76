/*
 * Response holder with an int rspCode, a message and a list of RecordBean entries, each a
 * symptomFlow and symptomName string. Accessors store and return values as given, with no checks.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class BodyPartsListBean {

    private List<RecordBean> record;
    /**
     * This is an int, so it reads 0 when never set, unlike the String codes of several other
     * beans.
     */
    private int rspCode;
    private String rspMsg;

    /**
     * Returns the stored list itself, so changes made through it show in this bean, and it is null
     * if never set.
     */
    public final List<RecordBean> getRecord() {
        return record;
    }

    public final int getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public final void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public static final class RecordBean {

        private String symptomFlow;
        private String symptomName;

        public final String getSymptomFlow() {
            return this.symptomFlow;
        }

        public final String getSymptomName() {
            return this.symptomName;
        }

        public final void setSymptomFlow(String symptomFlow) {
            this.symptomFlow = symptomFlow;
        }

        public final void setSymptomName(String symptomName) {
            this.symptomName = symptomName;
        }
    }
}
