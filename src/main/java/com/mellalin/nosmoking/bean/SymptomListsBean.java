/*
 * Holds one bodyPartsFlow and one bodyPartsName and prints both in toString. The flow is an int
 * here, where SymptomListBean.RecordBean keeps it as a String.
 */
package com.mellalin.nosmoking.bean;

public final class SymptomListsBean {
    private int bodyPartsFlow;
    private String bodyPartsName;

    public final int getBodyPartsFlow() {
        return bodyPartsFlow;
    }

    public final String getBodyPartsName() {
        return bodyPartsName;
    }

    public final void setBodyPartsFlow(int bodyPartsFlow) {
        this.bodyPartsFlow = bodyPartsFlow;
    }

    public final void setBodyPartsName(String bodyPartsName) {
        this.bodyPartsName = bodyPartsName;
    }

    @Override
    public String toString() {
        // Quotes both values, so flow 3 and name "head" print as
        // SymptomListsBean{bodyPartsFlow='3', bodyPartsName='head'}, and an unset name prints as
        // 'null'.
        return "SymptomListsBean{" +
                "bodyPartsFlow='" + bodyPartsFlow + '\'' +
                ", bodyPartsName='" + bodyPartsName + '\'' +
                '}';
    }
}
