package com.garrobex.adtechhelper.manifest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named ad configuration of the manifest with its placements.
 */
public class Identifier implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private ArrayList<IdentifierPlacement> placements = new ArrayList<IdentifierPlacement>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IdentifierPlacement> getPlacements() {
        return placements;
    }

    public void setPlacements(List<IdentifierPlacement> placements) {
        this.placements = new ArrayList<IdentifierPlacement>(placements);
    }

    /**
     * @return the settings for the placement, or null when the identifier has none
     */
    public IdentifierPlacement findPlacement(Placement placement) {
        for (IdentifierPlacement identifierPlacement : placements) {
            if (identifierPlacement.getPlacement() == placement) {
                return identifierPlacement;
            }
        }
        return null;
    }
}
