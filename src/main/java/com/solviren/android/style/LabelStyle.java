/*
 * Holds how a label is drawn: icon name and offsets, the spacing between repeated labels, a
 * collision mode and a TextProperties entry for each text index. The StyleProperties constructor
 * reads each named key with a default. It then scans every key for an integer prefix before a
 * colon and builds one TextProperties per index from the keys sharing that prefix. Entries can be
 * added or replaced later through addTextProperties.
 */
package com.solviren.android.style;

import android.util.SparseArray;

import java.util.Set;

public class LabelStyle extends RenderStyle {
    private String iconName;
    private float iconOffsetX;
    private float iconOffsetY;
    private float repeatProximity;
    private LabelStyle$CollisionMode collisionMode;

    private SparseArray<TextProperties> textPropertiesMap;

    /**
     * Defaults: empty icon name, zero offsets, SINGLE_BOX collision and a repeat proximity of 200.
     */
    public LabelStyle() {
        super();
        iconName = "";
        iconOffsetX = 0f;
        iconOffsetY = 0f;
        collisionMode = LabelStyle$CollisionMode.SINGLE_BOX;
        setRepeatProximity(200f);
        setTextPropertiesMap(new SparseArray<TextProperties>());
    }

    public LabelStyle(StyleProperties styleProperties) {
        super(styleProperties);

        if (styleProperties.containsKey("iconName"))
            iconName = styleProperties.get("iconName");
        else
            iconName = "";

        if (styleProperties.containsKey("iconOffsetX"))
            iconOffsetX = Float.parseFloat(styleProperties.get("iconOffsetX"));
        else
            iconOffsetX = 0f;

        if (styleProperties.containsKey("repeatProximity"))
            setRepeatProximity(Float.parseFloat(styleProperties.get("repeatProximity")));
        else
            setRepeatProximity(200f);

        if (styleProperties.containsKey("iconOffsetY"))
            iconOffsetY = Float.parseFloat(styleProperties.get("iconOffsetY"));
        else
            iconOffsetY = 0f;

        // An unrecognised collisionMode value leaves the field null, because fromString returns
        // null for it.
        if (styleProperties.containsKey("collisionMode"))
            collisionMode = LabelStyle$CollisionMode.fromString(styleProperties.get("collisionMode"));
        else
            collisionMode = LabelStyle$CollisionMode.SINGLE_BOX;

        // Gather all of the text properties for text tags
        setTextPropertiesMap(new SparseArray<TextProperties>());
        // The map is created just above because this loop writes into it. Example: the key
        // "2:fontSize" gives prefix "2" and index 2, and a TextProperties built from prefix "2:".
        // A later "2:color" key finds that entry and is skipped. A prefix such as "en" fails
        // parseInt, and the key is ignored.
        Set<String> propertyNames = styleProperties.keySet();
        for (String propertyName : propertyNames) {
            int iend = propertyName.indexOf(':');
            if (iend != (-1)) {
                // Extract the first part
                String firstPart = propertyName.substring(0, iend);

                try {
                    // See if its an integer text number
                    int textIndex = Integer.parseInt(firstPart);

                    // Do we already have the text properties?
                    if (textPropertiesMap.get(textIndex) == null)
                        textPropertiesMap.put(
                                textIndex,
                                new TextProperties(styleProperties, propertyName.substring(0, iend + 1)));
                } catch (Exception e) {
                    // do nothing, must not be integer
                }
            }
        }
    }

    /**
     * SparseArray.put replaces any entry already stored at that index.
     */
    public void addTextProperties(TextProperties textProperties, int index) {
        textPropertiesMap.put(index, textProperties);
    }

    public LabelStyle$CollisionMode getCollisionMode() {
        return collisionMode;
    }

    public String getIconName() {
        return iconName;
    }

    public float getIconOffsetX() {
        return iconOffsetX;
    }

    public float getIconOffsetY() {
        return iconOffsetY;
    }

    public float getRepeatProximity() {
        return repeatProximity;
    }

    /**
     * Returns null when no text properties exist for the index.
     */
    public TextProperties getTextProperties(int textIndex) {
        return textPropertiesMap.get(textIndex);
    }

    public SparseArray<TextProperties> getTextPropertiesMap() {
        return textPropertiesMap;
    }

    public void setCollisionMode(LabelStyle$CollisionMode collisionMode) {
        this.collisionMode = collisionMode;
    }

    public void setIconName(String name) {
        iconName = name;
    }

    public void setIconOffsetX(float x) {
        iconOffsetX = x;
    }

    public void setIconOffsetY(float y) {
        iconOffsetY = y;
    }

    public void setRepeatProximity(float proximity) {
        this.repeatProximity = proximity;
    }

    public void setTextPropertiesMap(SparseArray<TextProperties> textPropertiesArray) {
        textPropertiesMap = textPropertiesArray;
    }
}
