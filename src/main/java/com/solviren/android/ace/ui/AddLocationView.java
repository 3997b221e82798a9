/*
 * View for adding or replacing one stop in a route. The user types a place and submit either
 * inserts a matching favorite at once or hands the text to RouteManager together with this view as
 * the SearchHandler. handleSearchResponse then inserts a single match, or shows a dialog to pick
 * among several or to confirm a geodiff result, and returns to the route editing view.
 * setRouteManager must be called before any button press, populateLocation call or search
 * response, since all of them use routeManager.
 */
package com.solviren.android.ace.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ViewMode;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ace.search.ResultsAdapter;
import com.solviren.android.ace.search.SearchHandler;
import com.solviren.android.ace.search.SearchResultsAdapter;
import com.solviren.android.model.Address;
import com.solviren.android.network.NetworkHandler;
import com.solviren.android.search.SearchResponse;
import com.solviren.android.util.AddressUtils;

import java.util.ArrayList;
import java.util.List;

public class AddLocationView extends RelativeLayout implements SearchHandler {
    private RouteManager routeManager;
    private App app;
    private Button cancelAddLocationButton;
    private ImageButton addLocationVoiceButton, addLocationInputButton;
    private AutoCompleteTextView addLocationInput;
    /**
     * Index in the route's location list that this view edits; set by populateLocation and read by
     * submit.
     */
    private int position;

    private static final String LOG_TAG = "mq.android.ace.ui.addlocation";

    public AddLocationView(Context context) {
        super(context);
        init();
    }

