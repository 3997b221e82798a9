package com.solviren.android.ace.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Its callbacks are those of the host that implements
 * {@link FragmentCallbacks}: the target fragment first, then the parent fragment, then the
 * activity; null while the fragment has no such host.
 */
public abstract class AbstractFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateRetainInstance();
    }

    /**
     * Called from onCreate: the fragment is retained across configuration changes unless a
     * subclass overrides this.
     */
    protected void onCreateRetainInstance() {
        setRetainInstance(true);
    }

    public FragmentCallbacks getCallbacks() {
        final Fragment target = getTargetFragment();
        if (target instanceof FragmentCallbacks) {
            return (FragmentCallbacks) target;
        }
        final Fragment parent = getParentFragment();
        if (parent instanceof FragmentCallbacks) {
            return (FragmentCallbacks) parent;
        }
        if (getActivity() instanceof FragmentCallbacks) {
            return (FragmentCallbacks) getActivity();
        }
        return null;
    }
}
