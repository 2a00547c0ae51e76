/*
 * Holds a response code and message plus a two-level list: each RecordBean has its own kbtFlow and
 * kbtName and a list of ListBean entries, and each ListBean carries only a kbtFlow and a kbtName.
 * Reading the whole tree means looping over getRecord and then over each record's getList,
 * checking both for null, since no field is set by default. All classes and accessors are final
 * and do no checks.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class KonwledgeBean {
    private String rspCode;
    private String rspMsg;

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
     * Keeps the list passed in, not a copy, and RecordBean.setList works the same way, so changes
     * a caller makes later show through the getters.
     */
    public final void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static final class RecordBean {
        private String kbtFlow;
        private String kbtName;
        private List<ListBean> list;

        public final String getKbtFlow() {
            return kbtFlow;
        }

        public final String getKbtName() {
            return kbtName;
        }

        public final List<ListBean> getList() {
            return list;
        }

        public final void setKbtFlow(String kbtFlow) {
            this.kbtFlow = kbtFlow;
        }

        public final void setKbtName(String kbtName) {
            this.kbtName = kbtName;
        }

        public final void setList(List<ListBean> list) {
            this.list = list;
        }

        public static final class ListBean {
            private String kbtFlow;
            private String kbtName;

            public final String getKbtFlow() {
                return kbtFlow;
            }

            public final String getKbtName() {
                return kbtName;
            }

            public final void setKbtFlow(String kbtFlow) {
                this.kbtFlow = kbtFlow;
            }

            public final void setKbtName(String kbtName) {
                this.kbtName = kbtName;
            }
        }
    }
}
