package com.yahoo.uda.yi13n.impl;

import android.content.Context;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.DataCapsuleBase;
import com.yahoo.uda.yi13n.internal.FileToBeUploadedData;
import com.yahoo.uda.yi13n.internal.FileUploadStatusData;
import com.yahoo.uda.yi13n.internal.Observer;
import com.yahoo.uda.yi13n.internal.ReachabilityData;
import com.yahoo.uda.yi13n.internal.Utils;
import com.yahoo.uda.yi13n.internal.VNodeData;
import com.yahoo.uda.yi13n.internal.YI13NFileState;

import java.util.Comparator;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.Set;

/**
 * This component is responsible for the orchestration of file saved in the disk. It does not manage the actual
 * read/write of the files. But only manage the upload state change of the file. It will keep a dictionary in sync
 * with those files. And it will inform whoever it wants about the transfer details
 */
public class TransferManager extends ProviderBase implements Observer.OnDataChangeObserver{

    protected VNodeDataProvider vNodeDataProvider;
    protected ReachabilityDataProvider reachabilityDataProvider;
    protected ReachabilityData reachabilityData;
    protected HashMap<String, YI13NFileState> fileStates;
    protected Comparator fileComparator;

    /**
     * Caps how many files are in InProgress at once. uploadingCount goes up when a file is handed
     * to the uploader and down on each reply from it.
     */
    protected int maxConcurrentUploads = 10;
    protected int maxFileCount;
    protected int uploadingCount = 0;
    private boolean initialized = false;

    /**
     * maxFileCount comes from the "YI13NConfigOptionMaxFileCount" property. A missing, unparsable,
     * zero or negative value falls back to 1500.
     */
    public TransferManager(String storageBase, QueueBase webThread, Properties properties, Context context,
                                                   VNodeDataProvider vNodeDataProvider, ReachabilityDataProvider reachabilityDataProvider) {
        super(storageBase, webThread, properties, context);
        this.vNodeDataProvider = vNodeDataProvider;
        this.reachabilityDataProvider = reachabilityDataProvider;
        try {
            if (properties.containsKey("YI13NConfigOptionMaxFileCount")) {
                this.maxFileCount = Integer.parseInt(this.properties.get("YI13NConfigOptionMaxFileCount").toString());
            }
        } catch(Exception e) {
            Logger.error("TransferManager", "Max file count value not passed in correctly");
        }
        // This covers the missing key (the field stays 0), a parse failure and negative values
        // alike.
        if(maxFileCount <= 0) {
            maxFileCount = 1500;
        }
    }

    @Override
    protected void forceRefresh(final Callback.ForceRefreshCallback callback) {
        // Setup and processing run as one task on this provider's queue, the same queue
        // onDataChanged submits to.
        submit(new Runnable() {
            public void run() {
                // processFiles relies on fileStates and fileComparator, which exist only after
                // this call.
                initFileStates();
                if (callback != null) {
                    callback.onForceRefreshed(0);
                }
                processFiles();
            }
        });
    }

    /**
     * Runs once per instance. Files written later enter the dictionary only through
     * VNodeDataProvider notifications.
     */
    private void initFileStates() {
        if(!initialized) {
            //Initialize the transfer states
            fileStates = new HashMap<String, YI13NFileState>();

            //this comparator will sort the files based on their file name. The file name contains the timestamp information.
            fileComparator = new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareFileNames((String) lhs, (String) rhs);
                }
                public int compareFileNames(String file1, String file2) {
                    // The name must start with a decimal number directly followed by ".YI13N". For
                    // example, "123.YI13N" gives 123. Without the suffix, indexOf returns -1 and
                    // substring throws.
                    long l1 = Long.parseLong(file1.substring(0, file1.indexOf(".YI13N")));
                    long l2 = Long.parseLong(file2.substring(0, file2.indexOf(".YI13N")));
                    // Equal numbers compare as -1, so this never reports a tie. Smaller numbers
                    // sort first.
                    return (l1 - l2 > 0) ? 1:-1;
                }
            };

