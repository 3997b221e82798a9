/*
 * Shows a debug screen that lists every promotion except DISABLE_LOCAL_FEATURE_OVERRIDES. Each row
 * has a checkbox that turns a local override on or off and a switch that sets the override's
 * value. onCreateView inflates a header layout, wires the back button, and places a RecyclerView
 * from setUpContents into the container; the adapter reads and writes overrides through a
 * LocalFeatureOverridesHolder. The header back button and onBackPressed both publish the same
 * closed event and hand the exit to the callbacks. Theme registration starts when the view is
 * created and ends in onDestroyView.
 */
package com.solviren.android.ace.promotion.localoverrides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.FragmentCallbacks;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

public class DebugFeatureOverridesFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener {

    protected RecyclerView mRecyclerView;

    public static DebugFeatureOverridesFragment newInstance() {
        return new DebugFeatureOverridesFragment();
    }

    /**
     * Builds the list view in code rather than from the layout. Each call creates a new holder
     * over the app's override preferences, so rows show the stored values at the moment they are
     * bound.
     */
    private RecyclerView setUpContents() {
        RecyclerView recyclerView = new RecyclerView(requireContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter never registers as a holder listener, so a row updates only when it is
        // rebound, not when another component changes an override.
        OverrideListAdapter adapter = new OverrideListAdapter(new LocalFeatureOverridesHolder(requireContext()));
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The interface default (no extras) instead of the fragment's own extras.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Returns true even when no callbacks are attached, so the back press always counts as handled
     * and leaving the screen is up to onExitDebugOverrides.
     */
    public boolean onBackPressed() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_CLOSED));
        // The cast throws ClassCastException if the attached callbacks do not implement
        // DebugFeatureOverridesCallback.
        if (getCallbacks() != null) {
            ((DebugFeatureOverridesCallback) getCallbacks()).onExitDebugOverrides();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_settings_details, group, false);

        ViewGroup headerBackButton = view.findViewById(R.id.back_button);
        // Mirrors onBackPressed, so tapping the header arrow and pressing system back publish the
        // same event and exit the same way.
        headerBackButton.setOnClickListener((v) -> {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_CLOSED));
            if (getCallbacks() != null) {
                ((DebugFeatureOverridesCallback)getCallbacks()).onExitDebugOverrides();
            }
        });

        AceTextView backHeaderText = view.findViewById(R.id.back_button_text_view);
        backHeaderText.setText(getString(R.string.menu_feature_toggle_overrides));

        FrameLayout fragmentContainer = view.findViewById(R.id.fragment_container);
        mRecyclerView = setUpContents();
        fragmentContainer.addView(mRecyclerView);

        // Registering here pairs with the unregister in onDestroyView, so the service stops
        // calling this fragment once its view is gone. applyTheme runs once right away to style
        // the new view.
        ThemeChangePublicationService.register(this);
        applyTheme();
        return view;
    }

    @Override
    public void onDestroyView() {
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void applyTheme() {
        //RecyclerView doesn't change with the theme yet
    }

    public interface DebugFeatureOverridesCallback extends FragmentCallbacks {
        void onExitDebugOverrides();
    }

    /**
     * Rows are fixed by OVERRIDABLE_PROMOTIONS, and an adapter position is used directly as an
     * index into that list.
     */
    static class OverrideListAdapter extends RecyclerView.Adapter<OverrideListAdapter.ListItemHolder> {

        /**
         * Built once when the class loads, in the enum's declaration order. It leaves out
         * DISABLE_LOCAL_FEATURE_OVERRIDES, so that promotion cannot be overridden from this list.
         */
        private static final List<PromotionService.Promotion> OVERRIDABLE_PROMOTIONS;

        static {
            List<PromotionService.Promotion> overridablePromotions = new ArrayList<>();
            for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
                if (promotion != PromotionService.Promotion.DISABLE_LOCAL_FEATURE_OVERRIDES) {
                    overridablePromotions.add(promotion);
                }
            }
            OVERRIDABLE_PROMOTIONS = overridablePromotions;
        }

        private final LocalFeatureOverridesHolder mLocalFeatureOverridesHolder;

        public OverrideListAdapter(LocalFeatureOverridesHolder localFeatureOverridesHolder) {
            ParamUtil.validateParamsNotNull(localFeatureOverridesHolder);
            mLocalFeatureOverridesHolder = localFeatureOverridesHolder;
        }

        @Override
        public int getItemCount() {
            return OVERRIDABLE_PROMOTIONS.size();
        }

        @Override
        public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_override_list_item, parent, false);
            return new ListItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ListItemHolder holder, int position) {
            // A row's state comes from its current position and the stored override, so binding
            // only refreshes the holder.
            holder.onPromotionDisplayingChanged();
        }

        public class ListItemHolder extends RecyclerView.ViewHolder {

            private final AceTextView mFeatureName;
            private final CheckBox mOverrideCheck;
            private final SwitchCompat mFeatureToggle;

            public ListItemHolder(View itemView) {
                super(itemView);

                mFeatureName = itemView.findViewById(R.id.feature_name);
                mOverrideCheck = itemView.findViewById(R.id.feature_override_enabled_checkbox);
                mFeatureToggle = itemView.findViewById(R.id.feature_override_toggle);

                // Unchecking removes the stored key and hides the switch, so the promotion has no
                // override. Checking shows the switch and stores its current value at once; for
                // example, a switch left off stores false.
                mOverrideCheck.setOnClickListener((v) -> {
                    if (!((CheckBox) v).isChecked()) {
                        mFeatureToggle.setVisibility(View.GONE);
                        mLocalFeatureOverridesHolder.clearLocalOverride(promotionDisplaying());
                    } else {
                        mFeatureToggle.setVisibility(View.VISIBLE);
                        mLocalFeatureOverridesHolder.setLocalOverride(promotionDisplaying(), mFeatureToggle.isChecked());
                    }
                });

                // The switch is GONE while the checkbox is unchecked, so this write happens only
                // when an override is enabled.
                mFeatureToggle.setOnClickListener((v) -> mLocalFeatureOverridesHolder.setLocalOverride(promotionDisplaying(), mFeatureToggle.isChecked()));
            }

            /**
             * getAdapterPosition is -1 while the holder has no position, and the list lookup would
             * then throw. Call this only while the holder is bound.
             */
            private PromotionService.Promotion promotionDisplaying() {
                return OVERRIDABLE_PROMOTIONS.get(getAdapterPosition());
            }

            /**
             * All three widgets are set on every bind, because recycled holders carry the previous
             * row's state. When no override is stored, the switch is reset to false, so a later
             * check stores false.
             */
            public void onPromotionDisplayingChanged() {
                mFeatureName.setText(promotionDisplaying().configKey());
                Boolean localOverride = mLocalFeatureOverridesHolder.getLocalOverrideValue(promotionDisplaying());

                if (localOverride == null) {
                    mOverrideCheck.setChecked(false);
                    mFeatureToggle.setVisibility(View.GONE);
                    mFeatureToggle.setChecked(false);
                } else {
                    mOverrideCheck.setChecked(true);
                    mFeatureToggle.setVisibility(View.VISIBLE);
                    mFeatureToggle.setChecked(localOverride);
                }
            }
        }
    }
}
