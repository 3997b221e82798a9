/*
 * Shared base for ad settings: page and placement say where an ad goes, and subclasses supply the
 * type.
 */
package com.solviren.android.ace.ads;

public abstract class AdConfig {
    public String pageName;
    public String placement;

    protected String type;

    public boolean useSearchTerm;

    public String getType() {
        return type;
    }

    public abstract void setType();
}
