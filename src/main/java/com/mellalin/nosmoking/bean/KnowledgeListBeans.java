/*
 * Holds the same knowledge entry fields as KnowledgeListBean, with plain setters and getters that
 * store and return values unchanged. The one difference is that the read count is a String here.
 * Every field, that count included, is null until set, and nothing checks that the count holds a
 * number.
 */
package com.mellalin.nosmoking.bean;

    public class KnowledgeListBeans {

        private String kbContent;
        private String kbFlow;
        private String kbName;
        private String kbTypeFlow;
        private String kbTypeName;
        private String keyWord;
        /**
         * Kept as text, so a caller that needs a number must parse it and handle null or
         * non-numeric values itself; a value of "12" comes back as the string "12", not the number
         * 12.
         */
        private String readNumber;
        private String releaseTime;
        /**
         * The state is free text, and the setter accepts any value, including null or an empty
         * string.
         */
        private String state;

        public void setKbContent(String kbContent) {
            this.kbContent = kbContent;
        }
        public String getKbContent() {
            return kbContent;
        }

        public void setKbFlow(String kbFlow) {
            this.kbFlow = kbFlow;
        }
        public String getKbFlow() {
            return kbFlow;
        }

        public void setKbName(String kbName) {
            this.kbName = kbName;
        }
        public String getKbName() {
            return kbName;
        }

        public void setKbTypeFlow(String kbTypeFlow) {
            this.kbTypeFlow = kbTypeFlow;
        }
        public String getKbTypeFlow() {
            return kbTypeFlow;
        }

        public void setKbTypeName(String kbTypeName) {
            this.kbTypeName = kbTypeName;
        }
        public String getKbTypeName() {
            return kbTypeName;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
        public String getKeyWord() {
            return keyWord;
        }

        public void setReadNumber(String readNumber) {
            this.readNumber = readNumber;
        }
        public String getReadNumber() {
            return readNumber;
        }

        public void setState(String state) {
            this.state = state;
        }
        public String getState() {
            return state;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }
        public String getReleaseTime() {
            return releaseTime;
        }

    }
