/*
 * Produces the layers category configuration and the version update from a single JSON document.
 * startLoadConfiguration launches a background task only when nothing has loaded yet or the last
 * load is over a day old. That task may first refresh the cached file over HTTP, then calls
 * loadConfiguration, which prefers the cached file in remote mode and otherwise reads the packaged
 * resource. The cache directory, resource name, URL and remote flag must be set before starting,
 * since the task reads them.
 */
package com.solviren.android.common.config;

import com.solviren.android.common.categories.CategoriesConfigurationParser;
import com.solviren.android.common.categories.LayersCategoriesConfiguration;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.common.util.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Loads the layer configuration and the version update information.
 * <br>
 * If the ConfigurationLoader is set to load the configuration remotely, that file is cached to disk and read
 * from there; otherwise, or if no cached file exists, the packaged configuration is used.
 */
public class ConfigurationLoader {

    private static final String LOG_TAG = "mq.config.configurationloader";
    private static final String LAYERS_CONFIG_CACHE_FILENAME = "layers_config.json";

    /**
     * Package-visible so ConfigurationLoadTask can pass it to loadRemoteConfiguration.
     */
    String remoteLayersConfigUrl;
    private String localLayersConfig;

    ConfigurationHandler configHandler;
    private File cacheDirectory = null;
    boolean useRemoteConfiguration = false;

    private LayersCategoriesConfiguration layersCategoriesConfiguration;
    private VersionUpdate versionUpdate;
    /**
     * Set at the start of every load, before parsing, so even a failed parse counts as current for
     * a day.
     */
    private Date configurationUpdatedDate;

    public ConfigurationLoader(ConfigurationHandler configHandler) {
        this.configHandler = configHandler;
    }

    /**
     * Returns the cached file's contents, or null when the file is absent or cannot be read, which
     * makes loadConfiguration fall back to the packaged resource.
     */
    private String getConfigurationFromDisk(String filename) {

        File f  = new File(cacheDirectory, filename);
        String config = null;

        if (f.exists()) {

            try {

                FileInputStream inputStream = new FileInputStream(f);
                config = FileUtil.convertStreamToString(inputStream);
            } catch (Exception ex) {
                // fall back to the packaged configuration
            }
        }

        return config;

    }


    private String getPackagedConfig(String filename) {
        String layersConfigJson = null;
        // Reads the named resource through the class loader.
        InputStream ins = getClass().getClassLoader().getResourceAsStream(filename);
        try {
            layersConfigJson = FileUtil.convertStreamToString(ins);
            // Newline and tab characters are stripped from the packaged JSON, while the cached
            // file is passed on as read.
            layersConfigJson = layersConfigJson.replaceAll("\\n", "");
            layersConfigJson = layersConfigJson.replaceAll("\\t", "");
        } catch (IOException ioEx) {

        }

        return layersConfigJson;
    }


    /**
     * True when the last load started within the past 24 hours. For example, a load 25 hours ago
     * is before oneDayAgo, so this returns false and startLoadConfiguration reloads.
     */
    private boolean isConfigurationCurrent() {

        Date today = new Date();
        Date oneDayAgo =  new Date(today.getTime() - (1000 * 60 * 60 * 24));
        return !(configurationUpdatedDate == null || configurationUpdatedDate.before(oneDayAgo));

    }

    /**
     * Overwrites the cached file with the downloaded stream, using a 5000 timeout. With no cache
     * directory nothing is downloaded. A failed download leaves the previously cached file in
     * place.
     */
    final void loadRemoteConfiguration(String remoteUrl, String filename) {

        if (cacheDirectory != null) {   //If the cache isn't set, we just won't load the configuration remotely.

            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }

            FileOutputStream outputStream = null;
            InputStream inputStream = null;

            try {

                inputStream = HttpUtil.executeAsStream(remoteUrl, 5000);

                if (inputStream != null) {


                    // Downloads into a .tmp file first so an interrupted copy never replaces the
                    // existing cache.
                    File outputFile = new File(cacheDirectory, filename + ".tmp");
                    if (!outputFile.exists()) {
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            // FileOutputStream below still tries to create the file
                        }
                    }

                    outputStream = new FileOutputStream(outputFile);

                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the copy.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    outputStream.close();

                    File cacheFile = new File(cacheDirectory, filename);
                    // If the rename fails, for example because the target exists, the old cache
                    // file is deleted and the rename is tried once more.
                    if (!outputFile.renameTo(cacheFile)) {
                        cacheFile.delete();
                        outputFile.renameTo(cacheFile);
                    }

                }


            } catch (Exception ex) {
                // keep whatever configuration was cached before
            } finally {
                // Closing here covers an exception thrown mid-copy; closing the output stream
                // again after a normal copy has no effect.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception ex) {

                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ex) {

                }
            }

        }
    }


    /**
     * Returns the field, so a parse failure yields the previous configuration, or null before any
     * load has succeeded.
     */
    private LayersCategoriesConfiguration parseLayersConfig(String layersConfigJson) {

        // The parser is given the cache directory as well as the JSON.
        CategoriesConfigurationParser configurationParser = new CategoriesConfigurationParser(cacheDirectory);

        try {
            configurationParser.parseJSON(layersConfigJson);
            layersCategoriesConfiguration = configurationParser.getResult();

        } catch(Exception ex) {
            // keep the previous configuration
        }

        return layersCategoriesConfiguration;
    }

    public LayersCategoriesConfiguration getLayersCategoriesConfiguration() {
        return layersCategoriesConfiguration;
    }

    public VersionUpdate getVersionUpdate() {
        return versionUpdate;
    }

    protected void loadConfiguration() {

        String layersConfigJson = null;
        configurationUpdatedDate = new Date();

        if (useRemoteConfiguration) {
            // The cache file is read only in remote mode, and it is the same name that
            // loadRemoteConfiguration writes.
            layersConfigJson = getConfigurationFromDisk(LAYERS_CONFIG_CACHE_FILENAME);
        }

        if (layersConfigJson == null) {
            layersConfigJson = getPackagedConfig(localLayersConfig);
        }

        layersCategoriesConfiguration = parseLayersConfig(layersConfigJson);

        VersionUpdateParser versionUpdateParser = new VersionUpdateParser();

        try {

            // Version update info comes from the same JSON string as the layer configuration.
            versionUpdateParser.parseJSON(layersConfigJson);
            versionUpdate = versionUpdateParser.getResult();

        } catch(Exception e) {
            // keep the previous version update
        }


    }

    public void setCacheDirectory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }


    public void setLocalLayersConfig(String localLayersConfigFilename) {
        localLayersConfig = localLayersConfigFilename;
    }

    public void setRemoteLayersConfigUrl(String remoteConfigUrl) {
        this.remoteLayersConfigUrl = remoteConfigUrl;
    }

    public void setUseRemoteConfiguration(boolean useRemoteConfiguration) {
        this.useRemoteConfiguration = useRemoteConfiguration;
    }

    public void startLoadConfiguration() {

        // Skips loading while a configuration exists and is less than a day old.
        if (getLayersCategoriesConfiguration() == null || !isConfigurationCurrent()) {
            ConfigurationLoadTask loadTask = new ConfigurationLoadTask(ConfigurationLoader.this);
            loadTask.execute();
        }

    }
}
