package com.solviren.android.ace.theme.retrieval;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.theme.storage.ChecksumStorage;
import com.solviren.android.ace.theme.storage.ResponsibleThemeStorage;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Determines the current status (stale/not stale) of themes that have been
 * downloaded and cached for use.
 */
public class ThemeStatusChecker {

	/**
	 * ".md5" extension will be added to the theme name to request the checksum of that
	 * theme from the server.
	 */
	private static final String THEME_CHECKSUM_EXTENSION = ".md5";	
	
	/** Provides existing themes that have been downloaded. */
	private final ResponsibleThemeStorage mResponsibleThemeStorage;
	
	/** Provides checksums computed for themes downloaded from server. */
	private final ChecksumStorage mChecksumStorage;
	
	/** Base URL from which to fetch theme checksum files. */
	private final String mThemeBundleLocation;
	
	/**
	 * @param responsibleThemeStorage provides local content of existing stored themes
	 * @param checksumStorage provides local themes checksums
	 * @param themeBundleLocation where to fetch theme checksums from server
	 */
	public ThemeStatusChecker(ResponsibleThemeStorage responsibleThemeStorage,
			ChecksumStorage checksumStorage, String themeBundleLocation) {
		// No null checks are made here, unlike ThemeRetriever's constructor.
		super();
		mResponsibleThemeStorage = responsibleThemeStorage;
		mChecksumStorage = checksumStorage;
		mThemeBundleLocation = themeBundleLocation;
	}

	/**
	 * Shared by every request in one check; the atomic counter lets parallel responses decide
	 * which one finishes last.
	 */
	private static class StatusCheckInfo {
		public ThemeStatusInfo themeStatusInfo;
		public AtomicInteger themesStillToCheck;
		public ThemeStatusListener callback;
	}
	
	/**
	 * Encapsulates the theme check status.
	 * The checksum stored for a theme is compared with the content of the theme's
	 * .md5 file on the server; themes whose checksums differ are deemed stale.
	 */
	public class ThemeStatusInfo {

		/** Theme names that are out-of-date with respect to the latest on the server. */
		private final List<String> mOutOfDateThemes = Collections.synchronizedList(new ArrayList<String>());
		
		/** Theme names that are not known to be out-of-date with respect to the latest on the server. */
		private final List<String> mUpTpDateThemes = Collections.synchronizedList(new ArrayList<String>());
		
		/**
		 * Record that the given theme is out-of-date wrt server.
		 * @param themeName
		 */
		private void recordOutOfDate(String themeName) {
			mOutOfDateThemes.add(themeName);
		}

		/**
		 * Record that the theme is up to date wrt server.
		 * @param themeName
		 */
		private void recordUpToDate(String themeName) {
			mUpTpDateThemes.add(themeName);
		}

		/**
		 * 
		 * @return list of theme names out of date wrt the server
		 */
		public List<String> outOfDateThemes() {
			return mOutOfDateThemes;
		}
		
		/**
		 * 
		 * @return list of theme names that are up to date wrt the server
		 */
		public List<String> upToDateThemes() {
			return mUpTpDateThemes;
		}

	}
	
	/**
	 * Registered with theme status checker when running an asynchronous status check.
	 */
	public interface ThemeStatusListener {
		void onThemeStatusDetermined(ThemeStatusInfo themeStatus);
	}
	
	/**
	 * Reads the checksum text from the given data.
	 * @param content binary data
	 * @return checksum value
	 */
	private String checksum(byte[] content) {
		// Uses the platform default charset; the server file is expected to hold only the hex
		// checksum text.
		return new String(content);
	}
	
	/**
	 * The callback fires exactly once, when the last theme resolves. An empty theme list starts
	 * the counter at zero and never triggers it.
	 */
	private void onOneThemeStatusResolved(StatusCheckInfo statusCheckInfo) {
		int remaining = statusCheckInfo.themesStillToCheck.decrementAndGet();
		if (remaining == 0) {
			statusCheckInfo.callback.onThemeStatusDetermined(statusCheckInfo.themeStatusInfo);
		}
	}
	
