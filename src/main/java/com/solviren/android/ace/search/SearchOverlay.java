/*
 * Map overlay of SearchOverlayItem markers that also carries the state of the search that produced
 * them: the original and suggested query, the search type, the ambiguous address matches and
 * several flags. ListItemizedOverlay supplies the item list and the drawing. This class stores
 * metadata for callers to set and read, and it derives two answers: whether the search was
 * ambiguous, and how many items to show once the inflection cutoff is applied.
 */
package com.solviren.android.ace.search;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.solviren.android.maps.ListItemizedOverlay;
import com.solviren.android.model.Address;
import com.solviren.android.search.SearchURLBuilder;

import java.util.List;

public class SearchOverlay extends ListItemizedOverlay<SearchOverlayItem> {
    
    private static final String LOG_TAG = "mq.ace.searchoverlay";

    private Drawable baby;
    
    private Drawable papa;
    private String originalQuery;
    private SearchURLBuilder.SearchTypes searchType;
    
    private String suggestedSingleLineQuery;
    
    /**
     * A cutoff of zero or less, including the default -1, means no cap.
     */
    private int inflectionPointCutoff = -1;
    private boolean useInflectionPoint = true;
    
    private boolean searchOnMap = false;
   

	private boolean geodiff = false;
	
	private List<Address> ambiguousLocations = null;
    
    public boolean isGeodiff() {
		return geodiff;
	}

	public void setGeodiff(boolean geodiff) {
		this.geodiff = geodiff;
	}

	public void setInflectionPointCutoff(int inflectionPointCutoff) {
        this.inflectionPointCutoff = inflectionPointCutoff;
    }
    
    /**
     * Returns true only when there is more than one ambiguous location; null, an empty list or a
     * single match counts as unambiguous.
     */
    public boolean isAmbiguity() {
    	if(this.ambiguousLocations != null && this.ambiguousLocations.size() > 1) {
    		return true;
    	}
    	return false;
    }
    
    public String getOriginalQuery() {
        return originalQuery;
    }

    public void setOriginalQuery(String orginalQuery) {
        this.originalQuery = orginalQuery;
    }

    /**
     * The papa drawable is also passed to the superclass constructor; mama is stored as the baby
     * drawable.
     */
    public SearchOverlay(Drawable mama, Drawable papa) {
        super(papa);
        this.baby = mama;
        this.papa = papa;
    }

    public Drawable getBaby() {
        return baby;
    }

    public void setBaby(Drawable mama) {
        this.baby = mama;
    }

    public Drawable getPapa() {
        return papa;
    }

    public void setPapa(Drawable papa) {
        this.papa = papa;
    }
    
    public boolean isUseInflectionPoint() {
        return useInflectionPoint;
    }

    public void setUseInflectionPoint(boolean useInflectionPoint) {
        this.useInflectionPoint = useInflectionPoint;
    }

    /**
     * Example: 25 items with a cutoff of 10 gives 10, and 8 items with a cutoff of 10 gives 8.
     * With the cutoff at -1, or with useInflectionPoint false, all 25 are counted. The underlying
     * item list is never trimmed.
     */
    public int sizeRestrictedByInflectionPoint() {
        int size = super.size();
        Log.d(LOG_TAG, "Size: " + size + ", inflection pt: " + this.inflectionPointCutoff);
        if ((useInflectionPoint) && (this.inflectionPointCutoff > 0) && (size > this.inflectionPointCutoff)) {
            size = this.inflectionPointCutoff;
        }
        
        return size;
    }

	public boolean isSearchOnMap() {
		return searchOnMap;
	}

	public void setSearchOnMap(boolean searchOnMap) {
		this.searchOnMap = searchOnMap;
	}

	public SearchURLBuilder.SearchTypes getSearchType() {
		return searchType;
	}

	public void setSearchType(SearchURLBuilder.SearchTypes searchType) {
		this.searchType = searchType;
	}

	public String getSuggestedSingleLineQuery() {
		return suggestedSingleLineQuery;
	}

	public void setSuggestedSingleLineQuery(String suggestedSingleLineQuery) {
		this.suggestedSingleLineQuery = suggestedSingleLineQuery;
	}

	public List<Address> getAmbiguousResults() {
		return ambiguousLocations;
	}

	public void setAmbiguousResults(List<Address> ambiguityResults) {
		this.ambiguousLocations = ambiguityResults;
	}

}
