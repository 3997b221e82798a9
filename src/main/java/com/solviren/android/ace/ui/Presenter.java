/*
 * Contract for an object that is given a view of type T through takeView and released from it
 * through dropView.
 */
package com.solviren.android.ace.ui;

import android.view.View;

public interface Presenter<T extends View> {

    void takeView(T view);

    void dropView(T view);
}
