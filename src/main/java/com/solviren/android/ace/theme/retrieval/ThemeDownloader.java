package com.solviren.android.ace.theme.retrieval;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads theme files.
 */
public class ThemeDownloader {

  private final FileProcessor mFileExtractor;
  private final ThemeStatusChecker mThemeStatusChecker;
  private final String mThemeBundleLocation;

  public ThemeDownloader(FileProcessor fileExtractor,
                         ThemeStatusChecker themeStatusChecker,
                         String themeBundleLocation) {
    mFileExtractor = fileExtractor;
    mThemeStatusChecker = themeStatusChecker;
    mThemeBundleLocation = themeBundleLocation;
  }

  /**
   * Downloads a single theme file asynchronously.
   *
   * @param themeId          theme id to download
   * @param downloadListener listener that will be called when themes are downloaded
   */
  public void downloadThemeFile(String themeId, ThemeDownloadListener downloadListener) {
    downloadThemeFiles(Collections.singletonList(themeId), downloadListener);
  }

  /**
   * Downloads theme files asynchronously.
   *
   * @param themeIds         theme ids to download
   * @param downloadListener listener that will be called when themes are downloaded
   */
  public void downloadThemeFiles(List<String> themeIds,
                                 final ThemeDownloadListener downloadListener) {
    // One DownloadInfo per call gathers every outcome and the listener, and is shared by all
    // requests of that call.
    final DownloadInfo downloadInfo = new DownloadInfo();
    downloadInfo.themeDownloadInfo = new ThemeDownloadInfo();
    downloadInfo.downloadListener = downloadListener;

    mThemeStatusChecker.checkThemeStatus(themeIds,
      new ThemeStatusChecker.ThemeStatusListener() {
        @Override
        public void onThemeStatusDetermined(ThemeStatusChecker.ThemeStatusInfo themeStatusInfo) {
          // Up-to-date themes are recorded before any request starts, so the final report lists
          // all requested ids.
          for (String upToDateThemeId : themeStatusInfo.upToDateThemes()) {
            downloadInfo.themeDownloadInfo.recordNoDownloadNeeded(upToDateThemeId);
          }

          // With nothing to download, the listener fires right away, since no response would ever
          // bring the counter to zero.
          if (themeStatusInfo.outOfDateThemes().isEmpty()) {
            // We don't need to make any bundle requests.
            fireFinishedEvent(downloadInfo);
          } else {
            createBundleRequests(downloadInfo, themeStatusInfo
              .outOfDateThemes());
          }
        }
      });
  }

  /**
   * Notifies registered listeners that all asynchronous downloads have completed.
   *
   * @param downloadInfo info about what themes were downloaded
   */
  private void fireFinishedEvent(DownloadInfo downloadInfo) {
    downloadInfo.downloadListener.onThemesDownloaded(downloadInfo.themeDownloadInfo);
  }

  /**
   * Returns the URL that a theme can be downloaded from.
   *
   * @param themeId the theme id
   * @return the URL that the theme can be downloaded from
   */
  private String themeBundleUrl(String themeId) {
    return new StringBuilder(mThemeBundleLocation).append(themeId).append(THEME_BUNDLE_EXTENSION)
      .toString();
  }

  /**
   * remainingRequestCount is set only in createBundleRequests, before any request is queued.
   */
  private static class DownloadInfo {
    public ThemeDownloadListener downloadListener;
    public ThemeDownloadInfo themeDownloadInfo;
    public AtomicInteger remainingRequestCount;
  }

  /**
   * Every request must call this exactly once, from its success or error path, or the listener
   * never fires.
   */
  private void checkIfLastResponse(DownloadInfo downloadInfo) {
    int remainingRequestCount = downloadInfo.remainingRequestCount.decrementAndGet();
    if (remainingRequestCount == 0) {
      // We don't need to sync the DownloadInfo since we're the only thread that can update it
      fireFinishedEvent(downloadInfo);
    }
  }

  private void createBundleRequests(DownloadInfo downloadInfo, List<String> themeIdsToDownload) {
    // The counter is set before the first request is added, so an early response cannot reach zero
    // too soon.
    downloadInfo.remainingRequestCount = new AtomicInteger(themeIdsToDownload.size());

    // Create a request for each bundle we need to download
    for (String themeId : themeIdsToDownload) {
      CompressedFileRequest request = new CompressedFileRequest(
        themeBundleUrl(themeId), themeId,
        mFileExtractor,
        new FileRequestSuccessListener(themeId, downloadInfo),
        new FileRequestErrorListener(themeId, downloadInfo));

      NetworkHelper.requestQueue().add(request);
    }
  }

  /**
   * Lists are synchronized because results arrive from request callbacks; the returned lists are
   * the live ones, not copies.
   */
  public static class ThemeDownloadInfo {

    private final List<String> mSuccessfullyDownloadedThemes = Collections
      .synchronizedList(new ArrayList<>());
    private final List<String> mThemesThatFailedToDownload = Collections
      .synchronizedList(new ArrayList<>());
    private final List<String> mThemesWithNoDownloadNeeded = Collections
      .synchronizedList(new ArrayList<>());

    private void recordDownloadFailure(String themeId) {
      mThemesThatFailedToDownload.add(themeId);
    }

    private void recordDownloadSuccess(String themeId) {
      mSuccessfullyDownloadedThemes.add(themeId);
    }

    private void recordNoDownloadNeeded(String themeId) {
      mThemesWithNoDownloadNeeded.add(themeId);
    }

    public List<String> successfullyDownloadedThemes() {
      return mSuccessfullyDownloadedThemes;
    }

    public List<String> themesThatFailedToDownload() {
      return mThemesThatFailedToDownload;
    }

    public List<String> themesWithNoDownloadNeeded() {
      return mThemesWithNoDownloadNeeded;
    }

  }

  public interface ThemeDownloadListener {
    void onThemesDownloaded(ThemeDownloadInfo themeDownloadInfo);
  }

  /**
   * Counts an extraction failure (false) as a download failure, as the error listener does.
   */
  private class FileRequestSuccessListener implements Response.Listener<Boolean> {

    private final String mThemeId;
    private final DownloadInfo mDownloadInfo;

    public FileRequestSuccessListener(String themeId, DownloadInfo downloadInfo) {
      mThemeId = themeId;
      mDownloadInfo = downloadInfo;
    }

    @Override
    public void onResponse(Boolean successfullyExtractedFile) {
      if (successfullyExtractedFile) {
        mDownloadInfo.themeDownloadInfo.recordDownloadSuccess(mThemeId);
      } else {
        mDownloadInfo.themeDownloadInfo.recordDownloadFailure(mThemeId);
      }

      // Soft-expire the bundle in the volley cache since its files have already been extracted
      Cache cache = NetworkHelper.requestQueue().getCache();
      cache.invalidate(themeBundleUrl(mThemeId), false);

      // Runs after recording the result so the listener sees this theme in the lists.
      checkIfLastResponse(mDownloadInfo);
    }
  }

  private class FileRequestErrorListener implements Response.ErrorListener {

    private final String mThemeId;
    private final DownloadInfo mDownloadInfo;

    public FileRequestErrorListener(String themeId, DownloadInfo downloadInfo) {
      mThemeId = themeId;
      mDownloadInfo = downloadInfo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
      mDownloadInfo.themeDownloadInfo.recordDownloadFailure(mThemeId);

      checkIfLastResponse(mDownloadInfo);
    }
  }

  private static final String THEME_BUNDLE_EXTENSION = ".zip";

}
