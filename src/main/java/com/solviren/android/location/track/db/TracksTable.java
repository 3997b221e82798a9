package com.solviren.android.location.track.db;

/**
 * A recorded track list table.
 * 
 * A track has a list of segments.
 * 
 */
public interface TracksTable {

	public static final String TABLE_NAME = "tracks";

	/*
	 * Table fields, used for parsing.
	 */
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	/**
	 * QUERY_COLUMNS order is read by index in TrackDbHelper.extractTrackList.
	 */
	public static final String TIME = "time";

	/*
	 * Table columns
	 */
	public static final String[] QUERY_COLUMNS = { ID, NAME, DESCRIPTION, TIME };

	/**
	 * Sorts ascending by creation time, oldest track first.
	 */
	public static final String DEFAULT_SORT = TIME;

}
