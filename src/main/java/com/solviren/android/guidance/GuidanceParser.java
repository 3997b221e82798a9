package com.solviren.android.guidance;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.ManeuverType;
import com.solviren.android.model.RoadShield;
import com.solviren.android.model.SignDirection;
import com.solviren.android.model.SignType;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 * Streaming parser that fills one GuidanceResult; per-item objects are created on START_OBJECT,
 * filled by field handlers and appended on END_OBJECT, so all three callbacks must agree on the
 * same stack names.
 */
public class GuidanceParser extends AbstractJsonParser {
    /**
     * Log tag used by this class.
     */
    protected static final String LOG_TAG = "mq.android.guidance";


    //collection of JSON arrays and objects that will be ignored during parsing.

    private static final List<String> SKIP_ARRAYS = Arrays.asList(
            new String[]{""});

    /**
     * Objects named here are skipped whole with skipChildren and never pushed, so none of their
     * fields reach handleFieldParsing.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList(
            new String[]{"driveability", "networkDirection", "beginTurnDir", "endTurnDir", "speedType",
            "copyright"});


    //GuidanceResult object
    private GuidanceResult guidanceResult;

    private GuidanceNode guidanceNode;

    private GuidanceLink guidanceLink;

    private RoadInfo roadInfo;

    private GuidanceExit guidanceExit;

    private RoadShield roadShield = null;

    private List<GeoPoint> routeData;

    private List<Address> locations = null;

    private String compressedRouteData = null;

    private RouteSelection routeSelection;

    /**
     * Hold the latLng of the location being parsed until its object ends; they are not reset
     * between locations, so a location without lat or lng reuses the previous values.
     */
    private int latitudeE6 = 0;
    private int longitudeE6 = 0;

    /**
     * Bounding box corners in E6 form; they stay 0 when the response has no "ul" or "lr" object.
     */
    private int ulLatitudeE6 = 0;
    private int ulLongitudeE6 = 0;

    private int lrLatitudeE6 = 0;
    private int lrLongitudeE6 = 0;

    private Address addr = null;
    
    public GuidanceInfo guidanceInfo;

    /**
     * Preprocess method creates objects needed for processing.
     */
    @Override
    public void preprocess() {
    	
    	// Turns off debug logging on every parse, whatever the flag was set to before.
    	DEBUG_FLAG = false;
    	
        // A fresh result and location list per parse; the other per-item fields are not reset
        // here and keep state from a previous document.
        guidanceResult = new GuidanceResult();
        locations = null;

        //collect individual points for the route shape
        routeData = new ArrayList<GeoPoint>();
    }
    
    /**
     * Postprocess method applies necessary cleanup and completes the 
     * GuidanceResult object.
     */
    @Override
    public void postprocess() {
    	
    	if (DEBUG_FLAG) Log.d(LOG_TAG, "GuidanceParser.postprocess().");
    	
    	//Create the BoundingBox object
    	guidanceResult.boundingBox = new BoundingBox();
    	// Built even when no "ul"/"lr" was seen, giving a box with both corners at 0,0.
    	guidanceResult.boundingBox.ul = new GeoPoint(ulLatitudeE6, ulLongitudeE6);
    	guidanceResult.boundingBox.lr = new GeoPoint(lrLatitudeE6, lrLongitudeE6);
    	
    	//Add in the locations
    	guidanceResult.locations = locations;
    	
        //Add in the individual route points
        if (routeData != null) {
            if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding routeData: " + routeData.size());
            guidanceResult.routeData = routeData;
        } else {
            if (DEBUG_FLAG) Log.d(LOG_TAG, "Route data is null. :(");
        }

        //Add in the guidance information
        if (guidanceInfo != null){
        	// guidanceInfo is public and is not cleared in preprocess, so a value left from an
        	// earlier parse is copied here when the current document has no "info" object.
        	guidanceResult.guidanceInfo = guidanceInfo;
        }

        //Add in the compressed route data
        if (compressedRouteData != null) {
        	guidanceResult.compressedRouteData = compressedRouteData;
        }
        
    }
    
