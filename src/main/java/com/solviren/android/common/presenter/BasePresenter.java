/*
 * Holds one view between takeView and dropView so subclasses can reach it and its Context; both
 * getters return null while no view is held.
 */
package com.solviren.android.common.presenter;

import android.content.Context;
import android.view.View;

public abstract class BasePresenter<T extends View> implements Presenter<T> {

    private T mView;

    @Override public void dropView(T view) {
        mView = null;
    }

    protected Context getContext() {
        return getView() != null ? getView().getContext() : null;
    }

    protected T getView() {
        return mView;
    }

    @Override public void takeView(T view) {
        mView = view;
    }
}
