package com.solviren.android.location.track.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solviren.android.common.model.track.Waypoint;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.location.track.GpxTrackSerializer;
import com.solviren.android.location.track.Track;
import com.solviren.android.location.track.TrackSegment;

import java.io.OutputStream;
import java.util.List;

/**
 * Streams one track as GPX: the header from the superclass, then a trk element named by the track
 * id, with one trkseg per stored segment. Waypoints are read one cursor row at a time and written
 * as trkpt elements, so the full track object graph is never built in memory. Any exception is
 * logged and leaves partial output behind; the stream is not closed here, so the caller closes it.
 */
public class LightweightGpxSerializer extends GpxTrackSerializer {

	private TrackDbHelper mDb;

	public LightweightGpxSerializer(Context context) {
		mDb = new TrackDbHelper(context);
	}

	@Override
	public void serialize(long id, OutputStream stream) {
		try {
			Track track = mDb.getTrack(id, false);

			// An unknown id writes nothing at all.
			if (track != null) {
				stream.write(super.buildGpxHeader(track).getBytes());
				stream.flush();

				List<TrackSegment> segments = mDb.getTrackSegments(track.mId, false);

				if (segments != null) {
					stream.write("<trk>".getBytes());
					// The track id, not the stored track name, is written as the GPX name.
					stream.write(("<name>" + track.mId + "</name>").getBytes());

					// One readable connection serves every segment's cursor and is closed after
					// the loop, since getWayPointsByTrackSegmentCursor leaves closing to its
					// caller.
					SQLiteDatabase db = mDb.getDatabase(false);
					for (TrackSegment segment : segments) {
						if (segment != null) {
							stream.write("<trkseg>".getBytes());
							Cursor cursor = mDb.getWayPointsByTrackSegmentCursor(track.mId, segment.getId(), db);
							int count = cursor.getCount();
							if (count > 0) {
								cursor.moveToFirst();
								for (int ii = 0; ii < count; ++ii) {
									// The cursor uses WaypointsTable.QUERY_COLUMNS, the column
									// order buildWaypointFromCursor reads by index.
									Waypoint waypoint = mDb.buildWaypointFromCursor(cursor);
									stream.write(super.generateWaypoint(waypoint, "trkpt").getBytes());
									stream.flush();
									cursor.moveToNext();
								}
							}

							stream.write("</trkseg>".getBytes());
							cursor.close();
						}
					}
					db.close();
					stream.write("</trk></gpx>".getBytes());
					stream.flush();
				}
			}
		} catch (Exception e) {
			L.e("Couldn't serialize track " + id, e);
		}
	}
}
