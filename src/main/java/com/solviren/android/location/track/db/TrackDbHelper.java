/*
 * Defines the SQLite schema for tracks, segments and waypoints in the database "tracks", and maps
 * their rows to objects. Each public method opens its own connection through getDatabase and
 * closes it before returning. The exception is getWayPointsByTrackSegmentCursor, which runs on the
 * caller's connection and leaves both cursor and connection to the caller. Rows are read by column
 * position, so the indexes used here must follow each table's QUERY_COLUMNS order. A version
 * change drops all three tables and recreates them empty.
 */
package com.solviren.android.location.track.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solviren.android.common.model.track.Waypoint;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.dataclient.DbHelper;
import com.solviren.android.location.track.Track;
import com.solviren.android.location.track.TrackSegment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Database helper class, this allows access to all track data stored in the database.
 * 
 */
public class TrackDbHelper extends DbHelper {

	private static final String DATABASE = "tracks";
	private static final int VERSION = 1;

	public TrackDbHelper(Context context) {
		super(context);
	}

	/**
	 * Closes both the cursor and db before returning, so callers must not use either afterwards.
	 * Indexes 0 to 3 follow TracksTable.QUERY_COLUMNS: id, name, description, time. With
	 * fullObject set, the nested calls open their own connections while this cursor is still open.
	 */
	private List<Track> extractTrackList(SQLiteDatabase db, Cursor cursor, boolean fullObject) {

		List<Track> tracks = new ArrayList<Track>();

		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			Track track;
			for (int ii = 0; ii < count; ++ii) {
				track = new Track();
				track.mId = cursor.getLong(0);
				track.setName(cursor.getString(1));
				track.mDescription = cursor.getString(2);
				track.setTime(cursor.getLong(3));
				if (fullObject) {
					track.mTrackSegments = this.getTrackSegments(track.mId, fullObject);
					track.mWaypoints = this.getWaypoints(track.mId, 0);
				}
				tracks.add(track);

				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return tracks;

	}

	/**
	 * The cursor must be positioned on a row queried with WaypointsTable.QUERY_COLUMNS, because
	 * indexes 0 to 13 map to those columns in order.
	 */
	public Waypoint buildWaypointFromCursor(Cursor cursor) {
		Waypoint waypoint = new Waypoint();
		waypoint.id = cursor.getLong(0);
		waypoint.mName = cursor.getString(1);
		waypoint.description = cursor.getString(2);
		waypoint.setLatitude(cursor.getFloat(3));
		waypoint.setLongitude(cursor.getFloat(4));
		waypoint.mAltitude = cursor.getInt(5);
		waypoint.setBearingDegrees(cursor.getInt(6));
		waypoint.setSpeed(cursor.getInt(7));
		waypoint.setAccuracy(cursor.getInt(8));
		waypoint.mProvider = cursor.getString(9);
		waypoint.mSatellites = cursor.getInt(10);
		waypoint.mUtcTimeMillis = cursor.getLong(11);
		waypoint.trackId = cursor.getLong(12);
		waypoint.trackSegmentId = cursor.getLong(13);
		return waypoint;

	}

	protected void create(SQLiteDatabase database) {
		// AUTOINCREMENT ids start at 1, which is why callers treat 0 and -1 as "no row".
		database.execSQL("CREATE TABLE " + TracksTable.TABLE_NAME + " (" + TracksTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TracksTable.NAME + " STRING, "
				+ TracksTable.DESCRIPTION + " STRING, " + TracksTable.TIME + " INTEGER);");

		database.execSQL("CREATE TABLE " + TrackSegmentsTable.TABLE_NAME + " (" + TrackSegmentsTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TrackSegmentsTable.TRACK_ID
				+ " STRING);");

		database.execSQL("CREATE TABLE " + WaypointsTable.TABLE_NAME + " (" + WaypointsTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + WaypointsTable.NAME + " STRING, "
				+ WaypointsTable.DESCRIPTION + " STRING, " + WaypointsTable.LATITUDE + " FLOAT, " + WaypointsTable.LONGITUDE + " FLOAT, " + WaypointsTable.ELEVATION + " FLOAT, "
				+ WaypointsTable.BEARING + " FLOAT, " + WaypointsTable.SPEED + " FLOAT, " + WaypointsTable.ACCURACY + " INTEGER, " + WaypointsTable.PROVIDER + " STRING, " + WaypointsTable.SATELLITES
				+ " INTEGER, " + WaypointsTable.TIME + " INTEGER, " + WaypointsTable.TRACK_ID + " INTEGER," + WaypointsTable.TRACK_SEGMENT_ID + " INTEGER);");
	}

	public long createTrack() {
		ContentValues values = new ContentValues();
		// Only the creation time is stored; name and description stay null until set elsewhere.
		values.put(WaypointsTable.TIME, new Date().getTime());
		SQLiteDatabase db = this.getDatabase(true);
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		long trackId = db.insert(TracksTable.TABLE_NAME, null, values);
		db.close();
		return trackId;
	}

	public long createTrackSegment(long trackId) {
		ContentValues values = new ContentValues();
		values.put(TrackSegmentsTable.TRACK_ID, trackId);
		SQLiteDatabase db = this.getDatabase(true);
		long trackSegmentId = db.insert(TrackSegmentsTable.TABLE_NAME, null, values);
		db.close();

		return trackSegmentId;
	}

	public long createWaypoint(long trackId, long trackSegmentId, Location location) {

		L.d("Adding waypoint:" + location.toString() + " trackid:" + trackId + " tracksegmentid:" + trackSegmentId);

		long waypointId = 0;
		// A track id of 0 inserts nothing and returns 0.
		if (trackId != 0) {

			if (trackSegmentId <= 0) {
				// Given track 5 and segment -1, a new segment is created for track 5 and used for
				// this waypoint only; the caller's segment id is not updated.
				trackSegmentId = this.createTrackSegment(trackId);

			}

			ContentValues values = new ContentValues();
			if (trackSegmentId > 0) {
				values.put(WaypointsTable.TRACK_SEGMENT_ID, trackSegmentId);
			}

			if (trackId > 0) {
				values.put(WaypointsTable.TRACK_ID, trackId);
			}
			values.put(WaypointsTable.ACCURACY, location.getAccuracy());
			values.put(WaypointsTable.BEARING, location.getBearingDegrees());
			values.put(WaypointsTable.ELEVATION, location.mAltitude);
			values.put(WaypointsTable.LATITUDE, location.getLatitude());
			values.put(WaypointsTable.LONGITUDE, location.getLongitude());
			values.put(WaypointsTable.PROVIDER, location.mProvider);
			values.put(WaypointsTable.SATELLITES, location.mSatellites);
			values.put(WaypointsTable.SPEED, location.getSpeed());
			values.put(WaypointsTable.TIME, location.mUtcTimeMillis);

			SQLiteDatabase db = this.getDatabase(true);

			// Returns the new row id, or -1 if the insert fails.
			waypointId = db.insert(WaypointsTable.TABLE_NAME, null, values);
			db.close();
		}

		return waypointId;

	}

	public SQLiteDatabase getDatabase(boolean writeable) {
		// Each call opens a connection that the callers shown here close themselves.
		return this.open(DATABASE, writeable);
	}

	@Override
	protected String getDatabaseName() {
		return DATABASE;
	}

	public Track getTrack(long id, boolean builtRelations) {

		SQLiteDatabase db = this.getDatabase(false);

		Cursor cursor = db.query(TracksTable.TABLE_NAME, TracksTable.QUERY_COLUMNS, TracksTable.ID + "=" + id, null, null, null, TracksTable.DEFAULT_SORT);

		List<Track> tracks = this.extractTrackList(db, cursor, builtRelations);

		// The id is the primary key, so zero rows means the track does not exist and null is
		// returned.
		if (tracks.size() == 1) {
			return tracks.get(0);
		} else {
			return null;
		}

	}

	/**
	 * Get all track segments for the given track id
	 */
	public List<TrackSegment> getTrackSegments(long trackId, boolean builtRelations) {
		List<TrackSegment> trackSegments = new ArrayList<TrackSegment>();
		SQLiteDatabase db = this.getDatabase(false);
		Cursor cursor = db.query(TrackSegmentsTable.TABLE_NAME, TrackSegmentsTable.QUERY_COLUMNS, TrackSegmentsTable.TRACK_ID + "=" + trackId, null, null, null,
				TrackSegmentsTable.DEFAULT_SORT);

		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			TrackSegment trackSegment;
			for (int ii = 0; ii < count; ++ii) {
				trackSegment = new TrackSegment();
				// Indexes 0 and 1 follow TrackSegmentsTable.QUERY_COLUMNS: id, track id.
				trackSegment.setId(cursor.getLong(0));
				trackSegment.setTrackId(cursor.getLong(1));
				if (builtRelations) {
					trackSegment.setWaypoints(this.getWaypoints(trackId, trackSegment.getId()));
				}
				trackSegments.add(trackSegment);

				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();

		return trackSegments;
	}

	public List<Track> getTracks(boolean getRelatedItems) {
		SQLiteDatabase db = this.getDatabase(false);

		Cursor cursor = db.query(TracksTable.TABLE_NAME, TracksTable.QUERY_COLUMNS, null, null, null, null, TracksTable.DEFAULT_SORT);

		return this.extractTrackList(db, cursor, getRelatedItems);
	}

	@Override
	protected int getVersion() {
		return VERSION;
	}

	public Cursor getWayPointsByTrackSegmentCursor(long trackId, long trackSegmentId, SQLiteDatabase db) {
		// The ids are concatenated into the selection string, so both must be numeric values.
		return db.query(WaypointsTable.TABLE_NAME, WaypointsTable.QUERY_COLUMNS, WaypointsTable.TRACK_ID + "=" + trackId + " and " + WaypointsTable.TRACK_SEGMENT_ID + "="
				+ trackSegmentId, null, null, null, WaypointsTable.DEFAULT_SORT);

	}

	/**
	 * Get all waypoints by either track or track segment.
	 * Track segments take precedence over tracks if both non-zero.
	 */
	public List<Waypoint> getWaypoints(long trackId, long trackSegmentId) {

		List<Waypoint> waypoints = new ArrayList<Waypoint>();

		SQLiteDatabase db = this.getDatabase(false);

		Cursor cursor = null;

		// A positive segment id takes precedence; the track-only branch runs only when the segment
		// id is <= 0.
		if (trackSegmentId > 0) {
			cursor = getWayPointsByTrackSegmentCursor(trackId, trackSegmentId, db);
		} else if (trackId > 0) {
			cursor = db.query(WaypointsTable.TABLE_NAME, WaypointsTable.QUERY_COLUMNS, WaypointsTable.TRACK_ID + "=" + trackId + " and " + WaypointsTable.TRACK_SEGMENT_ID
					+ "=" + trackSegmentId, null, null, null, WaypointsTable.DEFAULT_SORT);
		}

		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			for (int ii = 0; ii < count; ++ii) {
				waypoints.add(buildWaypointFromCursor(cursor));
				cursor.moveToNext();
			}
		}

		cursor.close();
		db.close();
		return waypoints;

	}

	@Override
	protected void upgrade(SQLiteDatabase database) {
		L.w("upgrading db");
		// Waypoints are dropped first, then segments, then tracks, the reverse of creation; every
		// recorded track is lost on upgrade.
		database.execSQL("DROP TABLE IF EXISTS " + WaypointsTable.TABLE_NAME);
		database.execSQL("DROP TABLE IF EXISTS " + TrackSegmentsTable.TABLE_NAME);
		database.execSQL("DROP TABLE IF EXISTS " + TracksTable.TABLE_NAME);

		// update the database to the latest version
		database.setVersion(VERSION);
		create(database);
	}

}
