/*
 * Turns a list of ResultsGroup objects into an expandable list. Each group becomes a header row
 * and each of its addresses becomes a child row, and a group that asks for it gets one extra child
 * at the end for a "more" button. Address rows reuse a view holder to fill primary and secondary
 * text, rating, review count, Yelp logo and gas price, and they hide any part the address lacks.
 * Taps on rows and on the more button go to an optional listener, which is read at tap time.
 */
package com.solviren.android.ace.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.infosheet.GasPriceView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.AddressDisplayUtil;

import java.util.List;

/**
 * Expandable list adapter that creates and updates the grouped search result entries.
 */
public class SearchListAdapter extends BaseExpandableListAdapter {

    /**
     * Caches the child views of a search_list_row so a recycled row skips findViewById; it is
     * stored as the row's tag.
     */
    private static final class SubListViewHolder {
        GasPriceView gasPrice;
        AceTextView primary;
        AceTextView secondary;
        StarRatingBar starRating;
        RelativeLayout tertiaryRow;
        AceTextView reviews;
        ImageView yelpLogo;
    }

    public interface OnSearchListActionListener {
        void onSearchItemSelected(Address item);

        void onMoreResultsShown();
    }


    private final LayoutInflater mInflater;

    /**
     * Held as passed in, not copied; every count and lookup reads it directly.
     */
    private final List<ResultsGroup> mLists;

    private OnSearchListActionListener mListener;


    public SearchListAdapter(Context context, List<ResultsGroup> lists) {
        mInflater = LayoutInflater.from(context);
        mLists = lists;
    }