    /**
     * Called on the START_ARRAY token.
     * 
     * In order to more easily and efficiently acquire repetitive value lists,
     * manage sub documents during parsing and ignore certain irrelevant parts,
     * we override this method.
     */
    @Override
    protected boolean handleStartArray(String fieldName, JsonParser jp) {
    	
    	if (DEBUG_FLAG) Log.d(LOG_TAG, "Start array: " + fieldName);
    	
    	try {
    		
    	    //Skip uninteresting arrays
	        if (SKIP_ARRAYS.contains(fieldName)) {
	            if (DEBUG_FLAG) Log.d(LOG_TAG, "Skipping array: " + fieldName);
	            // A skipped array is never pushed, so its elements never appear as
	            // arrayStack.peek() in the field and object handlers.
	            jp.skipChildren();
	            
	        } else {
	        	
	        	//Alright.  We're actually doing something in this array.
	        	arrayStack.push(fieldName);
	        	
	        	//initiate the array-related structures
	        	
	        	//ROAD INFO INDICES
	        	if ("roadInfoIndices".equals(fieldName)) {
	                if (DEBUG_FLAG) Log.d(LOG_TAG, "Creating road info list array");
	            	// Assumes a guidance link object is open; outside one guidanceLink is null or
	            	// stale and the error flag is set instead.
	            	guidanceLink.roadInfoIndices = new ArrayList<Integer>();
	            	
	        	//LINK IDS
	        	} else if ("linkIds".equals(fieldName)) {
	            	guidanceNode.linkIds = new ArrayList<Integer>();

	        	//INFO COLLECTION
	        	} else if ("infoCollection".equals(fieldName)) {
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Starting infoCollection");
	            	guidanceNode.infoStrings = new ArrayList<String>();

	        	//MESSAGES
	        	} else if ("messages".equals(fieldName)) {
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Starting messages");
	        		// Needs "info" to have started already; otherwise guidanceInfo is null and the
	        		// catch marks the result as failed.
	        		guidanceInfo.messages = new ArrayList<String>();
	        	}
	        	
            }
    		
    	} catch (Exception ex) {
    		// Errors do not stop the parse; they only set the error flag, so callers must check
    		// it.
    		Log.e(LOG_TAG, "Parser error in handleStartArray: " + ex.getMessage());
    		guidanceResult.error = true;
    	}
    	
    	// Returns true even for a skipped array.
    	return true; //process the array
    }
    
    /**
     * Called on the START_OBJECT token.
     * 
     * This just allows us to put the object in the stack and restrict
     * future lookups.
     */
	@Override
	protected boolean handleStartObject(String fieldName, JsonParser jp) {

		try {
			// A null fieldName (array element) is not in the list, so element objects are always
			// pushed.
			if (SKIP_OBJECTS.contains(fieldName)) {
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Skipping object: " + fieldName);
				jp.skipChildren();
				
			} else {
				// Skipped objects are never pushed, yet handleEndObject pops on every object end,
				// so both stacks stay balanced only if the base class does not call it for skipped
				// objects.
				objectStack.push(fieldName);
			}
			
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleStartObject: " + ex.getMessage());
			guidanceResult.error = true;
		}
		
		//LOCATION OBJECT
		if (fieldName == null && 
			!arrayStack.isEmpty() && "locations".equals(arrayStack.peek())) {

			if (DEBUG_FLAG) Log.d(LOG_TAG, "Starting location parsing");
			addr = new Address();
			
		//GUIDANCE NODE
		} else if (fieldName == null && !arrayStack.isEmpty() && "GuidanceNodeCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start guidance node processing");
			guidanceNode = new GuidanceNode();

		//GUIDANCE LINK
		} else if (fieldName == null && !arrayStack.isEmpty() && "GuidanceLinkCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start guidance link processing");
			guidanceLink = new GuidanceLink();

