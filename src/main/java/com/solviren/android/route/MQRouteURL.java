package com.solviren.android.route;

import android.util.Log;

import com.solviren.android.model.Address;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.model.RouteType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**

 MQRouteURL is a builder helper class that generates a url string for MapQuest routing service.

<P>You establish a MQRouteURL object, fill it in with your request parameters,
 then call any of the toString() methods to generate a url.</p>

*/
public class MQRouteURL {
	/**
	 * The URL below is assembled from these separator strings.
	 */
	protected static final String LOG_TAG = "com.solviren.android.route";
	private static String QUESTION_MARK = "?";
	private static String EQUALS = "=";
	private static String AMP = "&";
		
	private static String BEGIN_OBJECT = "{";
	private static String END_OBJECT = "}";
	private static String BEGIN_ARRAY = "[";
	private static String END_ARRAY = "]";
	private static String COMMA = ",";
	private static String QUOTE = "\"";

	/**
	 * Dictates the format of the source with which the locations are defined and provided to the service.
	 * <p>Valid Values<ul>
	 * <li>json: JavaScript Object Notation</li>
	 * <li>xml: Extensible Markup Language</li>
	 * </ul></p>
	 */
	enum InputOutputFormats {
		/**
		 * value() holds the text sent to the service, not the constant name.
		 */
		JSON("json"),
		XML("xml");

		private final String value;

		private InputOutputFormats(String value) {
			this.value = value;
		}

		private String value() {
			return value;
		}
	}

	/**
	 * The protocol of the request URL.
	 */
	protected String protocol = "https://";

	/**
	 * The host of the request URL.
	 */
	protected String host = "www.mapquestapi.com";

	/**
	 * The path of the request URL.
	 */
	protected String path = "/directions/v1/route";

	/**
	 * The client id sent with the request.
	 */
	protected String clientID = "YOUR_CLIENT_ID";

	/**
	 * The service key sent with the request, already URL encoded.
	 */
	protected String key = "YOUR_API_KEY";

	/**
	 * The distance unit; omitted from the request when miles.
	 */
	protected RouteOptions.Units unit = RouteOptions.Units.MILES;

	/**
	 * The route type; omitted from the request when fastest.
	 */
	public RouteType routeType = RouteType.FASTEST;

	/**
	 * Whether to avoid timed conditions.
	 */
	protected Boolean avoidTimedConditions = false;

	/**
	 * The locale; omitted from the request when en_US.
	 */
	protected String locale;

	/**
	 * Defines the session ID.
	 */
	protected String sessionId;

	/**
	 * Defines the map state.
	 */
	protected String mapState;

	/**
	 * Defines the ambiguity handling for the locations.
	 */
	protected String ambiguities;

	/**
	 * Dictates the format of the source with which the locations are defined and provided to the service.
	 */
	protected InputOutputFormats inFormat;

	/**
	 * The output format of the returning data.
	 */
	protected InputOutputFormats outFormat = InputOutputFormats.JSON;

	/**
	 * The maximum link id; omitted from the request when 0.
	 */
	protected int maxLinkId = 0;

	/**
	 * Link ids to avoid completely.
	 */
 	protected String mustAvoidLinkIds;  
	
	/**
	 * Link ids to try to avoid.
	 */
	protected String tryAvoidLinkIds;

	/**
	 * The items to avoid while routing.
	 */
	public List<RouteOptions.Avoid> avoids = new ArrayList<RouteOptions.Avoid>();

	/**
	 * A string describing the preferred way to display or, in the mobile case, read the response. Default is "text"
	 * <p>Valid Values<ul>
	 * <li>none: This returns no narrative type in the search response.</li>
	 * <li>text: This returns a plain text narrative in the search response.</li>
	 * <li> html: This returns a narrative with html markups in the search response.</li>
	 * <li> microformat: This returns a narrative with microformat markups in the search response.</li>
	 * </ul></p>
	 */
	protected NarrativeTypes narrativeType = NarrativeTypes.TEXT;

	/**
	 * Whether to request an enhanced narrative.
	 */
	protected Boolean enhancedNarrative = false;

	/**
	 * Possible values for a narrative type
	 */
	enum NarrativeTypes{
		TEXT("text"),
		NONE("none"),
		HTML("html"),
		MICROFORMAT("microformat");
		private final String value;

		private NarrativeTypes(String value) {
			this.value = value;
		}

		private String value() {
			return value;
		}
	}

