/*
 * Builds the input suggestion lists for the current map provider from favorites followed by past
 * inputs. The directions variant adds "Current Location" first. The constructor removes past
 * inputs that repeat a favorite, from the database as well. addSuggestion() and removeSuggestion()
 * change the database and then rebuild both lists through updateProvider().
 */
package com.solviren.android.ace.util;

import android.util.Log;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.favorites.FavoritesDB;
import com.solviren.android.maps.ACEMapView;

import java.util.ArrayList;
import java.util.List;

public class InputSuggestionProvider {

	private static final String LOG_TAG = "mq.ace.util.inputsuggestionprovider";
	private InputSuggestionDB db;
	private FavoritesDB favoritesDb;
	private List<String> suggestionList;
	private ACEMapView mapView;
	private List<String> suggestionListDirections;
	private List<String> favoritesList;
	
	
	public InputSuggestionProvider(IMapView activity) {
		mapView = activity.getMapView();
		
		db = new InputSuggestionDB(activity.getContext());
		favoritesDb = new FavoritesDB(activity.getContext());
		
		suggestionList = new ArrayList<String>();
		favoritesList = new ArrayList<String>();
		
		try {
			favoritesList = favoritesDb.getList(mapView.getACEMapProvider());
			
			if (favoritesList != null) {
				suggestionList.addAll(favoritesList);
			}
			
			// Past inputs matching a favorite are deleted from the database here, so each such
			// text appears once in the list, as a favorite.
			suggestionList.addAll(checkForFavorites(db.getList(mapView.getACEMapProvider()), favoritesList));
			
		} catch (Exception e) {
			Log.w(LOG_TAG, "Error getting suggestion list: " + e.getMessage());
		}
		// Runs outside the try, so the directions list exists even when loading fails.
		populateDirectionsList();
		
		
	}
	
	private List<String> checkForFavorites(List<String> searchItems, List<String> favoritesList) {
		for (String r : favoritesList) {
			if (searchItems.contains(r)) {
				db.remove(r);
				searchItems.remove(r);
			}
		}
		return searchItems;
	}

	private void populateDirectionsList() {
		
		if (suggestionListDirections == null) {
			suggestionListDirections = new ArrayList<String>();
		} else {
			suggestionListDirections.clear();
		}
		// current loc always goes first
		suggestionListDirections.add("Current Location");
		
		// get the rest of the elements
		suggestionListDirections.addAll(suggestionList);
	}
	
	public void addSuggestion(String input) {
		db.save(input, mapView.getACEMapProvider());
		updateProvider();
	}
	
	public void removeSuggestion(String input) {
		db.remove(input);
		updateProvider();
	}
	
	public List<String> getSuggestions(boolean directions) {
		// Returns the internal list itself, so a caller's reference reflects later rebuilds.
		return (directions) ? suggestionListDirections : suggestionList;
	}
	
	/**
	 * Rebuilds suggestionListDirections so it holds only "Current Location".
	 */
	public void clear() {
		suggestionList.clear();
		db.clear();
		
		favoritesList.clear();
		populateDirectionsList();
	}
	
	public void updateProvider() {
		suggestionList.clear();
		// favoritesList is emptied here and not refilled; the favorites are read straight into
		// suggestionList.
		favoritesList.clear();
		
		// favorites go first
		suggestionList.addAll(favoritesDb.getList(mapView.getACEMapProvider()));
		
		// add regular searches last
		suggestionList.addAll(db.getList(mapView.getACEMapProvider()));
		
		populateDirectionsList();
	}
	/**
	 * Drops the references to the map view and both databases; the lists are left as they are.
	 */
	public void destroy() {
		mapView = null;
		db = null;
		favoritesDb = null;
	}
}
