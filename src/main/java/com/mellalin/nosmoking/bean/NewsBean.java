/*
 * Holds a response code, a response message and a list of RecordBean items, each with a brief, a
 * kbFlow, a name and a release time, all kept as Strings. Every accessor only stores or returns
 * its field, so fields are null until set, and nothing is validated or copied.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class NewsBean {
    private String rspCode;       //响应码
    private String rspMsg;       //响应描述
    private List<RecordBean> record;


    public final String getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final List<RecordBean> getRecord() {
        return record;
    }

    public final void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    /**
     * The list reference is kept as given, and an empty list and a null list stay distinct, so
     * callers must check for both.
     */
    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static final class RecordBean {
        private String kbBrief;
        private String kbFlow;
        private String kbName;
        private String releaseTime;

        public final String getKbBrief() {
            return kbBrief;
        }

        public final String getKbFlow() {
            return kbFlow;
        }

        public final String getKbName() {
            return kbName;
        }

        public final String getReleaseTime() {
            return releaseTime;
        }

        public final void setKbBrief(String kbBrief) {
            this.kbBrief = kbBrief;
        }

        public final void setKbFlow(String kbFlow) {
            this.kbFlow = kbFlow;
        }

        public final void setKbName(String kbName) {
            this.kbName = kbName;
        }

        public final void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }
    }
}
