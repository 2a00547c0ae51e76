package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * 返回给View一个结果值
 */

public interface ResultView <T> extends MvpView{
    void showResult(T t);//结果
    /**
     * Takes the raw result text, as the server sent it.
     */
    void showResultText(String text);
}
