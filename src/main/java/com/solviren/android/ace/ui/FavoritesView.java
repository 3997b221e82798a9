/*
 * Lists the favorite names stored by the hosting IMapView, opens a chosen one on the map and in
 * its details view, and adds new favorites from typed locations. The constructors inflate nothing;
 * show() must run first, and on its first call it inflates the layout and wires the listeners. On
 * every call it also reloads the names, list adapter, hint footer and suggestions. Adding runs
 * submitFavorite, then search, then either a direct confirmation or a SearchTask whose reply comes
 * back to handleSearchResponse. Each path ends in showFavoritesConfirmation, whose OK button calls
 * saveFavorite.
 */
package com.solviren.android.ace.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.search.ResultsAdapter;
import com.solviren.android.ace.search.SearchHandler;
import com.solviren.android.ace.search.SearchResultsAdapter;
import com.solviren.android.ace.search.SearchTask;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.ui.UIUtil;
import com.solviren.android.util.AddressUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SearchHandler so that the SearchTask started in search() can hand its response, or
 * its network error, back to this view.
 */
public class FavoritesView extends RelativeLayout implements SearchHandler {

    private static final String LOG_TAG = "mq.ace.favorites";

    /**
     * Set by init(); show() checks it so the layout is inflated and the listeners are attached
     * only once, however often the view is shown.
     */
    private boolean initialized = false;

    private IMapView activity;
    private ListView favoritesList;
    private ImageButton favoritesBackButton;
    private ImageButton favoritesAddButton;
    private RelativeLayout addFavoriteForm;
    private AutoCompleteTextView locationInput;

    /**
     * Rebuilt on every show() and saveFavorite(); the item-click handler reads names from it, so a
     * list position maps to the name list loaded most recently.
     */
    private ArrayAdapter<String> adapter;

    private List<String> favoriteNames;

    private App app;

    /**
     * Footer hint view created in showHints(); it is kept so the same instance can be removed
     * later, once the list grows past three entries.
     */
    private View favoritesHints;

    public FavoritesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoritesView(Context context) {
        super(context);
    }

    /**
     * Inflates favorites_view directly into this layout (attachToRoot is true). The casts throw
     * ClassCastException unless the context implements IMapView and the application object is an
     * App. setupFields must run before connectEvents, which attaches listeners to the fields it
     * fills.
     */
    private void init() {
        Log.d(LOG_TAG, "Favorites.init()");
        initialized = true;
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.favorites_view, this, true);
        app = (App) getContext().getApplicationContext();
        activity = (IMapView) getContext();

