/*
 * Pairs an area_properties message with a zoom level so the pair can serve as a key in hashed
 * collections. Equality and hashing look only at the area class and the zoom level, so pairs whose
 * other properties differ still count as equal.
 */
package com.solviren.android.style;

import com.solviren.android.vector.model.Geo;

/**
 * Convenience class for keeping track of both an area_properties
 * as well as a zoom level for comparisons.
 *
 */
public final class AreaFeatureProperties {

	private final Geo.area_properties props;
	private final int zoomLevel;

	public AreaFeatureProperties(Geo.area_properties props, int zoomLevel) {
		this.props = props;
		this.zoomLevel = zoomLevel;
	}
	
	 /**
	  * The area class is compared with != rather than equals, so it matches only on identity.
	  */
	 public final boolean equals(Object obj) 
     {
         if (this == obj)
             return true;
         
         if (obj == null)
             return false;
         
         if (getClass() != obj.getClass())
             return false;

         final AreaFeatureProperties that = (AreaFeatureProperties)obj;
         if (props.getAreaClass() != that.props.getAreaClass()) {
             return false;
         }
         
         if (zoomLevel != that.zoomLevel) {
             return false;
         }

         return true;
     }

	public final Geo.area_properties getProps() {
		return props;
	}

	public final int getZoomLevel() {
		return zoomLevel;
	}

	/**
	 * Example: a null area class and zoom 5 give 31*(31*1+0)+5 = 966.
	 */
	@Override
	public final int hashCode() 
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + 
        ((props.getAreaClass() == null) ? 0 : props.getAreaClass().hashCode());
        result = prime * result + zoomLevel;
        return result;
    }

}
