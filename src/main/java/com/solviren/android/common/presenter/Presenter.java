/*
 * Contract for attaching a view to a presenter and later detaching it.
 */
package com.solviren.android.common.presenter;

import android.view.View;

public interface Presenter<T extends View> {
    void dropView(T view);

    void takeView(T view);
}
