/*
 * Response holder with an int rspCode, a message and one DataBean carrying kbContent, kbFlow,
 * kbName and releaseTime strings. Accessors store and return values unchanged, with no parsing or
 * validation.
 */
package com.mellalin.nosmoking.bean;

public final class HealthyDetailBean {

    private DataBean data;
    /**
     * As an int, an unset code reads 0 and cannot be told apart from a code of 0 that was actually
     * set.
     */
    private int rspCode;
    private String rspMsg;

    public final DataBean getData() {
        return data;
    }

    public final int getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public static final class DataBean {

        /**
         * kbContent is kept as one raw string that nothing here trims or interprets.
         */
        private String kbContent;
        private String kbFlow;
        private String kbName;
        private String releaseTime;

        public final String getKbContent() {
            return this.kbContent;
        }

        public final String getKbFlow() {
            return this.kbFlow;
        }

        public final String getKbName() {
            return this.kbName;
        }

        public final String getReleaseTime() {
            return this.releaseTime;
        }

        public final void setKbContent(String kbContent) {
            this.kbContent = kbContent;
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
