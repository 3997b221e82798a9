/*
 * Fragment that shows a hint overlay whose layout resource id travels in its arguments bundle, so
 * instances should come from newInstance. onCreateView inflates that layout, keeps the view and
 * then tells an optional listener the fragment is initialized.
 */
package com.solviren.android.ace.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Hint view fragment class for overlays.
 */
public class AceHintOverlay extends Fragment {

    protected FragmentInitializedListener mListener;

    protected View mView;

    public static AceHintOverlay newInstance(int layoutId) {
        final Bundle args = new Bundle();
        args.putInt("layoutID", layoutId);
        final AceHintOverlay fragment = new AceHintOverlay();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Valid only after onCreateView has run, since mView is assigned there; setOnClickListener has
     * the same precondition.
     */
    public View findViewById(int viewId) {
        return mView.findViewById(viewId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getArguments().getInt("layoutID"), container, false);
        if (mListener != null) {
            mListener.initialized();
        }
        return mView;
    }

    /**
     * Set this before the view is created; a listener set afterwards is not called for the view
     * that already exists.
     */
    public void setInitializedListener(FragmentInitializedListener listener) {
        mListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
    }
}
