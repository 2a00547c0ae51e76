/*
 * MVP view contract that receives a whole list of T elements in one call.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

import java.util.List;

/**
 * List列表
 */

public interface ListView2<T> extends MvpView{
    void showList(List<T> t);
}
