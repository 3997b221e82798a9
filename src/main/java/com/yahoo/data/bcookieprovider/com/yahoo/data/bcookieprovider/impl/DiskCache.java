/*
 * Stores cookie values in app-private files and reads them back: one file holds a B cookie line,
 * an elsid line, a modifage line and a CPUT status, and a second holds the AO cookie. A third file
 * holds a domain list, which this class reads but never writes. Each operation wraps its work in a
 * Runnable handed to the Actor base: submit for the writes and the callback-based reads, and
 * execute for loadCookieData, which returns its result directly. Cookie files start with a version
 * line "1" followed by one value per line. A missing or unreadable file is logged and yields
 * default values instead of an exception.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import android.content.Context;

import com.quatador.mobile.privacy.PrivacyTrapsManager;
import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.data.bcookieprovider.internal.Constants;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.HashSet;
import java.util.List;

/**
 * Disk Cache Actor class stores cookie information on-disk and reads the cached domains.
 */
public class DiskCache extends Actor {
    /**
     * Written between values. BufferedReader.readLine accepts \n, \r or \r\n as a line end, so
     * files read back line by line whatever separator the platform reports.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    /**
     * All file access goes through openFileInput/openFileOutput on this context, so the cache
     * lives in the app's private files directory.
     */
    private Context context;

    DiskCache(QueueBase queue, Context context) {
        super("DiskCache Actor", queue);

        this.context = context;
    }

    /**
     * Merges the B cookie file, the AO file and the domain list with a consent string into one
     * CookieData. The CookieStore inside it holds the AO cookie, the B cookie and the per-domain
     * privacy cookies.
     */
    protected CookieData loadCookieData() {
        // An anonymous Runnable can only capture final locals, so the result is passed out through
        // this one-slot array. The method returns whatever the task stored once execute returns,
        // and returns null if the task has not run by then.
        final CookieData[] cookieData = new CookieData[1];
        execute(new Runnable() {
            @Override
            public void run() {
                String aoCookieStr = readAoCookie();
                // The consent string is built from the current trap data. It is both stored in the
                // result and combined with the cached domains to build the extra cookies.
                String consentString = PrivacyCookie.buildConsentString(
                        PrivacyTrapsManager.getInstance(context).getTrapData());

                List<HttpCookie> cookies = PrivacyCookie.buildCookies(consentString, readDomains());

                // These defaults survive only when the file cannot be opened. Once it opens, each
                // readLine call overwrites its value, and readLine returns null past the end of a
                // short file.
                String bCookieStr = "";
                String bcookieElsidStr = "";
                String bcookieModifageStr = "";
                int cputStatus = 0;

                FileInputStream fileInputStream = null;
                BufferedReader bufferedReader = null;
                try {
                    fileInputStream = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie");
                    bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
                    String versionStr = bufferedReader.readLine();
                    // A version mismatch is only logged, and the following lines are still parsed
                    // with the same layout.
                    if (!"1".equals(versionStr)) {
                        Logger.logError("BCookieProvider", "B Cookie file's version is not equal to 1");
                    }

                    bCookieStr = bufferedReader.readLine();
                    bcookieElsidStr = bufferedReader.readLine();
                    bcookieModifageStr = bufferedReader.readLine();
                    try {
                        // A file written with status 0 holds an empty line here.
                        // Integer.parseInt("") and parseInt(null) both throw
                        // NumberFormatException, so the status round-trips as 0.
                        cputStatus = Integer.parseInt(bufferedReader.readLine());
                    } catch (NumberFormatException e) {
                        // CPUT status stays 0 when the line is missing or malformed
                    }
                } catch (final RuntimeException e) {
                    Logger.logError("BCookieProvider", "Retrieving b cookie encountered an exception : " + e.toString());
                } catch (final Exception e) {
                    Logger.logError("BCookieProvider", "Retrieving b cookie encountered an exception : " + e.toString());
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception e) {
                            Logger.logError("BCookieProvider", "Closing b cookie file encountered an exception : " + e.toString());
                        }
                    }

                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception e) {
                            Logger.logError("BCookieProvider", "Closing b cookie file encountered an exception : " + e.toString());
                        }
                    }
                }

                HttpCookie bCookie = null;
                // An invalid or empty B string yields no cookie, so the CookieData carries a null
                // B cookie instead of a bad one.
                if (BCookie.isValidCookie(bCookieStr)) {
                    bCookie = Utils.createCookie("B", bCookieStr, Constants.COOKIE_MAX_AGE);
                }

