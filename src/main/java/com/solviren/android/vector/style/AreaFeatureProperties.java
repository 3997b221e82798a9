/*
 * Pairs an area's decoded properties with a zoom level to form a key. Equality and hash depend
 * only on the area class and the zoom, so no other property field can tell two keys apart.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.model.Geo;

public final class AreaFeatureProperties {
    private final Geo.area_properties mProperties;
    private final int mZoomLevel;

    public AreaFeatureProperties(Geo.area_properties props, int zoomLevel) {
        mProperties = props;
        mZoomLevel = zoomLevel;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(this == o){
            result = true;
        }else if(o == null){
            result = false;
        }else if(getClass() != o.getClass()){
            result = false;
        }else{
            final AreaFeatureProperties other = (AreaFeatureProperties) o;
            // Area classes compare by reference with !=, not with equals().
            if(mProperties.getAreaClass() != other.mProperties.getAreaClass()){
                result = false;
            }else if(mZoomLevel != other.mZoomLevel){
                result = false;
            }else{
                result = true;
            }
        }
        return result;
    }

    public Geo.area_properties getProps() {
        return mProperties;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public int hashCode() {
        int result;
        if(mProperties.getAreaClass() == null){
            result = 0;
        }else{
            result = mProperties.getAreaClass().hashCode();
        }
        // Example: a null area class at zoom 5 hashes to 31 * (31 + 0) + 5 = 966. Keys that are
        // equal share the class and the zoom, so they hash alike.
        result = 31 * (31 + result) + mZoomLevel;
        return result;
    }
}