        setupFields();
        connectEvents();
    }

    private void setupFields() {
        Log.d(LOG_TAG, "Favorites.setupFields()");
        favoritesList = (ListView) this.findViewById(R.id.favoritesList);
        favoritesBackButton = (ImageButton) this.findViewById(R.id.favoritesBackButton);
        favoritesAddButton = (ImageButton) this.findViewById(R.id.favoritesAddButton);
        addFavoriteForm = (RelativeLayout) this.findViewById(R.id.favoritesAddForm);
        locationInput = (AutoCompleteTextView) this.findViewById(R.id.favoritesLocationInput);
    }

    private void connectEvents() {
        Log.d(LOG_TAG, "FavoritesView.connectEvents()");

        // Closes the soft keyboard opened for locationInput before switching the activity back to
        // the map.
        favoritesBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(locationInput.getWindowToken(), 0);

                activity.showView(ViewMode.MAP);
            }
        });

        favoritesAddButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d(LOG_TAG, "Clicked Add button");

                // Toggles the add form between shown and gone. FAVORITES_ADD is logged on every
                // click, whether the form opens or closes.
                RelativeLayout addForm = (RelativeLayout) findViewById(R.id.favoritesAddForm);
                if (addForm.getVisibility() == VISIBLE) {
                    addForm.setVisibility(GONE);
                } else {
                    addForm.setVisibility(VISIBLE);
                }

                app.logEvent(ACEAction.FAVORITES_ADD);
            }
        });


        // The form is hidden at once, while the search that submitFavorite starts is still running
        // in the background.
        Button submitBtn = (Button) findViewById(R.id.favoritesSubmitButton);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(LOG_TAG, "In onClick for favorite button");
                submitFavorite();
                addFavoriteForm.setVisibility(GONE);
            }
        });

        favoritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(LOG_TAG, "OnItemClick for favoritesList: " + position);
                // Any exception from the name lookup, the map call or the details view is caught
                // and only logged, so a failed click leaves the screen unchanged.
                try {
                    String name = adapter.getItem(position);
                    Log.d(LOG_TAG, "Found name: " + name);
                    Address addr = activity.getFavorite(name);

                    activity.mapLocation(addr);

                    Resources resources = activity.getContext().getResources();
                    Drawable icon = resources.getDrawable(R.drawable.ic_poi_favorite);

                    activity.showDetailsView(addr, null, icon, ViewMode.FAVORITES);
                } catch (Exception ex) {
                    Log.d(LOG_TAG, "Error in favorites item click handler: " + ex.getMessage());
                }
            }
        });

        locationInput.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the down event of Enter submits. Other keys, and the up event, return false
                // and so get default handling.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        Log.d(LOG_TAG, "ENTER KEY for locationInput");
                        submitFavorite();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        locationInput.setImeOptions( EditorInfo.IME_ACTION_GO );
    }

    /**
     * Call each time the view is displayed, since the name list and suggestions come fresh from
     * the activity on every call.
     */
    public void show() {
        Log.d(LOG_TAG, "Favorites.show()");

        if (!initialized) {
            init();
        }

        // Shadows the field with the same context object, so both refer to one activity.
        IMapView activity = (IMapView) this.getContext();

        favoriteNames = activity.getFavorites();
        adapter = new ArrayAdapter<String>(getContext(),
                R.layout.favorites_list, favoriteNames);


        // Hints are added before setAdapter because older ListView releases accept footers only
        // before an adapter is set.
        showHints();
        favoritesList.setAdapter(adapter);

        // A null name list counts as 0. For example, two stored names log FAVORITES_COUNT as "2".
        Map<String, String> params = new HashMap<String, String>();
        int favCount = 0;
        if(favoriteNames != null)
            favCount = favoriteNames.size();
        params.put("FAVORITES_COUNT", String.valueOf(favCount));
        // The cast requires the IMapView context to also be an Activity.
        app.logEvent(ACEAction.FAVORITES_VIEW, (Activity)activity, null, params);

        ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.suggestion, activity.getSuggestionList(false));
        locationInput.setAdapter(suggestionAdapter);
    }

    /**
     * Adds the hint footer when there are three or fewer favorites and removes it when there are
     * more. For example, 3 names keep or add it and 4 remove it. Any footer at all counts as the
     * hint, so no second copy is inflated.
     */
    private void showHints() {
        int favCount = 0;
        if (favoriteNames != null) {
            favCount = favoriteNames.size();
        }

        boolean footerExists = favoritesList.getFooterViewsCount() > 0;

        if (favCount > 3) {
            if (footerExists) {
                favoritesList.removeFooterView(favoritesHints);
            }
        } else {
            if (!footerExists) {

                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                favoritesHints = layoutInflater.inflate(R.layout.favorites_hints, null);
                favoritesList.addFooterView(favoritesHints);
            }
        }
    }

    /**
     * The text is searched exactly as typed; an empty field is not checked here. The keyboard is
     * hidden before the search starts.
     */
    private void submitFavorite() {
        Log.d(LOG_TAG, "submitFavorite()");

        String location = locationInput.getText().toString();

        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(locationInput.getWindowToken(), 0);

        search(location);
    }


    /**
     * Coordinates that UIUtil recognises skip the network and go straight to confirmation. Any
     * other text becomes a SearchTask. The handler is set before executeTask, so the reply reaches
     * handleSearchResponse, which closes dialog 2004 that was opened here.
     */
    private void search(String location) {
        Address latLngAddress = UIUtil.checkForLatLngInput(location);
        if (latLngAddress == null) {

            //search
            SearchTask task = new SearchTask(activity, location, app.getConfig(), true, "favoritesView");
            activity.showDialog(2004, task);
            task.setHandler(this);
            app.getNetworkService().executeTask(task);
        } else {
            showFavoritesConfirmation(latLngAddress);
        }

    }

    public void handleNetworkError(NetworkHandler.NetworkError errorId) {
        //no op
    }

    /**
     * Dialog 2004 is dismissed first, so it closes on every outcome, including a null response,
     * which shows an error alert instead. The branches are tried in order: a search result list, a
     * geodiff, a single location, several locations, and finally no results. Each branch except
     * the last hands the address the user accepts to showFavoritesConfirmation.
     */
    public void handleSearchResponse(SearchResponse response) {
        Log.d(LOG_TAG, "FavoritesView.handleSearchResponse()");

        activity.dismissDialog(2004);

        if (response == null){
            activity.showAlert(this.activity.getContext().getString(R.string.error_title_search),
                               this.activity.getContext().getString(R.string.error_message));
            return;
        }

        List<Address> addresses = response.getLocations();

        if (response.isSearch() && response.getSearchResults() != null) {

            final List<Address> searchResults = response.getSearchResults();

            SearchResultsAdapter adapter = new SearchResultsAdapter(activity.getContext(),
                    R.layout.searchresults, searchResults);

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getContext());

            builder.setTitle(activity.getContext().getString(R.string.ambiguity_list_message_dir))
            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    Address addr = searchResults.get(i);
                    showFavoritesConfirmation(addr);
                }
            }).show();

        } else if (response.isGeodiff()) {

            // Both the message and the continue button use the first location, so this branch
            // relies on the response carrying at least one.
            final List<Address> results = addresses;

            Context context = activity.getContext();

            new AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.geodiff_title))
            .setMessage(context.getString(R.string.geodiff_dir) + "\n\n" + addresses.get(0).getAddressAsSingleLine())
            .setPositiveButton(context.getString(R.string.continue_msg), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int arg1) {
                    Address addr = results.get(0);
                    showFavoritesConfirmation(addr);
                }
            })
            .setNegativeButton(context.getString(R.string.cancel), null)
            .show();
        } else if (addresses != null && addresses.size() == 1) {

            // Exactly one location is confirmed directly, without a choice dialog.
            Address addr = addresses.get(0);
            showFavoritesConfirmation(addr);

        } else if (addresses != null && addresses.size() > 0) {

            final List<Address> results = addresses;

            ResultsAdapter adapter = new ResultsAdapter(activity.getContext(),
                    R.layout.ambiguity_list, results, AddressUtils
                            .searchForDuplicateRegion(results));

            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getContext());

            builder.setTitle(activity.getContext().getString(R.string.ambiguity_list_message_dir))
            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    Address addr = results.get(i);
                    showFavoritesConfirmation(addr);
                }
            }).show();

        } else {

            // Reached when the locations are null or empty and the response was neither a usable
            // search nor a geodiff.
            Log.w(LOG_TAG, "Unhandled search result!");

            Context context = activity.getContext();
            new AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.search_no_results))
            .setPositiveButton(context.getString(R.string.ok), null)
            .show();
        }
    }

    /**
     * Stores the favorite through the activity, reloads the names and builds a fresh adapter for
     * them. showHints then runs again, so the footer follows the new count; for example, saving a
     * fourth favorite removes the hints.
     */
    private void saveFavorite(String name, Address addr) {
        activity.addFavorite(name, addr);

        favoriteNames = activity.getFavorites();
        adapter.notifyDataSetChanged();

        adapter = new ArrayAdapter<String>(getContext(),
                R.layout.favorites_list, favoriteNames);

        showHints();
        favoritesList.setAdapter(adapter);
        favoritesList.invalidate();
    }

    /**
     * Asks for a favorite name, pre-filled with the address's primary string; the clear icon
     * empties the field. OK saves under whatever name is entered, without checking it, then
     * empties locationInput, hides the keyboard and closes the add form. Cancel only closes the
     * dialog.
     */
    private void showFavoritesConfirmation(final Address addr) {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        RelativeLayout layout = (RelativeLayout) layoutInflater
                .inflate(R.layout.add_favorite, null);

        final AlertDialog alert = new AlertDialog.Builder(getContext())
                .create();

        alert.setTitle(getResources().getString(
                R.string.favorites_confirm_title));
        alert.setMessage(getResources().getString(
                R.string.favorites_confirm_message));
        alert.setView(layout);

        final AutoCompleteTextView input = (AutoCompleteTextView) layout
                .findViewById(R.id.favoritesAddName);
        input.setText(addr.getPrimaryString());
        final ImageView clearButton = (ImageView) layout
                .findViewById(R.id.favoritesAddClearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                input.setText("");
            }
        });

        input.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter key pressed, this is the equivalent of pressing
                        // the OK button
                        alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                .performClick();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        alert.setButton(AlertDialog.BUTTON_POSITIVE,
                getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = input.getText().toString();

                        // The flag is set on the same Address object that was passed in, before it
                        // is stored.
                        addr.isFavorite = true;
                        saveFavorite(name, addr);

                        locationInput.setText("");
                        InputMethodManager imm = (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                        addFavoriteForm.setVisibility(GONE);
                    }
                });

        alert.setButton(AlertDialog.BUTTON_NEGATIVE,
                getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        alert.show();
    }
}
