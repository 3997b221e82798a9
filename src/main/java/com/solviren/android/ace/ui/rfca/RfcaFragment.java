package com.solviren.android.ace.ui.rfca;

import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.ui.rfca.RfcFragment.LayersBarPolicy;
import com.solviren.android.ace.ui.rfca.RfcFragment.SymbolInfo;
import com.solviren.android.ace.R;
import com.solviren.android.ace.categories.LayersCategoriesConfiguration;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.layers.bar.LayerUiUtil;
import com.solviren.android.ace.layers.bar.LayersBar;
import com.solviren.android.ace.layers.bar.LayersBarItem;
import com.solviren.android.ace.localstorage.ContactsLoader;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.RfcaAdapter;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.search.SearchAheadTask;
import com.solviren.android.ace.search.config.BasicAppDataHolder;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.DirectionsSupplementalAbstractSlidingFragment;
import com.solviren.android.ace.ui.TabContentAnimator;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.ace.ui.util.AcePoi;
import com.solviren.android.ace.util.CurrentLocationHelper;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.ace.util.OnSingleItemClickListener;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.search.SearchAheadResult;
import com.solviren.android.common.search.SearchAheadResultSet;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.dataclient.DataCargo;
import com.solviren.android.commoncore.dataclient.TaskCompleteCallback;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * A fragment which is a part of the search box interface, that displays the recents, favorites and contacts tabs,
 * search ahead results and the layers bar.
 */