    public AddLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Log.d(LOG_TAG, "AddLocationView.init()");
        LayoutInflater li = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be attached to this view before setupFields, which looks the children up
        // by id.
        li.inflate(R.layout.add_location, this, true);
        app = (App) getContext().getApplicationContext();
        setupFields();
        connectEvents();
    }

    private void setupFields() {
        Log.d(LOG_TAG, "AddLocationView.setupFields()");

        addLocationInput = (AutoCompleteTextView) findViewById(R.id.addLocationInput);
        addLocationVoiceButton = (ImageButton) findViewById(R.id.addLocationVoiceButton);
        addLocationInputButton = (ImageButton) findViewById(R.id.addLocationButton);
        cancelAddLocationButton = (Button) findViewById(R.id.cancelAddLocationButton);
    }

    private void connectEvents() {
        Log.d(LOG_TAG, "AddLocationView.connectEvents()");
        addLocationInputButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                submit();
            }
        });

        addLocationInput.setOnKeyListener(new OnKeyListener(){
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;

                // Only key-down is handled, so one Enter press submits once rather than on both
                // down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN){
                    switch(keyCode){
                        case KeyEvent.KEYCODE_ENTER:
                            submit();
                            result = true;
                            break;
                    }

                }

                return result;
            }});

        cancelAddLocationButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard before switching back to the route editor.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addLocationInput.getWindowToken(), 0);
                routeManager.showView(ViewMode.EDIT_ROUTE);
            }
        });
    }

    private void submit() {
        final String value = addLocationInput.getText().toString();
        final IMapView activity = (IMapView) getContext();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addLocationInput.getWindowToken(), 0);
        // A favorite with the typed name is used directly with no search; otherwise the raw text
        // is wrapped in a new Address and passed to RouteManager with this view as the handler.
        Address addr = activity.getFavorite(value);
        if(addr == null) {
            addr = new Address();
            addr.userInput = value;
            routeManager.addLocation(addr, position, this);
        } else {
            routeManager.addOrInsertLocation(position, addr);
            routeManager.showView(ViewMode.EDIT_ROUTE);
        }
    }

    public void setRouteManager(RouteManager routeManager) {
        Log.d(LOG_TAG, "RouteManager has been set!");
        this.routeManager = routeManager;
    }

    public void populateLocation(int position) {
        this.position = position;
        // A position past the end means a new stop, so the field starts empty; with three stops,
        // position 3 clears it while position 1 shows the second stop's address.
        if (position < routeManager.getLocations().size()) {
            Address addr = routeManager.getLocations().get(position);
            addLocationInput.setText(addr.getAddressAsSingleLine());
        } else {
            addLocationInput.setText("");
        }
        addLocationInput.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(addLocationInput, InputMethodManager.SHOW_IMPLICIT);
    }

	public void show() {
	
	}

    public TextView getTextViewField(int position) {
        // Looks up the id by name, so position 2 resolves editText2 in this package; getIdentifier
        // gives 0 when no such name exists.
        int id = getResources().getIdentifier("editText" + position, "id", "com.solviren.android.ace");
        TextView field = (TextView) findViewById(id);
        return field;
    }

    public void handleSearchResponse(SearchResponse searchResponse) {
        Log.d(LOG_TAG, "AddLocationVIew.handleSearchResponse()");

        // Dismisses that dialog before anything else so it doesn't stay over the result or error
        // dialog shown below.
        routeManager.dismissDialog(2004);

        // A null response only shows an error alert and leaves the route unchanged.
        if (searchResponse == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(getContext().getString(R.string.error_title_search));
            alert.setMessage(getContext().getString(R.string.error_message));
            alert.setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                }
            });
            alert.show();
            return;
        }

        // Make sure the route has a location list.
        if(routeManager.getLocations() == null) {
            // Later inserts and the size log assume a list exists, so an empty one is created when
            // the route has none.
            routeManager.setLocations(new ArrayList<Address>());
        }

        // The position comes from the response rather than the field, so a choice made later in a
        // dialog still goes to the slot the search was run for.
        final int position = searchResponse.getPosition();
        final List<Address> addresses = searchResponse.getLocations();
        Log.d(LOG_TAG, "AddLocationView.handleSearchResponse(), position: " + position);

        // The branches are checked in order: search results, then geodiff, then exactly one
        // address, then several; a response that fits none of them is only logged.
        if (searchResponse.isSearch() && (searchResponse.getSearchResults() != null)) {
            final List<Address> searchResults = searchResponse.getSearchResults();
            SearchResultsAdapter adapter = new SearchResultsAdapter(getContext(), R.layout.searchresults, searchResults);

            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.ambiguity_list_message_dir))
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialogInterface, int i) {
                            Address addr = searchResults.get(i);
                            routeManager.addOrInsertLocation(position, addr);
                            routeManager.showView(ViewMode.EDIT_ROUTE);
                        }

                    }).show();


        } else if (searchResponse.isGeodiff()) {
            // Shows the first address and adds it only when the user presses continue; cancel
            // leaves the route as it was.
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.geodiff_title))
                    .setMessage(getContext().getString(R.string.geodiff_dir) + "\n\n"
                            + addresses.get(0).getAddressAsSingleLine())
                    .setPositiveButton(getContext().getString(R.string.continue_msg),
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int arg1) {
                                    Address addr = addresses.get(0);
                                    routeManager.addOrInsertLocation(position, addr);
                                    routeManager.showView(ViewMode.EDIT_ROUTE);
                                }
                            }).setNegativeButton(getContext().getString(R.string.cancel),
                            null).show();

        } else if (addresses != null && addresses.size() == 1) {
            // A single match needs no choice, so it is inserted and the editor is shown right
            // away.
            final Address addr = addresses.get(0);
            routeManager.addOrInsertLocation(position, addr);
            Log.d(LOG_TAG, "RouteManager locations size(): " + routeManager.getLocations().size());
            routeManager.showView(ViewMode.EDIT_ROUTE);
        } else if (addresses != null && addresses.size() > 0) {
            // Computed once for the whole candidate list and passed to ResultsAdapter along with
            // the addresses.
            final boolean sameState = AddressUtils.searchForDuplicateRegion(addresses);
            ResultsAdapter adapter = new ResultsAdapter(getContext(), R.layout.ambiguity_list, addresses, sameState);
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.ambiguity_list_message_dir))
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final Address addr = addresses.get(i);
                            routeManager.addOrInsertLocation(position, addr);
                            routeManager.showView(ViewMode.EDIT_ROUTE);
                        }
                    }).show();
        } else {
            Log.w(LOG_TAG, "Unhandled search result!");
        }
    }

    public void handleNetworkError(NetworkHandler.NetworkError errorId) {

    }

	public void setSearchAdapters(ArrayAdapter<String> adapter) {
		addLocationInput.setAdapter(adapter);
	}

	public void setVoiceEnabled(boolean isSupported) {
		// Without voice input the voice button is removed and the submit button is pinned to the
		// right edge, taking the freed spot.
		if (!isSupported) {
			addLocationVoiceButton.setVisibility(View.GONE);
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(ALIGN_PARENT_RIGHT);
			addLocationInputButton.setLayoutParams(params);
		} else {
			addLocationVoiceButton.setVisibility(View.VISIBLE);
		}
	}
}
