package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.databinding.InfoBarIconsViewBinding;
import com.solviren.android.ace.ui.AceRoundedButton;

import java.util.ArrayList;
import java.util.List;

/**
 * This class constructs a horizontal row of icon buttons.
 *
 * The number of icon buttons depends on the attributes of the particular referenced
 * location. The possible icons are:
 *
 *  Share      Icon to share the item
 *  Phone      Icon to call the item
 *  Website    Icon to launch a link to the item's website
 *  Favorite   Icon to favorite the item
 *  Remove     Icon to remove the item
 */
public class InfobarIconButtonsView extends LinearLayout {

    private final AceRoundedButton mShareButton;
    private final AceRoundedButton mPhoneButton;
    private final AceRoundedButton mWebsiteButton;
    private final AceRoundedButton mFavoriteButton;
    private final AceRoundedButton mRemoveButton;

    public InfobarIconButtonsView(Context context) {
        this(context, null);
    }

    public InfobarIconButtonsView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfobarIconButtonsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        InfoBarIconsViewBinding binding = InfoBarIconsViewBinding.inflate(LayoutInflater.from(context), this, true);
        mShareButton = binding.shareButton;
        mPhoneButton = binding.phoneButton;
        mWebsiteButton = binding.websiteButton;
        mFavoriteButton = binding.favoriteButton;
        mRemoveButton = binding.removeButton;
    }

    /**
     * Renders all icons with the corners being correctly rounded.
     * Icon visibility is determined by the availability of the information.
     *
     * @param hasShare   Is the share icon to be shown.
     * @param hasPhone   Does this item have a phone number.
     * @param hasUrl     Does this item have a website.
     * @param isFavorite Is this item a favorite and if so what type.
     * @param hasRemove  Is the remove icon to be shown.
     */
    public void setAllIcons(boolean hasShare, boolean hasPhone, boolean hasUrl, Address.FavoriteType isFavorite,
                            boolean hasRemove) {
        mShareButton.setVisibility(hasShare ? View.VISIBLE : View.GONE);
        mPhoneButton.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        mWebsiteButton.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        setRemoveIcon(hasRemove);
        // Corners are computed only after share, phone, website and remove visibility is final,
        // because the pass reads each child's current visibility. Moving this call above any
        // setVisibility call would round the wrong buttons.
        setButtonCorners();
        // The favorite button's visibility is never changed here, so it is rounded according to
        // whatever visibility it already has.
        this.setFavoriteResources(isFavorite);
    }

    /**
     * This selects the appropriate ui icon and color for the favorite button.
     */
    public void setFavoriteResources(Address.FavoriteType isFavorite) {
        setFavoriteButtonIcon(isFavorite);
        setFavoriteButtonColor(isFavorite);
    }


    /**
     * This sets the remove icon to be shown or hidden.
     *
     * @param shouldShow  Show the remove icon.
     */
    private void setRemoveIcon(boolean shouldShow) {
        mRemoveButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }


    /**
     * This determines which toolbar type (full, left, right, center)
     * to set for each button in the row
     */
    private void setButtonCorners() {
        // This assumes the inflated layout's first child is the LinearLayout that holds the
        // buttons. A ClassCastException follows if that stops being true.
        final LinearLayout container = (LinearLayout) getChildAt(0);
        final int childCount = container.getChildCount();
        final List<AceRoundedButton> visibleButtons = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            final View child = container.getChildAt(i);

            // Children that are not AceRoundedButton are skipped, so dividers or spacers in the
            // container never receive a corner type.
            if (child.getVisibility() == View.VISIBLE && child instanceof AceRoundedButton) {
                visibleButtons.add((AceRoundedButton) child);
            }
        }

        final int visibleButtonsCount = visibleButtons.size();
        final int maxIndex = visibleButtonsCount - 1;

        // Example: with three visible buttons they become LEFT, CENTER and RIGHT. With one visible
        // button it becomes FULL. With none, the loop does nothing.
        for (int i = 0; i < visibleButtonsCount; i++) {
            AceRoundedButton button = visibleButtons.get(i);
            if (i == 0) {
                button.setToolbarType(AceRoundedButton.ToolbarButtonType.LEFT);
                // A single visible button is first set LEFT, then replaced with FULL, so it is
                // rounded on both sides.
                if (i == maxIndex) {
                    button.setToolbarType(AceRoundedButton.ToolbarButtonType.FULL);
                }
            } else if (i < maxIndex) {
                // Only CENTER buttons get the divider right margin, and that margin is never
                // reset. A button that was CENTER on an earlier call keeps the margin after it
                // becomes LEFT or RIGHT.
                button.setToolbarType(AceRoundedButton.ToolbarButtonType.CENTER);
                ((LayoutParams) button.getLayoutParams()).rightMargin = (int) getResources().getDimension(R.dimen.divider_margin);
            } else {
                button.setToolbarType(AceRoundedButton.ToolbarButtonType.RIGHT);
            }
        }

    }

    /**
     * This sets the appropriate icon for the favorite button.
     *
     * @param isFavorite  Home, Work or Favorite.
     */
    private void setFavoriteButtonIcon(Address.FavoriteType isFavorite) {
        // Switching on a null type throws NullPointerException. Any type other than HOME or WORK
        // shows the generic favorite symbol.
        switch (isFavorite) {
            case HOME:
                mFavoriteButton.setTopText(getResources().getString(com.solviren.android.common.R.string.sym_home));
                break;
            case WORK:
                mFavoriteButton.setTopText(getResources().getString(com.solviren.android.common.R.string.sym_work));
                break;
            default:
                mFavoriteButton.setTopText(getResources().getString(com.solviren.android.common.R.string.sym_favorite));
        }
    }

    /**
     * This sets the color for the favorite button.
     *
     * @param isFavorite  Home, Work or Favorite.
     */
    private void setFavoriteButtonColor(final Address.FavoriteType isFavorite) {
        // HOME, WORK and FAVORITE all count as favorited and get the filled style. Every other
        // type falls through to the default style.
        switch (isFavorite) {
            case HOME:
            case WORK:
            case FAVORITE:
                setFavoriteColor();
                break;
            default:
                setDefaultColor();
        }
    }

    private void setDefaultColor() {
        // The filter is cleared explicitly because the background drawable keeps a filter set by a
        // previous favorite state.
        mFavoriteButton.getBackground().clearColorFilter();
        mFavoriteButton.setTopTextColor(getResources().getColor(R.color.charcoal));
        mFavoriteButton.setCenterTextColor(getResources().getColor(R.color.charcoal));
    }

    private void setFavoriteColor() {
        // SRC_IN recolors the background drawable's opaque pixels to charcoal while keeping its
        // shape.
        mFavoriteButton.getBackground().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.charcoal), PorterDuff.Mode.SRC_IN));
        mFavoriteButton.setTopTextColor(getResources().getColor(R.color.storm_trooper));
        mFavoriteButton.setCenterTextColor(getResources().getColor(R.color.storm_trooper));
    }

    /**
     * Prepares to assign listeners.
     */
    public void setInfobarIconsListener(InfobarIconsListener listener) {
        setButtonOnClickListeners(listener);
    }

    /**
     * Sets button onClick listeners.
     */
    private void setButtonOnClickListeners(InfobarIconsListener listener) {
        // Each lambda captures the listener and calls it on click. Passing null here makes every
        // later click throw.
        mShareButton.setOnClickListener(view -> listener.shareOnClicked());
        mPhoneButton.setOnClickListener(view -> listener.phoneOnClicked());
        mWebsiteButton.setOnClickListener(view -> listener.websiteOnClicked());
        mFavoriteButton.setOnClickListener(view -> listener.favoriteOnClicked());
        mRemoveButton.setOnClickListener(view -> listener.removeOnClicked());
    }

}