	/**
	 * Specify true if you want the response to indicate when a maneuver corresponds to a state boundary.
	 * <p>Default Value: false</p>
	 */
	protected Boolean stateBoundaryDisplay;

	/**
	 * Specify true if you want the response to indicate when a maneuver corresponds to a country boundary.
	 * <p>Default Value: false</p>
	 */
	protected Boolean countryBoundaryDisplay;

	/**
	 * Optional parameter which indicates whether each maneuver will contain a sideOfStreet indicator.
	 * <p>Default Value: false</p>
	 */
	protected Boolean sideOfStreetDisplay;

	/**
	 * Optional parameter which indicates whether to include the maneuver entering and exiting the destination.
	 * <p>Default Value: false</p>
	 */
	protected Boolean destinationManeuverDisplay;
	
	/**
	 * A character string specifying the encoding to return the shape point.
	 * <p>Default Value: cmp6</p>
	 * <p>Valid Values<ul>
	 * <li>raw: A raw representation of the encoding, lat, lon as a comma separated string.</li>
	 * <li>cmp: Compressed shape LatLon encoding using latlon * 1E5 precision.</li>
	 * <li>cmp6: Compressed shape LatLon encoding using latlon * 1E6 precision.</li>
	 * </ul></p>
	 */
	protected ShapeFormats shapeFormat;

	/**
	 * Possible values for a shape format
	 */
	enum ShapeFormats {
		RAW("raw"),
		CMP("cmp"),
		CMP6("cmp6");

		private final String value;

		private ShapeFormats(String value) {
			this.value = value;
		}

		private String value() {
			return value;
		}
	}

	/**
	 * Specifies the maximum distance in meters that the generalized shape is allowed to deviate from the original shape.
	 * Default: 20 meters; omitted from the request when 0.
	 */
	protected int generalize;

	/**
	 * List of addresses that represent locations on the route
	 */
	protected ArrayList<Address> locations;

	/**
	 * Basic Constructor
	 */
	public MQRouteURL() {
		// The constructor sets the defaults that toString() compares against. Changing them
		// changes which options are sent by default.
		maxLinkId = 0;
		locale = "en_US";
		stateBoundaryDisplay = false;
		countryBoundaryDisplay = false;
		sideOfStreetDisplay = false;
		destinationManeuverDisplay = false;
		shapeFormat = ShapeFormats.CMP6;
		generalize = 20;
		locations = new ArrayList<Address>();
	}

	/**
	 * Sets the list of locations and builds the request URL.
	 * @param theLocations the list of locations on the route.
	 * @return the full URL
	 */
	public String toString( ArrayList<Address> theLocations ) {
		setLocations(theLocations);
		return toString();
	}

