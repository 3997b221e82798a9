package com.solviren.android.ace.ui;

import android.content.Context;
import android.view.View;

public abstract class BasePresenter<T extends View> implements Presenter<T> {

    private T mView;

    /**
     * Convenience method that returns the <code>Context</code> of this presenter.
     *
     * @return the context of the view if that view is not <code>null</code>, <code>null</code>
     *         otherwise.
     */
    protected Context getContext() {
        // Returns null whenever no view is held, which is both before takeView and after dropView.
        return getView() != null ? getView().getContext() : null;
    }

    @Override
    public void dropView(T view) {
        // The argument is ignored, so any view passed in clears the current one.
        mView = null;
    }

    protected T getView() {
        return mView;
    }

    @Override
    public void takeView(T view) {
        mView = view;
    }
}