public class RfcaFragment extends DirectionsSupplementalAbstractSlidingFragment<RfcaFragmentCallbacks> implements TextWatcher,
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, TabHost.OnTabChangeListener, TextView.OnEditorActionListener,
        ThemeChangePublicationService.ThemeChangeListener {

    /**
     * The "background color" part of the extra for the background color of the view.
     * Required param.
     */
    private static final String EXTRA_BACKGROUND_COLOR = "background_color";

    /**
     * Also the empty view of the search ahead list, so the tabs show whenever that list has no
     * items.
     */
    @Bind(R.id.tabHost)
    protected TabHost mTabHost;

    /**
     * The tab content list view of {@link #mTabHost} for the recents search history.
     */
    @Bind(R.id.recents_list)
    protected ListView mRecentsListView;

    /**
     * The tab content list view of {@link #mTabHost} for the favorites search history.
     */
    @Bind(R.id.favs_list)
    protected ListView mFavsListView;

    /**
     * The tab content list view of {@link #mTabHost} for the list of contacts addresses.
     */
    @Bind(R.id.contacts_list)
    protected ListView mContactsListView;

    /**
     * The search text entry line.
     */
    @Bind(R.id.search_box_edit_line_layout)
    protected ViewGroup mEditLine;

    /**
     * Main content of the fragment, the animation target unless the animation slides to or from the line.
     */
    @Bind(R.id.search_box_main_content)
    protected LinearLayout mMainContent;

    /**
     * A separate list view for search ahead search results.
     */
    @Bind(R.id.search_ahead_list)
    protected ListView mSearchAheadListView;

    /**
     * A Query entry word field.
     */
    @Bind(R.id.text_entry)
    protected AceEditText mTextEdit;

    /**
     * Icon in front of the text entry, showing the search glyph or the stop symbol.
     */
    @Bind(R.id.text_entry_icon)
    protected ImageView mTextEntryIcon;

    /**
     * Cancel button, shown once the entry animation is complete.
     */
    @Bind(R.id.cancel_button)
    protected TextView mCancelButton;

    /**
     * A button that clears the input text, shown only if {@link #mTextEdit} is not empty.
     */
    @Bind(R.id.clear_button)
    protected TextView mClearButton;

    /**
     * Bar with category layers button.
     */
    @Bind(R.id.layer_bar)
    protected LayersBar mLayersBar;

    /**
     * Client for the recents and favorites storage.
     */
    RfcClient mRfcClient;

    /**
     * Loader of the contacts addresses.
     */
    ContactsLoader mContactsLoader;


    /**
     * Adapter for the search ahead results and the matches from {@link RfcaSearchHelper}.
     */
    private RfcaAdapter mSearchAheadAdapter;

    /**
     * App data passed to the search ahead tasks.
     */
    private BasicAppDataHolder mBasicAppData;

    /**
     * Current text in {@link #mTextEdit}.
     */
    private String mText;

    /**
     * Tab tags carry the class name as prefix; trackTabChange compares against them, and an
     * unknown tag is only logged.
     */
    private final String TAB_TAG_CONTACTS = RfcaFragment.class.getName() + ".Contacts";

    private final String TAB_TAG_RECENTS = RfcaFragment.class.getName() + ".Recents";

    private final String TAB_TAG_FAVS = RfcaFragment.class.getName() + ".Favs";

    /**
     * Animates the tab content when the tab changes.
     */
    private TabContentAnimator mTabContentAnimator;

    /**
     * Work queue of {@link #mSearchAheadExecutor}.
     */
    private LinkedBlockingQueue<Runnable> mSearchAheadTaskQueue = new LinkedBlockingQueue<Runnable>();

    /**
     * Single thread executor of the search ahead tasks.
     */
    private ThreadPoolExecutor mSearchAheadExecutor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, mSearchAheadTaskQueue,
                    new RejectedExecutionHandler() {
                        // The work queue is unbounded, so a task is rejected only after the
                        // executor has been shut down. It is then dropped silently and no result
                        // or failure callback follows.
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                        }
                    });

    RfcaSearchHelper mRfcaSearchHelper;

    private static final String EXTRA_BASIC_APP_DATA_SERIALIZED_STRING = "basic_app_data";

    @Override
    public void onScroll(AbsListView listView, int i, int i1, int i2) {
    }

    /**
     * Results {@link ListView} scroll listener. Hides the keyboard when the user starts scrolling.
     */
    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        // Only a touch scroll hides the keyboard. Flings and programmatic scrolls do not.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // The list has been touched, so it takes the focus from the text entry.
            listView.requestFocus();
            UiUtil.hideKeyboard(listView);
        }
    }

    /**
     * An extra containing current map extent(as a {@link com.solviren.android.commoncore.model.LatLngExtent}),
     * which is required if the caller is (or might be) running a search ahead task.
     */
    private static final String EXTRA_MAP_EXTENT = "map_entent";

    /**
     * An extra containing the {@link LayersBarPolicy}.
     */
    private static final String EXTRA_LAYERS_BAR_POLICY = "extra_layers_bar_policy";

    private static final String EXTRA_SYMBOL_INFO = "extra_symbol_info";

    private static final String EXTRA_SEARCH_TEXT = "extra_search_text";

    private static final String EXTRA_SEARCH_HINT_ID = "extra_search_hint_id";

    private static final String EXTRA_SEARCH_PROCESSED_FLAG = "extra_search_in_progress";

    /**
     * An instance of {@link SearchAheadTask}, that processes a search ahead query.
     */
    private SearchAheadTask mActiveSearchAheadTask;

    /**
     * Current map extent on map view.
     */
    private LatLngExtent mCurrentMapExtent;

    /**
     * Background color of {@link #mEditLine}.
     */
    private int mBackgroundColor;

    /**
     * A policy for whether the {@link #mLayersBar} will be visible.
     */
    private LayersBarPolicy mLayersBarPolicy;

    /**
     * a search ahead value header result.
     */
    String mSearchAheadExpResult;

    /**
     * Search text of the results currently in the search ahead list.
     */
    private String mCurrentResultsSearchText;

    /**
     * If Rfc list view search processed it's true.
     */
    private boolean mSearchTextProcessed;

    /**
     * Response header read from each completed search ahead response and reported on item
     * selection.
     */
    private static final String MQ_SEARCH_AHEAD_EXPRESSION = "X-MQ-SEARCH-EXP";

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event covers IME actions. Otherwise only ACTION_DOWN is accepted, so a hardware
        // enter key searches once and not again on key up.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                && StringUtils.isNotBlank(mText)) {
            // The query is stored as a recent before the callbacks run the search.
            mRfcClient.add(SearchDbModel.of(mText));
            UiUtil.hideKeyboard(mTextEdit);
            if (getCallbacks() != null) {
                getCallbacks().onSearch(mText);
            }
            // Both branches return false, so the editor still performs its default action after
            // this handler.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes whitespace-only input count as empty. It hides the clear button and
        // clears the results.
        mText = s.toString().trim();
        updateTextLineUiElements();
        updateContentForSearchText(mText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }


    /**
     * Process search ahead query from user.
     *
     * @param searchText search query from {@link #mTextEdit}.
     */
    private void updateContentForSearchText(final String searchText) {
        // Set on every change, including clearing the text. It is saved with the state so a
        // recreated fragment repeats the search.
        mSearchTextProcessed = true;
        if (searchText.length() == 0) {
            // An empty adapter makes the list show its empty view, the tab host, so the tabs come
            // back.
            mSearchAheadAdapter.clear();
        } else if (searchText.length() == 1) {
            // A single character is matched only against local recents, favorites and contacts,
            // with no network request. For example, "  a " trims to "a" and takes this branch.
            if ((mActiveSearchAheadTask != null) && (mActiveSearchAheadTask.getStatus() != AsyncTask.Status.FINISHED)) {
                mActiveSearchAheadTask.cancel(true);
                mSearchAheadTaskQueue.clear();
            }
            List<SearchDbModel> searchHistoryList = mRfcaSearchHelper.getRfcMatches(searchText,
                    mRfcClient.getRecentsAdapter(), mRfcClient.getFavsAdapter(), mContactsLoader.getAdapter());
            updateListViewWithResults(searchText, searchHistoryList);
        } else {
            // Cancelling the running task and emptying the queue means only the newest text is
            // searched. A stale query must not run after the one that replaced it.
            if ((mActiveSearchAheadTask != null) && (mActiveSearchAheadTask.getStatus() != AsyncTask.Status.FINISHED)) {
                mActiveSearchAheadTask.cancel(true);
                mSearchAheadTaskQueue.clear();
            }
            // The callback captures this call's searchText, so the results are tagged with the
            // query that produced them, not with whatever is typed by the time they arrive.
            mActiveSearchAheadTask = new SearchAheadTask(mBasicAppData, searchText, mCurrentMapExtent, new TaskCompleteCallback<SearchAheadResultSet>() {
                @Override
                public void onTaskComplete(SearchAheadResultSet result) {
                    SearchAheadResultSet resultSet = result;
                    // The expression header is stored for any completed response, even one with no
                    // top results. Item selection tracking reports it later.
                    mSearchAheadExpResult = resultSet.getResponseHeader(MQ_SEARCH_AHEAD_EXPRESSION);
                    // Without top results, or on failure, the list keeps the results it already
                    // shows.
                    if (resultSet.getTopSearchResults() != null) {
                        updateListViewWithResults(searchText, resultSet.asSearchResultList(searchText));
                    }
                }

                @Override
                public void onTaskFailure(DataCargo errorData) {
                    // No-op
                }
            });
            // With one worker thread, search ahead requests run strictly one after another, never
            // in parallel.
            App.app.getNetworkService().executeTask(mActiveSearchAheadTask, mSearchAheadExecutor);
        }
    }

    /**
     * A callback for handling selections from bar of layers.
     */
    private class LayersBarSelectionCallback implements View.OnClickListener {

        private final CategoryItem mCategoryItem;

        private LayersBarSelectionCallback(CategoryItem item) {
            mCategoryItem = item;
        }

        @Override
        public void onClick(View view) {
            reportLayerSelection(mCategoryItem);
        }
    }

    /**
     * Creates a new instance of {@code RfcaFragment}, containing the necessary params
     * passed as arguments to this instance
     *
     * @param searchText         Text to display in the textual search box of the fragment
     * @param searchHintId       ID of string resource to use as hint text for search field
     * @param layersBarPolicy    policy dictating whether or not to display a layers bar
     * @param symbolInfo         params defining stop symbol UX
     * @param currentMapExtent   params holding current MVM extent. Required for search ahead
     * @param basicAppData       params holding info for search ahead. Required for search ahead.
     * @param searchHistoryColor background color for the search text line.
     * @return new instance of {@code RfcaFragment}, with the params given
     */
    public static RfcaFragment newInstance(final String searchText,
                                           final int searchHintId,
                                           final LayersBarPolicy layersBarPolicy,
                                           final SymbolInfo symbolInfo,
                                           final LatLngExtent currentMapExtent,
                                           final BasicAppDataHolder basicAppData,
                                           final int searchHistoryColor) {
        // The search text and symbol info may be null. A null symbol info hides the text entry
        // icon.
        ParamUtil.validateParamsNotNull(layersBarPolicy, currentMapExtent, basicAppData);
        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SEARCH_TEXT, searchText);
        bundle.putInt(EXTRA_SEARCH_HINT_ID, searchHintId);
        bundle.putSerializable(EXTRA_LAYERS_BAR_POLICY, layersBarPolicy);
        // Symbol info and app data are passed as Gson strings and read back with Gson in onCreate
        // and setUpTextEntryIcon.
        bundle.putString(EXTRA_SYMBOL_INFO, GsonMarshaller.getInstance().marshal(symbolInfo));
        bundle.putSerializable(EXTRA_MAP_EXTENT, currentMapExtent);
        bundle.putString(EXTRA_BASIC_APP_DATA_SERIALIZED_STRING, GsonMarshaller.getInstance().marshal(basicAppData));
        bundle.putInt(EXTRA_BACKGROUND_COLOR, searchHistoryColor);
        final RfcaFragment fragment = new RfcaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearchAheadAdapter = new RfcaAdapter(getActivity());
        mRfcClient = RfcClient.getInstance(getActivity());
        mContactsLoader = new ContactsLoader(getActivity());
        mRfcaSearchHelper = new RfcaSearchHelper(AddressDisplayUtil.forResources(getResources()));
        // Only the search text and the processed flag are saved in onSaveInstanceState, so only
        // they come from the saved state. Everything else is always read from the arguments.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;

        /**
         * Setup initial search text for restored fragment.
         */
        mText = args.getString(EXTRA_SEARCH_TEXT, "");

        /**
         * Setup flag of search in progression or completion.
         */
        mSearchTextProcessed = args.getBoolean(EXTRA_SEARCH_PROCESSED_FLAG, false);

        /**
         * Setup current MVM map extent parameter.
         */
        mCurrentMapExtent = (LatLngExtent) getArguments().getSerializable(EXTRA_MAP_EXTENT);

        /**
         * Setup layers bar.
         */
        mLayersBarPolicy = (LayersBarPolicy) getArguments().getSerializable(EXTRA_LAYERS_BAR_POLICY);

        // If the argument string is null, Gson yields null here.
        mBasicAppData = extractBasicAppData(getArguments());

        mBackgroundColor = getArguments().getInt(EXTRA_BACKGROUND_COLOR);
    }

    private BasicAppDataHolder extractBasicAppData(final Bundle args) {
        return (BasicAppDataHolder) new Gson().fromJson(args.getString(EXTRA_BASIC_APP_DATA_SERIALIZED_STRING),
                new TypeToken<BasicAppDataHolder>() {
                }.getType());
    }

    @Override
    protected void onCreateRetainInstance() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.rfca_fragment, container, false);
        ButterKnife.bind(this, view);

        DirectionsSupplementalAbstractSlidingFragment.AnimationType type = getAnimationType();

        if ((type == DirectionsSupplementalAbstractSlidingFragment.AnimationType.SLIDE_DOWN_FROM_LINE)
                || (type == DirectionsSupplementalAbstractSlidingFragment.AnimationType.SLIDE_UP_TO_LINE)) {
            // Slides to or from the line animate only the edit line; any other non-null type
            // animates the main content. With no type, no target is set.
            setAnimationTargetView(mEditLine);
        } else if (type != null) {
            setAnimationTargetView(mMainContent);
        }
        establishContainerHeight(view, container);
        setUpTextEntryIcon();
        // The text is set before the watcher is added, so this first fill triggers no search.
        mTextEdit.setText(mText);
        setUpTextHint();
        mTextEdit.addTextChangedListener(this);
        mTextEdit.setOnEditorActionListener(this);
        updateTextLineUiElements();
        mEditLine.setBackgroundColor(mBackgroundColor);
        setupTabs(inflater, view);
        setupListeners();
        // This must follow setupTabs, because it reads the current tab view and index.
        mTabContentAnimator = new TabContentAnimator(mTabHost.getCurrentView(), mTabHost.getCurrentTab());

        /*Text for text line need to be restored*/
        if (mSearchTextProcessed) {
            // The watcher is attached by now, so setting the text again calls onTextChanged. That
            // repeats the search for a restored fragment.
            mTextEdit.setText(mText);
        }

        ThemeChangePublicationService.register(this);
        applyTheme();
        mLayersBar.setBarItems(getLayerBarItems());
        // The branded impression URLs are sent only when the layers bar is visible, so this must
        // run after updateTextLineUiElements has set its visibility.
        trackRfcaShown();
        return view;
    }

    /**
     * Destroys listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreateView, so it is paired with this unregister.
        ThemeChangePublicationService.unregister(this);
        mSearchAheadExecutor.shutdownNow();
        mTextEdit.setOnFocusChangeListener(null);
        ButterKnife.unbind(this);
    }

    /**
     * Applies the theme color to the cancel button.
     */
    @Override
    public void applyTheme() {
        int themeColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.MAIN_MENU_ICON_COLOR);
        mCancelButton.setTextColor(themeColor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            // The tab change listener is attached after the tabs are added, so the initial recents
            // tab never reaches onTabChanged and is tracked here. A restored fragment skips this.
            trackTabChange(TAB_TAG_RECENTS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SEARCH_TEXT, mText);
        outState.putBoolean(EXTRA_SEARCH_PROCESSED_FLAG, mSearchTextProcessed);

    }

    /**
     * Updates the layers bar visibility for the new configuration.
     *
     * @param newConfig new configuration for {@link RfcaFragment}.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation may have changed, which decides whether the layers bar can show at all.
        updateLayersBarForPolicy();
    }

    private void setUpTextEntryIcon() {
        SymbolInfo symbolInfo = extractSymbolInfo(getArguments());
        // No symbol info means no icon at all; the icon is GONE, not just blank.
        if (symbolInfo == null) {
            mTextEntryIcon.setVisibility(View.GONE);
            return;
        }
        if (symbolInfo.isSearch()) {
            setSearchIcon();
        } else {
            setSymbolIcon(symbolInfo);
        }
    }

    /**
     * Sets the search glyph as the text entry icon.
     */
    private void setSearchIcon() {
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int themeColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
        iconPaint.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
        iconPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_entry_icon_init_size));
        iconPaint.setColor(themeColor);
        int iconSize = (int) (getResources().getDimension(R.dimen.text_entry_icon_width));
        mTextEntryIcon.setImageDrawable(
                UiUtil.convertStringToDrawable(getActivity(), getString(R.string.glyph_terminator_beta), iconPaint, iconSize, iconSize));
    }

    /**
     * Sets the stop symbol as the text entry icon.
     * @param symbolInfo params defining stop symbol for UX.
     */
    private void setSymbolIcon(SymbolInfo symbolInfo) {
        if (symbolInfo.isFirstStop()) {
            mTextEntryIcon.setImageDrawable(MarkerUtil.createRouteStartDrawable(getActivity()));
        } else if (symbolInfo.isLastStop()) {
            mTextEntryIcon.setImageDrawable(MarkerUtil.createRouteEndDrawable(getActivity()));
        } else {
            mTextEntryIcon.setImageDrawable(MarkerUtil.createLetteredPoiIcon(getActivity(), true,
                    MarkerUtil.getLetterString(symbolInfo.mSymbolPosition), false));
        }
    }

    private SymbolInfo extractSymbolInfo(final Bundle args) {
        return (SymbolInfo) new Gson().fromJson(args.getString(EXTRA_SYMBOL_INFO),
                new TypeToken<SymbolInfo>() {
                }.getType());
    }

    private void setUpTextHint() {
        int hintId = getArguments().getInt(EXTRA_SEARCH_HINT_ID);
        // A hint id of 0, also the default when the key is absent, means no hint is set.
        if (hintId > 0) {
            mTextEdit.setHint(getString(hintId));
        }
    }

    protected void onCancelClick() {
        UiUtil.hideKeyboard(mTextEdit);
        if (getCallbacks() != null) {
            getCallbacks().onCancel();
        }
    }

    protected void onClearClick() {
        // Clearing goes through the watcher, so it empties the results and brings back the tabs
        // and, per policy, the layers bar.
        mTextEdit.getText().clear();
    }

    /**
     * Updates the layers bar and the clear button for the current text.
     */
    final void updateTextLineUiElements() {
        updateLayersBarForPolicy();
        updateClearButton();
    }

    /**
     * Updates Layers bar visibility after text search query entered.
     */
    private void updateLayersBarForPolicy() {
        CharSequence text = mText;
        int layersVisibility = layersVisibilityForPolicy(text);
        mLayersBar.setVisibility(layersVisibility);
    }

    /**
     * Visibility of the layers bar for {@link #mLayersBarPolicy}; the bar is always hidden in landscape.
     * @param text current search text.
     * @return visibility for {@link #mLayersBar}.
     */
    private int layersVisibilityForPolicy(CharSequence text) {
        int layersVisibility = View.GONE;
        // In landscape the bar is always hidden, whatever the policy, which is why a configuration
        // change recomputes it.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // The policy is checked non-null in newInstance. A switch on null would throw here.
            switch (mLayersBarPolicy) {
                case ALWAYS_ON:
                    layersVisibility = View.VISIBLE;
                    break;
                case ON_WHEN_NO_TEXT:
                    // With ON_WHEN_NO_TEXT the bar disappears once text is typed and returns when
                    // it is cleared. Any other policy hides it.
                    layersVisibility = StringUtils.isBlank(text) ? View.VISIBLE : View.GONE;
                    break;
                default:
                    break;
            }
        }
        return layersVisibility;
    }

    /**
     * Builds the layers bar items from the layers categories configuration of the app.
     * @return list categories bar items.
     */
    public List<LayersBarItem> getLayerBarItems() {
        List<LayersBarItem> layersBarItems = new ArrayList<LayersBarItem>();
        LayersCategoriesConfiguration layersCategoriesConfiguration = App.app.getLayersCategoriesConfig();
        // Without a layers configuration the bar gets an empty list.
        if (layersCategoriesConfiguration != null) {
            List<CategoryItem> categoryItemList = layersCategoriesConfiguration.getCategoryList();
            for (CategoryItem categoryItem : categoryItemList) {
                layersBarItems.add(new LayersBarItem(LayerUiUtil.buildCategoryLayersBarItemDisplayInfo(categoryItem),
                        new LayersBarSelectionCallback(categoryItem), categoryItem.isSelected()));
            }
        }
        return layersBarItems;
    }

    private void setUpListView(final ListView listView, final ListAdapter adapter, final boolean addLongClick, final boolean scrollToTop) {
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(getOnSingleItemClickListener());
        listView.setAdapter(adapter);
        if (addLongClick) {
            listView.setOnItemLongClickListener(this);
        }
        if (scrollToTop) {
            // Posted so the selection is applied after the list has laid out its new adapter.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            });
        }
    }

    /**
     * Offers to delete the long clicked item, unless it is the current location placeholder.
     * @param adapterView currently active tab with list item.
     * @param view list item view.
     * @param position clicked list item position.
     * @param id list item id directly.
     * @return always true, the long click is consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        SearchDbModel searchDbModel = getSelectedResultModel(adapterView, position);
        if (!CurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(searchDbModel)) {
            showDeleteDialog(searchDbModel);
        }
        // Returning true consumes the long click, so no item click follows it, even for the
        // current location placeholder.
        return true;
    }

    /**
     * Show dialog for deleting the item and delete it if needed.
     * @param searchDbModel model for deleting item.
     */
    private void showDeleteDialog(final SearchDbModel searchDbModel) {
        DialogHelper dialogHelper = DialogHelper.forActivity(getActivity());
        dialogHelper.cancelConfirmDialog(R.string.search_list_delete_cancel_delete_button, R.string.search_list_delete_cancel_cancel_button)
                .symbol(R.string.symbol_delete).confirmText(R.string.search_list_delete_confirm)
                .show(new DialogHelper.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm() {
                        mRfcClient.remove(searchDbModel);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    final SearchDbModel getSelectedResultModel(AdapterView<?> adapterView, int position) {
        Object cur = adapterView.getItemAtPosition(position);
        SearchDbModel searchDbModel;
        // The contacts adapter supplies cursors and the search ahead list may supply
        // SearchAheadResult items. Any other item must be a SearchDbModel or the cast below
        // throws.
        if (cur instanceof Cursor) {
            searchDbModel = ContactsLoader.getItem((Cursor) cur);
        } else if (cur instanceof SearchAheadResult) {
            searchDbModel = SearchDbModel.of((SearchAheadResult) cur, AddressDisplayUtil.forResources(getResources()));
        } else {
            searchDbModel = (SearchDbModel) cur;
        }
        return searchDbModel;
    }

    final void setTextWithoutSearching(String newText) {
        mText = newText;
        // With the watcher removed, the new text starts no search. The clear button and layers bar
        // are not updated either.
        mTextEdit.removeTextChangedListener(this);
        mTextEdit.setText(mText);
        mTextEdit.addTextChangedListener(this);
    }

    /**
     * Replaces the shown search results, if there are any and the search text is not empty.
     * @param searchText text from search box.
     * @param searchResultList list of search results.
     */
    final void updateListViewWithResults(final String searchText, final List<SearchDbModel> searchResultList) {
        // The check on mText drops results that arrive after the entry has been cleared, which
        // keeps the tabs visible. An empty or null result list also keeps the current results
        // rather than blanking them.
        if (searchResultList != null && searchResultList.size() > 0 && mText.length() > 0) {
            // This text is reported with item selection, so it must describe the results shown
            // now, not the text typed now.
            mCurrentResultsSearchText = searchText;
            mSearchAheadAdapter.clear();
            mSearchAheadAdapter.addAll(searchResultList);
        }
    }

    /**
     * Updates {@link RfcaFragment} views, after tab gets changed.
     * @param tabId identifier of the newly selected tab.
     */
    @Override
    public void onTabChanged(String tabId) {
        trackTabChange(tabId);
        mTabContentAnimator.animateNewTab(mTabHost.getCurrentView(), mTabHost.getCurrentTab());
    }

    private void trackTabChange(String tabId) {
        if (tabId.equals(TAB_TAG_RECENTS)) {
            EventPublicationService.publish((new AceTrackingEvent(AceEventAction.SEARCH_RECENTS_LIST)));
        } else if (tabId.equals(TAB_TAG_FAVS)) {
            EventPublicationService.publish((new AceTrackingEvent(AceEventAction.SEARCH_FAVORITES_LIST)));
        } else if (tabId.equals(TAB_TAG_CONTACTS)) {
            EventPublicationService.publish((new AceTrackingEvent(AceEventAction.SEARCH_CONTACTS_LIST)));
        } else {
            L.e("Unknown tab tag "+tabId);
        }
    }

    private void prepareCancelButton() {
        if (shouldSlideInCancel()) {
            slideCancelIn();
        } else {
            showCancel();
        }
    }

    private void showCancel() {
        mCancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Slide in animation for the Cancel button.
     */
    private void slideCancelIn() {
        // INVISIBLE keeps the button's layout space while hiding it until the animation starts.
        mCancelButton.setVisibility(View.INVISIBLE);
        // Posted so the button has been laid out before the animation starts.
        mCancelButton.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later, so the animation is skipped if the field has been
                // cleared in the meantime.
                if (RfcaFragment.this.mCancelButton != null) {
                    // The button starts one of its own widths to the left and slides into place
                    // while fading from 0 to 1 opacity, over 170 ms.
                    TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0F,
                            Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                    AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                    AnimationSet set = new AnimationSet(true);
                    set.addAnimation(translate);
                    set.addAnimation(alpha);
                    set.setDuration(170L);
                    set.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The animation does not change visibility, so the button is made
                            // visible explicitly once it ends.
                            RfcaFragment.this.mCancelButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                    mCancelButton.startAnimation(set);
                }
            }
        });
    }

    @Override
    protected void onEntryAnimationComplete() {
        mTextEdit.requestFocus();
        // Puts the cursor after any restored text.
        mTextEdit.setSelection(mText.length());
        UiUtil.showKeyboard(mTextEdit);
        prepareCancelButton();
    }

    /**
     * Shows the clear button only if {@link #mTextEdit} is not empty.
     */
    private void updateClearButton() {
        boolean canClear = mText.length() > 0;
        mClearButton.setVisibility(canClear ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the empty views of the lists and the three tabs.
     */
    private void setupTabs(LayoutInflater inflater, View container) {
        /*Setup placeholder cards for empty favs and contacts list views*/
        View noSearchAheadPlaceholderFavCard = container.findViewById(R.id.favs_na_placeholder);
        mFavsListView.setEmptyView(setupNaPlaceholderCardView(noSearchAheadPlaceholderFavCard));

        View noSearchAheadPlaceholderContactsCard = container.findViewById(R.id.contacts_na_placeholder);
        mContactsListView.setEmptyView(setupNaPlaceholderCardView(noSearchAheadPlaceholderContactsCard));

        // The tabs are shown while there are no search ahead results.
        mSearchAheadListView.setEmptyView(mTabHost);

/* Setup the tabs */
        mTabHost.setup();
        // The recents tab is added first and so is the tab shown initially. Unlike favorites and
        // contacts, its list gets no empty view.
        setupTabView(inflater, TAB_TAG_RECENTS, R.string.recents_button_text, mRecentsListView.getId());
        setupTabView(inflater, TAB_TAG_FAVS, R.string.favorites_button_text, R.id.favs_list);
        setupTabView(inflater, TAB_TAG_CONTACTS, R.string.contact_button_text, R.id.contacts_list);
    }

    /**
     * This setup abstract views for three different tabs.
     *
     * @param inflater inflater of the tab indicator view
     * @param tag tag of the tab
     * @param titleId string resource of the tab title
     * @param contentId id of the tab content view
     */
    private void setupTabView(LayoutInflater inflater, String tag, int titleId, int contentId) {
        View tabView = inflater.inflate(R.layout.tabs_image_and_text, null);
        String title = getResources().getString(titleId);
        TextView tabTitle = (TextView) tabView.findViewById(R.id.tab_title);
        tabTitle.setText(title);
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
        tabSpec.setIndicator(tabView);
        tabSpec.setContent(contentId);
        mTabHost.addTab(tabSpec);
    }

    private View setupNaPlaceholderCardView(View searchResultsViewCard) {
/* Set up the card: Title, Explanatory Text, call to action with optional glyph*/
        AceTextView cardViewTitle = (AceTextView) searchResultsViewCard.findViewById(R.id.search_history_card_text_title);
        AceTextView cardViewText = (AceTextView) searchResultsViewCard.findViewById(R.id.search_history_card_text_explanatory);
        AceTextView cardViewFix = (AceTextView) searchResultsViewCard.findViewById(R.id.search_history_card_text_call_to_action);
        int cardID = searchResultsViewCard.getId();
        if (cardID == R.id.favs_na_placeholder) {
            cardViewTitle.setText(R.string.select_a_favourite);
            cardViewText.setText(R.string.favorites_explanatory_text);
            // The favorites glyph is drawn in place of the "%" in the call to action text.
            String boldIcon = getResources().getString(R.string.bold_favorites_symbol_for_placeholder);
            String replacableText = getResources().getString(R.string.bold_favorites_replacable_text);
            cardViewFix.setText(AcePoi.drawSymInStr(this.getActivity(), boldIcon, "%", replacableText, getResources().getColor(
                    R.color.uber_dark_blue), 36.0F, new Point(0, -7)));
        } else {
            cardViewTitle.setText(R.string.select_a_contact);
            cardViewText.setText(R.string.contact_explanatory_text);
            cardViewFix.setText(R.string.ace_ace_1_0_search_history_contact_places_call_to_action);
        }
        return searchResultsViewCard;
    }

    private void setupListeners() {
        // Keeping the tab host and its children out of focus leaves focus with the text entry.
        mTabHost.setFocusable(false);
        mTabHost.setFocusableInTouchMode(false);
        mTabHost.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mTabHost.setOnTabChangedListener(this);

        // Only recents and favorites allow a long click to delete. Contacts and search ahead items
        // offer no delete.
        setUpListView(mRecentsListView, mRfcClient.getRecentsAdapter(), true, true);
        setUpListView(mFavsListView, mRfcClient.getFavsAdapter(), true, true);
        setUpListView(mContactsListView, mContactsLoader.getAdapter(), false, true);
        setUpListView(mSearchAheadListView, mSearchAheadAdapter, false, false);
    }

    /**
     * Send analytics data for showing this fragment.
     */
    private void trackRfcaShown() {
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(AceEventAction.SEARCH_PRESENTED);
        // Branded layer impressions count only when the bar is actually on screen.
        if (mLayersBar.getVisibility() == View.VISIBLE) {
            if (App.app.getLayersCategoriesConfig() != null) {
                eventBuilder.bizlocUrls(App.app.getLayersCategoriesConfig().getShownBrandedLayerImpressionTracking());
            }
        }
        EventPublicationService.publish(eventBuilder.build());
    }

    final void reportLayerSelection(CategoryItem categoryItem) {
        UiUtil.hideKeyboard(mTextEdit);
        if (getCallbacks() != null) {
            getCallbacks().onSelectLayer(categoryItem);
        }
    }

    private OnSingleItemClickListener getOnSingleItemClickListener() {
        return new OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchDbModel searchRes = getSelectedResultModel(parent, position);
                UiUtil.hideKeyboard(mTextEdit);
                trackItemSelected(searchRes, position);
                if (getCallbacks() != null) {
                    getCallbacks().onSelectResult(searchRes);
                }
            }
        };
    }

    final void trackItemSelected(SearchDbModel searchRes, int position) {
        AceTrackingEvent.Builder eventBuilder = new AceTrackingEvent.Builder(AceEventAction.SEARCH_LIST_ITEM_SELECTED);
        // mCurrentResultsSearchText stays null until results have been shown once.
        String searchText = StringUtils.defaultString(mCurrentResultsSearchText);

        switch (searchRes.getCategory()) {
            case Home:
                eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.HOME);
                break;
            case Work:
                eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.WORK);
                break;
            case Fav:
                eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.FAVORITE);
                break;
            case Contact:
                eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.CONTACT);
                break;
            default:
                // Items outside the named categories are reported as recents when the recents
                // store knows them, otherwise as search ahead results.
                if (!mRfcClient.isRecent(searchRes)) {
                    eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.SEARCH_AHEAD);
                } else {
                    eventBuilder.data(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE, AceEventData.SearchListItemType.RECENT);
                }
        }

        eventBuilder
                .data(AceEventData.AceEventParam.SEARCH_CATEGORY, EventData.CustomValue.fromString(searchRes.getCategory().toString()))
                .data(AceEventData.AceEventParam.SEARCH_TERM, EventData.CustomValue.fromString(searchText))
                .data(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, EventData.CustomValue.fromInt(searchText.length()))
                .data(AceEventData.AceEventParam.SEARCH_RESULT_INDEX, EventData.CustomValue.fromInt(position))
                .data(AceEventData.AceEventParam.SEARCH_RESULT_SELECTED, EventData.CustomValue.fromString(searchRes.getDisplayName()))
                .data(EventParameterUtil.getDataForAddress(searchRes.getAdr()));

        // Sent only once a search ahead response has completed during this fragment's life.
        if (mSearchAheadExpResult != null) {
            eventBuilder.data(AceEventData.AceEventParam.SEARCH_AHEAD_EXPRESSION,
                    EventData.CustomValue.fromString(mSearchAheadExpResult));
        }
        EventPublicationService.publish(eventBuilder.build());
    }
}
