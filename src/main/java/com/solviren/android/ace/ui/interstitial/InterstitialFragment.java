package com.solviren.android.ace.ui.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.R;

/**
 * Shows an interstitial's layout. Its confirm view ends the activity with RESULT_OK, its dismiss
 * view and {@link #decline()} (the back key) with RESULT_CANCELED.
 */
public class InterstitialFragment extends Fragment {

    private static final String ARG_LAYOUT_ID = "layoutId";

    public static InterstitialFragment newInstance(int layoutId) {
        InterstitialFragment fragment = new InterstitialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt(ARG_LAYOUT_ID), container, false);
        View confirm = view.findViewById(R.id.interstitial_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> finish(Activity.RESULT_OK));
        }
        View dismiss = view.findViewById(R.id.interstitial_dismiss);
        if (dismiss != null) {
            dismiss.setOnClickListener(v -> decline());
        }
        return view;
    }

    public void decline() {
        finish(Activity.RESULT_CANCELED);
    }

    private void finish(int resultCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
}
