/*
 * Callbacks every presenter view gets: error text, loading start and end, and empty result.
 */
package com.mellalin.nosmoking.mvp.base;

public interface MvpView {
    void showError(String error);
    void showLoading();
    void hideLoading();
    void showEmpty();
}
