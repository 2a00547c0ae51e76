/*
 * Holds a String rspCode and rspMsg with plain accessors, and both read null until set.
 */
package com.mellalin.nosmoking.bean;

public final class ErrorsBean {
    /**
     * This is a String, unlike the int codes in some other beans.
     */
    private String rspCode;
    private String rspMsg;

    public final String getRspCode() {
        return this.rspCode;
    }

    public final String getRspMsg() {
        return this.rspMsg;
    }

    public final void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }
}
