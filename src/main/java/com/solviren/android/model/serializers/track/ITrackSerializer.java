package com.solviren.android.model.serializers.track;

import com.solviren.android.model.track.Track;

import java.io.OutputStream;

/**
 * Converts tracks to and from a text format. The returned string from serialize should be accepted
 * by deserialize of the same implementation.
 */
public interface ITrackSerializer {
    /**
     * Convert the Track object into a
     * string representation understood
     * by importers/formatters of this Track
     * type
     */
    String serialize(Track track);

    /**
     * Convert a string representation of track into
     * a Track object
     */
    Track deserialize(String trackString);

    /**
     * Writes the track with the given id to the stream.
     */
    void serialize(long trackId, OutputStream out);
}
