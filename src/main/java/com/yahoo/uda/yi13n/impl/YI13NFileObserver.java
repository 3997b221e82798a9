package com.yahoo.uda.yi13n.impl;

import android.os.FileObserver;

import com.yahoo.uda.yi13n.internal.Observer;

/**
 * YI13NFileObserver watches the file repo through FileObserver and notifies its listener
 * when a file has been written and closed.
 */
public class YI13NFileObserver extends FileObserver {
    private Observer.onFileChanged   listener;
    private String                   path;

    /**
     * FileObserver(path) watches all event types; onEvent filters them.
     */
    public YI13NFileObserver(String path, VNodeDataProvider provider) {
        super(path);
        this.path = path;
        this.listener = provider;
    }

    @Override
    public void onEvent(int event, String path) {
        // path is relative to the watched directory.
        if( path == null )
            Logger.debug("YI13NFileObserver", "path is empty");
        else {
            StringBuilder buf = new StringBuilder();
            // event is a bit mask; only completed writes are forwarded.
            if ((event & FileObserver.CLOSE_WRITE) != 0) {
                Logger.debug("YI13NFileObserver", buf.append(this.path + "/" + path + " is written and closed\n").toString());
                listener.onChange(path, event);
            }
        }
    }
}