    private View showAddress(final int group, int child, View convertView, ViewGroup parent) {
        SubListViewHolder holder;
        // The more-button row has no holder tag, so a recycled view with that id cannot serve as
        // an address row, and a fresh row is inflated instead.
        if (convertView == null || convertView.getId() == R.id.search_list_more) {
            convertView = mInflater.inflate(R.layout.search_list_row, parent, false);
            holder = new SubListViewHolder();
            holder.primary = (AceTextView) convertView.findViewById(R.id.search_list_row_primary);
            holder.secondary = (AceTextView) convertView.findViewById(R.id.search_list_row_secondary);
            holder.tertiaryRow = (RelativeLayout) convertView.findViewById(R.id.search_list_row_tertiary);
            holder.starRating = (StarRatingBar) convertView.findViewById(R.id.search_list_row_stars);
            holder.reviews = (AceTextView) convertView.findViewById(R.id.search_list_row_reviews);
            holder.gasPrice = (GasPriceView) convertView.findViewById(R.id.search_list_row_gas_price);
            holder.yelpLogo = (ImageView) convertView.findViewById(R.id.yelp_logo_image_view);
            convertView.setTag(holder);
        } else {
            holder = (SubListViewHolder) convertView.getTag();
        }

        // Reached only for indexes below the group's address count, because getChildView routes
        // the extra index to the more button.
        final Address item = (Address) getChild(group, child);
        holder.primary.setText(AddressDisplayUtil.forResources(mInflater.getContext().getResources())
                .getPrimaryStringInfoOnlyFormat(item));
        holder.secondary.setText(AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(item));

        boolean showTertiary = false;
        AddressData addressData = item.getData();

        // Every visibility is set in both branches because a recycled row may still show the
        // rating, logo or price of the address it held before.
        if (addressData.getNumberOfRatings() > 0) {
            holder.reviews.setVisibility(View.VISIBLE);
            holder.reviews.setText(String.format(convertView.getContext().getString(R.string.num_reviews),
                    addressData.getNumberOfRatings()));
            float rating = addressData.getStarRating();
            holder.starRating.setVisibility(View.VISIBLE);
            // Yelp ratings get the Yelp logo and star style; any other rated address uses the
            // generic style.
            if (addressData.isYelp()) {
                holder.yelpLogo.setVisibility(View.VISIBLE);
                holder.starRating.setRating(rating, StarRatingBar.YelpRatingConfig.INSTANCE);
            } else {
                holder.yelpLogo.setVisibility(View.GONE);
                holder.starRating.setRating(rating, StarRatingBar.GenericRatingConfig.INSTANCE);
            }
            showTertiary = true;
        } else {
            holder.reviews.setVisibility(View.GONE);
            holder.starRating.setVisibility(View.GONE);
            holder.yelpLogo.setVisibility(View.GONE);
        }

        if (addressData.hasGasPriceData()) {
            holder.gasPrice.setVisibility(View.VISIBLE);
            holder.gasPrice.show(addressData.getLowestGasPrice(), true);
            showTertiary = true;
        } else {
            holder.gasPrice.setVisibility(View.GONE);
        }

        // The tertiary row appears if ratings, gas price or both are shown; with neither it is
        // hidden.
        holder.tertiaryRow.setVisibility(showTertiary ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so the row reports the address it now shows and not
        // one from an earlier use of the view.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSearchItemSelected(item);
                }
            }
        });

        return convertView;
    }

    private View showMoreResultsBtn(View convertView, ViewGroup parent, ResultsGroup resultsGroup) {
        // Always inflates a fresh view rather than reusing convertView.
        View moreBtnContainer = mInflater.inflate(R.layout.search_list_more, parent, false);
        moreBtnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMoreResultsShown();
                }
            }
        });
        return moreBtnContainer;
    }

    /******************** expandableListAdapter (implementation) **************************/

    @Override
    public Object getChild(int group, int child) {
        // Throws for the extra more-button index, which has no address behind it.
        return mLists.get(group).getAddresses().get(child);
    }

    @Override
    public long getChildId(int group, int child) {
        // Not sorting, so just use the child position
        return child;
    }

    @Override
    public View getChildView(int group, int child, boolean lastChild, View convertView, ViewGroup parent) {
        ResultsGroup resultsGroup = getGroup(group);
        // Example: a group with 3 addresses that shows the more option has 4 children; child 3
        // equals the size and becomes the more button, and children 0 to 2 are addresses.
        if (child == resultsGroup.getAddresses().size() && resultsGroup.shouldDisplayShowMoreOption()) {
            convertView = showMoreResultsBtn(convertView, parent, resultsGroup);
        } else {
            convertView = showAddress(group, child, convertView, parent);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int group) {
        ResultsGroup resultsGroup = mLists.get(group);
        int size = resultsGroup.getAddresses().size();
        if (resultsGroup.shouldDisplayShowMoreOption()) {
            return size + 1; //Add one to the list so we can add a "more" button to the list.
        } else {
            return size;
        }
    }

    @Override
    public ResultsGroup getGroup(int group) {
        return mLists.get(group);
    }

    @Override
    public int getGroupCount() {
        return mLists.size();
    }

    @Override
    public long getGroupId(int group) {
        // Not sorting, so just use the group position
        return group;
    }

    @Override
    public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        ResultsGroup resultsGroup = getGroup(group);
        // A FrameLayout cannot be cast to the header text view, so a recycled placeholder from a
        // nameless group is replaced by a fresh header.
        if (convertView == null || convertView instanceof FrameLayout) {
            convertView = mInflater.inflate(R.layout.search_list_header, parent, false);
        }
        AceTextView header = (AceTextView) convertView;
        // Place the header text
        header.setText(resultsGroup.getDisplayName());
        // A group with no display name gets an empty FrameLayout instead of a header; the inflated
        // header receives null text and is not returned.
        if (resultsGroup.getDisplayName() == null) {
            //The convertView appears to be cached differently based on what is returned from this method.
            //We need to be able to return two different sorts of views in this method and have them work well with the convertView object.
            FrameLayout frameLayout = new FrameLayout(mInflater.getContext());
            return frameLayout;
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when the lists change, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return true;
    }

    /********************* accessors ************************/

    public OnSearchListActionListener getListener() {
        return mListener;
    }

    public void setListener(OnSearchListActionListener listener) {
        // May be set or cleared at any time, because click handlers read the field only when
        // clicked.
        mListener = listener;
    }
}
