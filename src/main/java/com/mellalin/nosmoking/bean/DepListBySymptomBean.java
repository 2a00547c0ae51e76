/*
 * Response holder whose data carries a stdDepName and a list of DepsBean entries, each made of six
 * string fields. Every class and accessor is final, and the nested classes are static, so they can
 * be built without an outer instance. Values pass through unchanged and are never checked or
 * derived.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class DepListBySymptomBean {

    /**
     * This stays null until setData runs, and getData().getDeps() throws NullPointerException
     * while it is null.
     */
    private DataBean data;
    /**
     * As an int, it reads 0 when never set, which cannot be told apart from a code of 0 that was
     * actually set.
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

        private String stdDepName;
        private List<DepsBean> deps;

        public final String getStdDepName() {
            return this.stdDepName;
        }

        /**
         * Returns the list reference that setDeps stored, not a copy.
         */
        public final List<DepsBean> getDeps() {
            return this.deps;
        }

        public final void setStdDepName(String stdDepName) {
            this.stdDepName = stdDepName;
        }

        public final void setDeps(List<DepsBean> deps) {
            this.deps = deps;
        }

        /**
         * Plain holder in which unset fields read null and no field is derived from another.
         */
        public static final class DepsBean {

            private String hosCode;
            private String depName;
            private String depCode;
            /**
             * order is held as text, and compared as strings "10" comes before "9", so numeric
             * order needs parsing first.
             */
            private String order;
            private String hosName;
            private String depId;

            public final String getHosCode() {
                return this.hosCode;
            }

            public final String getDepName() {
                return this.depName;
            }

            public final String getDepCode() {
                return this.depCode;
            }

            public final String getOrder() {
                return this.order;
            }

            public final String getHosName() {
                return this.hosName;
            }

            public final String getDepId() {
                return this.depId;
            }

            public final void setHosCode(String hosCode) {
                this.hosCode = hosCode;
            }

            public final void setDepName(String depName) {
                this.depName = depName;
            }

            public final void setDepCode(String depCode) {
                this.depCode = depCode;
            }

            public final void setOrder(String order) {
                this.order = order;
            }

            public final void setHosName(String hosName) {
                this.hosName = hosName;
            }

            public final void setDepId(String depId) {
                this.depId = depId;
            }
        }
    }
}
