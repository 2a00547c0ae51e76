/*
 * MVP view contract with two separate callbacks, one taking a T value and one taking a V value.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * 目的 ： 现在多个参数的 __动态参数
 */

public interface PairView<T , V> extends MvpView{
    void showFirst(T t);
    void showSecond(V v);
}
