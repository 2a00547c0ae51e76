/*
 * Mutable holder of nine String fields, each with a getter and setter that pass the value through
 * unchanged, and unset fields read null.
 */
package com.mellalin.nosmoking.bean;

public class DetailBean {

    /**
     * Unlike the other beans shown, neither this class nor its accessors are final, so a subclass
     * may override them.
     */
    private String kbContent;
    private String kbFlow;
    private String kbName;
    private String kbTypeFlow;
    private String kbTypeName;
    private String keyWord;
    /**
     * readNumber is text, so Integer.parseInt("42") gives 42, but a null or non-numeric value
     * makes it throw NumberFormatException.
     */
    private String readNumber;
    /**
     * releaseTime is kept as a raw string, and no date parsing happens here.
     */
    private String releaseTime;
    private String state;

    public String getKbContent() {
        return kbContent;
    }

    public String getKbFlow() {
        return kbFlow;
    }

    public String getKbName() {
        return kbName;
    }

    public String getKbTypeFlow() {
        return kbTypeFlow;
    }

    public String getKbTypeName() {
        return kbTypeName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getState() {
        return state;
    }

    public void setKbContent(String kbContent) {
        this.kbContent = kbContent;
    }

    public void setKbFlow(String kbFlow) {
        this.kbFlow = kbFlow;
    }

    public void setKbName(String kbName) {
        this.kbName = kbName;
    }

    public void setKbTypeFlow(String kbTypeFlow) {
        this.kbTypeFlow = kbTypeFlow;
    }

    public void setKbTypeName(String kbTypeName) {
        this.kbTypeName = kbTypeName;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setState(String state) {
        this.state = state;
    }
}
