/*
 * Builds the go-to drawer: it inflates its layout, reads the stored favourites from the RfcClient
 * and lists them with the home and work buttons as the first two rows, followed by the other
 * favourites. Attaching to a window calls the presenter's takeView, which sets the home and work
 * buttons' symbols and click callbacks; detaching calls dropView. While attached, the presenter
 * calls the protected update methods when a home or work address is saved. The instructions block
 * is hidden once at least one ordinary favourite exists.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewGoToBinding;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.Predicate;
import com.solviren.android.common.util.ContainerUtil;

public class GoToView extends BoundedFrameLayout {

    /**
     * Supplies the list rows; items are built by createFavsList, with home at position 0 and work
     * at 1.
     */
    private class GotoRfcArrayAdapter extends ArrayAdapter<GoToEntry> {
        public GotoRfcArrayAdapter(final Context context) {
            this(context, new ArrayList<GoToEntry>());
        }

        public GotoRfcArrayAdapter(final Context context, final List<GoToEntry> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // Home and work rows return the single button held in their entry, while each other
            // favourite gets a new button on every call because convertView is not reused.
            final GoToEntry gotoEntry = getItem(position);
            final View retVal;
            if (gotoEntry instanceof GoToAddressButtonEntry) {
                retVal = ((GoToAddressButtonEntry) gotoEntry).getButton();
            } else {
                final GoToViewAddressButton favButton = new GoToViewAddressButton(getContext());
                // Favourite buttons use the plain point symbol and the presenter's favourite
                // callbacks, so a tap navigates to that row's model.
                favButton.initialize(com.solviren.android.common.R.string.sym_poi_plain,
                        mPresenter.createFavButtonCallbacks());
                favButton.updateAddress(gotoEntry.getModel());
                retVal = favButton;
            }
            final Resources resources = getContext().getResources();
            // Dimensions are truncated to whole pixels and reapplied on every call, since the home
            // and work buttons are the same instances each time.
            final int verticalPadding = (int) resources.getDimension(R.dimen.medium_padding);
            final int horizontalPadding = (int) resources.getDimension(R.dimen.extra_large_padding);
            retVal.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            return retVal;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

    }

    /**
     * Carries a prebuilt button so the adapter returns it instead of creating one, which keeps the
     * presenter's later updates visible in the list.
     */
    private class GoToAddressButtonEntry extends GoToEntry {

        private GoToViewAddressButton mAddressButton;

        public GoToAddressButtonEntry(final SearchDbModel searchDbModel, final GoToViewAddressButton button) {
            super(searchDbModel);
            mAddressButton = button;
        }

        public GoToViewAddressButton getButton() {
            return mAddressButton;
        }
    }

    /**
     * Plain favourite entry; the adapter builds its button from the model.
     */
    private class GoToEntry {

        protected SearchDbModel mSearchDbModel;

        public GoToEntry(final SearchDbModel searchDbModel) {
            mSearchDbModel = searchDbModel;
        }

        public SearchDbModel getModel() {
            return mSearchDbModel;
        }
    }

    private final GoToPresenter mPresenter;
    private View instructionsDivider;
    private LinearLayout instructionsLayout;
    private ListView mFavsListView;
    private GoToViewAddressButton mHomeButton;
    private GoToViewAddressButton mWorkButton;

    public GoToView(final Context context, final GoToPresenter presenter, final RfcClient rfcClient) {
        // R.dimen.drawer_max_width is passed to the BoundedFrameLayout constructor; the remaining
        // arguments are null and 0.
        super(context, null, 0, R.dimen.drawer_max_width, null);

        final ViewGoToBinding binding = ViewGoToBinding.inflate(LayoutInflater.from(context), this, true);
        instructionsLayout = binding.instructionsLayout;
        mFavsListView = binding.gotoFavorites;
        instructionsDivider = binding.instructionsDivider.getRoot();
        // The buttons must exist before createFavsList runs, because it puts them into entries and
        // sets their text.
        mHomeButton = new GoToViewAddressButton(getContext());
        mWorkButton = new GoToViewAddressButton(getContext());

        mPresenter = presenter;
        // The favourites are read once here; later changes reach the list only through the home
        // and work update methods.
        final List<GoToEntry> favsList = createFavsList(rfcClient.getFavsList());
        mFavsListView.setAdapter(new GotoRfcArrayAdapter(context, favsList));
    }

    private List<GoToEntry> createFavsList(final List<SearchDbModel> favsList) {
        final List<GoToEntry> gotoList = new ArrayList<>();

        /* Add Home entry */
        final SearchDbModel home = ContainerUtil.find(favsList, new Predicate<SearchDbModel>() {
            @Override
            public boolean evaluate(final SearchDbModel searchDbModel) {
                return searchDbModel.isHome();
            }
        });
        // Fixed indexes 0 and 1 keep home and work at the top, ahead of every other favourite
        // added below.
        gotoList.add(0, new GoToAddressButtonEntry(home, mHomeButton));
        updateHomeButtonAddress(home);

        /* Add Work entry */
        final SearchDbModel work = ContainerUtil.find(favsList, new Predicate<SearchDbModel>() {
            @Override
            public boolean evaluate(final SearchDbModel searchDbModel) {
                return searchDbModel.isWork();
            }
        });
        gotoList.add(1, new GoToAddressButtonEntry(work, mWorkButton));
        updateWorkButtonAddress(work);



        // Skips home and work models so they appear only once, in their fixed rows.
        for (final SearchDbModel fav : favsList) {
            if (!fav.isHome() && !fav.isWork()) {
                gotoList.add(new GoToEntry(fav));
            }
        }
        // A size above 2 means at least one ordinary favourite exists. For example, stored
        // favourites home, A and B give four entries (home, work, A, B), so the instructions are
        // hidden; with only home and work stored the size is 2 and they stay visible.
        if(gotoList.size()>2) {
            instructionsLayout.setVisibility(GONE);
            instructionsDivider.setVisibility(GONE);
        }
        return gotoList;
    }

    /**
     * Called from the presenter's takeView; the model given here comes from the presenter and
     * replaces the text set from the favourites list.
     */
    protected void initializeHomeButton(SearchDbModel home, GoToViewAddressButton.Callbacks callbacks) {
        mHomeButton.initialize(com.solviren.android.common.R.string.sym_home, callbacks);
        updateHomeButtonAddress(home);
    }

    protected void initializeWorkButton(SearchDbModel work, GoToViewAddressButton.Callbacks callbacks) {
        mWorkButton.initialize(com.solviren.android.common.R.string.sym_work, callbacks);
        updateWorkButtonAddress(work);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach hands this view to the presenter, which registers for save events and
        // initialises the buttons again.
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter drops the view before the base detach runs, mirroring the order used in
        // onAttachedToWindow.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    protected void updateHomeButtonAddress(SearchDbModel home) {
        // Shows the home label with the one-line address, or the add-home prompt when the model is
        // null.
        mHomeButton.updateAddress(home, R.string.home, R.string.add_home_address);
    }

    protected void updateWorkButtonAddress(SearchDbModel work) {
        mWorkButton.updateAddress(work, R.string.work, R.string.add_work_address);
    }
}