	/**
	 * Builds the request URL.
	 */
	@Override
	public String toString() {

		StringBuilder url = new StringBuilder();
		url.append(protocol).append(host).append( path );
		url.append( QUESTION_MARK ).append( "clientId" ).append(EQUALS).append( clientID );

		// A null key is only logged. The URL is still built, just without the key parameter.
		if (key == null) { 
			Log.e(LOG_TAG, "Error: MQRouteURL requires a 'key' parameter."); 
		} else {
			url.append(AMP).append( "key" ).append(EQUALS).append( key ); 
		}

		// The json parameter comes last because its value, the encoded object built below, is
		// appended at the very end of the URL.
		url.append(AMP).append( "json" ).append( EQUALS );


		// Keys in this object are written without quotes and only string values are quoted. For
		// example, two locations with a shortest route give
		// {locations:[...,...],options:{outFormat:"json",routeType:"..."}} before encoding.
		StringBuilder json = new StringBuilder();
		json.append( BEGIN_OBJECT );
		// Both null and empty lists leave out the locations key. Each address writes its own JSON
		// through toJson(), and a null entry throws.
		if ( locations != null ) {
			if ( locations.size() > 0 ) {
				json.append("locations:");
				json.append( BEGIN_ARRAY );

				int locationsSize = locations.size();
				boolean isFirstLoc = true;
				Address loc;
				for ( int i = 0; i < locationsSize; i++ ) {
					if ( isFirstLoc == false ) {
						json.append( COMMA );
					}
					isFirstLoc = false;
					loc = (Address)locations.get( i );
					json.append( loc.toJson() );
				}
				json.append( END_ARRAY );
			}
		}

		// The options object always follows a comma, whether or not a locations array was written
		// before it.
		json.append( COMMA ).append("options:");
		json.append( BEGIN_OBJECT );

		// outFormat is the only option written without a leading comma, so it must stay first. If
		// it is set to null, the next option that is written starts the object with a comma.
		if ( outFormat != null ) {
			json.append( "outFormat:" ).append(QUOTE).append( outFormat.value() ).append(QUOTE);
		}

		if ( inFormat != null ) {
			json.append( COMMA ).append("inFormat:");
			json.append( QUOTE ).append( inFormat.value() ).append(QUOTE);
		}

		// Ambiguities is copied between quotes without escaping.
		if ( ambiguities != null ) {
			json.append( COMMA ).append("ambiguities:");
			json.append( QUOTE ).append( ambiguities ).append(QUOTE);
		}

		// Units, route type and narrative type are sent only when they differ from MILES, FASTEST
		// and TEXT. A null unit or route type differs from these and then fails on value().
		if ( unit != RouteOptions.Units.MILES ) {
			json.append( COMMA ).append("unit:");
			json.append( QUOTE ).append( unit.value() ).append( QUOTE );
		}

		if ( routeType != RouteType.FASTEST ) {
			json.append( COMMA ).append("routeType:");
			json.append( QUOTE ).append( routeType.value() ).append( QUOTE );
		}
		
		// These Boolean fields are unboxed, so setting any of them to null throws a
		// NullPointerException when the URL is built.
		if ( avoidTimedConditions ) {
			json.append( COMMA ).append("avoidTimedConditions:").append("true");
		}
		
		if ( narrativeType != NarrativeTypes.TEXT ) {
			json.append( COMMA ).append("narrativeType:");
			json.append( QUOTE ).append( narrativeType.value() ).append( QUOTE );
		}
		
		if ( enhancedNarrative ) {
			json.append( COMMA ).append("enhancedNarrative:").append("true");
		}
		
		if ( maxLinkId != 0 ) {
			json.append( COMMA ).append("maxLinkId:").append( maxLinkId );
		}
		
		// A null locale throws here. The en_US default is never sent.
		if ( !locale.equals( "en_US") ) {
			json.append( COMMA ).append("locale:");
			json.append( QUOTE ).append( locale ).append( QUOTE );
		}

		// A null or empty avoids list leaves out the avoids key entirely. Duplicate entries are
		// written as many times as they occur.
		if ( avoids != null) {
			int avoidsSize = avoids.size();
			if ( avoidsSize > 0 ) {
				json.append( COMMA ).append("avoids:").append( BEGIN_ARRAY );

				Boolean firstTime = true;
				for (int i = 0; i < avoidsSize; i++) {
					if ( firstTime == false ) {
						json.append( "," );
					}
					// Each avoid is quoted using its value() string. A null element in the list
					// throws here.
					json.append( QUOTE ).append( avoids.get( i ).value() ).append( QUOTE );
					firstTime = false;
				}
				json.append( END_ARRAY );
			}
		}
		
		// Link id strings are placed between quotes unchanged, so any quote they contain ends the
		// string early.
		if ( mustAvoidLinkIds != null ) {
			json.append( COMMA ).append("mustAvoidLinkIds:");
			json.append( QUOTE ).append( mustAvoidLinkIds ).append( QUOTE );
		}

		if ( tryAvoidLinkIds != null ) {
			json.append( COMMA ).append("tryAvoidLinkIds:");
			json.append( QUOTE ).append( tryAvoidLinkIds ).append( QUOTE );
		}
		
		// The boundary and maneuver flags are written only when true. A false value is never sent.
		if ( stateBoundaryDisplay ) {
			json.append( COMMA ).append("stateBoundaryDisplay:").append("true");
		}
		
		if ( countryBoundaryDisplay ) {
			json.append( COMMA ).append("countryBoundaryDisplay:").append("true");
		}
				
		if ( sideOfStreetDisplay ) {
			json.append( COMMA ).append("sideOfStreetDisplay:").append("true");
		}
				
		if ( destinationManeuverDisplay ) {
			json.append( COMMA ).append("destinationManeuverDisplay:").append("true");
		}
				
		// The default here is CMP6, not RAW, so by default shapeFormat:"cmp6" is sent. It is left
		// out only when RAW is chosen. A null shapeFormat passes this test and then fails on
		// value().
		if ( shapeFormat != ShapeFormats.RAW ) {
			json.append( COMMA ).append("shapeFormat:");
			json.append( QUOTE ).append( shapeFormat.value() ).append( QUOTE );
		}
		
		// With the constructor default of 20, generalize:20 is sent unless the value is set to 0.
		if ( generalize != 0 ) {
			json.append( COMMA ).append("generalize:").append( generalize );
		}
		json.append( END_OBJECT );
		
		json.append( END_OBJECT );
		
		String encodedJson = "";
		try {
			// Only the JSON value is URL encoded; the protocol, host, path, client id and key are
			// appended exactly as stored, so they must already be safe to place in a URL.
			encodedJson = URLEncoder.encode( json.toString(), "UTF8" );
		} catch (UnsupportedEncodingException ex) {
			// If encoding fails, the URL still ends with "json=" and no value.
			Log.e(LOG_TAG,"Error: MQRouteURL: Could not encode url");
		}
		url.append( encodedJson );

		return url.toString();
	}

