/*
 * Writes recorded tracks from the database to GPX files, one file per track named after its id, on
 * a background thread. A track id of -1 selects every track; otherwise only that track is written.
 * getGPXDirectory picks the output directory, falling back to "." when external storage is
 * unavailable. Each file's contents come from LightweightGpxSerializer, which reads the track
 * again by id. After each track, a progress update shows a short toast on the UI thread.
 */
package com.solviren.android.location.track.db;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.model.serializers.track.ITrackSerializer;
import com.solviren.android.location.track.Track;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Dump tracks from the database to GPX on the SDCard
 * 
 * Run as an Async Task
 * 
 */
public class GpxDumper extends AsyncTask<Void, String, Void> {

    private Context mContext;
    /**
     * -1 is the dump-all marker tested in doInBackground.
     */
    private long mTrackId = -1;
    private TrackDbHelper mDbHelper;

    /*
     * Dumping all tracks constructor.
     */
    public GpxDumper(Context context) {
        this(context, -1);
    }

    /*
     * Dump a specific track to SD card.
     */
    public GpxDumper(Context context, long trackId) {
        mContext = context;
        mTrackId = trackId;
        mDbHelper = new TrackDbHelper(context);
    }

    /*
    * Dump a track to a file on the SD card
    */
    private void dumpTrack(ITrackSerializer serializer, Track track) {
        FileOutputStream fos;
        File dir = getGPXDirectory();

        if (dir != null && dir.exists()) {
            // For track id 42 this gives "<dir>/42.gpx"; FileOutputStream replaces any existing
            // file of that name.
            String filename = dir.getAbsolutePath() + File.separator + track.mId
                    + ".gpx";

            try {
                fos = new FileOutputStream(new File(filename));
                serializer.serialize(track.mId, fos);
                fos.close();
            } catch (Exception e) {
                // Failures are logged and swallowed, so in dump-all mode the remaining tracks are
                // still written.
                L.e("unable to write gpx:" + e.getMessage());
            }
        } else {
            L.e("unable to create directory:" + dir);
        }
    }

    /**
     * Static so the directory can be resolved without running a task.
     */
    public static File getGPXDirectory() {
        File file = null;
        String extState = Environment.getExternalStorageState();

        if (extState.equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "mapquest" + File.separatorChar + "gpx");
            if ( !file.exists() ) {
                // mkdirs can fail silently, so the result is checked again below instead of
                // trusting this call.
                file.mkdirs();
            }
            if ( !file.exists() || !file.canWrite()) {
                // Falls back to the process working directory when the GPX directory could not be
                // created or written.
                file = new File(".");
            }

        } else {
            file = new File(".");
        }
        
        return file;
    }

    /*
     * Do the dumping on a background thread
     * (non-Javadoc)
     * 
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Void doInBackground(Void... params) {
        // Loads only track rows without segments or waypoints, since the serializer queries those
        // itself per track.
        List<Track> tracks = mDbHelper.getTracks(false);
        ITrackSerializer serializer = new LightweightGpxSerializer(mContext);

        if (mTrackId == -1) {
            for (Track track : tracks) {
                if (track != null) {
                    dumpTrack(serializer, track);
                }
                // Publishes the track id, which onProgressUpdate shows in the toast, so one toast
                // appears per track.
                super.publishProgress("" + track.mId);
            }

        } else {
            Track track = mDbHelper.getTrack(mTrackId, false);
            if (track != null) {
                this.dumpTrack(serializer, track);
                super.publishProgress("" + track.mId);
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // values[0] is the single track id passed to publishProgress.
        Toast toast = Toast.makeText(mContext, "Dumped GPX: " + values[0] + " to SD card", Toast.LENGTH_SHORT);
        toast.show();
    }

}
