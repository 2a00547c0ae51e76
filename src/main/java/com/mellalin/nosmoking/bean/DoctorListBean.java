/*
 * Response holder with a String rspCode, a message and a list of RecordBean entries. Each entry is
 * a set of string fields plus a scheduleList of ScheduleListBean and a Boolean isChecked. All
 * values pass through the accessors unchanged, and nothing here validates, copies or derives them.
 * Apart from the list, isChecked is the only field of RecordBean that is not a String, and its
 * boxed type lets it be null.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class DoctorListBean {

    /**
     * This stays null until setRecord runs, so iterating it while unset throws
     * NullPointerException.
     */
    private List<RecordBean> record;
    /**
     * The code is a String, so compare it with equals rather than ==, and it reads null when never
     * set.
     */
    private String rspCode;
    private String rspMsg;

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

    /**
     * Because it is a static nested class, it can be created on its own and filled through its
     * setters.
     */
    public static final class RecordBean {

        private String colFlow;
        private String collectionState;
        private String depCode;
        private String depId;
        private String depName;
        private String docCode;
        /**
         * docId and docCode are separate fields, and neither is derived from the other here.
         */
        private String docId;
        private String docIntro;
        private String docName;
        private String hosCode;
        /**
         * hosFlag is held as text, and no allowed values are checked here.
         */
        private String hosFlag;
        private String hosName;
        /**
         * photo is stored as given, with no check on its format.
         */
        private String photo;
        private String principalship;
        private String specialty;
        /**
         * One entry can hold several schedule entries, and the getter returns the same reference
         * the setter stored.
         */
        private List<ScheduleListBean> scheduleList;
        /**
         * This boxed Boolean defaults to null, so unboxing it, as in if (bean.isChecked()), throws
         * NullPointerException until setChecked stores a value.
         * Boolean.TRUE.equals(bean.isChecked()) treats null as false.
         */
        private Boolean isChecked;


        public final String getColFlow() {
            return this.colFlow;
        }

        public final String getCollectionState() {
            return this.collectionState;
        }

        public final String getDepCode() {
            return this.depCode;
        }

        public final String getDepId() {
            return this.depId;
        }

        public final String getDepName() {
            return this.depName;
        }

        public final String getDocCode() {
            return this.docCode;
        }

        public final String getDocId() {
            return this.docId;
        }

        public final String getDocIntro() {
            return this.docIntro;
        }

        public final String getDocName() {
            return this.docName;
        }

        public final String getHosCode() {
            return this.hosCode;
        }

        public final String getHosFlag() {
            return this.hosFlag;
        }

        public final String getHosName() {
            return this.hosName;
        }

        public final String getPhoto() {
            return this.photo;
        }

        public final String getPrincipalship() {
            return this.principalship;
        }

        /**
         * Returns the stored list, not a copy, or null if it was never set.
         */
        public final List<ScheduleListBean> getScheduleList() {
            return this.scheduleList;
        }

        public final String getSpecialty() {
            return this.specialty;
        }

        public final void setColFlow(String colFlow) {
            this.colFlow = colFlow;
        }

        public final void setCollectionState(String collectionState) {
            this.collectionState = collectionState;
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

        public final void setDocCode(String docCode) {
            this.docCode = docCode;
        }

        public final void setDocId(String docId) {
            this.docId = docId;
        }

        public final void setDocIntro(String docIntro) {
            this.docIntro = docIntro;
        }

        public final void setDocName(String docName) {
            this.docName = docName;
        }

        public final void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public final void setHosFlag(String hosFlag) {
            this.hosFlag = hosFlag;
        }

        public final void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public final void setPhoto(String photo) {
            this.photo = photo;
        }

        public final void setPrincipalship(String principalship) {
            this.principalship = principalship;
        }

        public final void setScheduleList(List<ScheduleListBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public final void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public final Boolean isChecked() {
            return this.isChecked;
        }

        /**
         * Accepts null, which puts the entry back in its unset state.
         */
        public final void setChecked(Boolean isChecked) {
            this.isChecked = isChecked;
        }

        /**
         * Six string fields per schedule entry, where registerFee is raw text, so fees must be
         * parsed before any arithmetic, since "5" + "10" concatenates to "510".
         */
        public static final class ScheduleListBean {

            private String amPmFlag;
            private String registerFee;
            private String schId;
            private String schState;
            /**
             * Compared as strings, scheduleDate values order correctly only when all share one
             * zero-padded format, and nothing here enforces that.
             */
            private String scheduleDate;
            private String scheduleType;

            public final String getAmPmFlag() {
                return this.amPmFlag;
            }

            public final String getRegisterFee() {
                return this.registerFee;
            }

            public final String getSchId() {
                return this.schId;
            }

            public final String getSchState() {
                return this.schState;
            }

            public final String getScheduleDate() {
                return this.scheduleDate;
            }

            public final String getScheduleType() {
                return this.scheduleType;
            }

            public final void setAmPmFlag(String amPmFlag) {
                this.amPmFlag = amPmFlag;
            }

            public final void setRegisterFee(String registerFee) {
                this.registerFee = registerFee;
            }

            public final void setSchId(String schId) {
                this.schId = schId;
            }

            public final void setSchState(String schState) {
                this.schState = schState;
            }

            public final void setScheduleDate(String scheduleDate) {
                this.scheduleDate = scheduleDate;
            }

            public final void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }
        }
    }
}
