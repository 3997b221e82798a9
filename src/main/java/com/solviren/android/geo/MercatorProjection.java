package com.solviren.android.geo;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Point3;

public class MercatorProjection {
	
	/**
	 * Meters per degree of longitude at the equator, equal to RADIUS_M * PI / 180.
	 */
	public static final double DEGREES_TO_METERS = 111319.49079327357;
	/**
	 * Reciprocal of DEGREES_TO_METERS.
	 */
	public static final double METERS_TO_DEGREES = 8.983152841195214e-06;
	public static final double DEGREES_TO_RADIANS = Math.PI / 180.0;
	public static final double RADIANS_TO_DEGREES = 180.0 / Math.PI;
	public static final double INCHES_PER_METER = 39.37;
	public static final double RADIUS_M = 6378137.0;
	/**
	 * Reciprocal of RADIUS_M, so inverse transforms multiply instead of divide.
	 */
	public static final double INV_RADIUS_M = 1.567855942887398e-07;
    public static final double PI_OVER2 = Math.PI / 2;
	
    /**
     * Transforms from <long,lat> in degrees to <x,y> in meters using a mercator projection
     * @param ptLatLng	Lat/Long degrees to be converted
     * @return Pt in meters
     */
	public static Point3 transform(LatLng ptLatLng) {
		// y = R * ln(tan(45 deg + lat/2)); lat 0 gives 0 and grows without bound near +/-90, so
		// poles are not representable.
		double y = Math.log(Math.tan((90. + ptLatLng.lat) * 0.5 * DEGREES_TO_RADIANS)) * RADIUS_M;
		// Results are narrowed to float, so precision near the world edge (about 2e7 m) is on the
		// order of a meter.
		return new Point3((float)(ptLatLng.lng * DEGREES_TO_METERS),
						  (float)y,
						  0.0f); 
	}
	/**
     * Transforms from <long,lat> in degrees to <x,y> in meters using a mercator projection
     * @param ptLatLng	Lat/Long degrees to be converted
     * @return Pt in meters
     */
	public static Point2 transform2(LatLng ptLatLng) {
		double y = Math.log(Math.tan((90. + ptLatLng.lat) * 0.5 * DEGREES_TO_RADIANS)) * RADIUS_M;
		return new Point2((float)(ptLatLng.lng * DEGREES_TO_METERS),
						  (float)y); 
	}
	
	 /**
     * Transforms from <x,y> in meters to <long,lat> in degrees
     * @param pt	Point in meters to be converted
     * @return Lat/Long in degrees
     */
	public static LatLng inverseTransform(Point3 pt) {
		// Inverse of the forward formula: lat = 2 * atan(e^(y/R)) - pi/2, converted to degrees.
		double lat = (2 * Math.atan(Math.exp(pt.y * INV_RADIUS_M)) - PI_OVER2) * RADIANS_TO_DEGREES;
		return new LatLng((float)lat, (float)(pt.x * METERS_TO_DEGREES));
	}
	
	 /**
     * Transforms from <x,y> in meters to <long,lat> in degrees
     * @param pt	Point in meters to be converted
     * @return Lat/Long in degrees
     */
	public static LatLng inverseTransform(Point2 pt) {
		double lat = (2 * Math.atan(Math.exp(pt.y * INV_RADIUS_M)) - PI_OVER2) * RADIANS_TO_DEGREES;
		return new LatLng((float)lat, (float)(pt.x * METERS_TO_DEGREES));
	}
	
	
	
}
