/*
 * Names the columns of the waypoints table and the projection used to query it. QUERY_COLUMNS
 * order sets the cursor indexes read by TrackDbHelper.buildWaypointFromCursor, so adding or
 * reordering entries means updating those indexes. Sorting by the autoincrement id returns
 * waypoints in insertion order, which is recording order.
 */
package com.solviren.android.location.track.db;

public interface WaypointsTable {

	public static final String TABLE_NAME = "waypoints";

	/*
	 * Table fields, used for parsing.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String ELEVATION = "elevation";
	public static final String BEARING = "bearing";
	public static final String SPEED = "speed";
	public static final String ACCURACY = "accuracy";
	public static final String PROVIDER = "provider";
	public static final String SATELLITES = "satellites";
	public static final String TIME = "time";
	public static final String TRACK_ID = "track_id";
	public static final String TRACK_SEGMENT_ID = "track_segment_id";

	/*
	 * Table columns
	 */
	public static final String[] QUERY_COLUMNS = { ID, NAME, DESCRIPTION, LATITUDE, LONGITUDE, ELEVATION, BEARING, SPEED, ACCURACY, PROVIDER, SATELLITES, TIME, TRACK_ID,
			TRACK_SEGMENT_ID };

	public static final String DEFAULT_SORT = ID;

}
