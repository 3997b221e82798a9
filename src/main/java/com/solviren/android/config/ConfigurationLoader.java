/*
 * Loads a JSON configuration on a background thread and parses it three ways: into a Properties
 * map, an AdsConfiguration and a VersionUpdate, each read through its getter.
 * startLoadConfiguration first loads from the cached file (remote mode only) or else the packaged
 * classpath resource, then notifies the handler. In remote mode it then downloads the remote URL
 * into the cache directory, loads again and notifies a second time. The setters should be called
 * before startLoadConfiguration, because the worker thread reads those fields while it runs, and
 * the three results are reassigned on every load.
 */
package com.solviren.android.config;

import android.util.Log;

import com.solviren.android.ads.AdConfigParser;
import com.solviren.android.ads.AdsConfiguration;
import com.solviren.android.common.log.Logger;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.common.util.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

public class ConfigurationLoader {
  public static final String CONFIG_FILE_NAME = "mqconfig.json";
  /**
   * 1000 * 60 * 60 * 24 = 86,400,000, which fits in int arithmetic before it is widened to long.
   */
  public static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

  private static final String LOG_TAG = "mq.config.configurationloader";
  /**
   * Resolved through the class loader, so the path is relative to the classpath root and has no
   * leading slash.
   */
  private String localPath = "com/solviren/android/ace/ui/mobileweb.carousel.json";
  private AdsConfiguration adsConfiguration;
  private Properties properties;
  private ConfigurationHandler configHandler;
  private File cacheDirectory = null;
  private boolean useRemoteConfiguration = false;
  private String remoteUrl;
  /**
   * Set to the current time at the start of each loadConfiguration call.
   */
  private Date configurationUpdatedDate;
  private VersionUpdate versionUpdate;

