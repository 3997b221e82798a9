/*
 * Lets the user pick a position icon from a list grouped by theme, where each theme is a group
 * header and its position icons are the children. The fragment owns mThemes, which the inner
 * adapter reads directly for counts, headers and rows, so the list must be filled and sorted
 * before the list view asks for data. A child click finds the theme and icon by position, applies
 * the theme if it differs from the active one, stores the icon's text in the configuration,
 * publishes tracking events and tells the settings host the action is complete. A row is checked
 * when both its theme and its icon text match the active ones.
 */
package com.solviren.android.ace.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.PositionIcon;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment which holds a list of themes, each with its position icons. The list is
 * displayed grouped by theme.
 */
public class IconAndThemeFragment extends SettingsItemFragment {

    /**
     * Backing data for the adapter, indexed by group position. It is final, so the adapter and the
     * click handler always share one list instance, which is cleared and refilled each time the
     * view is created.
     */
    private final List<AceTheme> mThemes;
    private ExpandableListView mListView;
    private View mStoreButton;

    public IconAndThemeFragment() {
        mThemes = new ArrayList<>();
    }

    /**
     * Reads the configuration from the application object, so it needs an attached activity whose
     * application is App.
     */
    private IAceConfiguration getAceConfiguration() {
        return ((App) getActivity().getApplicationContext()).getConfig();
    }

    /**
     * Both positions come straight from the expandable list and index into mThemes and the theme's
     * icon list, so they are valid only while mThemes keeps the order the adapter last drew. The
     * theme is switched and its event logged only when the id check finds the clicked theme is not
     * the active one. The icon is stored and logged in every case, and then notifyActionComplete
     * hands control back to the host.
     */
    private void handleClick(int groupPosition, int childPosition) {
        AceTheme theme = mThemes.get(groupPosition);
        List<PositionIcon> icons = theme.getPositionIcons();
        PositionIcon icon = icons.get(childPosition);

        if (theme.getId() != ThemeKeeper.INSTANCE.getActiveThemeId()) {
            ThemeKeeper.INSTANCE.applyTheme(theme.getId());
            logThemeChangeEvent(theme, icon);
        }

        getAceConfiguration().setPositionIcon(icon.getText());
        logIconChangeEvent(icon);
        notifyActionComplete();
    }

    private void logIconChangeEvent(PositionIcon icon) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ICON_CHOOSER_POSITION_ICON_SELECTED)
                .data(AceEventData.AceEventParam.POSITION_ICON_NAME, icon.getText())
                .build());
    }

    private void logThemeChangeEvent(AceTheme theme, PositionIcon icon) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.MANUAL_THEME_CHANGE)
                .data(AceEventData.AceEventParam.POSITION_ICON_NAME, icon.getText())
                .data(AceEventData.AceEventParam.THEME_NAME, theme.getTitle()));
    }

    /**
     * @return a new {@link IconAndThemeFragment} instance
     */
    public static IconAndThemeFragment newInstance() {
        return new IconAndThemeFragment();
    }

    /**
     * Sets the adapter, registers the child click listener, fills and sorts mThemes, and then
     * expands every group so all icons show without tapping the headers.
     */
    @Override
    public View getSettingsItemView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icon_and_theme, container, false);
        mListView = (ExpandableListView) view.findViewById(R.id.icons_and_themes_list);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(getActivity());
        mListView.setAdapter(listAdapter);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition,
                                        final int childPosition, long id) {
                handleClick(groupPosition, childPosition);
                // Returning true marks the click as handled.
                return true;
            }
        });

        // The themes are filled and sorted after the adapter is set, so the adapter reads mThemes
        // live. The group count used below reflects the sorted list. Each new view refills the
        // same list from scratch.
        mThemes.clear();
        mThemes.addAll(ThemeKeeper.INSTANCE.getAllThemes());
        // Example: themes titled Night and Classic plus one with id default sort as Classic,
        // Night, then default. The default check runs before titles are compared, so the default
        // theme's title never affects its place.
        Collections.sort(mThemes, new Comparator<AceTheme>() {
            @Override
            public int compare(AceTheme lhs, AceTheme rhs) {
                if (lhs.getId().equals("default")) {
                    return 1; // displays default theme last
                } else if (rhs.getId().equals("default")) {
                    return -1; // displays default theme last
                }
                // default to comparing on theme names
                return lhs.getTitle().compareTo(rhs.getTitle());
            }
        });

        // The loop bound comes from the adapter, which reads mThemes, so every sorted theme gets
        // expanded.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

        // applyTheme comes from the base class and is called once the view tree is complete.
        applyTheme();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.ICON_CHOOSER_BACK_PRESSED));
    }

    @Override
    protected void trackUpPressed() {
        EventPublicationService.publish(new TrackingEvent(
                AceEventAction.ICON_CHOOSER_UP_PRESSED));
    }

    @Override
    public View getHeaderButton() {
        return mStoreButton;
    }

    @Override
    public int getTitle() {
        return R.string.settings_icon_and_theme;
    }

    /**
     * Adapter over mThemes: groups are themes in sorted order and children are each theme's
     * position icons. Ids are plain positions and hasStableIds is false, so the list does not
     * treat ids as fixed when the data changes.
     */
    class ExpandableListAdapter extends BaseExpandableListAdapter {

        private final LayoutInflater mInflater;

        public ExpandableListAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mThemes.get(groupPosition).getPositionIcons().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; otherwise it inflates a new row without a
            // parent.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.icons_and_themes_list_item, null);
            }
            AceTheme theme = mThemes.get(groupPosition);
            PositionIcon icon = theme.getPositionIcons().get(childPosition);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.list_item_icon);
            imageView.setBackground(icon.getDrawable());

            // A row is checked only when its theme is the active theme and its icon text equals
            // the configured position icon's text, so an icon with the same text in another theme
            // stays unchecked.
            boolean checked = StringUtils.areEqual(theme.getId(), ThemeKeeper.INSTANCE.getActiveTheme().getId()) && StringUtils.areEqual(icon.getText(), getAceConfiguration().getPositionIcon().getText());
            CheckedTextView ctv = (CheckedTextView) convertView.findViewById(R.id.list_item_checked_text_view);
            ctv.setTypeface(FontProvider.get().getFont(FontProvider.FontType.REGULAR));
            ctv.setText(icon.getText());
            ctv.setChecked(checked);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mThemes.get(groupPosition).getPositionIcons().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mThemes.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return mThemes.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.icons_and_themes_list_header, null);
            }

            TextView headerText = (TextView) convertView.findViewById(R.id.list_item_header);
            headerText.setText(mThemes.get(groupPosition).getTitle());

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

}
