/*
 * Holds one entry of the knowledge list: its content, name, kbFlow and kbTypeFlow values, type
 * name, keyword, release time, state and read count. Each field has a plain setter and getter with
 * no checks or conversion, so the String fields stay null until set. It matches KnowledgeListBeans
 * field for field, except that the read count here is an int.
 */
package com.mellalin.nosmoking.bean;

public class KnowledgeListBean {

                private String kbContent;
                private String kbFlow;
                private String kbName;
                private String kbTypeFlow;
                private String kbTypeName;
                private String keyWord;
                /**
                 * As a primitive int, the read count is 0 when never set, so an unset count cannot
                 * be told apart from a real zero.
                 */
                private int readNumber;
                /**
                 * The release time is kept as raw text, and nothing here parses it or checks that
                 * it is a date.
                 */
                private String releaseTime;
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

        public void setReadNumber(int readNumber) {
            this.readNumber = readNumber;
        }
        public int getReadNumber() {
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