                HttpCookie aoCookie = null;
                if (!Utils.isEmpty(aoCookieStr)) {
                    aoCookie = Utils.createCookie("AO", aoCookieStr, Constants.COOKIE_MAX_AGE);
                }

                // A new CookieManager gives a fresh in-memory store on every call, so cookies from
                // earlier loads are not carried over.
                CookieStore store = new CookieManager().getCookieStore();
                if (aoCookie != null) {
                    // With a null URI, CookieStore.add keeps the cookie without tying it to any
                    // URI.
                    store.add(null, aoCookie);
                }

                if (bCookie != null) {
                    store.add(null, bCookie);
                }

                if (cookies != null) {
                    for (HttpCookie cookie : cookies) {
                        store.add(null, cookie);
                    }
                }

                CookieData resultCookieData = new CookieData(bCookie, aoCookie, null, null,
                        null, bcookieElsidStr, null, null, null, bcookieModifageStr, cputStatus,
                        null, null, null, null, null, consentString, store);
                // Runs inside the task, so the slot is filled only after every file has been read
                // and the store built.
                cookieData[0] = resultCookieData;
            }
        });

        return cookieData[0];
    }

    /**
     * Reads the AO file inside the submitted task and reports it with status 0. A missing file
     * reports an empty string.
     */
    protected void retrieveAoCookie(final InternalCallback.DiskCacheRetrivalCallback callback) {
        submit(new Runnable() {
            @Override
            public void run() {
                String aoCookie = readAoCookie();
                callback.onCacheRetrieved(0, aoCookie);
            }
        });
    }

    /**
     * Passes the deduplicated set of non-empty domain lines to the callback, or an empty set if
     * the file cannot be read.
     */
    protected void retrieveDomains(final InternalCallback.DomainsCacheRetrivalCallback callback) {
        submit(new Runnable() {
            @Override
            public void run() {
                HashSet domains = readDomains();
                callback.onDomainsRetrieved(0, domains);
            }
        });
    }

    /**
     * Reads the B cookie file without building cookies and hands the raw strings plus the parsed
     * status to the callback with status 0.
     */
    protected void retrieveBCookieData(final InternalCallback.DiskCacheBCookieStuffRetrivalCallback callback) {
        submit(new Runnable() {
            @Override
            public void run() {
                String bcookieElsidStr = "";
                String bcookieModifageStr = "";
                int cputStatus = 0;
                String bCookieStr = "";

                FileInputStream fileInputStream = null;
                BufferedReader bufferedReader = null;

                try {
                    fileInputStream = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie");
                    bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
                    String versionStr = bufferedReader.readLine();
                    if (!"1".equals(versionStr)) {
                        Logger.logError("BCookieProvider", "B Cookie file's version is not equal to 1");
                    }
                    // Each readLine takes the next line in file order, so the order of these three
                    // assignments decides which value fills which variable.
                    bcookieElsidStr = bufferedReader.readLine();
                    bCookieStr = bufferedReader.readLine();
                    bcookieModifageStr = bufferedReader.readLine();
                    try {
                        cputStatus = Integer.parseInt(bufferedReader.readLine());
                    } catch (NumberFormatException e) {
                        // CPUT status stays 0 when the line is missing or malformed
                    }
                } catch (final RuntimeException e) {
                    Logger.logError("BCookieProvider", "Retrieving b cookie encountered an exception : " + e.toString());
                } catch (final Exception e) {
                    Logger.logError("BCookieProvider", "Retrieving b cookie encountered an exception : " + e.toString());
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception e) {
                            Logger.logError("BCookieProvider", "Closing b cookie file encountered an exception : " + e.toString());
                        }
                    }

                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception e) {
                            Logger.logError("BCookieProvider", "Closing b cookie file encountered an exception : " + e.toString());
                        }
                    }
                }

                // The callback is invoked even after a read failure, with whatever defaults or
                // partial values were reached.
                callback.onBCookieStuffRetrieved(0, bcookieElsidStr, cputStatus, bcookieModifageStr, bCookieStr);
            }
        });
    }

    /**
     * Rewrites the whole B cookie file. For example, bCookie "abc", elsid null, modifage "m" and
     * status 0 produce the lines "1", "abc", "", "m" and "".
     */
    protected void cacheBCookie(final String bCookie, final String bcookieElsid,
                                final String bcookieModifage, final int cputStatus) {
        submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder bCookieBuilder = new StringBuilder();
                bCookieBuilder.append("1" + lineSeparator);

                // A null value becomes an empty line rather than being skipped. This keeps each
                // later value on its fixed line position.
                if (bCookie != null) {
                    bCookieBuilder.append(bCookie);
                }
                bCookieBuilder.append(lineSeparator);

                if (bcookieElsid != null) {
                    bCookieBuilder.append(bcookieElsid);
                }
                bCookieBuilder.append(lineSeparator);

                if (bcookieModifage != null) {
                    bCookieBuilder.append(bcookieModifage);
                }
                bCookieBuilder.append(lineSeparator);

                // Zero is written as an empty line, which the readers parse back to 0 through
                // their NumberFormatException handling.
                if (cputStatus != 0) {
                    bCookieBuilder.append(cputStatus);
                }
                bCookieBuilder.append(lineSeparator);

                String content = bCookieBuilder.toString();
                writeFile("com.yahoo.data.bcookieprovider.diskcache_file.bcookie", content);
                Logger.logError("BCookieProvider", "Cache bcookie data");
            }
        });

    }

    /**
     * Writes the version line and one AO line. A null AO value writes an empty line, which
     * readAoCookie returns as "".
     */
    protected void cacheAoCookie(final String aoCookie) {
        submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder aoCookieBuilder = new StringBuilder();
                aoCookieBuilder.append("1" + lineSeparator);
                if (aoCookie != null) {
                    aoCookieBuilder.append(aoCookie);
                }

                aoCookieBuilder.append(lineSeparator);
                String content = aoCookieBuilder.toString();
                writeFile("com.yahoo.data.bcookieprovider.diskcache_file.aocookie", content);
                Logger.logError("BCookieProvider", "Cache aocookie");
            }
        });
    }

    /**
     * MODE_PRIVATE creates the file or replaces its previous contents. Empty content returns early
     * and leaves any existing file untouched.
     */
    private void writeFile(String fileName, String content) {
        if (Utils.isEmpty(content)) {
            return;
        }

        FileOutputStream fileOutputStream = null;
        try {
            // An exception while opening or writing is swallowed, so the caller is never told.
            // After a failed write the file may hold the old contents or a partial new one.
            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fileOutputStream.write(content.getBytes("UTF-8"));
        } catch (RuntimeException e) {
            // write failures are ignored
        } catch (Exception e) {
            // write failures are ignored
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the second line of the AO file. It returns "" when the file cannot be opened, and
     * null when the file holds only the version line.
     */
    private String readAoCookie() {
        String result = "";
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.aocookie");
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
            String versionStr = bufferedReader.readLine();
            if (!"1".equals(versionStr)) {
                Logger.logError("BCookieProvider", "AO Cookie file's version is not equal to 1");
            }
            // Any lines after this one are ignored.
            result = bufferedReader.readLine();
        } catch (RuntimeException e) {
            Logger.logError("BCookieProvider", "Retrieving ao cookie encountered an exception : " + e.toString());
        } catch (Exception e) {
            Logger.logError("BCookieProvider", "Retrieving ao cookie encountered an exception : " + e.toString());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    Logger.logError("BCookieProvider", "Closing ao cookie file encountered an exception : " + e.toString());
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    Logger.logError("BCookieProvider", "Closing ao cookie file encountered an exception : " + e.toString());
                }
            }
        }

        return result;
    }

    /**
     * Returns every distinct non-empty line of the domains file. The set is empty when the file is
     * missing or unreadable, and it is never null.
     */
    private HashSet<String> readDomains() {
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        HashSet<String> result = new HashSet<>();
        try {
            fileInputStream = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.domains");
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
            // ready() stays true while buffered or available bytes remain, so the loop ends once
            // the file is exhausted. Blank lines are skipped below, and repeated domains collapse
            // in the set.
            while (bufferedReader.ready()) {
                String domain = bufferedReader.readLine();
                if (!Utils.isEmpty(domain)) {
                    result.add(domain);
                }
            }
        } catch (final RuntimeException e) {
            Logger.logError("BCookieProvider", "Retrieving domains encountered an exception : " + e.toString());
        } catch (final Exception e) {
            Logger.logError("BCookieProvider", "Retrieving domains encountered an exception : " + e.toString());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    Logger.logError("BCookieProvider", "Closing domains file encountered an exception : " + e.toString());
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    Logger.logError("BCookieProvider", "Closing domain file encountered an exception : " + e.toString());
                }
            }
        }

        return result;
    }
}
