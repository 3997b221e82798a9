/*
 * Wraps construction of an AudioFocusRequest.Builder for the given focus gain type in one static
 * call.
 */
package com.solviren.android.navigation.voice;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder createFocusRequestBuilder(int pAudioFocusRequest) {
        return new AudioFocusRequest.Builder(pAudioFocusRequest);
    }

}
