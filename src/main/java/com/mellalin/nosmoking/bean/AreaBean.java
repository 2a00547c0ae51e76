/*
 * Holds an area and a value as two strings with plain accessors, and both read null until set.
 */
package com.mellalin.nosmoking.bean;

public class AreaBean {

    private String area;
    private String value;

    public String getArea() {
        return area;
    }

    public String getValue() {
        return value;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
