/*
 * Stores and reads this component's JSON files in a repo directory, and turns completed writes
 * there into data-change events for registered observers. forceRefresh hands startObserving to
 * submit; startObserving picks the repo directory once, creates it if it is absent and starts a
 * YI13NFileObserver on it. That observer calls onChange when a file is written and closed, and
 * onChange queues a broadcast of a VNodeData to every dataChangeObserver. writeFile, readFile,
 * deleteFile and listFiles resolve names against repoPath, or against the app's private files
 * directory when repoPath is null. A sampling value is kept in a private file named "sampling" and
 * is regenerated at random when that file is missing or holds something invalid.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.Observer;
import com.yahoo.uda.yi13n.internal.Utils;
import com.yahoo.uda.yi13n.internal.VNodeData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.json.JSONObject;

/**
 * VNodeDataProvider consumes the VNode data out of the file system
 */
public class VNodeDataProvider extends ProviderBase implements Observer.onFileChanged{
    /**
     * Set by startObserving; keeping it in a field keeps the watcher reachable while it is
     * watching.
     */
    private YI13NFileObserver       fileObserver;
    /**
     * Null means the context's private files directory. startObserving may replace it with a
     * per-process subdirectory, which also moves later reads, writes, deletes and listings.
     */
    private String                  repoPath;
    /**
     * Guards startObserving, so repeated forceRefresh calls create one watcher per instance.
     */
    private boolean                 initialized = false;

