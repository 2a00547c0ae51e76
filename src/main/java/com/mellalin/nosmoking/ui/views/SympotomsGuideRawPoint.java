/*
 * Mutable holder for eight int coordinates named ltx, lty, lbx, lby, rtx, rty, rbx and rby, plus a
 * whatpart string. Each has a plain getter and setter with no checks, and the fields are also
 * reachable directly within the package.
 */
package com.mellalin.nosmoking.ui.views;

public class SympotomsGuideRawPoint {
    int ltx;
    int lty;

    public int getLtx() {
        return ltx;
    }

    public void setLtx(int ltx) {
        this.ltx = ltx;
    }

    public int getLty() {
        return lty;
    }

    public void setLty(int lty) {
        this.lty = lty;
    }

    public int getLbx() {
        return lbx;
    }

    public void setLbx(int lbx) {
        this.lbx = lbx;
    }

    public int getLby() {
        return lby;
    }

    public void setLby(int lby) {
        this.lby = lby;
    }

    public int getRtx() {
        return rtx;
    }

    public void setRtx(int rtx) {
        this.rtx = rtx;
    }

    public int getRty() {
        return rty;
    }

    public void setRty(int rty) {
        this.rty = rty;
    }

    public int getRbx() {
        return rbx;
    }

    public void setRbx(int rbx) {
        this.rbx = rbx;
    }

    public int getRby() {
        return rby;
    }

    public void setRby(int rby) {
        this.rby = rby;
    }

    /**
     * These fields are package-private and default to 0, so code in this package can read or write
     * them without the accessors.
     */
    int lbx;
    int lby;
    int rtx;
    int rty;
    int rbx;
    int rby;

    public String getWhatpart() {
        return whatpart;
    }

    public void setWhatpart(String whatpart) {
        this.whatpart = whatpart;
    }

    /**
     * Starts as an empty string rather than null, so getWhatpart returns non-null unless
     * setWhatpart is given null.
     */
    String whatpart = "";
}
