/*
 * Response holder with a String rspCode, a message, a total and a list of RecordBean entries. Each
 * RecordBean has twenty string fields and a list of HospitalDistrictBean, which carries twenty
 * string fields of its own. Many field names repeat between the two levels, yet the two sets
 * differ and a few near-matches are spelled differently, so copying between levels needs explicit
 * mapping. Every accessor is final and passes values through unchanged.
 */
package com.mellalin.nosmoking.bean;

import java.util.List;

public final class HospitalListBean {

    /**
     * This is the same list reference that setRecord stored, or null when unset.
     */
    private List<RecordBean> record;
    /**
     * The code is a String, so compare it with equals, and it reads null when unset.
     */
    private String rspCode;
    private String rspMsg;
    /**
     * total is text, so Integer.parseInt("25") gives 25, but a null or non-numeric value makes it
     * throw NumberFormatException. Nothing here ties it to the size of record.
     */
    private String total;

    public final List<RecordBean> getRecord() {
        return record;
    }

    public final String getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }

    public final String getTotal() {
        return total;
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

    public final void setTotal(String total) {
        this.total = total;
    }

    /**
     * Because it is a static nested type, instances need no outer HospitalListBean.
     */
    public static final class RecordBean {

        /**
         * best also appears in HospitalDistrictBean, and the two are independent fields that
         * nothing here copies between.
         */
        private String best;
        /**
         * cancelTime, fetchTime, stopTime and supplyTime are raw text with no parsing here, and
         * comparing them as strings orders them correctly only if they share one fixed-width
         * format.
         */
        private String cancelTime;
        private String fetchTime;
        /**
         * hasTodaySchedule is a String, not a boolean, so a check must compare text and handle
         * null before calling equals on it.
         */
        private String hasTodaySchedule;
        /**
         * It is spelled hosCode here but hoscode in HospitalDistrictBean, so the getter names
         * differ as well.
         */
        private String hosCode;
        private String hosDistrictAddr;
        private String hosDistrictCode;
        /**
         * hosFlag exists only at this level, and HospitalDistrictBean has no such field.
         */
        private String hosFlag;
        private String hosIntro;
        private String hosName;
        private String hosTraffic;
        /**
         * hosType and hosTypeFlag are two separate strings, and neither is derived from the other
         * here.
         */
        private String hosType;
        private String hosTypeFlag;
        /**
         * hosphone has a lower-case p, and its accessors follow it as getHosphone and setHosphone.
         */
        private String hosphone;
        /**
         * HospitalDistrictBean has no imgUrl, and its image-named field is hosimageUrl.
         */
        private String imgUrl;
        /**
         * latitude and longitude are Strings, so Double.parseDouble("31.2") gives 31.2, but null
         * throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        private String latitude;
        /**
         * link is stored as given, and nothing checks its form.
         */
        private String link;
        private String longitude;
        private String stopTime;
        private String supplyTime;
        /**
         * This stays null until setHospitalDistrict runs, and the getter returns this same
         * reference, so edits made through it change the bean.
         */
        private List<HospitalDistrictBean> hospitalDistrict;

        public final String getBest() {
            return this.best;
        }

        public final String getCancelTime() {
            return this.cancelTime;
        }

        public final String getFetchTime() {
            return this.fetchTime;
        }

        public final String getHasTodaySchedule() {
            return this.hasTodaySchedule;
        }

        public final String getHosCode() {
            return this.hosCode;
        }

        public final String getHosDistrictAddr() {
            return this.hosDistrictAddr;
        }

        public final String getHosDistrictCode() {
            return this.hosDistrictCode;
        }

        public final String getHosFlag() {
            return this.hosFlag;
        }

        public final String getHosIntro() {
            return this.hosIntro;
        }

        public final String getHosName() {
            return this.hosName;
        }

        public final String getHosTraffic() {
            return this.hosTraffic;
        }

        public final String getHosType() {
            return this.hosType;
        }

        public final String getHosTypeFlag() {
            return this.hosTypeFlag;
        }

        public final String getHosphone() {
            return this.hosphone;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final String getLatitude() {
            return this.latitude;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getLongitude() {
            return this.longitude;
        }

        public final String getStopTime() {
            return this.stopTime;
        }

        public final String getSupplyTime() {
            return this.supplyTime;
        }

        public final void setBest(String best) {
            this.best = best;
        }

        public final void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public final void setFetchTime(String fetchTime) {
            this.fetchTime = fetchTime;
        }

        public final void setHasTodaySchedule(String hasTodaySchedule) {
            this.hasTodaySchedule = hasTodaySchedule;
        }

        public final void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public final void setHosDistrictAddr(String hosDistrictAddr) {
            this.hosDistrictAddr = hosDistrictAddr;
        }

        public final void setHosDistrictCode(String hosDistrictCode) {
            this.hosDistrictCode = hosDistrictCode;
        }

        public final void setHosFlag(String hosFlag) {
            this.hosFlag = hosFlag;
        }

        public final void setHosIntro(String hosIntro) {
            this.hosIntro = hosIntro;
        }

        public final void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public final void setHosTraffic(String hosTraffic) {
            this.hosTraffic = hosTraffic;
        }

        public final void setHosType(String hosType) {
            this.hosType = hosType;
        }

        public final void setHosTypeFlag(String hosTypeFlag) {
            this.hosTypeFlag = hosTypeFlag;
        }

        public final void setHosphone(String hosphone) {
            this.hosphone = hosphone;
        }

        public final void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public final void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public final void setLink(String link) {
            this.link = link;
        }

        public final void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public final void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public final void setSupplyTime(String supplyTime) {
            this.supplyTime = supplyTime;
        }

        public final List<HospitalDistrictBean> getHospitalDistrict() {
            return hospitalDistrict;
        }

        public final void setHospitalDistrict(List<HospitalDistrictBean> hospitalDistrict) {
            this.hospitalDistrict = hospitalDistrict;
        }

        /**
         * Static nested holder for one element of hospitalDistrict, whose getters and setters are
         * written in pairs, field by field, unlike its outer class.
         */
        public static final class HospitalDistrictBean {

            private String best;
            /**
             * createDateTime and updateDateTime are raw strings, and nothing here parses them or
             * checks that update comes after create.
             */
            private String createDateTime;
            /**
             * deleteMark and useMark are text flags whose values are not checked here, so any test
             * must compare strings and guard against null.
             */
            private String deleteMark;
            private String hosDistrictAddr;
            /**
             * hosDistrictCode appears at both levels, and nothing here checks that an element's
             * value matches its parent's.
             */
            private String hosDistrictCode;
            private String hosDistrictIntro;
            /**
             * hosDistrictName exists only at this level, and RecordBean has hosName instead.
             */
            private String hosDistrictName;
            private String hosIntro;
            private String hosTraffic;
            private String hosType;
            private String hosTypeFlag;
            /**
             * This is lower-case hoscode, not hosCode as in RecordBean, so its accessors are
             * getHoscode and setHoscode.
             */
            private String hoscode;
            /**
             * It is spelled hosimageUrl here, while RecordBean has imgUrl, and no field at this
             * level is named imgUrl.
             */
            private String hosimageUrl;
            private String hosphone;
            /**
             * These are the same kind of String coordinates as in RecordBean, and they need
             * parsing whenever numbers are required.
             */
            private String latitude;
            private String link;
            private String longitude;
            /**
             * scheduleDays is text, so Integer.parseInt("7") gives 7, but a null or non-numeric
             * value throws NumberFormatException.
             */
            private String scheduleDays;
            private String updateDateTime;
            private String useMark;

            public final String getBest() {
                return best;
            }

            public final void setBest(String best) {
                this.best = best;
            }

            public final String getCreateDateTime() {
                return createDateTime;
            }

            public final void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public final String getDeleteMark() {
                return deleteMark;
            }

            public final void setDeleteMark(String deleteMark) {
                this.deleteMark = deleteMark;
            }

            public final String getHosDistrictAddr() {
                return hosDistrictAddr;
            }

            public final void setHosDistrictAddr(String hosDistrictAddr) {
                this.hosDistrictAddr = hosDistrictAddr;
            }

            public final String getHosDistrictCode() {
                return hosDistrictCode;
            }

            public final void setHosDistrictCode(String hosDistrictCode) {
                this.hosDistrictCode = hosDistrictCode;
            }

            public final String getHosDistrictIntro() {
                return hosDistrictIntro;
            }

            public final void setHosDistrictIntro(String hosDistrictIntro) {
                this.hosDistrictIntro = hosDistrictIntro;
            }

            public final String getHosDistrictName() {
                return hosDistrictName;
            }

            public final void setHosDistrictName(String hosDistrictName) {
                this.hosDistrictName = hosDistrictName;
            }

            public final String getHosIntro() {
                return hosIntro;
            }

            public final void setHosIntro(String hosIntro) {
                this.hosIntro = hosIntro;
            }

            public final String getHosTraffic() {
                return hosTraffic;
            }

            public final void setHosTraffic(String hosTraffic) {
                this.hosTraffic = hosTraffic;
            }

            public final String getHosType() {
                return hosType;
            }

            public final void setHosType(String hosType) {
                this.hosType = hosType;
            }

            public final String getHosTypeFlag() {
                return hosTypeFlag;
            }

            public final void setHosTypeFlag(String hosTypeFlag) {
                this.hosTypeFlag = hosTypeFlag;
            }

            public final String getHoscode() {
                return hoscode;
            }

            public final void setHoscode(String hoscode) {
                this.hoscode = hoscode;
            }

            public final String getHosimageUrl() {
                return hosimageUrl;
            }

            public final void setHosimageUrl(String hosimageUrl) {
                this.hosimageUrl = hosimageUrl;
            }

            public final String getHosphone() {
                return hosphone;
            }

            public final void setHosphone(String hosphone) {
                this.hosphone = hosphone;
            }

            public final String getLatitude() {
                return latitude;
            }

            public final void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public final String getLink() {
                return link;
            }

            public final void setLink(String link) {
                this.link = link;
            }

            public final String getLongitude() {
                return longitude;
            }

            public final void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public final String getScheduleDays() {
                return scheduleDays;
            }

            public final void setScheduleDays(String scheduleDays) {
                this.scheduleDays = scheduleDays;
            }

            public final String getUpdateDateTime() {
                return updateDateTime;
            }

            public final void setUpdateDateTime(String updateDateTime) {
                this.updateDateTime = updateDateTime;
            }

            public final String getUseMark() {
                return useMark;
            }

            public final void setUseMark(String useMark) {
                this.useMark = useMark;
            }
        }
    }
}