            syncFilesFromDisk();
            initialized = true;
        }
    }

    /**
     * build up a in sync in memory dict with the disk files
     */
    private void syncFilesFromDisk() {
        Logger.debug("TransferManager", "Syncing from disk to in-memory dictionary");
        //Load all .YI13N files we have into the dictionary. might delete those later
        for(String fileName: vNodeDataProvider.listFiles()) {
            // Every listed file starts as Waiting, whatever happened to it before, so all of them
            // are queued for upload again.
            fileStates.put(fileName, new YI13NFileState(fileName, "TEST!!!!!", YI13NFileState.State.Waiting, 0, 0));
            Logger.debug("TransferManager", "File added to the dictionary " + fileName);
        }
    }

    /**
     * load the persistent file dictionary. go through the dictionary in a sorted manner to see if there are any files that needs to be uploaded
     * or removed. updates the dictionary state as needed.
     */
    protected void processFiles() {

        try {
            boolean reachabilityLoaded = false;
            Logger.debug("TransferManager", "Process files has been called");

            if (!fileStates.isEmpty()){
                Set<String> fileNames = fileStates.keySet();
                // The queue fixes the order for the whole pass: smallest number first, both for
                // uploading and for choosing which Waiting files get deleted.
                PriorityQueue<String> fileQueue = new PriorityQueue<String>(fileStates.size(),fileComparator);
                for(String fileName: fileNames) {
                    fileQueue.offer(fileName);
                }

                //set the file deletion counter. Truncate the file list if we have too many files
                int deleteCounter = 0;
                // Example: with maxFileCount 1500 and 1700 files, deleteCounter = 200 + 1500/4 =
                // 575. At 1500 files or fewer it stays 0.
                int numThatCouldBeDeleted = fileStates.size();
                //Make sure the ring buffer shrinks to max when ready
                if (numThatCouldBeDeleted - maxFileCount > 0) {
                    deleteCounter = (numThatCouldBeDeleted - maxFileCount);
                    //if we exceed max, try to delete an additional 1/4 maxfile count
                    deleteCounter += (maxFileCount/4);
                }
                if(deleteCounter > 0) {
                    Logger.debug("TransferManager", "GOING TO DELETE FILES. POTENTIAL NUM :" + deleteCounter);
                }

                //Handle the state of the file. includes state transition and disk state change like add and remove .YI13N file
                while (!fileQueue.isEmpty()) {
                    String fileName = fileQueue.poll();
                    YI13NFileState fileState = fileStates.get(fileName);
                    Logger.debug("TransferManager", "In the Loop file :" + fileState.getFileName() + fileState.getFileState());
                    switch(fileState.getFileState()) {

                        case Waiting:
                            // Once the cap is reached, the remaining Waiting files skip uploading
                            // and fall through to the deletion check.
                            if(uploadingCount < maxConcurrentUploads) {
                                // Reachability is loaded at most once per pass, and only when a
                                // Waiting file could actually be uploaded.
                                if(!reachabilityLoaded) {
                                    reachabilityDataProvider.loadData();
                                    reachabilityData = (ReachabilityData) reachabilityDataProvider.getData();
                                    reachabilityLoaded = true;
                                }
                                if(reachabilityData.networkReachable) {
                                    uploadFile(fileName);
                                    uploadingCount++;
                                    fileState.setFileState(YI13NFileState.State.InProgress);
                                    // An upload also uses up one unit of the deletion budget, so
                                    // each upload this pass means one fewer Waiting file deleted.
                                    deleteCounter--;
                                    //a file that is being uploaded is not deleted
                                    continue;
                                }
                                else {
                                    Logger.debug("TransferManager", "No connection at this time, we would just skip the upload");
                                }
                            }

                            //disk full mode, start deleting files
                            if(deleteCounter > 0) {
                                // Only Waiting files not uploaded this pass are deleted here,
                                // oldest first. InProgress and Error files are never touched by
                                // the budget.
                                fileState.setFileState(YI13NFileState.State.Remove);
                                deleteCounter--;
                                Logger.debug("TransferManager", "DISK FULL. Need to delete file " + fileState.getFileName());
                                // If the delete fails, the entry stays in Remove and is retried by
                                // the Remove case on a later pass.
                                cleanupFile(fileState);

                                PageParams data = new PageParams();
                                data.put("fileName", fileState.getFileName());
                                YI13NImpl.getInstance().recordEvent("DISK FULL. Need to delete file", data);
                            }
                            break;

                        case InProgress:
                            //still uploading, don't do anything
                            break;

                        case Done:
                            // Marking it Remove first means a failed delete is retried on later
                            // passes rather than treated as Done again.
                            fileState.setFileState(YI13NFileState.State.Remove);
                            //falls through so the uploaded file gets removed

                        case Remove:
                            // The queue was filled before the loop, so removing dictionary entries
                            // here does not change which names are polled.
                            cleanupFile(fileState);
                            break;

                        case Error:
                            Logger.error("TransferManager", "Encountered a file with error state : " + fileState.getFileName());

                            PageParams data = new PageParams();
                            data.put("fileName", fileState.getFileName());
                            YI13NImpl.getInstance().recordEvent("File entered error state", data);
                            //just leave the file there
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the pass. Files not yet polled wait for the next call.
            Logger.error("TransferManager", "Process files encountered some issues", e);
        }
    }

    //remove file from the dictionary and also delete it in the disk
    private void cleanupFile(YI13NFileState fileState) {
        // Once the remove retry counter reaches 3, the next call moves the file to Error and stops
        // trying to delete it. A successful delete drops the entry from the dictionary.
        if(fileState.getRemoveRetryCounter() < 3) {
            if(vNodeDataProvider.deleteFile(fileState.getFileName())) {
                fileStates.remove(fileState.getFileName());
            }
            else {
                //deletion failed, increment retry counter
                fileState.incrementRemoveRetryCounter();
            }
        }
        else {
            //error. leave the file there
            fileState.setFileState(YI13NFileState.State.Error);
        }
    }


    /**
     * Only notifies the observers. The caller sets InProgress and counts the upload.
     */
    protected void uploadFile(String fileName) {
        Logger.debug("TransferManager", "File will be uploaded" + fileName);
        FileToBeUploadedData fileToBeUploadedData = new FileToBeUploadedData(fileName);
        for (Observer.OnDataChangeObserver observer : dataChangeObservers) {
            //notify uploader to do at job
            observer.onDataChanged(this, fileToBeUploadedData);
        }
    }

    /**
     * callback will come in when other component notify the transfermanager
     *
     * @param source the component that sent the notification
     * @param data   the data of the notification
     */
    @Override
    public void onDataChanged(final ProviderBase source, final DataCapsuleBase data) {
        //handling of all notification
        submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every notification is handled as a task on this provider's queue.
                    if(source instanceof Uploader) {
                        Logger.debug("TransferManager", "Received notification from uploader");
                        FileUploadStatusData fileUploadStatusData = (FileUploadStatusData)data;
                        YI13NFileState state = fileStates.get(fileUploadStatusData.fileName);
                        // Only 200 counts as success. Any other code, including -1 for an
                        // unreadable file and 0 when no status was read, is a failed attempt.
                        if(fileUploadStatusData.statusCode == 200) {
                            state.setFileState(YI13NFileState.State.Done);
                            uploadingCount--;
                            //kickstart another upload
                            processFiles();
                        }
                        else {
                            // Once the upload retry counter reaches 6, the next failure moves the
                            // file to Error, where processFiles leaves it on disk.
                            if(state.getUploadRetryCounter() < 6) {
                                //retry the file later
                                state.setFileState(YI13NFileState.State.Waiting);
                                state.incrementUploadRetryCounter();
                            }
                            else {
                                state.setFileState(YI13NFileState.State.Error);

                                PageParams pageParams = new PageParams();
                                pageParams.put("fileName", Utils.isEmpty(state.getFileName())?"":state.getFileName());
                                YI13NImpl.getInstance().recordEvent("6 times of uploading all failed", pageParams);
                            }
                            // Both failure branches free the upload slot.
                            uploadingCount--;
                        }
                    }
                    else if(source instanceof VNodeDataProvider) {
                        //there are new files written to the disk
                        Logger.debug("TransferManager", "Received notification from vnode data provider");
                        VNodeData vnode = (VNodeData)data;

                        //only files with the .YI13N suffix are tracked
                        String fileName = vnode.fileName;
                        // Other names are not tracked, but a pass still runs below.
                        if (fileName.endsWith(".YI13N")) {
                            //add the new file into the lists and kick off the upload now
                            fileStates.put(fileName, new YI13NFileState(fileName, "TEST!!!!!", YI13NFileState.State.Waiting, 0, 0));
                            Logger.debug("TransferManager", "File has been added to the dictionary with waiting state : " + vnode.fileName);
                        }
                        processFiles();

                    }
                    else {
                        Logger.error("TransferManager", "Unknown notification received");
                    }
                } catch (Exception e) {
                    Logger.error("TransferManager", "Exception happened when handling callback", e);
                }
            }
        });
    }
}
