package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeChangePublicationService.ThemeChangeListener;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.common.view.text.AceTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for manipulating the voice guidance volume menu GUI.
 */
@SuppressWarnings("unused, unchecked")
public class VoiceGuidanceVolumeMenu implements ThemeChangeListener {

    private final Context mContext;

    private final LayoutInflater mInflater;

    private final ViewGroup mParentView;

    private final Resources mResources;

    AceTextView mButton;

    ViewGroup mMenu;

    OnMenuActionListener mOnMenuActionListener;

    boolean mMenuIsShowing;

    View mTopLevelMenuView;

    /**
     * Static maps are refilled by every constructor call; values come from resources, so repeated
     * puts only overwrite the same keys.
     */
    private static final Map<Integer, Integer> MENU_ITEM_IDS_TO_VOLUME_LEVELS = new HashMap();

    private static final Map<Integer, String> VOLUME_LEVELS_TO_SYMBOLS = new HashMap();

    /**
     * The menu hides itself this long after opening unless the user hides it first.
     */
    private static final int AUTO_HIDE_DELAY_MS = 5000;

    private final Runnable mHideMenuAction = new Runnable() {
        @Override
        public void run() {
            hideMenu();
        }
    };

    /**
     * initialize() must be called before the button methods are used, since mButton stays null
     * until then.
     */
    public VoiceGuidanceVolumeMenu(Context context, LayoutInflater inflater, ViewGroup parentView) {
        mContext = context;
        mInflater = inflater;
        mParentView = parentView;
        mResources = context.getResources();
        MENU_ITEM_IDS_TO_VOLUME_LEVELS.put(R.id.voice_volume_menu_item_off,
                                           mResources.getInteger(R.integer.voice_volume_off));
        MENU_ITEM_IDS_TO_VOLUME_LEVELS.put(R.id.voice_volume_menu_item_quiet,
                                           mResources.getInteger(R.integer.voice_volume_low));
        MENU_ITEM_IDS_TO_VOLUME_LEVELS.put(R.id.voice_volume_menu_item_loud,
                                           mResources.getInteger(R.integer.voice_volume_high));
        MENU_ITEM_IDS_TO_VOLUME_LEVELS.put(R.id.voice_volume_menu_item_medium,
                                           mResources.getInteger(R.integer.voice_volume_medium));
        VOLUME_LEVELS_TO_SYMBOLS.put(mResources.getInteger(R.integer.voice_volume_off),
                                     mResources.getString(R.string.volume_graphic_silent));
        VOLUME_LEVELS_TO_SYMBOLS.put(mResources.getInteger(R.integer.voice_volume_low),
                                     mResources.getString(R.string.volume_graphic_low_volume));
        VOLUME_LEVELS_TO_SYMBOLS.put(mResources.getInteger(R.integer.voice_volume_high),
                                     mResources.getString(R.string.volume_graphic_high_volume));
        VOLUME_LEVELS_TO_SYMBOLS.put(mResources.getInteger(R.integer.voice_volume_medium),
                                     mResources.getString(R.string.volume_graphic_medium_volume));
    }

    /**
     * This call colors the backgrounds and text of the menu item's for the specified color accordingly. A selected
     * item gets the specified color as background and white text, while an unselected item gets a white background
     * and text in the specified color.
     *
     * @param menuItemViewId {@code int} containing the layout identifier for the menu item in need of recoloring.
     * @param color {@code int} the color to apply
     */
    private void applyColorToMenuItem(int menuItemViewId, int color) {
        applyColorToMenuItem((ViewGroup)mMenu.findViewById(menuItemViewId), color);
    }

    private void applyColorToMenuItem(ViewGroup menuItem, int color) {
        int backgroundColor = menuItem.isSelected() ? color : Color.WHITE;
        int foregroundColor = menuItem.isSelected() ? Color.WHITE : color;
        menuItem.setBackgroundColor(backgroundColor);
        ((AceTextView) menuItem.findViewById(R.id.voice_volume_menu_item_symbol))
                .setTextColor(foregroundColor);
        ((AceTextView) menuItem.findViewById(R.id.voice_volume_menu_item_description))
                .setTextColor(foregroundColor);
    }

    private int getPrimaryThemeColor() {
        return ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
    }

