package com.solviren.android.common.presenter.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that report to a typed {@link FragmentCallbacks}: the target fragment
 * first, then the parent fragment, then the activity that implements it; null while the fragment
 * has no such host.
 *
 * @param <T> the callbacks the host implements
 */
public abstract class AbstractFragment<T extends FragmentCallbacks> extends Fragment {

    @SuppressWarnings("unchecked")
    public T getCallbacks() {
        final Fragment target = getTargetFragment();
        if (target instanceof FragmentCallbacks) {
            return (T) target;
        }
        final Fragment parent = getParentFragment();
        if (parent instanceof FragmentCallbacks) {
            return (T) parent;
        }
        if (getActivity() instanceof FragmentCallbacks) {
            return (T) getActivity();
        }
        return null;
    }
}
