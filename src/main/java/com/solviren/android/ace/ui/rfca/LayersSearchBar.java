/*
 * Fills this LinearLayout with one button per search bar layer category from the app's layers
 * config. Each button is branded or generic, and its clickable inner view is tagged with its
 * CategoryItem. Clicks do nothing until setLayerButtonsOnClickListener is called after
 * construction. From then on, each tap hands the tapped button's CategoryItem to the
 * LayerClickListener.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.common.categories.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class LayersSearchBar extends LinearLayout {

    /**
     * Keeps the created buttons so a click listener can be attached after construction; only
     * setupLayers adds to it.
     */
    private final List<LinearLayout> layerButtons = new ArrayList<LinearLayout>();

    public LayersSearchBar(Context context) {
        this(context, null);
    }

    public LayersSearchBar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LayersSearchBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        // With no layers config the bar stays empty, and setting a listener later loops over
        // nothing.
        if (App.app.getLayersCategoriesConfig() != null) {
            setupLayers(context);

        }
    }

    private void makeClickable(View searchBarItem, OnClickListener clickListener) {
        if (searchBarItem != null) {
            searchBarItem.setClickable(true);
            searchBarItem.setOnClickListener(clickListener);
        }
    }

    private View.OnClickListener makeLayerButtonListener(final LayerClickListener layerClickListener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Relies on the clicked view carrying its CategoryItem as a tag, which setupLayers
                // sets on the inner branded or generic view.
                layerClickListener.onLayerClicked((CategoryItem) view.getTag());
            }
        };
    }

    private void setupLayers(Context context) {
        List<CategoryItem> layerItems = App.app.getLayersCategoriesConfig().getSearchBarLayerItems();
        for (CategoryItem item : layerItems) {
            LinearLayout button;
            if (item.isBranded()) {
                button = new BrandedSearchBarLayerButton(context, item,this);
                // The inner view gets the tag because it is the view made clickable and therefore
                // the one passed to onClick.
                button.findViewById(R.id.branded_layers_searchbar_item_inner).setTag(item);
                // A shown-tracking event is published for each branded category as its button is
                // built; generic buttons publish none.
                EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SEARCHBAR_LAYER_CATEGORY_SHOWN)
                        .bizlocUrls(item));
            } else {
                button = new GenericSearchBarLayerButton(context, item,this);
                button.findViewById(R.id.generic_layers_searchbar_item).setTag(item);
            }
            button.setTag(item);
            addView(button);
            layerButtons.add(button);
        }
    }

    public void setLayerButtonsOnClickListener(LayerClickListener layerClickListener) {
        OnClickListener onClickListener = makeLayerButtonListener(layerClickListener);
        for (LinearLayout layerButton : layerButtons) {
            // Each button holds only one of the two inner ids, so one of these lookups returns
            // null and makeClickable skips it.
            View branded = layerButton.findViewById(R.id.branded_layers_searchbar_item_inner);
            makeClickable(branded, onClickListener);
            View generic = layerButton.findViewById(R.id.generic_layers_searchbar_item);
            makeClickable(generic, onClickListener);

        }
    }

    public interface LayerClickListener {
        public abstract void onLayerClicked(final CategoryItem newLayerCategoryItem);
    }
}