    /**
     * The menu item whose mapped level equals volumeLevel is selected; if no level matches,
     * nothing is selected.
     */
    private void selectMenuItemByVolume(int volumeLevel) {

        if (mMenu == null) return;

        // select correct menu item based on currently loaded configuration
        for(int id : MENU_ITEM_IDS_TO_VOLUME_LEVELS.keySet())
            if (MENU_ITEM_IDS_TO_VOLUME_LEVELS.get(id) == volumeLevel) {
                LinearLayout menuItem = (LinearLayout) mMenu.findViewById(id);
                setMenuItemSelected(menuItem, true);
                break;
            }

    }

    /**
     * The symbol and description are clickable children, so each gets the same listener; otherwise
     * taps on the text would not reach the item.
     */
    private void setupMenuItem(LinearLayout menuItem, View.OnClickListener clickListener) {
        menuItem.setOnClickListener(clickListener);
        menuItem.findViewById(R.id.voice_volume_menu_item_symbol).setOnClickListener(clickListener);
        menuItem.findViewById(R.id.voice_volume_menu_item_description).setOnClickListener(clickListener);
    }

    // ======================= Public Interface ======================= //

    @Override
    public void applyTheme() {
        int primaryColor = getPrimaryThemeColor();
        if (mButton != null) mButton.setTextColor(primaryColor);
        if (mMenu != null) {
            applyColorToMenuItem(R.id.voice_volume_menu_item_off, primaryColor);
            applyColorToMenuItem(R.id.voice_volume_menu_item_quiet, primaryColor);
            applyColorToMenuItem(R.id.voice_volume_menu_item_loud, primaryColor);
            applyColorToMenuItem(R.id.voice_volume_menu_item_medium, primaryColor);
        }
    }

    public void destroy() {
        ThemeChangePublicationService.unregister((ThemeChangeListener) this);
    }

    public void hideButton() {
        mButton.setVisibility(View.GONE);
    }

    /**
     * Hiding always restores the button and cancels any pending auto-hide, so a later timer cannot
     * fire on a closed menu.
     */
    public void hideMenu() {
        mMenuIsShowing = false;
        if (mMenu != null) {
            mMenu.setVisibility(View.GONE);
            if(mMenu.getHandler() != null) mMenu.getHandler().removeCallbacks(mHideMenuAction);
        }
        mButton.setVisibility(View.VISIBLE);
        if (mOnMenuActionListener != null) mOnMenuActionListener.menuHidden();
    }

