package com.solviren.android.ads.presenter;

import android.content.Context;
import android.view.View;

import java.net.URL;

/**
 * An entry point into the presenter layer for ad displays.
 */
public interface AdPresenter {

    /**
     * Entry point for showing ads; play takes the view URL an ad may provide.
     */
    Context getContext();

    void display(View view, AdDisplayListener listener);

    void play(URL viewUrl);
}
