/*
 * Pairs a source id with a vendor code that AddressData checks.
 */
package com.solviren.android.model;

public class AddressDataSource {
	public String id;
	public String vendor;
	
	public AddressDataSource(){
	}
}