		//GUIDANCE EXIT
		} else if (fieldName == null && !arrayStack.isEmpty() && "GuidanceExitCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start exit processing");
			guidanceExit = new GuidanceExit();

		//GUIDANCE ROAD INFO
		} else if (fieldName == null && !arrayStack.isEmpty() && "GuidanceRoadInfoCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start road info processing");
			roadInfo = new RoadInfo();
			
		//ROAD SHIELD
		} else if ("sign".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start road shield parsing");
			roadShield = new RoadShield();
		
		//ROUTE SELECTION
		} else if ("RouteSelection".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start RouteSelection parsing");
			routeSelection = new RouteSelection();
		
		//INFO OBJ
		} else if ("info".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Start info parsing");
			guidanceInfo = new GuidanceInfo();
		}

		
		//everything else is accepted
		return true;
	}
	
	/**
     * Called on the END_OBJECT token.
     * 
     * We pop the last object from the object stack.  We also check some
     * state parameters to potentially add the object to a list or 
     * other.
     * 
     * Return true (continue using this parser) unless we want to end
     * the parse early.
     */
	@Override
    protected boolean handleEndObject(String fieldName, JsonParser jp) {
		
		if (DEBUG_FLAG) Log.d(LOG_TAG, "End Object: " + fieldName);

		//pop the current object
		objectStack.pop();

		//LOCATION OBJECT ENDING
		//  add the address to the locations array
		if (fieldName == null &&
			"locations".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding address to list");
			if (locations == null) locations = new ArrayList<Address>();
			
			//GeoPoint needs to be created from the latitude and longitude var
			addr.geoPoint = new GeoPoint(latitudeE6, longitudeE6);
			locations.add(addr);


		//GUIDANCE NODE
		} else if (fieldName == null && 
				   "GuidanceNodeCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding guidance node to list");
			if (guidanceResult.guidanceNodes == null)
				guidanceResult.guidanceNodes = new ArrayList<GuidanceNode>();
			
			guidanceResult.guidanceNodes.add(guidanceNode);

		//GUIDANCE LINK
		} else if (fieldName == null && 
				   "GuidanceLinkCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding guidance link to list");
			if (guidanceResult.guidanceLinks == null) 
				guidanceResult.guidanceLinks = new ArrayList<GuidanceLink>();
			
			guidanceResult.guidanceLinks.add(guidanceLink);
		
		//GUIDANCE EXIT
		} else if (fieldName == null && 
				   "GuidanceExitCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding guidance exit to list");
			if (guidanceResult.guidanceExits == null) 
				guidanceResult.guidanceExits = new ArrayList<GuidanceExit>();
			
			guidanceResult.guidanceExits.add(guidanceExit);
			
		//ROAD INFO
		} else if (fieldName == null && 
				   "GuidanceRoadInfoCollection".equals(arrayStack.peek())) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding road info to list");
			if (guidanceResult.roadInfoList == null) 
				guidanceResult.roadInfoList = new ArrayList<RoadInfo>();
			
			guidanceResult.roadInfoList.add(roadInfo);
			
		//ROAD SHIELD
		} else if ("sign".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Adding road shield to list");
			if (roadInfo.roadShields == null)
				roadInfo.roadShields = new ArrayList<RoadShield>();

			// Adds to the current roadInfo; a "sign" outside a road info object throws here, and
			// nothing catches it in this method.
			roadInfo.roadShields.add(roadShield);

		//INFO OBJECT
		//  we stop processing the doc as soon as the info object is done
		} else if ("info".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Finished permutation, stopping parse...");
			// Returning false ends the parse, so anything after the "info" object is never read.
			return false;

		//ROUTE SELECTION - STORE THE ROUTE SELECTION VALUES
		} else if ("RouteSelection".equals(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "Finished with RouteSelection");
			// Only a completed RouteSelection object reaches the result.
			guidanceResult.routeSelection = routeSelection;
		}
 
		//continue the parse
		return true;
	}
	
	/**
	 * Called on the last token of the field value
	 * 
	 * We do the majority of the work in here.
	 */
	@Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {
		
		try {

			//ROUTE LINK COUNT
			if ("RouteLinkCount".equals(fieldName)){
				guidanceResult.routeLinkCount = jp.getIntValue();

			//LATITUDE
			//  locations returned in "locations" array, bounding box in "ul"/"lr"
			} else if ("lat".equals(fieldName)) {
				// Location coordinates count only inside a latLng object directly within the
				// locations array.
				if (!arrayStack.isEmpty() && 
					"locations".equals(arrayStack.peek()) && 
					!objectStack.isEmpty() && 
					"latLng".equals(objectStack.peek())) {
					//convert to the int E6 format and store
		        	latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lat: " + jp.getDoubleValue());

				} else if ("ul".equals(objectStack.peek())) {
					//convert to int E6 format and store
		        	ulLatitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lat for bbox: " + jp.getDoubleValue());

				} else if ("lr".equals(objectStack.peek())) {
					//convert to int E6 format and store
		        	lrLatitudeE6 = GeoUtil.to1E6(jp.getFloatValue());
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lat for bbox: " + jp.getFloatValue());
				}

			//LONGITUDE
			// locations in "locations" array, bounding box in "ul"/"lr"
			} else if ("lng".equals(fieldName)) {
				if (!arrayStack.isEmpty() && 
					"locations".equals(arrayStack.peek()) && 
					!objectStack.isEmpty() &&
					"latLng".equals(objectStack.peek())) {
					//convert to the int E6 format and store
	        		longitudeE6 = GeoUtil.to1E6(jp.getFloatValue());
	        		if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lng: " + jp.getFloatValue());

				} else if ("ul".equals(objectStack.peek())) {
					//convert to the int E6 format and store
	        		ulLongitudeE6 = GeoUtil.to1E6(jp.getFloatValue());

				} else if ("lr".equals(objectStack.peek())) {
					//convert to the int E6 format and store
	        		lrLongitudeE6 = GeoUtil.to1E6(jp.getFloatValue());

				}

			//STREET ADDRESS
			} else if ("street".equals(fieldName)) {
				// Address fields assume a location object is open; otherwise addr is null or the
				// previous address.
				addr.street = jp.getText();

			//REGION
			} else if ("adminArea3".equals(fieldName)) {
				addr.region = jp.getText();

			//LOCALITY
			} else if ("adminArea5".equals(fieldName)) {
				addr.locality = jp.getText();

			//COUNTRY
			} else if ("adminArea1".equals(fieldName)) {
				addr.country = jp.getText();

			//POSTAL CODE
			} else if ("postalCode".equals(fieldName)) {
				addr.postalCode = jp.getText();

			//API TIME
			} else if ("time".equals(fieldName) && 
					   !objectStack.isEmpty() && 
					   "route".equals(objectStack.peek())){
				guidanceResult.time = jp.getDoubleValue();
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Found route time: " + guidanceResult.time);
				 
			//API DISTANCE
			} else if ("distance".equals(fieldName) && 
					   !objectStack.isEmpty() && 
					   "route".equals(objectStack.peek())){
				guidanceResult.distance = jp.getDoubleValue();
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Found route distance: " + guidanceResult.distance);
				 
			//SPEED
			} else if ("speed".equals(fieldName)) {
				guidanceLink.speed = jp.getFloatValue();
				 
			//NAME
			} else if ("name".equals(fieldName)) {
				roadInfo.name = jp.getText();
			
			//STANDARD NAME
			} else if ("stdName".equals(fieldName)) {
				roadInfo.standardName = jp.getText();

			//MANEUVER TYPE
			} else if ("maneuverType".equals(fieldName)) {
				guidanceNode.maneuverType = ManeuverType.transformToManeuverType(jp.getIntValue());
				
			//SHAPE INDEX
			} else if ("shapeIndex".equals(fieldName)) {
				guidanceLink.shapeIndex = jp.getIntValue();
					
			//REF NODE
			} else if ("refNode".equals(fieldName)) {
				guidanceLink.refNode = jp.getIntValue();

			//END NODE	
			} else if ("endNode".equals(fieldName)) {
				guidanceLink.endNode = jp.getIntValue();
				
			//SHAPE COUNT
			} else if ("shapeCount".equals(fieldName)) {
				guidanceLink.shapeCount = jp.getIntValue();
				
			//LENGTH
			} else if ("length".equals(fieldName)) {
				guidanceLink.length = jp.getFloatValue();

			//EXIT INDEX
			} else if ("exitIndex".equals(fieldName)) {
				guidanceLink.exitIndex = jp.getIntValue();

			//ATTRIBUTES
			} else if ("attributes".equals(fieldName)) {
				guidanceLink.attributes = jp.getIntValue();

			//LINK TYPE
			} else if ("linkType".equals(fieldName)) {
				guidanceLink.linkType = jp.getIntValue();
			
			//EXIT COUNT
			} else if ("exitCount".equals(fieldName)) {
				guidanceLink.exitCount = jp.getIntValue();

			//TURN COST
			} else if ("turnCost".equals(fieldName)) {
				guidanceNode.turnCost = jp.getIntValue();

			//NODE TYPE
			} else if ("nodeType".equals(fieldName)) {
				guidanceNode.nodeType = jp.getIntValue();

			//TEXT - ROAD SHIELD
			} else if ("text".equals(fieldName) && 
					   !objectStack.isEmpty() &&
					   "sign".equals(objectStack.peek())) {
				roadShield.text = jp.getText();

			//DIRECTION - ROAD SHIELD
			} else if ("direction".equals(fieldName) && 
					   !objectStack.isEmpty() &&
					   "sign".equals(objectStack.peek())) {
				roadShield.direction = SignDirection.transformToSignDirection(jp.getIntValue());

			//TYPE - ROAD SHIELD
			} else if ("type".equals(fieldName) && 
					   !objectStack.isEmpty() &&
					   "sign".equals(objectStack.peek())) {
				roadShield.signType = SignType.transformToSignType(jp.getIntValue());

			//EXTRA TEXT - ROAD SHIELD
			} else if ("extraText".equals(fieldName) && 
					   !objectStack.isEmpty() &&
					   "sign".equals(objectStack.peek())) {
				roadShield.extraText = jp.getText();

			//SHAPEFORMAT - OPTIONS OBJ > API ATTRIBUTE
			} else if ("shapeFormat".equals(fieldName) && 
					   !objectStack.isEmpty() &&
					   "options".equals(objectStack.peek())) {
				guidanceResult.shapeFormat = jp.getText();
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Found shapeFormat: " + guidanceResult.shapeFormat);

			//SIGN TEXT
			} else if ("signText".equals(fieldName)) {
				guidanceExit.signText = jp.getText();

			//STANDARD SIGN TEXT
			} else if ("stdSignText".equals(fieldName)) {
				guidanceExit.stdSignText = jp.getText();

			//EXIT NUMBER
			} else if ("exitNumber".equals(fieldName)) {
				guidanceExit.exitNumber = jp.getText();
			//EXIT DIRECTION
			} else if ("exitDirection".equals(fieldName)) {
				int edir = jp.getIntValue();
				// The integer is taken as a char code, so 78 becomes "N".
				guidanceExit.exitDirection = Character.toString((char)edir);
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Exit direction: " + guidanceExit.exitDirection);
			//SIGN VALUE
			} else if ("signValue".equals(fieldName)) {
				int sval = jp.getIntValue();
				guidanceExit.signValue = Character.toString((char)sval);
			//SHAPE POINTS	
			} else if ("shapePoints".equals(fieldName)) {
				// A string "shapePoints" holds the compressed shape, while an array of that name
				// is read pair by pair below.
				compressedRouteData = jp.getText();

			//ROUTE SELECTION TIME SAVINGS
			} else if ("timeSavings".equals(fieldName)) {
				routeSelection.timeSavings = jp.getIntValue();

			//ROUTE SELECTION CURRENT ROUTE TIME
			} else if ("currentRouteTime".equals(fieldName)) {
				routeSelection.currentRouteTime = jp.getIntValue();

			//ROUTE SELECTION PERCENT SAVINGS
			} else if ("percentSavings".equals(fieldName)) {
				routeSelection.percentSavings = jp.getIntValue();
			
			//STORE THE ROUTE SELECTION PERMUTATION TYPE
			} else if ("type".equals(fieldName) && 
					   !objectStack.isEmpty() && 
					   "RouteSelection".equals(objectStack.peek())) {
				routeSelection.type = jp.getText();
			
			//ROUTE SHAPE POINTS  (not compressed string)
			} else if (fieldName == null && 
					   !arrayStack.isEmpty() && 
					   "shapePoints".equals(arrayStack.peek())) {
				
				double x = jp.getDoubleValue();
				// Moves the parser itself one token forward, so the base class resumes after the
				// second value of the pair.
				jp.nextToken();
				double y = jp.getDoubleValue();

				GeoPoint pt = new GeoPoint(GeoUtil.to1E6(x), GeoUtil.to1E6(y));
				routeData.add(pt);
				
			//TURN LIST - ROAD INFO INDICES			
			} else if (fieldName == null && 
					   !arrayStack.isEmpty() && 
					   "roadInfoIndices".equals(arrayStack.peek())) {

				guidanceLink.roadInfoIndices.add(jp.getIntValue());

			//JUNCTION LIST - LINK IDS
			} else if (fieldName == null && 
					   !arrayStack.isEmpty() && 
					   "linkIds".equals(arrayStack.peek())) {

				guidanceNode.linkIds.add(jp.getIntValue());

			//FULL FILE ROAD INFO STRINGS
			} else if (fieldName == null && 
					   !arrayStack.isEmpty() && 
					   "infoCollection".equals(arrayStack.peek())) {

				guidanceNode.infoStrings.add(jp.getText());

			//MESSAGES - guidance info
			} else if (fieldName == null && 
					   !arrayStack.isEmpty() && 
					   "messages".equals(arrayStack.peek())) {

				// Needs "messages" to be inside an "info" that has started; otherwise guidanceInfo
				// or its list is null.
				guidanceInfo.messages.add(jp.getText());
			//STATUS CODE - guidance info
			} else if ("statuscode".equals(fieldName) &&
					   !objectStack.isEmpty() &&
					   "info".equals(objectStack.peek())) {

				guidanceInfo.statusCode = jp.getIntValue();			
			}		
			
		} catch (Exception ex) {
			// The field that failed is skipped, and the parse goes on with partial data.
			Log.e(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + ex.getMessage());
			ex.printStackTrace();
			guidanceResult.error = true;
		}
		
		//keep parsing!
	}
	
	/**
	 * Returns the guidance result object to the user of the parser.
	 */
	public GuidanceResult getResult(){
		return guidanceResult;
	}
}