	/**
	 * Initiates requested checking of theme status.
	 * @param themeName theme for which to check status
	 */
	private void startThemeStatusCheck(String themeName, final StatusCheckInfo statusCheckInfo) {
		// delete any existing entry for this checksum url before requesting it
		String url = themeChecksumUrl(themeName);
		// Clears the cached entry for this URL so the request reaches the server.
		NetworkHelper.requestQueue().getCache().remove(url);
		FileRequest req = new FileRequest(themeChecksumUrl(themeName), new ChecksumRequestSuccessListener(themeName, statusCheckInfo), 
				new ChecksumRequestErrorListener(themeName, statusCheckInfo));
		NetworkHelper.requestQueue().add(req);
	}

	private String themeChecksumUrl(String themeName) {
		StringBuilder urlBuilder = new StringBuilder(mThemeBundleLocation);
		urlBuilder.append(themeName).append(THEME_CHECKSUM_EXTENSION);
		return urlBuilder.toString();
	}
	
	/**
	 * Retrieves the server copy of the theme checksum, compares it with the stored
	 * checksum of the theme and flags the theme as stale if they do not match.
	 * @param themes for which to check freshness
	 */
	public void checkThemeStatus(List<String> themes, ThemeStatusListener callback) {
		StatusCheckInfo statusCheckInfo = new StatusCheckInfo();
		statusCheckInfo.themeStatusInfo = new ThemeStatusInfo();
		// The counter is set to the full count before any request starts, so an early response
		// cannot bring it to zero too soon.
		statusCheckInfo.themesStillToCheck = new AtomicInteger(themes.size());
		statusCheckInfo.callback = callback;
		
		for (String currentTheme : themes) {
			if (mResponsibleThemeStorage.hasStoredTheme(currentTheme)) {
				startThemeStatusCheck(currentTheme, statusCheckInfo);
			} else {
				// no stored data for this theme, so act as if it should be updated
				statusCheckInfo.themeStatusInfo.recordOutOfDate(currentTheme);
				onOneThemeStatusResolved(statusCheckInfo);
			}
		}
	}
	
	private class ChecksumRequestSuccessListener implements Response.Listener<SmartFileResponse> {

		private final String mThemeId;
		
		private final StatusCheckInfo mStatusCheckInfo;

		public ChecksumRequestSuccessListener(String themeId, StatusCheckInfo statusCheckInfo) {
			this.mThemeId = themeId;
			mStatusCheckInfo = statusCheckInfo;
		}
		
		@Override
		public void onResponse(SmartFileResponse fileResponse) {
			// A cached response is taken to mean the checksum is unchanged, so the theme counts as
			// up to date without a comparison.
			if (fileResponse.isCachedFile()) {
				mStatusCheckInfo.themeStatusInfo.recordUpToDate(mThemeId);
			} else { // not cached, compare server checksum with stored checksum
				String storedChecksum = mChecksumStorage.getChecksum(mThemeId);
				String newChecksum = checksum(fileResponse.fileData());
				// A missing stored checksum compares unequal, so the theme counts as out of date.
				if (!ExtendedStringUtils.equals(storedChecksum, newChecksum)) {
					mStatusCheckInfo.themeStatusInfo.recordOutOfDate(mThemeId);
				} else {
					mStatusCheckInfo.themeStatusInfo.recordUpToDate(mThemeId);
				}
			}
			
			onOneThemeStatusResolved(mStatusCheckInfo);
		}
		
	}

	private class ChecksumRequestErrorListener implements Response.ErrorListener {

		private final String mThemeId;

		private final StatusCheckInfo mStatusCheckInfo;
		
		public ChecksumRequestErrorListener(String themeId, StatusCheckInfo statusCheckInfo) {
			this.mThemeId = themeId;
			mStatusCheckInfo = statusCheckInfo;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			new StringBuilder().append("Could not get checksum file for ").append(mThemeId);
			// A failed checksum fetch counts as out of date, so a re-download is attempted rather
			// than keeping a possibly stale theme.
			mStatusCheckInfo.themeStatusInfo.recordOutOfDate(mThemeId);
			onOneThemeStatusResolved(mStatusCheckInfo);
		}
		
	}
	
}
