package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * 返回给View一个结果值
 */

public interface ResultView <T> extends MvpView{
    void showResult(T t);//结果
    /**
     * Takes a plain error message, separate from any error callback on MvpView.
     */
    void showError2(String errors);//错误
}
