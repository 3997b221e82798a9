package com.garrobex.adtechhelper.manifest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad manifest: whether ads load, its version, the identifiers and the base host of each ad
 * service. Only version 3 manifests are used.
 */
public class Manifest implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Ads load unless a manifest turns them off. */
    private boolean enabled = true;
    private int version;
    private ArrayList<Identifier> identifiers = new ArrayList<Identifier>();
    private HashMap<String, String> metadata = new HashMap<String, String>();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isVersionThree() {
        return version == 3;
    }

    public List<Identifier> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<Identifier> identifiers) {
        this.identifiers = new ArrayList<Identifier>(identifiers);
    }

    /**
     * @return the identifier of that name, or null when the manifest has none
     */
    public Identifier findIdentifier(String name) {
        for (Identifier identifier : identifiers) {
            if (identifier.getName() != null && identifier.getName().equals(name)) {
                return identifier;
            }
        }
        return null;
    }

    /**
     * @return the base host of each ad service, by service name
     */
    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = new HashMap<String, String>(metadata);
    }
}
