/*
 * Adds a presenter to BaseActivity: it is created after the base onCreate sequence, attached with
 * this activity as its view, reattached in every onResume and detached in onDestroy.
 */
package com.mellalin.nosmoking.base;

import android.os.Bundle;

import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.base.MvpView;

/**
 * MVP基础模型
 **/
public abstract class MvpActivity<P extends BasePresenter<V>, V extends MvpView>
        extends BaseActivity {


    protected P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only after super.onCreate returns, so presenter is still null while initView,
        // bindPresenter and setListeners run.
        presenter = createPresenter();
        try {
            presenter.attachView((V) this);
            onPresenterReady();
        } catch (Exception e) {
            // A failed attach or onPresenterReady is rethrown, with the failure as its cause.
            throw (ClassCastException) new ClassCastException(toString() + "实现IPresenterView" + "或者IPresenterView子类接口").initCause(e);
        }

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }



    /**
     * Empty by default; subclasses override it to show errors.
     */
    @Override
    public void showError(String str) {

    }

    @Override
    protected void onResume() {
        if (presenter != null) {
            presenter.attachView((V) this);
        } else {
            presenter = createPresenter();
        }
        super.onResume();
    }
}
