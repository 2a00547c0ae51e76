/*
 * MVP view contract that receives a single item of type T to display.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * 目的：显示单个的数据/传递过来的参数__动态参数
 */

public interface ItemView<T> extends MvpView{
    void showItem(T item);
}
