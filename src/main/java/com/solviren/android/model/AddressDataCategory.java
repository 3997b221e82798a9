/*
 * Holds a category's name, group and parent as plain strings.
 */
package com.solviren.android.model;

public class AddressDataCategory {

	public String name;
	public String group;
	public String parent;
	
	public AddressDataCategory(){
	}

}
