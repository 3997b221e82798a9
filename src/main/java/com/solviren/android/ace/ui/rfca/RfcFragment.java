/*
 * Shows a search field above tabs of recent places, favourites and contacts, plus a suggestions
 * list that takes their place once it has results. Text changes from RfcSearchView reach
 * onTextChanged. For empty text it clears the suggestions, for one character it matches locally,
 * and for longer text it queries SearchAheadPerformer and merges the remote results with local
 * matches in one shared adapter. Item clicks, layer picks, keyboard search and cancel are passed
 * to the host's RfcFragmentCallbacks. The fragment must be built with newInstance, because
 * onCreate and onCreateView read the map extent, layers-bar policy and marshalled symbol info from
 * its arguments. Enter and exit animations come from onCreateAnimator, which uses the animation
 * type and target view set before the view is created.
 */
package com.solviren.android.ace.ui.rfca;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.databinding.FragmentRfcBinding;
import com.solviren.android.ace.databinding.RfcaTabsBinding;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.bar.LayerUiUtil;
import com.solviren.android.ace.layers.bar.LayersBar;
import com.solviren.android.ace.layers.bar.LayersBarItem;
import com.solviren.android.ace.localstorage.ContactsLoader;
import com.solviren.android.ace.localstorage.RfcAdapter;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.search.SearchActivityServiceClient;
import com.solviren.android.ace.search.SearchActivityServicePerformer;
import com.solviren.android.ace.searchahead.SearchAheadFeedback;
import com.solviren.android.ace.searchahead.SearchAheadPerformer;
import com.solviren.android.ace.searchahead.SearchAheadResponse;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.searchahead.legacy.IllegalQueryParameterException;
import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.RelativePosition;
import com.solviren.android.ace.ui.TabContentAnimator;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.util.AcePoi;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.OnSingleItemClickListener;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Displays the requested content in the rfca fragment based on the
 * current entered query string.
 */
