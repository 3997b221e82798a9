package com.solviren.android.route;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceResponseInfo {

	public int statusCode;
	public List<String> messages;
	public ServiceResponseInfoCopyright copyright;
	final ServiceResponse serviceResponse;
	
	public ServiceResponseInfo(ServiceResponse serviceResponse) {
		this.serviceResponse = serviceResponse;
		this.statusCode = -1;
		this.messages	= new ArrayList<String>();
	}
	
	ServiceResponseInfo(ServiceResponse serviceResponse, JSONObject info) {
		this.serviceResponse = serviceResponse;
		this.statusCode = -1;
		this.messages	= new ArrayList<String>();
		
		this.copyright = new ServiceResponseInfoCopyright(this, serviceResponse.helper.getJSONObject("copyright", info));
		this.statusCode  = serviceResponse.helper.getInt("statuscode", info);
		
		JSONArray msgs = serviceResponse.helper.getJSONArray("messages", info);
		// Each array entry is read as a string by index and appended in order.
		for (int i = 0; i < msgs.length(); i++) {
			messages.add(serviceResponse.helper.getString(i, msgs));
		}
	}
}
