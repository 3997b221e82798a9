package com.solviren.android.common.presenter.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the presenter fragments: the hosting activity implements the fragment's callbacks and
 * is handed to the fragment while it is attached.
 *
 * @param <T> The callbacks the hosting activity implements
 */
public abstract class AbstractFragment<T extends FragmentCallbacks> extends Fragment {

    private T mCallbacks;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (T) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * @return the hosting activity's callbacks, or null while the fragment is detached
     */
    protected T getCallbacks() {
        return mCallbacks;
    }
}
