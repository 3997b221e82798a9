/*
 * Maps a serializer type code to a new serializer instance: GPX gives a GPXTrackSerializer, and
 * any other code returns null.
 */
package com.solviren.android.model.serializers.track;

public class TrackSerializerFactory {
    private static final String TAG = "mq.android.trackserializerfactory";

    public static final int GPX = 0;

    public static ITrackSerializer getSerializer(int type) {
        if (type == GPX) {
            return new GPXTrackSerializer();
        }
        return null;
    }
}