	/*
	 * Adds an avoid value
	 */
	public void addAvoid( RouteOptions.Avoid theAvoid ) {
		avoids.add( theAvoid );
	}
	
	/**
	 * Returns the protocol.
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * Sets the protocol for the full URL.
	 */
	public void setProtocol( String protocol ) {
		this.protocol = protocol;
	}

	/**
	 * Returns the host.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Sets the host.
	 */
	public void setHost( String host ) {
		this.host = host;
	}

	/**
	 * Returns the path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path.
	 */
	public void setPath( String path ) {
		this.path = path;
	}

	/**
	 * Returns the ambiguity.
	 */
	public String getAmbiguities() {
		return ambiguities;
	}

	/**
	 * Sets the ambiguity.
	 */
	public void setAmbiguities( String ambiguities ) {
		this.ambiguities = ambiguities;
	}

	/**
	 * Returns the inputOutputFormat.
	 */
	public InputOutputFormats getInFormat() {
		return inFormat;
	}

	/**
	 * Sets the inputOutputFormat.
	 */
	public void setInFormat( InputOutputFormats inFormat ) {
		this.inFormat = inFormat;
	}

	/**
	 * Returns the inputOutputFormat.
	 */
	public InputOutputFormats getOutFormat() {
		return outFormat;
	}

	/**
	 * Sets the inputOutputFormat.
	 */
	public void setOutFormat( InputOutputFormats outFormat ) {
		this.outFormat = outFormat;
	}

	/**
	 * Returns the clientID.
	 */
	public String getClientID() {
		return clientID;
	}

	/**
	 * Sets the clientID.
	 */
	public void setClientID( String clientID ) {
		this.clientID = clientID;
	}

	/**
	 * Return the key.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the key.
	 */
	public void setKey( String key ) {
		this.key = key;
	}

	/**
	 * Returns the unit identifier.
	 */
	public RouteOptions.Units getUnit() {
		return unit;
	}

	/**
	 * Sets the unit identifier.
	 */
	public void setUnit( RouteOptions.Units unit ) {
		this.unit = unit;
	}

	/**
	 * Return the routeType
	 */
	public RouteType getRouteType() {
		return routeType;
	}

	/**
	 * Sets the routeType object
	 * @param routeType
	 */
	public void setRouteType( RouteType routeType ) {
		this.routeType = routeType;
	}
	
	/**
	 * Return the avoidTimedConditions
	 */
	public Boolean getAvoidTimedConditions() {
		return avoidTimedConditions;
	}

	/**
	 * Sets the avoidTimedConditions object
	 * @param avoidTimedConditions
	 */
	public void setAvoidTimedConditions( Boolean avoidTimedConditions ) {
		this.avoidTimedConditions = avoidTimedConditions;
	}

	/**
	 * Return the narrativeType
	 */
	public NarrativeTypes getNarrativeType() {
		return narrativeType;
	}

	/**
	 * Sets the narrativeType object
	 * @param narrativeType
	 */
	public void setNarrativeType( NarrativeTypes narrativeType ) {
		this.narrativeType = narrativeType;
	}

	/**
	 * Return the enhancedNarrative
	 */
	public Boolean getEnhancedNarrative() {
		return enhancedNarrative;
	}

	/**
	 * Sets the enhancedNarrative object
	 * @param enhancedNarrative
	 */
	public void setEnhancedNarrative( Boolean enhancedNarrative ) {
		this.enhancedNarrative = enhancedNarrative;
	}

	/**
	* Returns the maxLinkId.
	*/
	public int getMaxLinkId() {
		return maxLinkId;
	}

