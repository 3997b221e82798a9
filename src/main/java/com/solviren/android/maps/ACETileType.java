/*
 * Named map tile types, each keyed by a lowercase string, with a case-insensitive lookup from a
 * string back to its constant.
 */
package com.solviren.android.maps;

public class ACETileType extends TileType
{
	public static ACETileType MAP = new ACETileType("map");
	public static ACETileType SAT = new ACETileType("sat");
	public static ACETileType HYB = new ACETileType("hyb");
	public static ACETileType SATHYB = new ACETileType("sathyb");
	public static ACETileType MOBMAP = new ACETileType("mobmap");
	public static ACETileType TRAFFIC = new ACETileType("traffic");
	
	public ACETileType(String type) {
		super(type);
	}
	
	/**
	 * Tests each constant's key ignoring case, e.g. "SAT" returns SAT; an unknown string or null
	 * matches none and returns null.
	 */
	public static ACETileType valueOf(String type) {
		 
		 return MAP.value.equalsIgnoreCase(type)?MAP:SAT.value.equalsIgnoreCase(type)?
				 		 SAT:HYB.value.equalsIgnoreCase(type)?
				 		 HYB:SATHYB.value.equalsIgnoreCase(type)?
						 SATHYB:TRAFFIC.value.equalsIgnoreCase(type)?
						 TRAFFIC:MOBMAP.value.equalsIgnoreCase(type)?
				 		 MOBMAP:null;
	 }
}