    /**
     * This inflates the button into mParentView, starting hidden, and registers for theme changes;
     * the returned this allows chaining.
     */
    public VoiceGuidanceVolumeMenu initialize() {

        // note:  invisible view here and below is necessary to allow passing of layout params
        RelativeLayout wrapperView = (RelativeLayout) mInflater.inflate(R.layout.guidance_volume_button_layout, new LinearLayout(mContext), false);
        mButton = (AceTextView) wrapperView.findViewById(R.id.guidance_volume_button);
        mParentView.addView(wrapperView);
        hideButton();

        // set initial display to match current configuration
        mButton.setText(VOLUME_LEVELS_TO_SYMBOLS.get(App.app.getConfig().getVoiceVolumeLevel()));

        // wire up button click listener
        mButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onButtonClicked((TextView) view);
                    }
                });

        // watch for theme changes
        ThemeChangePublicationService.register((ThemeChangeListener)this);
        applyTheme();

        return this;
    }

    public boolean menuIsShowing() {
        return mMenuIsShowing;
    }

    // ======================= User Interaction Callbacks ======================= //

    /** This method responds to button clicks and toggles the menu */
    void onButtonClicked(TextView button) {
        toggleMenuVisibility();
    }

    /** This method responds to menu item clicks by selecting the menu item selected, and informing listeners of the selection */
    void onMenuItemClicked(View menuItemClicked) {

        // Taps come from the item itself or from one of its TextView children; any other view
        // leaves this null and the isSelected() call below throws.
        LinearLayout clickedMenuItem = null;

        if (menuItemClicked instanceof TextView)
            clickedMenuItem = (LinearLayout) menuItemClicked.getParent();
        else if (menuItemClicked instanceof LinearLayout)
            clickedMenuItem = (LinearLayout) menuItemClicked;

        // Re-tapping the current selection does nothing, so the menu stays open and listeners are
        // not notified again.
        if (!clickedMenuItem.isSelected()) {
            setMenuItemSelected(clickedMenuItem, true);
            hideMenu();
            // hideMenu() runs before the selection is reported, so the listener sees menuHidden()
            // first, then menuItemSelected().
            if (mOnMenuActionListener != null) mOnMenuActionListener.menuItemSelected(
                    MENU_ITEM_IDS_TO_VOLUME_LEVELS.get(clickedMenuItem.getId()));
        }
    }

    /**
     * Update the menu to set all items to unselected and select only the specified item
     *
     * @param menuItem {@link LinearLayout} the menu item to select
     * @param selected {@code boolean} true if the menu item is to be selected
     */
    void setMenuItemSelected(LinearLayout menuItem, boolean selected) {

        // Selecting cascades: other items are deselected, the button symbol changes and the volume
        // is saved to config.
        if (selected) {
            // un-select other menu items
            for (int i = 1; i < mMenu.getChildCount(); i++) {
                LinearLayout otherItem = (LinearLayout) mMenu.getChildAt(i);
                if (otherItem != menuItem) setMenuItemSelected(otherItem, false);
            }
            // update button and config to reflect selection of this menu item
            int volumeLevel = MENU_ITEM_IDS_TO_VOLUME_LEVELS.get(menuItem.getId());
            mButton.setText(VOLUME_LEVELS_TO_SYMBOLS.get(volumeLevel));
            App.app.getConfig().setVoiceVolumeLevel(volumeLevel);
        }

        // make sure view model reflects the selection state to apply colors correctly
        menuItem.setSelected(selected);

        // color menu item accordingly:  selected items background is theme color and text is
        // white, deselected items have white background and text colored with theme color
        if (selected) {
            // Passing white with the selected state set gives the primary color as background and
            // white text; the background is then set explicitly to the theme color.
            applyColorToMenuItem(menuItem, Color.WHITE);
            menuItem.setBackgroundColor(getPrimaryThemeColor());
        } else {
            applyColorToMenuItem(menuItem, getPrimaryThemeColor());
            menuItem.setBackgroundColor(Color.WHITE);
        }

    }

    // ======================= Inner Classes  ======================= //

    public interface OnMenuActionListener {
        public void menuHidden();
        public void menuItemSelected(int volumeLevel);
        public void menuShown();
    }

    // ======================= Event Publishing ======================= //

    public void setOnMenuHiddenListener(VoiceGuidanceVolumeMenu.OnMenuActionListener volumeMenuMenuHiddenListener) {
        mOnMenuActionListener = volumeMenuMenuHiddenListener;
    }

    public void showButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    /**
     * The menu is built lazily on the first show, then reused; theme and selection are applied
     * once on creation.
     */
    void showMenu() {

        if (mMenu == null) {
            mTopLevelMenuView = mInflater.inflate(R.layout.voice_volume_menu, null);
            mParentView.addView(mTopLevelMenuView);
            mMenu = (ViewGroup)mTopLevelMenuView.findViewById(R.id.voice_volume);

            // clicking anywhere in menu assumed to be clicking on a menu item
            View.OnClickListener onMenuClicked = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuItemClicked(view);
                }
            };
            mMenu.setClickable(true);
            mMenu.findViewById(R.id.voice_volume_menu_title).setClickable(true); // make title area clickable too
            setupMenuItem((LinearLayout) mMenu.findViewById(R.id.voice_volume_menu_item_off), onMenuClicked);
            setupMenuItem((LinearLayout) mMenu.findViewById(R.id.voice_volume_menu_item_quiet), onMenuClicked);
            setupMenuItem((LinearLayout) mMenu.findViewById(R.id.voice_volume_menu_item_loud), onMenuClicked);
            setupMenuItem((LinearLayout) mMenu.findViewById(R.id.voice_volume_menu_item_medium), onMenuClicked);

            selectMenuItemByVolume(App.app.getConfig().getVoiceVolumeLevel());
            applyTheme();
        }

        // make the menu visible
        mMenu.setVisibility(View.VISIBLE);
        mMenuIsShowing = true;
        hideButton();

        // make sure the menu appears above all other views so it can't be clicked over
        mTopLevelMenuView.bringToFront();

        // start auto-hide timer if valid reference to view handler has been obtained
        if (mMenu.getHandler() != null)
            mMenu.getHandler().postDelayed(mHideMenuAction, AUTO_HIDE_DELAY_MS);

        // broadcast event indicating menu is shown
        if (mOnMenuActionListener != null) mOnMenuActionListener.menuShown();

        // publish user action to event stream
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.VOLUME_SELECTOR_OPENED));

    }

    /**
     * The flag is flipped first; showMenu() and hideMenu() then set it to the same value again.
     */
    void toggleMenuVisibility() {
        mMenuIsShowing = !mMenuIsShowing;
        if (mMenuIsShowing)
            showMenu();
        else
            hideMenu();
    }
}
