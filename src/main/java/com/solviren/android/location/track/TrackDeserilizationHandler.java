/*
 * Rebuilds a Track from GPX text as a SAX content handler. startElement clears the text buffer and
 * sets a flag for the element, characters collects text, and endElement stores the buffered text
 * in the track or current waypoint and clears the flag. Segments and points are created on their
 * start tags and added to their parents on their end tags. The text buffer lives on the
 * serializer, so a serializer can only run one parse at a time.
 */
package com.solviren.android.location.track;

import com.solviren.android.common.model.track.Waypoint;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class TrackDeserilizationHandler extends DefaultHandler {
	private boolean inMetaData = false;
	private boolean inTime = false;
	private boolean inTrack = false;
	private boolean inId = false;
	private boolean inName = false;
	private boolean inTrackSegment = false;
	private boolean inTrackPoint = false;
	private boolean inElevation = false;
	private boolean inMagVar = false;
	private boolean inDesc = false;
	private boolean inSrc = false;
	private boolean inSat = false;
	private TrackSegment ts = null;
	private Waypoint wp = null;
	private Track track = new Track();
	final GPXTrackSerializer serializer;
	
	public TrackDeserilizationHandler(GPXTrackSerializer serializer) {
		this.serializer = serializer;
		// Replacing the buffer here drops any text left over from an earlier parse with the same
		// serializer.
		serializer.textBuffer = new StringBuilder();
	}
	
	/**
	 * Returns -1 for null, empty or non-integer text, so "12.5" gives -1 and a bad value looks the
	 * same as an absent one.
	 */
	private int getInt(String value) {
		int i = -1;
		if(value != null && !value.equals("")) {
			try {
				i = Integer.parseInt(value);
			}
			catch(Exception e) {}
		}
		
		return i;
	}
	
	private long getLong(String value) {
		long l = -1;
		if(value != null && !value.equals("")) {
			try {
				l = Long.parseLong(value);
			}
			catch(Exception e) {}
		}
		
		return l;
	}
	
	/**
	 * Override the characters handler to save the values.
	 */
	public void characters (char chars[], int start, int length) {
		serializer.textBuffer.append(chars, start, length);
	}


	@Override
	public void endElement(String uri, String localName, String name) {
		// Holds only the text since the most recent start tag, because startElement clears the
		// buffer. For leaf elements such as ele this is exactly the element's own text.
		String value = serializer.textBuffer.toString();
		if(name.equals("metadata")) 
			inMetaData = false;
		else if(name.equals("time")) {
			if(inTime) {
				if(inMetaData)
					track.time = serializer.utcDate(value);
				else if(inTrackPoint)
					wp.time = serializer.utcDate(value);
			}
			inTime = false;
		}
		else if(name.equals("id")) 
			inId = false;
		else if(name.equals("name")) {
			if(inName) {
				if(inTrackPoint)
					wp.name = value;
				else if(!inTrackSegment && inTrack){
					track.name = value;
					track.id = getLong(value);
				}
			}
			inName = false;
		}
		else if(name.equals("trk")) 
			inTrack = false;
		else if(name.equals("trkseg")) {
			track.trackSegments.add(ts);
			inTrackSegment = false;
		}
		else if(name.equals("trkpt")) {
			ts.waypoints.add(wp);
			inTrackPoint = false;
		}
		else if(name.equals("wpt")) {
			track.waypoints.add(wp);
			inTrackPoint = false;
		}
		else if(name.equals("ele")) {
			if(inTrackPoint && inElevation)
				wp.elevation = getInt(value);
			inElevation = false;
		}
		else if(name.equals("magvar")) {
			if(inTrackPoint && inMagVar)
				wp.bearing = getInt(value);
			inMagVar = false;
		}
		else if(name.equals("desc")) {
			if(inTrackPoint && inDesc)
				wp.description = value;
			inDesc = false;
		}
		else if(name.equals("src")) {
			// Accuracy is the integer after "accuracy:", so "android device:gps, accuracy:12"
			// gives 12. The provider part of the text is not read back.
			if(inTrackPoint && inSrc)
				if(value != null && value.contains("accuracy:")) 
						wp.accuracy = getInt(value.substring(value.indexOf("accuracy:")+"accuracy:".length()));
			inSrc = false;
		}
		else if(name.equals("sat")) {
			if(inTrackPoint && inSat)
				wp.satellites = getInt(value);
			inSat = false;
		}
	}
	
	public Track getTrack() {
		return track;
	}


	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		// Clearing here keeps the text of earlier sibling elements out of the next element's
		// value.
		serializer.textBuffer.setLength(0);
		if(name.equals("metadata")) 
			inMetaData = true;
		if(name.equals("time")) 
			inTime = true;
		if(name.equals("id")) 
			inId = true;
		if(name.equals("name")) 
			inName = true;
		if(name.equals("trk")) 
			inTrack = true;
		if(name.equals("trkseg")) {
			inTrackSegment = true;
			ts = new TrackSegment();
		}
		// Both wpt and trkpt fill the single current waypoint. endElement then adds it to the
		// track's waypoints or to the current segment.
		if(name.equals("trkpt") || name.equals("wpt")) {
			inTrackPoint = true;
			wp = new Waypoint();
			// A point without lat or lon makes parseFloat throw, and that stops the whole parse.
			wp.lat = Float.parseFloat(attributes.getValue("lat"));
			wp.lng = Float.parseFloat(attributes.getValue("lon"));
		}
		if(name.equals("ele")) 
			inElevation = true;
		if(name.equals("magvar")) 
			inMagVar = true;
		if(name.equals("desc")) 
			inDesc = true;
		if(name.equals("src")) 
			inSrc = true;
		if(name.equals("sat")) 
			inSat = true;
	}
}
