/*
 * MVP view contract that receives knowledge-base data of type T to display.
 */
package com.mellalin.nosmoking.mvp.view;

import com.mellalin.nosmoking.mvp.base.MvpView;

public interface KnowledgeView<T> extends MvpView {
    void showKnowledge(T t);
}
