package com.solviren.android.mapquest3d;

import com.solviren.android.util.FileInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Download cache of CachedDownloader: each entry is a data file named by FileInfo.fileName() and
 * an info file (FileInfo.serializedName()) holding its freshness data. Entries live under the
 * persistent directory once one is set, in memory until then. The file cache is kept under its
 * size limit by dropping the least recently written entries.
 */
public class TileCache {

    public static final int DEFAULT_SCENE_CACHE_SIZE = 30;

    /** Default file cache limit, in megabytes. */
    private static final float DEFAULT_FILE_CACHE_SIZE = 30.0f;

    private static final String TEMP_PREFIX = "tmp";

    private final int m_sceneCacheSize;
    private final long m_fileCacheBytes;
    private File m_root;
    private final Map<String, byte[]> m_memory = new LinkedHashMap<String, byte[]>(16, 0.75f, true);
    private int m_tempCount;

    public TileCache() {
        this(DEFAULT_SCENE_CACHE_SIZE, DEFAULT_FILE_CACHE_SIZE);
    }

    /**
     * @param sceneCacheSize number of scene tiles kept
     * @param fileCacheSize  file cache limit in megabytes
     */
    public TileCache(int sceneCacheSize, float fileCacheSize) {
        m_sceneCacheSize = sceneCacheSize;
        m_fileCacheBytes = (long) (fileCacheSize * 1024 * 1024);
    }

    public int getSceneCacheSize() {
        return m_sceneCacheSize;
    }

    /**
     * Keeps the cache files under dir from now on; a null or unusable dir keeps them in memory.
     */
    public synchronized void setupPersistentCache(String dir) {
        File root = (dir == null) ? null : new File(dir);
        if (root != null && (root.isDirectory() || root.mkdirs())) {
            m_root = root;
        } else {
            m_root = null;
        }
    }

    public synchronized String getCacheRootDirectory() {
        return (m_root == null) ? null : m_root.getAbsolutePath();
    }

    /**
     * Drops every cached entry.
     */
    public synchronized void emptyFileCache() {
        m_memory.clear();
        if (m_root != null) {
            File[] files = m_root.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * The cached data of info with its stored freshness data read into info, or null when
     * nothing is cached under its name.
     */
    public InputStream readFromFile(FileInfo info) {
        return readFromFile(info, true);
    }

    /**
     * The cached data of info, or null when nothing is cached under its name; with readInfo the
     * stored freshness data is read into info first.
     */
    public synchronized InputStream readFromFile(FileInfo info, boolean readInfo) {
        byte[] data = read(info.fileName());
        if (data == null) {
            return null;
        }
        if (readInfo) {
            byte[] serialized = read(info.serializedName());
            if (serialized != null) {
                try {
                    info.deserialize(new ByteArrayInputStream(serialized));
                } catch (IOException | RuntimeException e) {
                    // a damaged info file leaves the entry stale
                    info.accessed = 0;
                    info.maxAge = 0;
                }
            }
        }
        return new ByteArrayInputStream(data);
    }

    /**
     * Stores the freshness data of info next to its data.
     */
    public synchronized void writeToFile(FileInfo info) {
        write(info.serializedName(), info.serialized());
        trim();
    }

    /**
     * Copies the stream into a new temporary entry and closes it.
     *
     * @return the temporary entry, or null when the stream could not be read
     */
    public synchronized FileInfo writeToTempFile(InputStream in) {
        FileInfo temp = new FileInfo(TEMP_PREFIX + (++m_tempCount) + "_" + System.nanoTime());
        try {
            write(temp.fileName(), readAll(in));
        } catch (IOException e) {
            return null;
        }
        return temp;
    }

    /**
     * Moves the data of from to the name of to.
     */
    public synchronized void moveFile(FileInfo from, FileInfo to) {
        byte[] data = read(from.fileName());
        if (data != null) {
            write(to.fileName(), data);
        }
        delete(from.fileName());
        delete(from.serializedName());
    }

    /**
     * Deletes the data and the info of the entry.
     */
    public synchronized void removeFile(FileInfo info) {
        delete(info.fileName());
        delete(info.serializedName());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private byte[] read(String name) {
        if (m_root == null) {
            return m_memory.get(name);
        }
        File f = new File(m_root, name);
        if (!f.isFile()) {
            return null;
        }
        try {
            return readAll(new FileInputStream(f));
        } catch (IOException e) {
            return null;
        }
    }

    private void write(String name, byte[] data) {
        if (m_root == null) {
            m_memory.put(name, data);
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(m_root, name));
            out.write(data);
        } catch (IOException e) {
            new File(m_root, name).delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    private void delete(String name) {
        if (m_root == null) {
            m_memory.remove(name);
        } else {
            new File(m_root, name).delete();
        }
    }

    /**
     * Drops the least recently written entries until the cache is under its limit.
     */
    private void trim() {
        if (m_root == null) {
            long total = 0;
            for (byte[] b : m_memory.values()) {
                total += b.length;
            }
            java.util.Iterator<Map.Entry<String, byte[]>> it = m_memory.entrySet().iterator();
            while (total > m_fileCacheBytes && it.hasNext()) {
                total -= it.next().getValue().length;
                it.remove();
            }
            return;
        }
        File[] files = m_root.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        java.util.Arrays.sort(files, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > m_fileCacheBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
