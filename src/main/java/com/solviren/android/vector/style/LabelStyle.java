/*
 * Holds how a label is drawn: an icon name and offset, a repeat proximity, a collision mode and
 * text properties keyed by zoom level. Values come from defaults or from string entries in a
 * StyleProperties map. Keys of the form "<zoom>:<name>" are grouped by their leading zoom, and one
 * TextProperties per zoom is built from the whole map with that prefix. Zoom lookups are exact and
 * return null where no entry exists.
 */
package com.solviren.android.vector.style;

import android.util.SparseArray;

import com.solviren.android.commoncore.log.L;

/**
 * Represents a style for label features.
 */
public class LabelStyle extends RenderStyle {
    public enum CollisionMode {
        SINGLE_BOX("singleBox"),
        MULTI_BOX("multiBox"),
        MULTI_COLLISION("multiCollision");

        /**
         * Matches against each constant's current mode text and returns null when nothing matches,
         * including for a null argument.
         */
        public static CollisionMode fromString(String mode) {
            for (CollisionMode m : CollisionMode.values()) {
                if (m.mMode.equals(mode))
                    return m;
            }
            return null;
        }

        private String mMode;

        CollisionMode(String name) {
            setMode(name);
        }

        /**
         * Enum constants are shared, so this changes the text that fromString matches for every
         * user of the constant.
         */
        public void setMode(String mode) {
            mMode = mode;
        }
    }

    private String mIconName;
    private float mIconOffsetX;
    private float mIconOffsetY;
    private SparseArray<TextProperties> mTextPropertiesMap;
    private float mRepeatProximity;
    private CollisionMode mCollisionMode;

    public LabelStyle() {
        super();
        mIconName = "";
        mIconOffsetX = 0;
        mIconOffsetY = 0;
        mCollisionMode = CollisionMode.SINGLE_BOX;
        setRepeatProximity(200);
        setTextPropertiesMap(new SparseArray<TextProperties>());
    }

    public LabelStyle(StyleProperties properties) {
        super(properties);
        if (properties.containsKey("iconName")) {
            mIconName = properties.get("iconName");
        }else{
            mIconName = "";
        }
        if (properties.containsKey("iconOffsetX")) {
            mIconOffsetX = Float.parseFloat(properties.get("iconOffsetX"));
        }else{
            mIconOffsetX = 0;
        }
        
        if (properties.containsKey("repeatProximity")) {
            setRepeatProximity(Float.parseFloat(properties.get("repeatProximity")));
        }else{
            setRepeatProximity(200);
        }
        
        if (properties.containsKey("iconOffsetY")) {
            mIconOffsetY = Float.parseFloat(properties.get("iconOffsetY"));
        }else{
            mIconOffsetY = 0;
        }

        if (properties.containsKey("collisionMode")) {
            // An unrecognised value leaves the collision mode null rather than falling back to
            // SINGLE_BOX.
            mCollisionMode = CollisionMode.fromString(properties.get("collisionMode"));
        }else{
            mCollisionMode = CollisionMode.SINGLE_BOX;
        }
        
        // The map is created before the loop because the loop reads and fills it.
        setTextPropertiesMap(new SparseArray<TextProperties>());
        for (String key : properties.keySet()) {
            int index = key.indexOf(':');
            if (index != -1) {
                // We assume the zoom level is at the beginning and
                // a literal ':' will be used to separate the zoom
                // level from the rest.
                String level = key.substring(0, index);
                try {
                    int zoom = Integer.parseInt(level);
                    // Ignore duplicates
                    if (mTextPropertiesMap.get(zoom) == null) {
                        // For the key "12:size", index is 2, level is "12" and the prefix passed
                        // on is "12:", since ++index keeps the colon. Later keys with the same
                        // zoom skip creation.
                        mTextPropertiesMap.put(zoom, new TextProperties(properties, key.substring(0, ++index)));
                    }
                } catch (Exception ex) {
                    // A prefix that is not an integer, such as "a:b", makes parseInt throw; the
                    // exception is logged and that key is skipped. Failures from the
                    // TextProperties constructor are handled the same way.
                    L.e(ex);
                }
            }
        }
    }

    public void addTextProperties(TextProperties textProps, int zoomLevel) {
        // Replaces any entry already stored for that zoom level.
        mTextPropertiesMap.put(zoomLevel, textProps);
    }

    public CollisionMode getCollisionMode() {
        return mCollisionMode;
    }

    public String getIconName() {
        return mIconName;
    }

    public float getIconOffsetX() {
        return mIconOffsetX;
    }

    public float getIconOffsetY() {
        return mIconOffsetY;
    }

    public float getRepeatProximity() {
        return mRepeatProximity;
    }

    public TextProperties getTextProperties(int zoomLevel) {
        return mTextPropertiesMap.get(zoomLevel);
    }

    public SparseArray<TextProperties> getTextPropertiesMap() {
        return mTextPropertiesMap;
    }

    public void setCollisionMode(CollisionMode param) {
        mCollisionMode = param;
    }

    public void setIconName(String param) {
        mIconName = param;
    }

    public void setIconOffsetX(float offset) {
        mIconOffsetX = offset;
    }

    public void setIconOffsetY(float offset) {
        mIconOffsetY = offset;
    }

    public void setRepeatProximity(float proximity) {
        mRepeatProximity = proximity;
    }

    public void setTextPropertiesMap(SparseArray<TextProperties> map) {
        mTextPropertiesMap = map;
    }
}
