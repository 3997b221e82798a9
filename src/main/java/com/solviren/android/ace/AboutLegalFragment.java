package com.solviren.android.ace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.ui.FragmentCallbacks;
import com.solviren.android.ace.ui.UiUtil;

/**
 * The About &amp; legal page: links to the privacy policy, the terms, the attributions and the page
 * about our ads. The privacy policy and the terms are marked as updated while their promotion is
 * active. Tapping the version line {@value #DEV_MODE_TAPS} times turns on the developer mode.
 */
public class AboutLegalFragment extends Fragment {

    private static final String EXTRA_PRIVACY_UPDATED = "privacy_updated";
    private static final String EXTRA_TERMS_UPDATED = "terms_updated";
    private static final int DEV_MODE_TAPS = 20;

    private int mVersionTaps;

    public interface AboutLegalFragmentCallbacks extends FragmentCallbacks {

        void onAboutLegalPrivacyPolicyLinkClicked();

        void onExitAboutLegal();

        void onDevModeEnabled();
    }

    public static AboutLegalFragment newInstance(PromotionService promotionService) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_PRIVACY_UPDATED,
                promotionService.isPromotionActive(PromotionService.Promotion.PRIVACY_POLICY_SHOW_UPDATED_TEXT));
        args.putBoolean(EXTRA_TERMS_UPDATED,
                promotionService.isPromotionActive(PromotionService.Promotion.TERMS_SHOW_UPDATED_TEXT));
        AboutLegalFragment fragment = new AboutLegalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setClickable(true);

        addLink(root, R.string.about_legal_privacy_policy, getArguments().getBoolean(EXTRA_PRIVACY_UPDATED),
                v -> getCallbacks().onAboutLegalPrivacyPolicyLinkClicked());
        addLink(root, R.string.about_legal_terms_conditions, getArguments().getBoolean(EXTRA_TERMS_UPDATED),
                v -> openEndpoint(ServiceUris.Property.TERMS_AND_CONDITIONS_URL));
        addLink(root, R.string.about_legal_attributions, false,
                v -> openEndpoint(ServiceUris.Property.ATTRIBUTIONS_URL));
        addLink(root, R.string.about_legal_about_our_ads, false,
                v -> openEndpoint(ServiceUris.Property.ABOUT_OUR_ADS_URL));

        TextView version = new TextView(root.getContext());
        version.setText("v." + BuildConfig.VERSION_NAME);
        version.setOnClickListener(v -> onVersionTapped());
        root.addView(version);
        return root;
    }

    /**
     * Leaves the page through the host.
     *
     * @return always true: the back press is handled here
     */
    public boolean onBackPressed() {
        getCallbacks().onExitAboutLegal();
        return true;
    }

    private void onVersionTapped() {
        mVersionTaps++;
        if (mVersionTaps == DEV_MODE_TAPS) {
            getCallbacks().onDevModeEnabled();
        }
    }

    private void addLink(LinearLayout root, int textRes, boolean updated, View.OnClickListener listener) {
        TextView link = new TextView(root.getContext());
        String text = getString(textRes);
        if (updated) {
            text = text + " " + getString(R.string.updated_in_parens);
        }
        link.setText(text);
        link.setOnClickListener(listener);
        root.addView(link);
    }

    private void openEndpoint(ServiceUris.Property property) {
        UiUtil.launchWebsite(getActivity(), EndpointProvider.getInstance(getActivity()).get(property));
    }

    private AboutLegalFragmentCallbacks getCallbacks() {
        return (AboutLegalFragmentCallbacks) getActivity();
    }
}