public class RfcFragment extends AbstractFragment implements RfcSearchViewCallbacks, TabHost.OnTabChangeListener,
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {

    //Defines which layers bar policy should be used
    public enum LayersBarPolicy {
        /**
         * The bar shows whenever the screen is taller than the minimum in
         * layersVisibilityForPolicy.
         */
        ALWAYS_ON,
        /**
         * The bar shows only while the search text is null, empty or whitespace, and hides as soon
         * as real text is typed.
         */
        ON_WHEN_NO_TEXT,
        /**
         * The bar is always hidden; this is also the result for any policy the switch does not
         * list.
         */
        ALWAYS_OFF
    }

    /**
     * Each constant's flag is read by shouldSlideInCancel. onCreateView animates the search view
     * for SLIDE_UP_TO_LINE and SLIDE_DOWN_FROM_LINE, and the main content for the other two types.
     */
    public enum AnimationType {
        SLIDE_UP_TO_LINE(true),
        SLIDE_DOWN_FROM_LINE(false),
        SLIDE_OUT_FROM_LINE(true),
        SLIDE_UNDER_LINE(false);

        /**
         * True for SLIDE_UP_TO_LINE and SLIDE_OUT_FROM_LINE and false for the other two.
         */
        private final boolean mRequiresCancelSlide;

        AnimationType(final boolean requiresCancelSlideIn) {
            mRequiresCancelSlide = requiresCancelSlideIn;
        }

        public boolean requiresCancelSlideIn() {
            return mRequiresCancelSlide;
        }
    }

    /**
     * Describes the symbol shown next to the search view: either the search symbol or a stop with
     * a position and a relative place in the route. It is stored in the fragment arguments as Gson
     * JSON by newInstance and read back by extractSymbolInfo, so its fields must stay
     * Gson-serializable. The private constructor means callers use the two factories.
     */
    public static final class SymbolInfo {
        protected final boolean mIsSearch;
        protected final int mSymbolPosition;
        protected final RelativePosition mRelativePosition;

        private SymbolInfo(final boolean isSearch, final int symbolPosition, final RelativePosition relativePosition) {
            mIsSearch = isSearch;
            mSymbolPosition = symbolPosition;
            mRelativePosition = relativePosition;
        }

        public static SymbolInfo poiSymbol(final int symbolPosition, final RelativePosition relativePosition) {
            return new SymbolInfo(false, symbolPosition, relativePosition);
        }

        /**
         * The search symbol always has position 0 and FIRST, so isFirstStop returns true for it.
         */
        public static SymbolInfo searchSymbol() {
            return new SymbolInfo(true, 0, RelativePosition.FIRST);
        }

        public boolean isFirstStop() {
            return mRelativePosition == RelativePosition.FIRST;
        }

        public boolean isLastStop() {
            return mRelativePosition == RelativePosition.LAST;
        }

        public boolean isSearch() {
            return mIsSearch;
        }
    }

    /**
     * Response header looked up after each online search; its value is kept and attached to later
     * item-selection tracking events.
     */
    private static final String MQ_SEARCH_AHEAD_EXPRESSION = "X-MQ-SEARCH-EXP";
    /**
     * Maximum number of suggestions asked for in each online query.
     */
    private static final int SEARCH_AHEAD_RESULT_LIMIT = 10;
    /**
     * Collections the online query searches. The order is passed to the query builder unchanged.
     */
    private static final List<SearchCollection> SEARCH_AHEAD_SEARCH_COLLECTIONS = Arrays.asList(SearchCollection.ADDRESS,
            SearchCollection.ADMINAREA,
            SearchCollection.POI,
            SearchCollection.AIRPORT,
            SearchCollection.FRANCHISE,
            SearchCollection.CATEGORY);

    /**
     * Argument keys written by newInstance. EXTRA_SEARCH_TEXT and EXTRA_SEARCH_PROCESSED_FLAG are
     * also written to the saved instance state, where they take priority over the arguments in
     * onCreate.
     */
    public static final String EXTRA_BACKGROUND_COLOR = "background_color";
    public static final String EXTRA_MAP_EXTENT = "map_entent";
    public static final String EXTRA_SYMBOL_INFO = "extra_symbol_info";
    public static final String EXTRA_SEARCH_TEXT = "extra_search_text";
    public static final String EXTRA_SEARCH_HINT = "extra_search_hint";
    public static final String EXTRA_SEARCH_PROCESSED_FLAG = "extra_search_in_progress";
    public static final String EXTRA_LAYERS_BAR_POLICY = "extra_layers_bar_policy";

    /**
     * Tab tags are prefixed with the class name; onTabChanged and trackTabChange compare the
     * incoming tab id against them with equals.
     */
    private final String TAB_TAG_RECENTS = RfcFragment.class.getName() + ".Recents";
    private final String TAB_TAG_FAVS = RfcFragment.class.getName() + ".Favs";
    private final String TAB_TAG_CONTACTS = RfcFragment.class.getName() + ".Contacts";

    private RfcClient mRfcClient;
    private ContactsLoader mContactsLoader;
    /**
     * Backs the suggestions list. It is cleared for empty text and refilled only through
     * displayNewResultsIfAppropriate.
     */
    private RfcAdapter mSearchAheadAdapter;
    private View mRootView;
    /**
     * Latest search text, restored from saved state when present; it can be null until text is
     * set.
     */
    private String mText;
    /**
     * Set once updateContentForSearchText has run. Together with mText it decides whether
     * onCreateView puts the text back into the field.
     */
    private boolean mSearchTextProcessed;
    /**
     * View moved by the custom animators; onCreateView sets it from the animation type, and it
     * stays null when no type is set.
     */
    private View mTargetView;
    private SearchAheadPerformer mSearchAheadPerformer;

    protected LinearLayout mMainContent;
    protected FrameLayout mRfcaSearchViewContainer;
    protected TabHost mTabHost;
    protected ListView mRecentsListView;
    protected ListView mFavsListView;
    protected ListView mContactsListView;
    protected ListView mSearchAheadListView;
    private RfcSearchView mRfcSearchView;
    private RfcSearchHelper mRfcSearchHelper;
    private LatLngExtent mCurrentMapExtent;
    /**
     * Query text that produced the suggestions now in the adapter; trackItemSelected reports it as
     * the search term.
     */
    private String mCurrentResultsSearchText;
    private LayersBarPolicy mLayersBarPolicy;
    protected LayersBar mLayersBar;

    private TabContentAnimator mTabContentAnimator;
    private AnimationType mAnimationType;
    private AnimationEndListener mEndListener;

    private List<CategoryItem> mLayersItems;

    /**
     * Value of the expression header from the most recent online response; a response without the
     * header leaves the old value in place.
     */
    private String mSearchAheadExpResult;
    private SearchActivityServicePerformer mSearchActivityServicePerformer;
    /**
     * Feedback from the last online response whose results were shown. Viewed and clicked
     * search-activity requests use it.
     */
    private SearchAheadFeedback mSearchAheadFeedback;

    /**
     * Kept so that a new character-limit toast cancels the one still on screen instead of stacking
     * behind it.
     */
    private Toast mMaxCharacterToast;
    /**
     * Slide distance for the custom animators. It starts as the container's height and is replaced
     * by the root view's height after the first layout.
     */
    private int mContainerHeight;

    /**
     * Called when any animator from onCreateAnimator ends, or right away when that method creates
     * none.
     */
    public interface AnimationEndListener {
        void onAnimationFinished();
    }

    // Animation usage from external classes
    public void setAnimationType(final AnimationType animationType) {
        mAnimationType = animationType;
    }

    /**
     * Sets the type and the listener together; the listener stays set after the animation, while
     * the entry animation clears the type.
     */
    public void setAnimationType(final AnimationType animationType, AnimationEndListener listener) {
        setAnimationType(animationType);
        mEndListener = listener;
    }

    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layers are read once here; they feed both the bar items and the shown-event tracking.
        mLayersItems = ((App) getActivity().getApplication()).getLayersListHolder().getCurrentLayersList();
        mSearchAheadAdapter = new RfcAdapter(getActivity());
        mRfcClient = RfcClient.getInstance(getActivity());
        mContactsLoader = new ContactsLoader(getActivity());
        mRfcSearchHelper = new RfcSearchHelper(AddressDisplayUtil.forResources(getResources()));
        // Saved state wins over arguments for the text and processed flag, so edits survive
        // recreation; the map extent and layers policy always come from the arguments.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        mText = args.getString(EXTRA_SEARCH_TEXT, null);
        mSearchTextProcessed = args.getBoolean(EXTRA_SEARCH_PROCESSED_FLAG, false);
        // The extent must not be null, since online queries read its center; newInstance checks
        // this.
        mCurrentMapExtent = (LatLngExtent) getArguments().getSerializable(EXTRA_MAP_EXTENT);
        mLayersBarPolicy = (LayersBarPolicy) getArguments().getSerializable(EXTRA_LAYERS_BAR_POLICY);
        mSearchAheadPerformer = new SearchAheadPerformer(getActivity().getApplicationContext());

        mSearchActivityServicePerformer = new SearchActivityServicePerformer(new SearchActivityServiceClient(),
                ((App) getActivity().getApplication()).getConfig());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        FragmentRfcBinding binding = FragmentRfcBinding.inflate(inflater, container, false);

        mRootView = binding.getRoot();
        mMainContent = binding.rfcMainContent;
        mRfcaSearchViewContainer = binding.rfcSearchView;
        RfcaTabsBinding rfcaTabsBinding = binding.rfcaTabs;
        mTabHost = rfcaTabsBinding.tabhost;
        mRecentsListView = rfcaTabsBinding.rfcTabsRecents;
        mFavsListView = rfcaTabsBinding.rfcTabsFavs;
        mContactsListView = rfcaTabsBinding.rfcTabsContacts;
        mSearchAheadListView = rfcaTabsBinding.rfcSearchAhead;

        mLayersBar = (LayersBar) mRootView.findViewById(R.id.layers_recycler);

        // The search view is built with the original argument text, not mText; restored text is
        // put back at the end of onCreateView.
        mRfcSearchView = new RfcSearchView(getActivity(),
                this,
                extractSymbolInfo(getArguments()),
                getArguments().getString(EXTRA_SEARCH_TEXT, ""),
                getArguments().getString(EXTRA_SEARCH_HINT, null),
                getArguments().getInt(EXTRA_BACKGROUND_COLOR));

        // The animation type has to be set before the view is created. With a null type no target
        // is set, and onCreateAnimator falls back to the nextAnim resource.
        AnimationType animationType = getAnimationType();
        if (animationType == AnimationType.SLIDE_DOWN_FROM_LINE || animationType == AnimationType.SLIDE_UP_TO_LINE) {
            setAnimationTargetView(mRfcSearchView);
        }
        else if (animationType != null) {
            setAnimationTargetView(mMainContent);
        }
        mRfcaSearchViewContainer.addView(mRfcSearchView);

        // Gives the custom animators a slide distance before any layout has happened.
        establishContainerHeight(mRootView, container);
        setupTabs(inflater, mRootView);
        setupListeners();

        // Starts from the current tab so onTabChanged can animate from it to the next one.
        mTabContentAnimator = new TabContentAnimator(mTabHost.getCurrentView(), mTabHost.getCurrentTab());

        mLayersBar.setBarItems(getLayerBarItems());
        // Both selection and deselection go through reportLayerSelection, so the host receives the
        // item either way.
        mLayersBar.registerCallbacks(new LayersBar.LayersBarCallbacks() {
            @Override
            public void onLayerSelected(Object o) {
                reportLayerSelection((CategoryItem) o);
            }

            @Override
            public void onLayerDeselected(Object o) {
                reportLayerSelection((CategoryItem) o);
            }
        });
        // Sets bar visibility before trackRfcaShown reads it to decide whether to attach the layer
        // items.
        updateLayersBarForPolicy();
        trackRfcaShown();

        // Puts the restored text back when some exists, or when an earlier text change was
        // processed, even if that text is null.
        if (mText != null || mSearchTextProcessed) {
            mRfcSearchView.setText(mText);
        }
        return mRootView;
    }

    /**
     * The favourites and contacts lists show placeholder cards when empty. The suggestions list
     * uses the whole tab host as its empty view, so the tabs stay visible only while there are no
     * suggestions. TabHost.setup must run before any addTab call.
     */
    protected void setupTabs(final LayoutInflater inflater, final View root) {
        mFavsListView.setEmptyView(setupNaPlaceholderCardView(root.findViewById(R.id.rfc_no_favs)));
        mContactsListView.setEmptyView(setupNaPlaceholderCardView(root.findViewById(R.id.rfc_no_contacts)));
        mSearchAheadListView.setEmptyView(mTabHost);

        mTabHost.setup();

        // The recents tab uses the list itself as content; the other two use containers that also
        // hold their placeholder cards.
        setupTabView(inflater, TAB_TAG_RECENTS, R.string.rfc_recents, mRecentsListView.getId());
        setupTabView(inflater, TAB_TAG_FAVS, R.string.rfc_favorites, R.id.rfc_tabs_favs_container);
        setupTabView(inflater, TAB_TAG_CONTACTS, R.string.rfc_contacts, R.id.rfc_tabs_contacts_container);

    }

    /**
     * Picks the content by view id: anything other than rfc_no_favs is treated as the contacts
     * placeholder. The contacts permission card is shown only while READ_CONTACTS is not granted.
     * Tapping it opens this app's system settings page, and the request code brings control back
     * to onActivityResult, which checks the permission again.
     */
    protected View setupNaPlaceholderCardView(final View naView) {
        AceTextView primaryTextView = (AceTextView) naView.findViewById(R.id.rfc_na_primary_text);
        AceTextView secondaryTextView = (AceTextView) naView.findViewById(R.id.rfc_na_secondary_text);
        AceTextView tertiaryTextView = (AceTextView) naView.findViewById(R.id.rfc_na_tertiary_text);
        RelativeLayout permissionCard = (RelativeLayout) naView.findViewById(R.id.rfc_no_contacts_card);

        if (naView.getId() == R.id.rfc_no_favs) {
            primaryTextView.setText(R.string.rfc_no_favs_yet);
            secondaryTextView.setText(R.string.rfc_add_favs);

            // Builds the third line with the favourite symbol drawn into the string by
            // AcePoi.drawSymInStr.
            tertiaryTextView.setText(AcePoi.drawSymInStr(getActivity(),
                    getResources().getString(com.solviren.android.common.R.string.sym_favorite),
                    "%", getResources().getString(R.string.rfc_no_favs_easy),
                    DeprecationUtil.getColor(getResources(), R.color.mq_green), 36f, new Point(0, -7)));
        }
        else {
            primaryTextView.setText(R.string.rfc_no_contacts_yet);
            secondaryTextView.setText(R.string.rfc_contacts_permission_denied_text);
            tertiaryTextView.setText(R.string.rfc_contacts_permission_tap_to_grant);

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionCard.setVisibility(View.GONE);
            }
            else {
                permissionCard.setVisibility(View.VISIBLE);
                permissionCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent =
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", RfcFragment.this.getActivity().getPackageName(), null));
                        // The same request code is matched in onActivityResult.
                        startActivityForResult(intent, 1103);
                    }
                });
            }
        }
        return naView;
    }

    /**
     * Each tab indicator is a new toggle_background layout with the label set in its toggle_text
     * view. The tab content is the view with the given id inside the tab host.
     */
    protected void setupTabView(final LayoutInflater inflater,
                                final String tabTag,
                                final int tabLabelStringId,
                                final int tabContentId) {
        final View favView = inflater.inflate(R.layout.toggle_background, null);
        final String label = getResources().getString(tabLabelStringId);
        TextView tabText = (TextView) favView.findViewById(R.id.toggle_text);
        tabText.setText(label);
        final TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTag).setIndicator(favView).setContent(tabContentId);
        mTabHost.addTab(tabSpec);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard so it does not stay open after the fragment leaves the screen.
        UiUtil.hideKeyboard(getView());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves only the text and processed flag; the other state is rebuilt from the arguments.
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SEARCH_TEXT, mText);
        outState.putBoolean(EXTRA_SEARCH_PROCESSED_FLAG, mSearchTextProcessed);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen height in dp can change with the configuration, and that height controls
        // whether the layers bar may show at all.
        updateLayersBarForPolicy();
    }

    @Override
    protected void onCreateRetainInstance() {
        // no-op
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending online query; the success callback also checks isAdded in case a
        // response still arrives.
        mSearchAheadPerformer.cancel();
    }

    /**
     * Ignored while the fragment is not attached. Otherwise it updates the field and runs the
     * search at once, whatever the field does itself.
     */
    public void setSearchField(final String s) {
        if (isAdded()) {
            mRfcSearchView.setText(s);
            mText = s;
            updateContentForSearchText(s);
        }
    }

    /**
     * Updates the field and mText without searching; the processed flag is left unchanged.
     */
    public void setSearchFieldNoQuery(final String s) {
        if (isAdded()) {
            mRfcSearchView.setTextWithoutEvent(s);
            mText = s;
        }
    }

    /**
     * Same effect without the isAdded check; the item-click path uses it to show the chosen
     * result's display string.
     */
    protected void setTextWithoutSearching(final String s) {
        mText = s;
        mRfcSearchView.setTextWithoutEvent(s);
    }

    /**
     * Blocks focus for the tab host and its children. Only recents and favourites allow long-click
     * deletion, and only the suggestions list skips scrolling back to the top.
     */
    protected void setupListeners() {
        mTabHost.setFocusable(false);
        mTabHost.setFocusableInTouchMode(false);
        mTabHost.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mTabHost.setOnTabChangedListener(this);
        setUpListView(mRecentsListView, getRfcClient(this).getRecentsAdapter(), true, true);
        setUpListView(mFavsListView, getRfcClient(this).getFavsAdapter(), true, true);
        setUpListView(mContactsListView, mContactsLoader.getAdapter(), false, true);
        setUpListView(mSearchAheadListView, mSearchAheadAdapter, false, false);
    }

    /**
     * Every list shares this fragment as scroll listener and gets a new single-click listener
     * before its adapter is set.
     */
    protected void setUpListView(final ListView listView, final ListAdapter adapter,
                                 final boolean allowLongClick, boolean snapToZero) {
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(getOnSingleItemClickListener());
        listView.setAdapter(adapter);
        if (allowLongClick) {
            listView.setOnItemLongClickListener(this);
        }

        if (snapToZero) {
            // Posted so the scroll runs after the list has been attached and laid out.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(0);
                }
            });
        }
    }

    /**
     * Always returns true, so the long press is consumed even for the current-location
     * placeholder, which gets no delete dialog.
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final SearchDbModel model = getSelectedResultModel(parent, position);
        if (!ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(model)) {
            showDeleteDialog(model);
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code from the contacts permission card and re-checks the permission
        // after the user returns from settings.
        if (requestCode == 1103) {
            checkContactsPermission();
        }
    }

    /**
     * Uses the custom animator when both a type and a target view are set, otherwise the nextAnim
     * resource. With neither, it returns null and calls the end listener at once, so entry
     * completion and the end listener still run.
     */
    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, final int nextAnim) {
        Animator animator = null;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (enter) {
                    RfcFragment.this.onEntryAnimationComplete();
                    // Clearing the type after entry means later transitions such as exit use
                    // nextAnim unless a new type is set.
                    assignAnimationType(RfcFragment.this, null);
                }
                if (getEndListener(RfcFragment.this) != null) {
                    getEndListener(RfcFragment.this).onAnimationFinished();
                }
            }
        };

        if (mAnimationType != null && mTargetView != null) {
            animator = createCustomAnimator(mTargetView, mAnimationType);
        }
        else if (nextAnim != 0) {
            animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
        }

        if (animator != null) {
            animator.addListener(listener);
        }
        else {
            // Passing null is fine because the listener never reads its argument.
            listener.onAnimationEnd(null);
        }

        return animator;
    }

    /**
     * Maps each type to its animator builder. The default branch returns null, so the caller
     * treats it like having no custom animation.
     */
    private Animator createCustomAnimator(View view, AnimationType animationType) {
        switch (animationType) {
            case SLIDE_DOWN_FROM_LINE:
                return slideDownFromLineAnimator(view);
            case SLIDE_UP_TO_LINE:
                return slideUpToLineAnimator(view);
            case SLIDE_UNDER_LINE:
                return slideUnderLineAnimator(view);
            case SLIDE_OUT_FROM_LINE:
                return slideOutFromLineAnimator(view);
            default:
                return null;
        }
    }

    /**
     * Slides the whole fragment view by the container height minus the line view's height, for
     * example 1200 − 120 = 1080 px. The line view is invisible while the slide runs and visible
     * again at the end.
     */
    private Animator slideUpToLineAnimator(final View lineView) {
        final Animator animator = UiUtil.newSlideBottomAnimator(getView(),
                true,
                mContainerHeight - lineView.getHeight(),
                getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                lineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(final Animator animator) {
                lineView.setVisibility(View.INVISIBLE);
            }
        });
        return animator;
    }

    /**
     * Moves the target's translationY from 0 to minus the container height, for example 0 to
     * -1200, so it slides up by its full height. The fragment view is set to GONE at the end.
     */
    private Animator slideUnderLineAnimator(final View view) {
        final Animator verticalTranslator = createMainContentVerticalTranslator(view, 0, -mContainerHeight);
        verticalTranslator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        final View originalView = getView();
        verticalTranslator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                // Hide the fragment's view once it has slid under the line
                originalView.setVisibility(View.GONE);
            }
        });
        return verticalTranslator;
    }

    /**
     * Reverse of slideUnderLineAnimator: translationY goes from minus the container height back to
     * 0, with no change to visibility.
     */
    private Animator slideOutFromLineAnimator(final View view) {
        final Animator verticalTranslator = createMainContentVerticalTranslator(view, -mContainerHeight, 0);
        verticalTranslator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        return verticalTranslator;
    }

    /**
     * Same slide with the opposite direction flag. The line view is hidden at the start and this
     * animator does not show it again.
     */
    private Animator slideDownFromLineAnimator(final View lineView) {
        final Animator animator = UiUtil.newSlideBottomAnimator(getView(),
                false,
                mContainerHeight - lineView.getHeight(),
                getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                lineView.setVisibility(View.INVISIBLE);
            }
        });
        return animator;
    }

    /**
     * The caller sets the duration; each frame writes the animated float straight to translationY.
     */
    protected Animator createMainContentVerticalTranslator(final View mainContent, final int initialPosition,
                                                           final int endPosition) {
        ValueAnimator animator = ValueAnimator.ofFloat(initialPosition, endPosition);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                // The animated value is a Float because the animator was built with ofFloat.
                Float value = (Float) valueAnimator.getAnimatedValue();
                mainContent.setTranslationY(value);
            }
        });
        return animator;
    }

    /**
     * Called when the entry animation is complete and the mainContent is
     * visible to the user.
     */
    protected void onEntryAnimationComplete() {
        // Passes the end of the entry animation on to the search view.
        mRfcSearchView.onEntryAnimationComplete();
    }

    // Listener callback methods.

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // no-op
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Only a touch-driven scroll moves focus to the list and hides the keyboard; flings and
        // idle states are ignored.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            view.requestFocus();
            UiUtil.hideKeyboard(view);
        }
    }

    @Override
    public void onTextChanged(final String s) {
        // Runs before the layers update so that mText already holds the new text when the policy
        // reads it.
        updateContentForSearchText(s);
        updateLayersBarForPolicy();
    }

    @Override
    public void onKeyboardSearchPressed() {
        // Saves the typed text as a recent entry before the keyboard is hidden and the host is
        // told to search it.
        mRfcClient.add(SearchDbModel.of(mText));
        UiUtil.hideKeyboard(getView());
        if (getCallbacks() != null) {
            ((RfcFragmentCallbacks) getCallbacks()).onSearch(mText);
        }
    }

    @Override
    public void onCancel() {
        // The cancel event is published even when no host callbacks are set.
        EventPublicationService.publish(new TrackingEvent(AceEventAction.RFC_CANCEL_CLICKED));
        if (getCallbacks() != null) {
            ((RfcFragmentCallbacks) getCallbacks()).onCancel();
        }
    }

    @Override
    public void onTabChanged(final String tabId) {
        trackTabChange(tabId);

        // Checks the permission every time the contacts tab opens, so a grant made elsewhere loads
        // contacts and hides the card.
        if (tabId.equals(TAB_TAG_CONTACTS)) {
            checkContactsPermission();
        }

        mTabContentAnimator.animateNewTab(mTabHost.getCurrentView(), mTabHost.getCurrentTab());
    }

    /**
     * Returns true only when it replaced the adapter contents. Null or empty results leave the old
     * suggestions in place. Results are also dropped once the field is empty: for example, a
     * response for "ab" that arrives after the user cleared the field finds mText "" and returns
     * false.
     */
    protected boolean displayNewResultsIfAppropriate(final String search, final List<SearchDbModel> newResults) {
        //Only display non-empty results while the search field still has text
        if (newResults != null && newResults.size() > 0 && mText.length() > 0) {
            // Remembers which query the shown suggestions belong to, for item-selection tracking.
            mCurrentResultsSearchText = search;
            mSearchAheadAdapter.clear();
            mSearchAheadAdapter.addAll(newResults);
            return true;
        }
        return false;
    }

    /**
     * Chooses by length: 0 characters clears the suggestions, 1 character runs a local match only
     * after cancelling any pending online query, and 2 or more start an online query. For example
     * "a" matches locally and "ab" goes online. In every case the processed flag is set and mText
     * is updated first.
     */
    protected void updateContentForSearchText(final String newText) {
        mText = newText;
        mSearchTextProcessed = true;
        if (newText.length() == 0) {
            // no text, clear the results
            mSearchAheadAdapter.clear();
        }
        else if (newText.length() == 1) {
            // local search
            mSearchAheadPerformer.cancel();
            // Local matches come from the recents, favourites and contacts adapters.
            final List<SearchDbModel> nonSearchAheadResults = mRfcSearchHelper.getRfcMatches(newText,
                    mRfcClient.getRecentsAdapter(),
                    mRfcClient.getFavsAdapter(),
                    mContactsLoader.getAdapter());
            displayNewResultsIfAppropriate(newText, nonSearchAheadResults);
        }
        else {
            // online search
            SearchAheadQuery query;
            try {
                // mText equals newText here, having just been assigned; the query is centred on
                // the current map extent.
                query = new SearchAheadQuery.Builder(mText, SEARCH_AHEAD_SEARCH_COLLECTIONS)
                    .location(mCurrentMapExtent.getCenter())
                    .limit(SEARCH_AHEAD_RESULT_LIMIT)
                    .feedback(true)
                    .build();
            }
            catch (IllegalQueryParameterException e) {
                // Any rejected query stops the search, but the toast and limit event appear only
                // when the text has reached QUERY_STRING_SIZE_MAX characters; any toast still on
                // screen is cancelled first.
                if (newText.length() >= SearchAheadQuery.QUERY_STRING_SIZE_MAX) {
                    final TrackingEvent.Builder event = new TrackingEvent.Builder(AceEventAction.SEARCH_AHEAD_LIMIT_EXCEEDED)
                            .data(AceEventData.AceEventParam.SEARCH_AHEAD_TEXT, newText);
                    EventPublicationService.publish(event);
                    if (mMaxCharacterToast != null) { mMaxCharacterToast.cancel(); }
                    mMaxCharacterToast = Toast.makeText(getActivity(), R.string.max_search_character_limit, Toast.LENGTH_SHORT);
                    mMaxCharacterToast.show();
                }
                ErrorConditionLogger.logException(new ErrorLoggingException("IllegalQueryParameterException: " + e));
                // Returns without touching the adapter, so the previous suggestions stay visible.
                return;
            }

            // The callback arrives later. It recomputes local matches against the current adapters
            // for the captured newText and combines them with the remote results before showing
            // them.
            mSearchAheadPerformer.predictResultsFromQuery(query, new SearchAheadPerformer.SearchAheadResponseCallback() {
                @Override
                public void onSuccess(SearchAheadResponse response) {
                    // Responses that arrive after the fragment has been detached are logged and
                    // dropped.
                    if (!isAdded()) {
                        ErrorConditionLogger.logException(new ErrorLoggingException("got success callback but not added"));
                        return;
                    }
                    List<SearchAheadResult> remoteResults = response.getResults();
                    List<SearchDbModel> localResults = getRfcSearchHelper(RfcFragment.this)
                            .getRfcMatches(newText,
                                    getRfcClient(RfcFragment.this).getRecentsAdapter(),
                                    getRfcClient(RfcFragment.this).getFavsAdapter(),
                                    getContactsLoader(RfcFragment.this).getAdapter());
                    List<SearchDbModel> rfcResults = getRfcSearchHelper(RfcFragment.this).combineResults(localResults, remoteResults);
                    if (displayNewResultsIfAppropriate(newText, rfcResults)) {
                        // Feedback is stored only when the results were actually shown; the viewed
                        // request then reports them with the install id.
                        assignSearchAheadFeedback(RfcFragment.this, response.getFeedback());
                        if (getSearchAheadFeedback(RfcFragment.this) != null) {
                            getSearchActivityServicePerformer(RfcFragment.this)
                                    .makeViewedSearchActivityRequest(getInstallIdValue(RfcFragment.this),
                                            getSearchAheadFeedback(RfcFragment.this), response.getResults());
                        }
                    }
                    // Pick out the search-ahead expression header
                    for (Map.Entry<String, String> entry : response.getHeaders().entrySet()) {
                        // Uses a case-sensitive exact match on the header name; a later matching
                        // entry overwrites an earlier one.
                        String headerKey = entry.getKey();
                        if (headerKey.equals(MQ_SEARCH_AHEAD_EXPRESSION)) {
                            assignSearchAheadExpResult(RfcFragment.this, entry.getValue());
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the persistent install id from the application config for search-activity requests.
     */
    private String getCurrentInstallIdValue() {
        App app = (App) getActivity().getApplication();
        return app.getConfig().getEuSafePersistentInstallId();
    }

    protected void updateLayersBarForPolicy() {
        // Uses mText, so callers must update the text before calling this.
        int visibleStatus = layersVisibilityForPolicy(mText);
        mLayersBar.setVisibility(visibleStatus);
    }

    /**
     * The screen-height check comes before the policy: if screenHeightDp is at or below the
     * configured minimum (for example 400 ≤ 400), the bar is GONE even under ALWAYS_ON.
     */
    protected int layersVisibilityForPolicy(final CharSequence text) {
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        int layersMinHeightDp = getResources().getInteger(R.integer.layers_in_rfc_min_height_dp);
        if (screenHeightDp <= layersMinHeightDp) {
            return View.GONE;
        }

        switch (mLayersBarPolicy) {
            case ALWAYS_ON:
                return View.VISIBLE;
            case ON_WHEN_NO_TEXT:
                return StringUtils.isBlank(text) ? View.VISIBLE : View.GONE;
            case ALWAYS_OFF:
            default:
                return View.GONE;
        }
    }

    /**
     * The order matters. Tracking runs before the item is added to recents, because
     * trackItemSelected uses recents membership to decide between RECENT and SEARCH_AHEAD. The
     * field then shows the result's display string without starting a new search, and the host
     * receives the result.
     */
    protected OnSingleItemClickListener getOnSingleItemClickListener() {
        return new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                final SearchDbModel model = getSelectedResultModel(parent, position);
                trackItemSelected(model, position);
                getRfcClient(RfcFragment.this).add(model);
                final SearchAheadResult result = model.toSearchAheadResult();
                setTextWithoutSearching(AddressDisplayUtil.forResources(getResources()).getDisplayString(result));
                UiUtil.hideKeyboard(view);
                if (getCallbacks() != null) {
                    ((RfcFragmentCallbacks) getCallbacks()).onSelectResult(result);
                }
            }
        };
    }

    /**
     * Hides the keyboard (any view in the window serves as the token), then passes the layer item
     * to the host.
     */
    protected void reportLayerSelection(final CategoryItem item) {
        // Hide the keyboard when interacting with the layers bar
        UiUtil.hideKeyboard(mContactsListView);
        if (getCallbacks() != null) {
            ((RfcFragmentCallbacks) getCallbacks()).onSelectLayer(item);
        }
    }

    /**
     * List items can be contact Cursors, search-ahead results or stored models; any other item
     * type makes the final cast throw ClassCastException.
     */
    protected SearchDbModel getSelectedResultModel(final AdapterView<?> parent, final int position) {
        final Object o = parent.getItemAtPosition(position);
        if (o instanceof Cursor) {
            return ContactsLoader.getItem((Cursor) o);
        }
        else if (o instanceof SearchAheadResult) {
            return SearchDbModel.of((SearchAheadResult) o, AddressDisplayUtil.forResources(getResources()));
        }
        else {
            return (SearchDbModel) o;
        }
    }

    /**
     * The container's height can still be 0 before layout. The layout listener replaces it with
     * the root view's measured height on the first pass and then removes itself, so it runs only
     * once.
     */
    protected void establishContainerHeight(final View mainContentView, final ViewGroup container) {
        // Use the container's height when available
        if (container != null) {
            mContainerHeight = container.getHeight();
        }

        // After layout, take the height from the view itself
        mainContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                assignContainerHeight(RfcFragment.this, mainContentView.getHeight());
                mainContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds one bar item per layer, keeping each layer's selected state.
     */
    private List<LayersBarItem> getLayerBarItems() {
        final List<LayersBarItem> layersBarItems = new ArrayList<>();
        for (CategoryItem layer : mLayersItems) {
            layersBarItems.add(new LayersBarItem(LayerUiUtil.buildCategoryLayersBarItemDisplayInfo(layer), layer,
                    layer.isSelected()));
        }
        return layersBarItems;
    }

    /**
     * When permission is granted, the contacts loader is told and the permission card is hidden;
     * denial changes nothing.
     */
    private void checkContactsPermission() {
        PermissionUtil.forActivity(getActivity())
              .checkContactsPermission(new PermissionUtil.PermissionListener() {
                 @Override
                 public void onGranted() {
                    getContactsLoader(RfcFragment.this).onContactsPermissionGranted(RfcFragment.this.getActivity());
                    getRootView(RfcFragment.this).findViewById(R.id.rfc_no_contacts).findViewById(R.id.rfc_no_contacts_card).
                            setVisibility(View.GONE);
                 }

                 @Override
                 public void onDenied() {
                 }
              });
    }

    /**
     * Extract a SymbolInfo from a given bundle.
     */
    private SymbolInfo extractSymbolInfo(Bundle bundle) {
        // Reverses the Gson marshalling done in newInstance.
        String marshaledValue = bundle.getString(EXTRA_SYMBOL_INFO);
        return GsonUnmarshaller.create(SymbolInfo.class).unmarshal(marshaledValue);
    }

    /**
     * Only the layers policy and map extent are checked for null. The text, hint and symbol info
     * may be null, and the background colour is stored as a plain int.
     */
    public static RfcFragment newInstance(final String initialText, final String hint, final LayersBarPolicy layersBarPolicy,
                                          final SymbolInfo symbolInfo, final LatLngExtent mapExtent, final int backgroundColor) {
        ParamUtil.validateParamsNotNull(layersBarPolicy, mapExtent);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SEARCH_TEXT, initialText);
        bundle.putString(EXTRA_SEARCH_HINT, hint);
        bundle.putSerializable(EXTRA_LAYERS_BAR_POLICY, layersBarPolicy);
        bundle.putString(EXTRA_SYMBOL_INFO, GsonMarshaller.getInstance().marshal(symbolInfo));
        bundle.putSerializable(EXTRA_MAP_EXTENT, mapExtent);
        bundle.putInt(EXTRA_BACKGROUND_COLOR, backgroundColor);
        RfcFragment fragment = new RfcFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only for SLIDE_UP_TO_LINE and SLIDE_OUT_FROM_LINE. It is false once the entry animation
     * has cleared the type.
     */
    protected boolean shouldSlideInCancel() {
        return mAnimationType != null && mAnimationType.requiresCancelSlideIn();
    }

    /**
     * The model is removed through the client only on confirm; cancel and dismiss do nothing.
     */
    protected void showDeleteDialog(final SearchDbModel model) {
        DialogHelper.forActivity(getActivity())
                .cancelConfirmDialog(R.string.delete_window_header, R.string.cannot_undo_text)
                .symbol(com.solviren.android.common.R.string.sym_alert)
                .confirmText(R.string.delete_button_text)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserConfirm() {
                        getRfcClient(RfcFragment.this).remove(model);
                    }

                    @Override
                    public void onUserCancel() {
                    }

                    @Override
                    public void onUserDismiss() {
                    }
                });
    }

    protected void trackTabChange(String tabId) {
        // Publishes one click event for each known tab tag.
        if (tabId.equals(TAB_TAG_RECENTS)) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.RECENTS_TAB_CLICKED));
        }
        else if (tabId.equals(TAB_TAG_FAVS)) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.FAVORITES_TAB_CLICKED));
        }
        else if (tabId.equals(TAB_TAG_CONTACTS)) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.CONTACTS_TAB_CLICKED));
        }
        else {
            StringBuilder builder = new StringBuilder();
            builder.append("Unknown tab tag ");
            builder.append(tabId);
        }
    }

    /**
     * The result type comes from the category. For categories other than Home, Work, Fav and
     * Contact, membership in recents decides between RECENT and SEARCH_AHEAD. The search term is
     * an empty string when no suggestions have been shown.
     */
    protected void trackItemSelected(SearchDbModel model, int index) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.SEARCH_LIST_ITEM_SELECTED);
        String searchText = StringUtils.defaultString(mCurrentResultsSearchText);

        switch (model.getCategory()) {
            case Home:
                builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.HOME);
                break;
            case Work:
                builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.WORK);
                break;
            case Fav:
                builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.FAVORITE);
                break;
            case Contact:
                builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.CONTACT);
                break;
            default:
                if (!mRfcClient.isRecent(model)) {
                    builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.SEARCH_AHEAD);
                } else {
                    builder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.RECENT);
                }
                break;
        }

        // Adds the category, term, term length, index and display name to every selection event,
        // whatever the result type.
        builder.data(AceEventData.AceEventParam.SEARCH_CATEGORY, EventData.CustomValue.fromString(model.getCategory().toString()))
                .data(AceEventData.AceEventParam.SEARCH_TERM, EventData.CustomValue.fromString(searchText))
                .data(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, EventData.CustomValue.fromInt(searchText.length()))
                .data(AceEventData.AceEventParam.SEARCH_RESULT_INDEX, EventData.CustomValue.fromInt(index))
                .data(AceEventData.AceEventParam.SEARCH_RESULT_SELECTED, EventData.CustomValue.fromString(model.getDisplayName()));

        AceTrackingEventBuilderUtils.addAddress(builder, model.getAddress());

        if (mSearchAheadExpResult != null) {
            builder.data(AceEventData.AceEventParam.SEARCH_AHEAD_EXPRESSION, mSearchAheadExpResult);
        }

        EventPublicationService.publish(builder.build());

        // Sends a clicked request for the first feedback result whose address id matches the
        // selected model's and whose first id is not null; the loop stops after one request.
        if (mSearchAheadFeedback != null) {
            for (SearchAheadResult searchAheadResult : mSearchAheadFeedback.getSearchResults()) {
                if (searchAheadResult.getAddress() != null && model.getAddress() != null &&
                        model.getAddress().getData().getId().equals(searchAheadResult.getAddress().getData().getId()) &&
                        searchAheadResult.getIds() != null && searchAheadResult.getIds().get(0) != null) {
                    mSearchActivityServicePerformer.makeClickedSearchActivityRequest(getCurrentInstallIdValue(),
                            mSearchAheadFeedback, (String) searchAheadResult.getIds().get(0));
                    break;
                }
            }
        }
    }

    protected void trackRfcaShown() {
        // Layer items are attached only when the bar is visible, so the bar's visibility must be
        // set before this runs.
        final TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.SEARCH_PRESENTED);
        if (mLayersBar.getVisibility() == View.VISIBLE) {
            builder.extraData(AceEventData.AceExtraData.LAYER_ITEMS_SHOWN, mLayersItems);
        }
        EventPublicationService.publish(builder.build());
    }

    /**
     * Must be set before onCreateAnimator runs; without it the custom animation is skipped.
     */
    public void setAnimationTargetView(View view) {
        this.mTargetView = view;
    }

    /**
     * Package-level static accessors that the anonymous callbacks use to read and write this
     * fragment's fields.
     */
    static ContactsLoader getContactsLoader(RfcFragment rfcFragment) {
        return rfcFragment.mContactsLoader;
    }

    static RfcClient getRfcClient(RfcFragment rfcFragment) {
        return rfcFragment.mRfcClient;
    }

    static RfcSearchHelper getRfcSearchHelper(RfcFragment rfcFragment) {
        return rfcFragment.mRfcSearchHelper;
    }

    static AnimationEndListener getEndListener(RfcFragment rfcFragment) {
        return rfcFragment.mEndListener;
    }

    static View getRootView(RfcFragment rfcFragment) {
        return rfcFragment.mRootView;
    }

    static void assignAnimationType(RfcFragment rfcFragment, AnimationType animationType) {
        rfcFragment.mAnimationType = animationType;
    }

    static void assignContainerHeight(RfcFragment rfcFragment, int containerHeight) {
        rfcFragment.mContainerHeight = containerHeight;
    }

    static void assignSearchAheadFeedback(RfcFragment rfcFragment, SearchAheadFeedback searchAheadFeedback) {
        rfcFragment.mSearchAheadFeedback = searchAheadFeedback;
    }

    static void assignSearchAheadExpResult(RfcFragment rfcFragment, String search) {
        rfcFragment.mSearchAheadExpResult = search;
    }

    static SearchActivityServicePerformer getSearchActivityServicePerformer(RfcFragment rfcFragment) {
        return rfcFragment.mSearchActivityServicePerformer;
    }

    static String getInstallIdValue(RfcFragment rfcFragment) {
        return rfcFragment.getCurrentInstallIdValue();
    }

    static SearchAheadFeedback getSearchAheadFeedback(RfcFragment rfcFragment) {
        return rfcFragment.mSearchAheadFeedback;
    }
}
