/*
 * Holds the one view a presenter reports to; view is null when detached, so callers check
 * isViewAttached first.
 */
package com.mellalin.nosmoking.mvp.base;

public class BasePresenter<V extends MvpView> {
    protected V view;

    public void detachView(){
        view = null;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
