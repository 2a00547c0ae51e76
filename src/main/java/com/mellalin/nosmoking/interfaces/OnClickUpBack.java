/*
 * Callback that reports a clicked province and district, by code and list position.
 */
package com.mellalin.nosmoking.interfaces;

/**
 * 接收地区点击返回信息
 */

public interface OnClickUpBack {
    void onClickUp(String provinceCode, String districtCode, int provincePosition, int districtPosition);
}
