package com.solviren.android.location.track.db;

/**
 * Schema for a track segment.
 * 
 * A track is made up of several segments.
 * 
 */
public interface TrackSegmentsTable {

	/**
	 * This exact name is what stored databases contain. Renaming it leaves existing data in a
	 * table the code no longer reads.
	 */
	public static final String TABLE_NAME = "track_segements";

	/*
	 * Table fields, used for parsing.
	 */
	public static final String ID = "id";
	public static final String TRACK_ID = "trackid";

	/*
	 * Table columns
	 */
	public static final String[] QUERY_COLUMNS = { ID, TRACK_ID };

	/**
	 * Orders by track id only. Segments of the same track have no defined order from this sort.
	 */
	public static final String DEFAULT_SORT = TRACK_ID;

}
