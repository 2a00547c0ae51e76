/*
 * MVP view contract that receives one object of type T to display.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

public interface ObjectView<T> extends MvpView{
    void showObject(T t);

}
