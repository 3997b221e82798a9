/*
 * Presents one Ad during navigation and tracks it through not_ready, ready, presenting and
 * stopped. The caller readies the ad, then runs it; the ad calls back into display and play, which
 * put its view in a back-stacked fragment and its audio in a MediaPlayer. runAd schedules stop
 * after the padded duration, and stop tears down the fragment, the player and the ad together.
 */
package com.solviren.android.ace.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.RouteManager;
import com.solviren.android.ads.model.Ad;
import com.solviren.android.ads.presenter.AdDisplayListener;
import com.solviren.android.ads.presenter.AdPresenter;
import com.solviren.android.commoncore.log.L;

import java.io.IOException;
import java.net.URL;

/**
 * A basic implementation of AdPresenter for use during navigation.
 *
 */
public class NavigationAdRequest implements AdPresenter {
     private static final float AD_PADDING = 2.0f; // the number of extra seconds to allow for an ad to overlap its allotted window.

    /**
     * Equality and orderable
     */
    private enum State{
        not_ready,
        ready,
        presenting,
        stopped
    }

    private final Activity mActivity;
    private final RouteManager mRouteManager;
    private final Ad mAd;

    private AceGarvevoNoisyBannerAdFragment mAdFragment;
    private MediaPlayer mPlayer;
    private State mState;

    /**
     * Starts in not_ready; nothing is prepared until readyAd.
     */
    public NavigationAdRequest(Activity activity, RouteManager routeManager, Ad ad){
        mActivity = activity;
        mRouteManager = routeManager;
        mAd = ad;
        mState = State.not_ready;
    }

    public boolean isReady(){
        return mState.equals(State.ready);
    }

    public boolean isPresenting(){
        return mState.equals(State.presenting);
    }

    /**
     * Sets ready as soon as mAd.prepare returns; no callback is awaited here.
     */
    public void readyAd(){
        mAd.prepare(this);
        mState = State.ready;
    }

    /**
     * Needs a thread with a Looper, since new Handler() binds to the calling thread; a 10 s ad
     * gives (10 + 2) * 1000 = 12000 ms before stop runs.
     */
    public void runAd(){
        mState = State.presenting;
        mAd.present(this);
        // set up a runnable to clean up the ad when it is done running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }, (int) (getDuration() * 1000f));
    }

    public float getDuration(){
        return mAd.getDuration() + AD_PADDING;
    }

    /**
     * The larger of the ad's own window and its padded duration, truncated to whole seconds: a
     * window of 15 with a 10 s ad gives 15, a window of 8 gives 12.
     */
    public int getWindowSeconds(){
        return (int) Math.max(mAd.getWindowSeconds(), getDuration());
    }

    public int getDelaySeconds(){
        return mAd.getDelaySeconds();
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    /**
     * The fragment is added to the back stack in main_content first, then the ad view goes into
     * it, and only then is the listener told.
     */
    @Override
    public void display(View adView, AdDisplayListener listener) {
        mAdFragment = AceGarvevoNoisyBannerAdFragment.newInstance();
        mAdFragment.addToBackStack(mActivity.getFragmentManager(), R.id.main_content, 0, 0);
        mAdFragment.display(adView);
        listener.onAdDisplayed();
    }

    @Override
    public void play(URL mediaURL) {
        // Playback is skipped while the route is muted; a failing prepare or start is logged, not
        // thrown, so the ad goes on silently.
        if(!mRouteManager.isMuted()){
            try{
                mPlayer = prepareMediaPlayer(mediaURL);
                mPlayer.start();
            } catch(IOException e){
                L.e("Error preparing media player", e);
            } catch(IllegalStateException e){
                L.e("Error starting file playback", e);
            }
        }
    }

    /**
     * Runs from the timer set in runAd and may also be called directly; the null and isAdded
     * checks keep a second call from popping the fragment or releasing the player twice.
     */
    public void stop(){
        // close the ad view
        if(mAdFragment != null && mAdFragment.isAdded()){
            mAdFragment.pop();
            mAdFragment = null;
        }

        // finish playing the audio file
        if(mPlayer != null){
            releaseMediaPlayer();
        }
        mAd.stop();
        mState = State.stopped;
    }

    private MediaPlayer prepareMediaPlayer(URL fileURL) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(fileURL.toString());
        mediaPlayer.prepare();
        return mediaPlayer;
    }

    private void releaseMediaPlayer() {
        try{
            if(mPlayer.isPlaying()){
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        } catch(IllegalStateException e){
            L.e("Error occurred while releasing the media player", e);
        }
    }
}
