/*
 * MVP view contract that receives one detail object of any type T.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * 显示详情 , 传递过来的参数__动态参数
 */

public interface DetailView<T> extends MvpView{
    void showDetail(T t);
}
