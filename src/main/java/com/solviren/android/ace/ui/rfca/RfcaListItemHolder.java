/*
 * Binds a SearchDbModel to one row of a list, showing a category symbol, a primary line and an
 * optional secondary line. The static msDerivedViewHolder gives the row layout and a constructor
 * to the shared getView and newView helpers, so rows are built through those helpers and not
 * through the private constructor. The first holder built loads the category symbol strings from
 * resources into static fields, and every later holder reuses them. update then fills the three
 * text views for each item.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.ui.AbstractBaseViewHolder;
import com.solviren.android.ace.ui.text.AceTextView;

import org.apache.commons.lang3.StringUtils;

public class RfcaListItemHolder extends AbstractBaseViewHolder<SearchDbModel> {

    /**
     * Factory handed to the shared helpers: it wraps an inflated row view in a new holder and
     * names the layout to inflate.
     */
    private static final DerivedViewHolder<SearchDbModel> msDerivedViewHolder
            = new DerivedViewHolder<SearchDbModel>() {
        @Override
        public AbstractBaseViewHolder<SearchDbModel> newInstance(View v) {
            return new RfcaListItemHolder(v);
        }

        @Override
        public int getRsrc() {
            return R.layout.rfca_list_item;
        }
    };

    private final Context mContext;
    private final AceTextView categorySym;
    private final AceTextView primaryText;
    private final AceTextView secondaryText;

    /**
     * Set by init. Until the first holder is constructed, the static symbol strings below are
     * still null.
     */
    private static boolean msIsInit = false;
    private static String msCatQuerySym;
    private static String msCatPoiSym;
    private static String msCatContactSym;
    private static String msCatAirportSym;
    private static String msCatFavSym;
    private static String msCatWorkSym;
    private static String msCatHomeSym;

    /**
     * Poi, Place, Address and Landmark share one symbol. A category with no case here falls back
     * to the query symbol.
     */
    private String getCategorySym(Category category) {
        switch (category) {
            case Query:
                return msCatQuerySym;
            case Contact:
                return msCatContactSym;
            case Airport:
                return msCatAirportSym;
            case Poi:
            case Place:
            case Address:
            case Landmark:
                return msCatPoiSym;
            case Fav:
                return msCatFavSym;
            case Work:
                return msCatWorkSym;
            case Home:
                return msCatHomeSym;
        }
        return msCatQuerySym;
    }

    public static View getView(SearchDbModel searchDbModel, View convertView, ViewGroup parent) {
        return getView(msDerivedViewHolder, searchDbModel, convertView, parent);
    }

    /**
     * An instance method that writes static fields. It runs once per process, from whichever
     * holder is constructed first, and reads its strings from the common module's resources.
     */
    private void init(Context context) {
        Resources resources = context.getResources();

        msCatQuerySym = resources.getString(com.solviren.android.common.R.string.sym_search);
        msCatPoiSym = resources.getString(com.solviren.android.common.R.string.sym_poi_plain);
        msCatContactSym = resources.getString(com.solviren.android.common.R.string.sym_contact);
        msCatAirportSym = resources.getString(com.solviren.android.common.R.string.sym_airplane);
        msCatFavSym = resources.getString(com.solviren.android.common.R.string.sym_favorite);
        msCatWorkSym = resources.getString(com.solviren.android.common.R.string.sym_work);
        msCatHomeSym = resources.getString(com.solviren.android.common.R.string.sym_home);

        msIsInit = true;
    }

    public static View newView(ViewGroup parent) {
        return newView(msDerivedViewHolder, parent);
    }

    private RfcaListItemHolder(View v) {
        if (!msIsInit) {
            // category symbols are loaded once and shared by all holders
            init(v.getContext());
        }

        // The context is kept so that update can resolve display strings through its resources.
        mContext = v.getContext();
        categorySym = (AceTextView) v.findViewById(R.id.autocomplete_category_sym);
        primaryText = (AceTextView) v.findViewById(R.id.autocomplete_primary_text);
        secondaryText = (AceTextView) v.findViewById(R.id.autocomplete_secondary_text);
    }

    @Override
    protected void update(SearchDbModel data) {
        // Every row gets a symbol, even when both of its text lines end up hidden or blank.
        categorySym.setText(getCategorySym(data.getCategory()));

        String primaryStr = data.getDisplayPrimary(mContext.getResources());
        String secondaryStr = data.getDisplaySecondary(mContext.getResources());
        // A non-blank primary string always takes the first line. Otherwise the secondary string
        // is moved up into the primary slot, and the second line is hidden.
        if (!StringUtils.isBlank(primaryStr)) {
            primaryText.setText(primaryStr);
            // The second line shows only when it adds something: it must be non-blank, differ from
            // the primary string and not belong to a Query. For example, primary "Home" with
            // secondary "Home" hides it.
            if (!StringUtils.isBlank(secondaryStr) && !secondaryStr.equals(primaryStr)
                    && data.getCategory() != Category.Query) {
                // Visibility is set in every branch, so a recycled row never keeps the previous
                // item's second line.
                secondaryText.setVisibility(View.VISIBLE);
                secondaryText.setText(secondaryStr);
            } else {
                secondaryText.setVisibility(View.GONE);
            }
        } else {
            primaryText.setText(secondaryStr);
            secondaryText.setVisibility(View.GONE);
        }
    }

}
