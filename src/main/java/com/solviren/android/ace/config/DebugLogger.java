/*
 * Appends timestamped lines to one log file from three sources: network requests via
 * onRequestMade, tracking events via track, and text messages via the log overloads. Each source
 * checks mIsEnabled first, which starts false, so nothing is written until setEnabled(true). Every
 * write goes through the synchronized writeToLog, which opens the file in append mode, writes one
 * entry and closes it. getLog reads the whole file back as a string, while getLogFile and clearLog
 * expose or delete the same file through the StorageHelper.
 */
package com.solviren.android.ace.config;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.solviren.android.ace.theme.storage.StorageHelper;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.log.TextLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.NetworkLogger;
import com.solviren.android.commoncore.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;

import net.hockeyapp.android.Constants;

/**
 * Class that handles all logging to a file.
 */
public class DebugLogger extends LifecycleAgnosticEventTracker implements TextLogger, NetworkLogger {
    private static final String FILE_NAME = "everything_log.txt";
    private StorageHelper mStorageHelper;
    private boolean mIsEnabled;

    public DebugLogger(StorageHelper storageHelper){
        mStorageHelper = storageHelper;
    }

    public void setEnabled(boolean enabled){
        mIsEnabled = enabled;
    }

    public boolean isEnabled(){
        return mIsEnabled;
    }

    public void clearLog(){
        mStorageHelper.removeFile(FILE_NAME);
    }

    public String getLog(){
        // This line is written before reading and ignores mIsEnabled, so each getLog call adds one
        // more line to the file even when logging is off.
        writeToLog("HA crash identifier:" + Constants.h);
        // Returned as is if the file cannot be opened or read, so callers never receive null.
        String s = "error";
        try {
            s = FileUtil.convertStreamToString(new FileInputStream(mStorageHelper.getFile(FILE_NAME)), "UTF-8");
        } catch (IOException e) {
            //That's ok we'll just return an error string
        }
        return s;
    }

    public File getLogFile(){
        return mStorageHelper.getFile(FILE_NAME);
    }

    @Override
    public void onRequestMade(Request<?> request) {
        if (mIsEnabled) {
            String content = request.getUrl() + "\n";
            try {
                if (request.getBody() != null) {
                    // The body bytes are decoded with the platform default charset, and writeToLog
                    // encodes with the same default, while getLog decodes the file as UTF-8.
                    content = content + new String(request.getBody()) + "\n";
                }
            } catch (AuthFailureError authFailureError) {
                // Volley may throw AuthFailureError from getBody, so the URL is still logged with
                // a note in place of the body.
                content = content + "unable to record request body due to auth error\n";
            }
            writeToLog(getTimestampPrefix(new Date()) + content);
        }
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        // Accepts every event, so track filters only on the enabled flag.
        return true;
    }

    @Override
    public void track(AceTrackingEvent event) {
        if (mIsEnabled) {
            // Produces a line such as "<date time> : <action> <data>" stamped with the event's own
            // creation time, not the time of writing.
            String s = getTimestampPrefix(event.createTime()) +
                    event.action() + " " + event.data() + "\n";
            writeToLog(s);
        }
    }

    @Override
    public void log() {
        if (mIsEnabled) {
            // An empty message still records the calling file and method name.
            logTextWithCallingInfo("");
        }
    }

    @Override
    public void log(String msg) {
        if (mIsEnabled) {
            logTextWithCallingInfo(msg);
        }
    }

    @Override
    public void log(String msg, Exception ex) {
        if (mIsEnabled) {
            // The message is followed by the exception's full multi-line stack trace.
            String ps = msg + "\n" + getExceptionStackTrace(ex);
            logTextWithCallingInfo(ps);
        }
    }

    /**
     * Synchronized so entries written from several threads to this instance go into the file
     * whole, one after another.
     */
    private synchronized void writeToLog(String eventString) {
        try {
            // The second argument true opens the file in append mode, so earlier entries are kept.
            FileOutputStream os = new FileOutputStream(mStorageHelper.getFile(FILE_NAME), true);
            os.write(eventString.getBytes());
            os.close();
        } catch (FileNotFoundException e) {
            L.e(e);
        } catch (IOException e) {
            L.e(e);
        }
    }

    private String getTimestampPrefix(Date date) {
        // A new formatter is created per call using the device's default locale, so timestamp text
        // differs between locales.
        DateFormat df = DateFormat.getDateTimeInstance(); // includes day, month, year and time
        return df.format(date) + " : ";
    }

    private String getExceptionStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private void logTextWithCallingInfo(String extraMsg) {
        String logPostInfo = getLogPositionInfo(extraMsg);
        Date date = new Date();
        writeToLog(getTimestampPrefix(date) + logPostInfo + "\n");
    }

    private String getLogPositionInfo(String msg) {
        StackTraceElement stackTraceElement = L.getStackTraceElement(6);
        return stackTraceElement.getFileName() + " " + stackTraceElement.getMethodName() + "() " + msg;
    }
}
