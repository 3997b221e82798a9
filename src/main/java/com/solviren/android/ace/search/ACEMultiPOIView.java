package com.solviren.android.ace.search;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.IMapView;
import com.solviren.android.ace.R;
import com.solviren.android.maps.POIOverlayItem;
import com.solviren.android.search.MultiPOIView;

import java.util.List;

/**
 * Implementation of the MultiPOIView interface for handling and displaying multiple
 * POIs that overlap.
 */
public class ACEMultiPOIView extends RelativeLayout implements MultiPOIView {


    private static final String LOG_TAG = "mq.ace.multipoiview";

    public static final int MAX_WIDTH = 400;

    public static final int DEFAULT_MARGIN = 40;

    private Context context;

    private IMapView activity;

    private SearchResultsAdapter adapter;

    private ListView list;

    private RelativeLayout listContainer;

    private AdapterView.OnItemClickListener itemListener;

    private Rect bounds;

    private Rect finger;

    private List<POIOverlayItem> items;

    // The layout from which the multiPOI view shall be inflated.
    private int resultLayoutID;

    private boolean set = false;

    // TODO: convert initialized to protected
    boolean initialized = false;

    private float density;

    public ACEMultiPOIView(Context context) {
        super(context);
        this.context = context;
    }

    public ACEMultiPOIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =  context;
    }


    /**
     * Initializes the view.  In general we want to delay calling this until the user
     * taps a POI as this class comes with some overhead in the constructor.
     */
    public void init() {  
        // Start time for the timing log below; this setup is deferred until first use because
        // inflation is costly.
        long start = System.currentTimeMillis();
        this.initialized = true;
        this.bounds = new Rect();
        this.finger = new Rect();
        LayoutInflater inflater =
            (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.multipoi_view,this,true);
        this.list = (ListView) findViewById(R.id.multiPOIList);
        this.listContainer = (RelativeLayout) findViewById(R.id.multipoiWrapper);
        
        // TODO: the resultLayoutID member should be refactored out of the SearchResultsAdapter
        // instead as it's size is set based on the container view size i.e. this.
        this.resultLayoutID = R.layout.searchresults_small;
        // Requires the constructing Context to implement IMapView, or this cast throws.
        this.activity = (IMapView) this.context;
        this.set = true;
        
        // Get the density of the screen, currently only used in conjuction with
        // vertical margins.
        this.density = this.getResources().getDisplayMetrics().density;  
        long end = System.currentTimeMillis();
        Log.d(LOG_TAG, "TIMING-ACEMultiPOIView.init(): " + (end - start));
    }

    public boolean isSet() {
        return this.set;
    }

    public void dismiss() {
        this.setVisibility(View.GONE);
        this.invalidate();
    }

    /**
     * Centers the MultiPOIView horizontally within the display, capping its
     * width at MAX_WIDTH, or using DEFAULT_MARGIN on each side on narrow
     * displays.
     * @param clickedPoint - the clicked location, currently unused
     */
    public void adjustMargins(Point clickedPoint) {
        // Lazily initialises, so callers such as configurationChanged may reach here before
        // addItems.
        if (!this.initialized) {
            this.init();
        }

        WindowManager w = (WindowManager) this.getContext().
          getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        // Rotation is only logged here; the layout below depends on display width alone, which
        // already reflects the current orientation.
        int rotation = d.getOrientation();
        if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_90) {
            Log.d(LOG_TAG, "Orientation is landscape...");
        }
        int mapViewWidth = d.getWidth();
        int mapViewHeight = d.getHeight();
        this.activity.getMapView();
        // Width left over once the view is capped at MAX_WIDTH; a positive value means the display
        // is wider than the cap. Example: 480 wide gives 80, so 40 on each side.
        int availableRealEstate = mapViewWidth - MAX_WIDTH;
        Log.d(LOG_TAG,"Multipoiview  display size: " +
                mapViewWidth + ", " + mapViewHeight);


        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.bringToFront();
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Converts dp to pixels, rounded to nearest: at density 1.5, 60dp becomes (int)(90.5) = 90
        // px top and 80dp becomes 120 px bottom.
        params.topMargin = (int) (60 * this.density +.5f);
        params.bottomMargin = (int) (80 * this.density +.5f);
        // Bottom padding is raw pixels, not scaled by density like the margins above.
        this.setPadding(0,0,0,10);

        // If the display is too wide, center at MAX_WIDTH
        if (availableRealEstate>0) {
            Log.d(LOG_TAG,"Enforce max width: " + availableRealEstate);
            params.width = MAX_WIDTH;
            // Splits the spare width evenly so the MAX_WIDTH view sits centred; an odd remainder
            // drops one pixel.
            params.rightMargin = availableRealEstate/2;
            params.leftMargin = availableRealEstate/2;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        else {
            // Narrow display: fill the parent and inset by DEFAULT_MARGIN raw pixels on each side,
            // also not density scaled.
            params.width = LayoutParams.FILL_PARENT;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.rightMargin = DEFAULT_MARGIN;
            params.leftMargin = DEFAULT_MARGIN;
        }

        this.setLayoutParams(params);
        this.invalidate();
        Log.d(LOG_TAG, "Margins: " + params.leftMargin + "," + params.rightMargin);
    }

    public void addItems(List<POIOverlayItem> items, MotionEvent e) {
        // init must run before the list is touched, since list and listContainer are only assigned
        // there.
        if (!this.initialized) {
            this.init();
        }
        this.items = items;
        //First set up the adapter
        this.adapter = new SearchResultsAdapter(this.context,this.resultLayoutID,items);
        //Set the data
        this.list.setAdapter(this.adapter);
        //Update the list item onclick listener.
        this.list.setOnItemClickListener(this.itemListener);

        int x = (int) e.getX();
        int y = (int) e.getY();
        Log.d(LOG_TAG, "Click location: " + x + "," + y);
        Point primaryClickPoint = new Point(x,y);
        this.setVisibility(View.VISIBLE);
        // Made visible before sizing; the clicked point is passed on but does not affect the
        // layout.
        this.adjustMargins(primaryClickPoint);
    }

    public List<POIOverlayItem> getItems() {
        return this.items;
    }

    public void setItemListener(AdapterView.OnItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Assumes init has run: bounds and listContainer are null before that.
     */
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        bounds.set(listContainer.getLeft(), listContainer.getTop(),
                listContainer.getRight(), listContainer.getBottom());
        finger.set(x, y, x, y);

        // A touch outside the list container hides the view; a touch on its edge counts as inside
        // because the finger rect is a single point.
        if (!Rect.intersects(bounds, finger)) {
            this.dismiss();
        }
        //Consume all touches
        return true;
    }

    public void configurationChanged(Configuration config) {
        Log.d(LOG_TAG, "onConfigurationChange()");
        this.adjustMargins(null);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(LOG_TAG, "onSizeChanged: " + w + "," + h + "," + oldw + "," + oldh);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
