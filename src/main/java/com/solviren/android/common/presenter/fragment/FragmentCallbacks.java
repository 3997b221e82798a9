package com.solviren.android.common.presenter.fragment;

/**
 * There are no defined callbacks for fragments currently.
 */
public interface FragmentCallbacks {
}