    /**
     * Case-sensitive suffix match used by listFiles, so "a.YI13N" is listed but "a.yi13n" is not.
     */
    public static FilenameFilter yi13nFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return (name.endsWith(".YI13N"));
        }
    };
    /**
     * Static, so it is shared by all instances; it is used by generateSampling.
     */
    private static Random random = new Random();

    public VNodeDataProvider(String name, QueueBase queue, Properties initConfig, Context context, String repoPath) {
        super(name, queue, initConfig, context);
        this.repoPath = repoPath;
    }

    /**
     * When the process name and the package name are both known and differ, e.g. a secondary
     * process named with a suffix after the package, the repo becomes filesDir/processName, giving
     * each such process its own directory.
     */
    private void startObserving() {
        if(!initialized) {
            String processName = getProcessName();
            String pkgName = getAppPackageName(context);

            // Either lookup returns "" on failure, which leaves repoPath as given to the
            // constructor.
            if(!Utils.isEmpty(processName) && !Utils.isEmpty(pkgName) && !processName.equals(pkgName)) {
                Logger.debug("VNodeDataProvider", "processName and packageName doesn't match. Must be a multi-process application");
                // This overrides any repoPath passed to the constructor.
                repoPath = context.getFilesDir().getAbsolutePath()+ File.separator + processName;
            }

            File fileRepo = null;
            if(repoPath != null) {
                fileRepo = new File(repoPath);
            }
            else
                fileRepo = context.getFilesDir();
            // mkdirs also creates any missing parent directories.
            if(!fileRepo.exists()) {
                fileRepo.mkdirs();
            }
            Logger.debug("VNodeDataProvider", "File repo created" + fileRepo.getAbsolutePath());

            // The observer watches the absolute path, and the names it reports to onChange are
            // relative to it.
            fileObserver = new YI13NFileObserver(fileRepo.getAbsolutePath(), this);
            fileObserver.startWatching();
            // Set only after watching has started.
            initialized = true;
        }
    }

    @Override
    protected void forceRefresh(final Callback.ForceRefreshCallback  callback) {
        // The callback gets 0 once startObserving returns, whether observing started now or on an
        // earlier call.
        submit(new Runnable() {
            @Override
            public void run() {
                startObserving();
                if(callback != null)
                    callback.onForceRefreshed(0);
            }
        });
    }

    /**
    * onChange is called by YI13NFileObserver when a file in the repo has been written and closed.
    */
    @Override
    public void onChange(final String path, final int event) {
        Logger.debug("VNodeDataProvider", "Notification from YI13NFileObserver got");
        // The broadcast runs as a submitted task rather than on the thread that delivered the file
        // event.
        submit(new Runnable() {
            @Override
            public void run() {
                // path is the bare file name reported by YI13NFileObserver, not a full path.
                VNodeData vNodeData = new VNodeData(path, event);
                // emit the change event, i.e. broadcast data
                for(Observer.OnDataChangeObserver dataChangeObserver : dataChangeObservers)
                    dataChangeObserver.onDataChanged(VNodeDataProvider.this, vNodeData);
            }
        });
    }

    /**
    * writeFile schedule a write of a JSONObject to a file
    */
    protected void writeFile(final String fileName, final JSONObject json, final Callback.FileContentWriteCallback callback) {
        // Null or empty JSON writes nothing and reports 0 at once on the caller's thread.
        if(json == null || json.length() == 0) {
            if(callback != null)
                callback.onWriteResult(0);
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fs = null;
                String exception = "";
                boolean writeFailed = true;

                try {
                    // openFileOutput with MODE_PRIVATE and FileOutputStream(File) both replace any
                    // existing content of the file.
                    if(repoPath == null)
                        fs = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    else {
                        File yi13nFile = new File(repoPath, fileName);
                        fs = new FileOutputStream(yi13nFile);
                    }
                    // The whole object is serialized and written as UTF-8 in one call.
                    fs.write(json.toString().getBytes("UTF-8"));
                    // Cleared only after the write succeeds; a failing close in the finally block
                    // sets it again.
                    writeFailed = false;
                } catch (FileNotFoundException e) {
                    Logger.error("VNodeDataProvider", "FileNotFoundException happened when we write json onto disk", e);
                    writeFailed = true;
                    exception = "FileNotFoundException";
                } catch (IOException e) {
                    Logger.error("VNodeDataProvider", "IOException happened when we write json onto disk", e);
                    writeFailed = true;
                    exception = "IOException";
                } catch(Exception e) {
                    Logger.error("VNodeDataProvider", "Error happened when we write json onto disk", e);
                    writeFailed = true;
                    exception = "Exception";
                }
                finally {
                    // fs is null when opening failed, so there is nothing to close.
                    if(fs != null) {
                        try {
                            fs.close();
                        }
                        catch (IOException e){
                            writeFailed = true;
                            exception = "Exception during final close";
                        }
                    }
                }

                // Logged whether or not the write failed.
                Logger.debug("VNodeDataProvider", "JSON has been written into file system " + fileName);
                if(callback != null)
                    if(writeFailed == false)
                        callback.onWriteResult(0);
                    else
                        callback.onWriteResult(-1);
                // A failure is also recorded as an event carrying the file name ("" when it is
                // null or empty) and the exception category set above.
                if(writeFailed == true) {
                    String modFileName = (Utils.isEmpty(fileName) ? "" : fileName);
                    PageParams params = new PageParams();
                    params.put("fileName", modFileName);
                    params.put("Exception", exception);
                    YI13NImpl.getInstance().recordEvent("Write file failure", params);
                }
            }
        });
    }

    /**
    * readFile schedule a read of a file into a JSONObject
    */
    protected void readFile(final String fileName, final Callback.FileContentReadCallback callback) {
        submit(new Runnable() {
            @Override
            public void run() {
                FileInputStream fs = null;
                JSONObject json = null;
                String exception = "";
                boolean readFailed = true;

                try {
                    if (repoPath == null)
                        fs = context.openFileInput(fileName);
                    else {
                        File yi13nFile = new File(repoPath, fileName);
                        fs = new FileInputStream(yi13nFile);
                    }

                    // The buffer is sized by available() and filled by a single read, then decoded
                    // as UTF-8 and parsed; a parse error lands in the generic Exception branch.
                    byte[] buffer = new byte[fs.available()];
                    fs.read(buffer, 0, buffer.length);
                    // The stream is closed again in the finally block; a second close on a closed
                    // stream has no effect.
                    fs.close();
                    json = new JSONObject(new String(buffer, "UTF-8"));
                    readFailed = false;
                } catch (FileNotFoundException e) {
                    Logger.error("VNodeDataProvider", "FileNotFoundException happened when we read json out", e);
                    readFailed = true;
                    exception = "FileNotFoundException";
                } catch (IOException e) {
                    Logger.error("VNodeDataProvider", "IOException happened when we read json out", e);
                    readFailed = true;
                    exception = "IOException";
                } catch (Exception e) {
                    Logger.error("VNodeDataProvider", "Error happened when we read json out", e);
                    readFailed = true;
                    exception = "Exception";
                } finally {
                    if (fs != null) {
                        try {
                            fs.close();
                        }
                        catch (IOException e){
                            readFailed = true;
                            exception = "Exception during final close";
                        }
                    }
                }

                // On -1 the json is null unless parsing succeeded and only the final close failed.
                if (callback != null)
                    if (readFailed == false) {
                        callback.onReadResult(0, json);
                    } else
                        callback.onReadResult(-1, json);

                if (readFailed == true) {
                    String modFileName = (Utils.isEmpty(fileName) ? "" : fileName);
                    PageParams params = new PageParams();
                    params.put("fileName", modFileName);
                    params.put("Exception", exception);
                    YI13NImpl.getInstance().recordEvent("Read file failure", params);
                } else {
                    Logger.debug("VNodeDataProvider", "JSON has been read out from file system " + fileName);
                }
            }
        });
    }

    /**
    * deleteFile schedule a deletion of a file
    */
    protected boolean deleteFile(final String fileName) {
        // The one-element array lets the task store a result; the method returns whatever it holds
        // when execute returns, starting from false.
        final boolean[] success = new boolean[1];

        execute(new Runnable() {
            @Override
            public void run() {
                if (repoPath == null) {
                    // Both deletions return true only when a file was actually removed.
                    success[0] = context.deleteFile(fileName);
                } else {
                    File yi13nFile = new File(repoPath, fileName);
                    success[0] = yi13nFile.delete();
                }
            }
        });

        return success[0];
    }

    public List<String> listFiles() {
        // Filled by the task with bare file names, not paths.
        final List<String> files = new ArrayList<String>();

        execute(new Runnable() {
            @Override
            public void run() {
                File dir = repoPath != null ? new File(repoPath) : context.getFilesDir();
                String[] array = dir.list(yi13nFileFilter);
                // list returns null when the directory is missing or unreadable, leaving the list
                // empty.
                if(array != null){
                    for(String file : array)
                        files.add(file);
                }
            }
        });

        return files;
    }

    /**
     * getSamplingRate read the sampling rate from disk, and if not existed, generate one that's persistent on disk
     */
    protected int getSamplingRate() {
        // Starts at 0 and is set by the task.
        final int[] sampling = new int[1];
        execute(new Runnable() {
            @Override
            public void run() {
                // readFileText opens the app's private files directory, not repoPath, and returns
                // "" on any failure, so a missing file leads to a new value.
                String val = readFileText("sampling");
                if(Utils.isEmpty(val)) {
                    sampling[0] =  generateSampling();
                }
                else {
                    try {
                        int v = Integer.parseInt(val);
                        // Example: stored "42" returns 42; "150" or "abc" generates a new value,
                        // which overwrites the file.
                        if(v >=0 && v <= 100)    // always check range before we return
                            sampling[0] =  v;
                        else sampling[0] = generateSampling();
                    }
                    catch (Exception e){
                        sampling[0] = generateSampling();
                    }
                }
            }
        });

        return sampling[0];
    }

    /**
     * read text out of file with fileName
     */
    private String readFileText(String fileName){
        // Stays "" when the file is missing or unreadable, which callers treat as absent.
        String text = "";
        try{
            FileInputStream fis = context.openFileInput(fileName);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer, 0, buffer.length);
            fis.close();
            text = new String(buffer, "UTF-8");
        }
        catch (FileNotFoundException e){
            Logger.debug("VNodeDataProvider", "Error happened when we try to get value from file. File not found : ", e);
        }
        catch (IOException e) {
            Logger.error("VNodeDataProvider", "Error happened when we try to get value from file. IO Error : ", e);
        }
        catch (Exception e){
            Logger.error("VNodeDataProvider", "Error happened when we try to get value from file", e);
        }
        return text;
    }

    /**
     * write text into the file named by key
     */
    protected void writeValue(final String key, final String value){
        // Submitted rather than run inline, so the write can finish after the caller has moved on;
        // getSamplingRate returns the new value without waiting for it.
        submit(new Runnable() {
            @Override
            public void run() {
                try{
                    // key is used as a file name in the private files directory; MODE_PRIVATE
                    // replaces earlier content.
                    FileOutputStream fis = context.openFileOutput(key, Context.MODE_PRIVATE);
                    fis.write(value.getBytes("UTF-8"));
                    fis.close();
                }
                catch (FileNotFoundException e){
                    Logger.error("VNodeDataProvider", "Error happened when we try to write value to file. File not found : ", e);
                }
                catch (IOException e) {
                    Logger.error("VNodeDataProvider", "Error happened when we try to write value to file. IO Error : ", e);
                }
                catch (Exception e){
                    Logger.error("VNodeDataProvider", "Error happened when we try to write value to file", e);
                }
            }
        });

    }

    /**
     * generateSampling picks a random sampling value in [0, 100) and persists it
     */
    private int generateSampling() {
        // nextInt(100) yields 0 to 99, so a generated value is never 100, though a stored 100 is
        // accepted.
        int sampling = random.nextInt(100);
        writeValue("sampling", Integer.toString(sampling));
        return sampling;
    }

    /**
     * Reads /proc/<pid>/cmdline, where arguments are NUL-separated, so the result is the process
     * name without arguments; ISO-8859-1 maps each byte to one char.
     */
    private String getProcessName() {
        StringBuilder cmdline = null;
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            try {
                cmdline = new StringBuilder();
                int c;
                // read returns 0 at the first NUL and -1 at end of stream, and either ends the
                // loop.
                while ((c = br.read()) > 0)
                    cmdline.append((char) c);
            } finally {
                br.close();
            }
        } catch (Exception e) {
            Logger.error("VNodeDataProvider", "Error happened when we try to getProcessName : ", e);
        }

        String processName;
        // cmdline is null only if the file could not be opened; if a read fails midway, the
        // partial name is kept.
        if (cmdline != null)
            processName = cmdline.toString();
        else
            processName = "";
        return processName;
    }

    private String getAppPackageName(Context context) {
        String packageName;
        try {
            // On any failure this returns "", which makes startObserving keep the given repoPath.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pInfo.packageName;
        } catch (Exception e) {
            Logger.error("VNodeDataProvider", "Error happened when we try to get app name : ", e);
            packageName = "";
        }
        return packageName;
    }
}
