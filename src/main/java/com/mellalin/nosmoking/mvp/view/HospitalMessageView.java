/*
 * MVP view contract that receives hospital information of type T from a presenter.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

public interface HospitalMessageView<T> extends MvpView{
    void showHospitalMessage(T t);
}
