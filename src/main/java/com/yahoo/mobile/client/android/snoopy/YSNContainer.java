package com.yahoo.mobile.client.android.snoopy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 *
 * The container class of a host app where the analytics SDK is running
 *
 */
@Deprecated
public class YSNContainer {
    public enum ContainerType {
        /**
         * The container is a normal phone/tablet app
         */
        APP("app"),
        /**
         * The container is an Android wear app
         */
        WATCH("watch"),
        /**
         * The container is a notification app
         */
        NOTIFICATION("notification"),
        /**
         * The container is an Android TV app
         */
        TV("tv"),
        UNKNOWN("unknown");

        private String mContainerType;

        ContainerType(String containertype) {
            this.mContainerType = containertype;
        }

        public String toString() {
            return mContainerType;
        }
    }

    private Context context;

    public YSNContainer(Context context) {
        this.context = context;
    }

    /**
     * Only WATCH or APP is ever returned. NOTIFICATION, TV and UNKNOWN never come from here.
     */
    public ContainerType getContainerType() {
        return isWatch() ? ContainerType.WATCH : ContainerType.APP;
    }

    @SuppressLint("InlinedApi")
    private boolean isWatch() {
        // Older devices are always treated as non-watch. The mask keeps only the UI type bits,
        // because uiMode also carries night-mode bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            int uiMode = context.getResources().getConfiguration().uiMode;
            return (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_WATCH;
        } else {
            return false;
        }
    }
}