  /**
   * A null handler is allowed; the worker thread then skips the notifications.
   */
  public ConfigurationLoader(ConfigurationHandler configHandler) {
    this.configHandler = configHandler;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setRemoteUrl(String remoteUrl) {
    this.remoteUrl = remoteUrl;
  }

  public void setUseRemoteConfiguration(boolean useRemoteConfiguration) {
    this.useRemoteConfiguration = useRemoteConfiguration;
  }

  public void setCacheDirectory(File cacheDirectory) {
    this.cacheDirectory = cacheDirectory;
  }

  public AdsConfiguration getAdsConfiguration() {
    return adsConfiguration;
  }

  public VersionUpdate getVersionUpdate() {
    return versionUpdate;
  }

  public Properties getProperties() {
    return properties;
  }

  public void startLoadConfiguration() {
    Logger.logDebug(LOG_TAG, "Starting load configuration: ");
    // Load order: a quick local result first, then the download, then a reload that picks up the
    // newly cached file. If the download fails, the cache is unchanged and the second load repeats
    // the first.
    Runnable runnable = new Runnable() {
      public void run() {
        loadConfiguration();
        if(configHandler != null) {
          configHandler.configurationLoaded();
        }
        if(useRemoteConfiguration) {
          loadRemoteConfiguration();
          loadConfiguration();
          if(configHandler != null) {
            configHandler.configurationLoaded();
          }
        }
      }
    };
    new Thread(runnable).start();
  }

  /**
   * Loads configuration from the disk cache, falling back to the packaged resource.
   */
  protected void loadConfiguration() {
    // Each of the three parsers below sits in its own try block, so one parser failing does not
    // stop the others. When a parse throws, that result keeps its value from the previous load.
    String configStr = null;

    configurationUpdatedDate = new Date();

    // Outside remote mode the cache is never consulted and the packaged resource is always used.
    if(useRemoteConfiguration) {
      configStr = getConfigurationFromDisk();
    }

    if(configStr == null) {
      Logger.logDebug(LOG_TAG, "Config not found on disk, using packaged config.");
      InputStream is = getClass().getClassLoader().getResourceAsStream(localPath);
      try {
        configStr = FileUtil.convertStreamToString(is);
        // The regexes match newline and tab characters. Only the packaged text is stripped this
        // way; cached text is parsed as it was downloaded.
        configStr = configStr.replaceAll("\\n", "").replaceAll("\\t", "");
        Logger.logDebug(LOG_TAG, "Found config: " + configStr);
      } catch (IOException e) {
        Logger.logError(LOG_TAG, "There was a problem reading the configuration off the disk.");
      }
    }

    ConfigurationParser parser = new ConfigurationParser();
    try {
      parser.parseJSON(configStr);
      properties = parser.getResult();
      if (properties != null) {
        Logger.logDebug(LOG_TAG, "Finished parsing config properties.");

      } else {

        Logger.logError(LOG_TAG, "Config properties are null");

      }

    } catch (Exception e) {
      Logger.logError(LOG_TAG, "Error parsing Config properties: \n" + e);
    }

    AdConfigParser adParser = new AdConfigParser();
    try {
      adParser.parseJSON(configStr);
      adsConfiguration = adParser.getResult();
      if (adsConfiguration != null) {
        Logger.logDebug(LOG_TAG, "Finished parsing ad config.");

      } else {

        Logger.logError(LOG_TAG, "AdConfiguration is null");

      }

    } catch (Exception e) {
      Logger.logError(LOG_TAG, "Error parsing Carousel Config: \n" + e);
    }

    VersionUpdateParser vparser = new VersionUpdateParser();
    try {
      vparser.parseJSON(configStr);
      // Unlike the two results above, this one is stored with no null check.
      versionUpdate = vparser.getResult();
      Logger.logDebug(LOG_TAG, "Finished parsing version update");
    } catch (Exception ex) {
      Logger.logError(LOG_TAG, "Error parsing version update: " + ex.getMessage());
    }
  }


  /**
   * Without a cache directory it only logs a warning; nothing is downloaded.
   */
  private void loadRemoteConfiguration() {
    Log.d(LOG_TAG, "Calling remote url for configuration: " + remoteUrl);

    if(cacheDirectory == null) {
      Log.w(LOG_TAG, "Unable to save remote configuration to cache, directory is null");
    } else {
      if(!cacheDirectory.exists()) {
        // The result of mkdirs is ignored; if the directory still is not there, opening the stream
        // below throws and the catch block logs it.
        cacheDirectory.mkdirs();
      }
      File configFile = new File(cacheDirectory, CONFIG_FILE_NAME + ".tmp");
      if(!configFile.exists()) {
        try {
          configFile.createNewFile();
        } catch(IOException ioe) {
          Log.w(LOG_TAG, "Error creating cache file", ioe);
        }
      }

      InputStream is = null;
      FileOutputStream fos = null;
      try {
        is = HttpUtil.executeAsStream(remoteUrl, 5000);
        if(is != null) {
          // The download goes to a temporary file that replaces the cached file only once
          // complete, so a download that fails partway leaves the cached file as it was.
          fos = new FileOutputStream(configFile);
          byte buf[] = new byte[1024];
          int len;
          // Copies in 1 KB chunks until read returns -1 at end of stream.
          while((len = is.read(buf)) > 0)
            fos.write(buf, 0, len);
          fos.flush();
          fos.close();
          File cacheFile = new File(cacheDirectory, CONFIG_FILE_NAME);
          // renameTo can fail when the target already exists. The old cache file is then deleted
          // and the rename is tried once more.
          if(!configFile.renameTo(cacheFile)) {
            cacheFile.delete();
            configFile.renameTo(cacheFile);
          }
        }
        Log.d(LOG_TAG, "Saved remote configuration to local cache");
      } catch(Exception ex) {
        Log.w(LOG_TAG, "Unable to load remote configuration:", ex);
      } finally {
        // On the success path fos is already closed, and closing it again does nothing. This block
        // covers an exception thrown partway through the copy.
        if(fos != null) {
          try {
            fos.close();
          } catch(Exception ex) {/*ignore*/}
        }
        if(is != null) {
          try {
            is.close();
          } catch(Exception ex) {/*ignore*/}
        }
      }
    }
  }

  /**
   * Returns null when the file is missing or cannot be read, which sends loadConfiguration to the
   * packaged resource. With a null cacheDirectory the file name resolves against the working
   * directory.
   */
  private String getConfigurationFromDisk() {
    Log.d(LOG_TAG, "getConfigurationFromDisk()");
    File f = new File(cacheDirectory, CONFIG_FILE_NAME);
    String configFile=null;
    if(f.exists()) {
      try {
        InputStream is = new FileInputStream(f);
        configFile = FileUtil.convertStreamToString(is);
      } catch(Exception ex) {
        Log.w(LOG_TAG, "Problem reading configuration from disk: " + ex);
      }
    }
    return configFile;
  }

}