	/**
	* Sets the maxLinkId.
	*/
	public void setMaxLinkId( int maxLinkId ) {
		this.maxLinkId = maxLinkId;
	}
	
	/**
	* Returns the locale.
	*/
	public String getLocale() {
		return locale;
	}

	/**
	* Sets the locale.
	*/
	public void setLocale( String newLocale ) {
		locale = newLocale;
	}


	/**
	 * Gets the items to avoid/try to avoid while routing.
	 */
	public List<RouteOptions.Avoid> getAvoids() {
		return avoids;
	}

	/**
	 * Sets the items to avoid/try to avoid while routing.
	 */
	public void setAvoids( ArrayList<RouteOptions.Avoid> avoids ) {
		this.avoids = avoids;
	}
	
	/**
	 *	Returns the linkids to avoid completely
	 */
	public String getMustAvoidLinkIds() {
		return mustAvoidLinkIds;
	}
	
	/**
	 * Sets the linkids to avoid completely
	 */
	public void setMustAvoidLinkIds( String mustAvoidLinkIds ) {
		this.mustAvoidLinkIds = mustAvoidLinkIds;
	}

	/**
	 * Gets the linkids to try to avoid
	 */
	public String getTryAvoidLinkIds() {
		return tryAvoidLinkIds;
	}

	/**
	 * Sets the linkids to try to avoid
	 */
	public void setTryAvoidLinkIds( String tryAvoidLinkIds ) {
		this.tryAvoidLinkIds = tryAvoidLinkIds;
	}

	/**
	 * Returns the stateBoundaryDisplay
	 */
	public Boolean getStateBoundaryDisplay() { 
		return stateBoundaryDisplay;
	}

	/**
	 * Sets the stateBoundaryDisplay
	 */
	public void setStateBoundaryDisplay( Boolean stateBoundaryDisplay ) {
		this.stateBoundaryDisplay = stateBoundaryDisplay;
	}

	/**
	 *	Returns the countryBoundaryDisplay
	 */
	public Boolean getCountryBoundaryDisplay() {
		return countryBoundaryDisplay;
	}

	/**
	 * Sets the countryBoundaryDisplay
	 */
	public void setCountryBoundaryDisplay( Boolean countryBoundaryDisplay ) {
		this.countryBoundaryDisplay = countryBoundaryDisplay;
	}

	/**
	 *  Returns the sideOfStreetDisplay 
	 */
	public Boolean getSideOfStreetDisplay() {
		return sideOfStreetDisplay;
	}
	
	/**
	 *  Sets the sideOfStreetDisplay 
	 */
	public void setSideOfStreetDisplay( Boolean sideOfStreetDisplay ) {
		this.sideOfStreetDisplay = sideOfStreetDisplay;
	}
	
	/**
	 *  Returns the destinationManeuverDisplay 
	 */
	public Boolean getDestinationManeuverDisplay() {
		return destinationManeuverDisplay;
	}
	
	/**
	 *  Sets the destinationManeuverDisplay 
	 */
	public void setDestinationManeuverDisplay( Boolean destinationManeuverDisplay ) {
		this.destinationManeuverDisplay = destinationManeuverDisplay;
	}
	
	/**
	 * Gets the shape format
	 */
	public ShapeFormats getShapeFormat() {
		return shapeFormat;
	}

	/**
	 * Sets the shape format
	 */
	public void setShapeFormat( ShapeFormats shapeFormat ) {
		this.shapeFormat = shapeFormat;
	}

	/**
	 * Gets the generalize value
	 */
	public int getGeneralize() {
		return generalize;
	}

	/**
	 * Sets the generalize value
	 */
	public void setGeneralize( int generalize ) {
		this.generalize = generalize;
	}

	/**
	 * Returns the sessionId.
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the sessionId.
	 */
	public void setSessionId( String sessionId ) {
		this.sessionId = sessionId;
	}
	
	/**
	 * Returns the mapState.
	 */
	public String getMapState() {
		return mapState;
	}
	
	/**
	 * Sets the mapState.
	 */
	public void setMapState( String mapState ) {
		this.mapState = mapState;
	}

	/**
	 * Returns the locations.
	 */
	public ArrayList<Address> getLocations() {
		return locations;
	}

	/**
	 * Sets the locations.
	 */
	public void setLocations( ArrayList<Address> locations ) {
		this.locations = locations;
	}
}
