/*
 * Callback contract that receives a parsed SearchResponse, with network errors inherited from
 * NetworkHandler.
 */
package com.solviren.android.ace.search;

import com.solviren.android.network.NetworkHandler;
import com.solviren.android.search.SearchResponse;

public interface SearchHandler extends NetworkHandler {

	public void handleSearchResponse(SearchResponse response);
}
