package com.solviren.android.location.track;

import com.solviren.android.common.model.track.Waypoint;

import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * A GPX compliant serializer/deserializer implementation.
 *
 */
public class GPXTrackSerializer implements ITrackSerializer {
	/**
	 * The pattern quotes a literal Z and the format is set to UTC, so times are formatted and parsed
	 * in UTC. The format object is shared and not synchronized, so one
	 * serializer must not be used from several threads at once.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
	{
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	StringBuilder textBuffer;
	
	/**
	 * Returns 0 when the text cannot be parsed. Callers treat 0 as "no time", and generateWaypoint
	 * then leaves out the time element.
	 */
	long utcDate(String s) {
		long changeTime = 0l;
		try {
			Date d = sdf.parse(s);
		    changeTime = d.getTime();
		} catch (Exception e) {
		    System.err.println("unable to parse date:" + e.getMessage());
		}
		return changeTime;
	}
	
	private static String escapeXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	private String utcDate(Date date) {
		String formatted = sdf.format(date);
		return formatted;
	}
	
	
	/**
	 * Opens the gpx root element but does not close it. Whoever writes the body must append the
	 * closing tag.
	 */
	public String buildGPXHeader(Track track) {
		StringBuilder v = new StringBuilder();
		v.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>\n");
		v.append("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\""
				+ " creator=\"MapQuest Inc\" version=\"1.1\" "
				+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
				+ "xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">\n");
		
		// metadata
		v.append("<metadata>");
		v.append("<time>").append(utcDate(new Date(track.time))).append("</time>");
		v.append("</metadata>");
		return v.toString();
	}
	
	public Track deserialize(String xml) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// keep external entities out of the parsed document where the parser allows it
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// the parser does not support these features
			}
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			TrackDeserilizationHandler handler = new TrackDeserilizationHandler(this);
			reader.setContentHandler(handler);
			// Any parse failure is caught below, and the method returns null rather than a partly
			// built track.
			reader.parse(new InputSource(new StringReader(xml)));
			return handler.getTrack();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The provider is written without XML escaping. Zero or negative
	 * numeric fields are left out, so a real elevation, bearing or satellite count of 0 is lost.
	 */
	public String generateWaypoint(Waypoint wp, String nodeName) {
		StringBuilder v = new StringBuilder();	
		
		v.append("<"+nodeName+" lat=\"").append(wp.lat).append("\" lon=\"").append(wp.lng).append("\">");
		if(wp.elevation > 0)
			v.append("<ele>").append(wp.elevation).append("</ele>");
		if(wp.time > 0)
			v.append("<time>").append(utcDate(new Date(wp.time))).append("</time>");
		if(wp.bearing > 0)
			v.append("<magvar>").append(wp.bearing).append("</magvar>");
		if(wp.name != null)
			v.append("<name>").append(escapeXml(wp.name)).append("</name>");
		if(wp.description != null)
			v.append("<desc>").append(escapeXml(wp.description)).append("</desc>");
		if(wp.provider != null)
			v.append("<src>").append("android device:" + wp.provider + ", accuracy:" + wp.accuracy ).append("</src>");
		if(wp.satellites > 0)
			v.append("<sat>").append(wp.satellites).append("</sat>");
		v.append("</"+nodeName+">");
		return v.toString();
	}
	
	public String serialize(Track track) {
		StringBuilder v = new StringBuilder();
		v.append(buildGPXHeader(track));

		// waypoints
		if (track.waypoints != null) {
			// Waypoints outside segments are written as wpt elements, which the deserializer reads
			// back into the track's waypoints.
			for (Waypoint wp : track.waypoints) {
				v.append(generateWaypoint(wp, "wpt"));
			}
		}
		
		if(track.trackSegments!=null && track.trackSegments.size() > 0){
			v.append("<trk>");
			// The track id is written as the track name. On parsing, the name is turned back into
			// the id with getLong.
			v.append("<name>").append(track.id).append("</name>");
			
			for(TrackSegment ts : track.trackSegments) {
				if(ts.waypoints!=null && ts.waypoints.size() > 0) {
					v.append("<trkseg>");
					for (Waypoint wp : ts.waypoints) {
						v.append(generateWaypoint(wp, "trkpt"));
					}
					v.append("</trkseg>");
				}
			}
			
			v.append("</trk>");
		}

		
		v.append("</gpx>");
		return v.toString();
	}
	
	public void serialize(long trackId, OutputStream os) {
		System.err.println("Unimplemented, see the gpxserializer in the platform-android proj");
	}
}
