/*
 * Converts a Track to GPX 1.1 text and back. Serialization builds the XML by string concatenation:
 * a header with the metadata time, one wpt per loose waypoint, then a single trk holding one
 * trkseg per non-empty segment, each made of trkpt points. Deserialization runs a SAX parse with
 * the inner handler, which uses boolean flags to record the enclosing elements and collects
 * element text in the outer dsb buffer. Both directions share the one sdf formatter, and each new
 * handler resets dsb, so one serializer instance should handle one call at a time.
 */
package com.solviren.android.model.serializers.track;

import com.solviren.android.model.track.Track;
import com.solviren.android.model.track.TrackSegment;
import com.solviren.android.model.track.Waypoint;

import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GPXTrackSerializer implements ITrackSerializer {
    /**
     * The pattern writes a literal 'Z' and the formatter uses the UTC zone, so times are formatted
     * and parsed in UTC as labelled. SimpleDateFormat is not thread-safe,
     * so one instance must not be shared across threads.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Text buffer for the handler: characters appends to it, startElement clears it and endElement
     * reads it, so for a leaf element it holds exactly that element's text.
     */
    private StringBuilder dsb;

    @Override
    public String serialize(Track track) {
        // The header leaves gpx open, so the closing tag is appended last. Null waypoint lists are
        // skipped, and trk is written only when at least one segment exists, with empty segments
        // left out.
        final StringBuilder sb = new StringBuilder();
        sb.append(buildGPXHeader(track));
        if (track.waypoints != null) {
            for (Waypoint wp : track.waypoints) {
                sb.append(generateWaypoint(wp, "wpt"));
            }
        }
        if (track.trackSegments != null && track.trackSegments.size() > 0) {
            sb.append("<trk>");
            // The track id is written as the trk name, and deserialization reads it back into both
            // name and id.
            sb.append("<name>").append(track.id).append("</name>");
            for (TrackSegment ts : track.trackSegments) {
                if (ts.waypoints != null && ts.waypoints.size() > 0) {
                    sb.append("<trkseg>");
                    for (Waypoint wp : ts.waypoints) {
                        sb.append(generateWaypoint(wp, "trkpt"));
                    }
                    sb.append("</trkseg>");
                }
            }
            sb.append("</trk>");
        }
        sb.append("</gpx>");
        return sb.toString();
    }

    /**
     * Returns the XML declaration, the opening gpx tag and a complete metadata block. The gpx
     * element is left open, so callers must append the closing tag as serialize does.
     */
    public String buildGPXHeader(Track track) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>").append("\n");
        sb.append("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"MapQuest Inc\" version=\"1.1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">").append("\n");
        sb.append("<metadata>");
        // A track time of 0 still produces a metadata time, namely the epoch in UTC.
        sb.append("<time>").append(utcDate(new Date(track.time))).append("</time>");
        sb.append("</metadata>");
        return sb.toString();
    }

    /**
     * Writes lat and lon as attributes, then only those optional children whose numbers are
     * positive or whose strings are non-null, so an elevation of 0 or below, a time of 0 or zero
     * satellites is dropped. The tag is either wpt or trkpt.
     */
    public String generateWaypoint(Waypoint wp, String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append("<" + tag + " " + "lat=\"").append(wp.lat).append("\" lon=\"").append(wp.lng).append("\">");
        if (wp.elevation > 0) {
            sb.append("<ele>").append(wp.elevation).append("</ele>");
        }
        if (wp.time > 0) {
            sb.append("<time>").append(utcDate(new Date(wp.time))).append("</time>");
        }
        // Bearing is written as magvar and is read back from magvar into bearing.
        if (wp.bearing > 0) {
            sb.append("<magvar>").append(wp.bearing).append("</magvar>");
        }
        if (wp.name != null) {
            sb.append("<name>").append(escapeXml(wp.name)).append("</name>");
        }
        if (wp.description != null) {
            sb.append("<desc>").append(escapeXml(wp.description)).append("</desc>");
        }
        if (wp.provider != null) {
            // Provider and accuracy share one src string, and deserialization recovers only the
            // accuracy from it.
            sb.append("<src>").append(escapeXml("android device:" + wp.provider + ", accuracy:" + wp.accuracy)).append("</src>");
        }
        if (wp.satellites > 0) {
            sb.append("<sat>").append(wp.satellites).append("</sat>");
        }
        sb.append("</" + tag + ">");
        return sb.toString();
    }

    // Escapes characters that would otherwise break the XML markup.
    private static String escapeXml(String text) {
        // Ampersands are replaced first so the entities added afterwards are not escaped twice;
        // for example "<" becomes "&lt;" rather than "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Parses text in the formatter's pattern back to epoch milliseconds. On any failure it logs
     * the error and returns 0, which is the same value serialization treats as no time.
     */
    private long utcDate(String dateStr) {
        long ret = 0;
        try {
            ret = sdf.parse(dateStr).getTime();
        } catch (Exception e) {
            System.err.println("unable to parse date:" + e.getMessage());
        }
        return ret;
    }

    private String utcDate(Date date) {
        return sdf.format(date);
    }

    /**
     * Returns null when parsing fails. Loose wpt elements are read back into the track's waypoints
     * and trkpt elements into their segments.
     */
    @Override
    public Track deserialize(String trackXML) {
        Track track = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Returning an empty source for every external entity lets documents that reference a
            // DTD still parse, with the reference adding no content.
            xr.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // external entities are never loaded
                    return new InputSource(new StringReader(""));
                }
            });
            // Constructing the handler resets the shared dsb buffer.
            TrackDeserilizationHandler handler = new TrackDeserilizationHandler();
            xr.setContentHandler(handler);
            xr.parse(new InputSource(new StringReader(trackXML)));
            track = handler.getTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return track;
    }

    @Override
    public void serialize(long trackId, OutputStream out) {
        System.err.println("Unimplemented, see the gpxserializer in the platform-android proj");
    }

    /**
     * Records which elements enclose the current one, using one flag per element name. Each flag
     * is set at its start tag and cleared at its end tag, so repeated nesting of the same name is
     * not counted.
     */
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

        /**
         * These hold the current segment and point. They are replaced at each trkseg and at each
         * trkpt or wpt start tag, and added to the track at the matching end tag.
         */
        private TrackSegment ts = null;
        private Waypoint wp = null;

        private Track track = new Track();

        public TrackDeserilizationHandler() {
            dsb = new StringBuilder();
        }

        public Track getTrack() {
            return track;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Clearing the buffer here means the text read at an end tag is only what followed the
            // most recent start tag.
            dsb.setLength(0);
            if (qName.equals("metadata")) {
                inMetaData = true;
            }
            if (qName.equals("time")) {
                inTime = true;
            }
            if (qName.equals("id")) {
                inId = true;
            }
            if (qName.equals("name")) {
                inName = true;
            }
            if (qName.equals("trk")) {
                inTrack = true;
            }
            if (qName.equals("trkseg")) {
                inTrackSegment = true;
                ts = new TrackSegment();
            }
            // wpt and trkpt share the inTrackPoint flag and the wp object, and endElement decides
            // whether the point goes to the track or to the current segment.
            if (qName.equals("trkpt") || qName.equals("wpt")) {
                inTrackPoint = true;
                wp = new Waypoint();
                // A point without lat or lon makes parseDouble throw, which aborts the whole parse
                // so that deserialize returns null.
                wp.lat = Double.parseDouble(attributes.getValue("lat"));
                wp.lng = Double.parseDouble(attributes.getValue("lon"));
            }
            if (qName.equals("ele")) {
                inElevation = true;
            }
            if (qName.equals("magvar")) {
                inMagVar = true;
            }
            if (qName.equals("desc")) {
                inDesc = true;
            }
            if (qName.equals("src")) {
                inSrc = true;
            }
            if (qName.equals("sat")) {
                inSat = true;
            }
        }

        /**
         * Returns -1 for null, empty or unparseable text; for example "12" gives 12, while "12.5"
         * gives -1.
         */
        private int getInt(String asString) {
            int ret = -1;
            if (asString == null || asString.equals("")) return ret;
            try {
                ret = Integer.parseInt(asString);
            } catch (Exception e) {
                //skip
            }
            return ret;
        }

        /**
         * Uses the same -1 fallback, so a trk name that is not a whole number gives an id of -1.
         */
        private long getLong(String asString) {
            long ret = -1;
            if (asString == null || asString.equals("")) return ret;
            try {
                ret = Long.parseLong(asString);
            } catch (Exception e) {
                //skip
            }
            return ret;
        }

        private double getDouble(String asString) {
            double ret = -1;
            if (asString == null || asString.equals("")) return ret;
            try {
                ret = Double.parseDouble(asString);
            } catch (Exception e) {
                //skip
            }
            return ret;
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            dsb.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            String theField = dsb.toString();
            if (qName.equals("metadata")) {
                inMetaData = false;
            } else if (qName.equals("time")) {
                // Only times inside metadata or inside a point are kept, going to the track or to
                // the point. A time of 0 from a failed parse cannot be told apart from a missing
                // time.
                if (inTime) {
                    if (inMetaData) {
                        track.time = utcDate(theField);
                    } else if (inTrackPoint) {
                        wp.time = utcDate(theField);
                    }
                }
                inTime = false;
            } else if (qName.equals("id")) {
                inId = false;
            } else if (qName.equals("name")) {
                if (inName) {
                    if (inTrackPoint) {
                        wp.name = theField;
                    } else if (!inTrackSegment && inTrack) {
                        track.name = theField;
                        track.id = getLong(theField);
                    }
                }
                inName = false;
            } else if (qName.equals("trk")) {
                inTrack = false;
            } else if (qName.equals("trkseg")) {
                // The segment is added even when it has no points.
                track.trackSegments.add(ts);
                inTrackSegment = false;
            } else if (qName.equals("trkpt")) {
                // Adds the point to the segment opened by the latest trkseg.
                ts.waypoints.add(wp);
                inTrackPoint = false;
            } else if (qName.equals("wpt")) {
                track.waypoints.add(wp);
                inTrackPoint = false;
            } else if (qName.equals("ele")) {
                if (inTrackPoint && inElevation) {
                    // Unparseable elevation text becomes -1, which serialize later omits because
                    // it is not positive.
                    wp.elevation = getDouble(theField);
                }
                inElevation = false;
            } else if (qName.equals("magvar")) {
                if (inTrackPoint && inMagVar) {
                    wp.bearing = (float) getDouble(theField);
                }
                inMagVar = false;
            } else if (qName.equals("desc")) {
                if (inTrackPoint && inDesc) {
                    wp.description = theField;
                }
                inDesc = false;
            } else if (qName.equals("src")) {
                if (inTrackPoint && inSrc && theField != null) {
                    String acc = "accuracy:";
                    if (theField.contains(acc)) {
                        // Everything after "accuracy:" is parsed, so the src value must end with
                        // a number. For example, "android device:gps, accuracy:12.5" gives 12.5.
                        wp.accuracy = (float) getDouble(theField.substring(theField.indexOf(acc) + acc.length()));
                    }
                }
                inSrc = false;
            } else if (qName.equals("sat")) {
                if (inTrackPoint && inSat) {
                    // Unparseable satellite text becomes -1.
                    wp.satellites = getInt(theField);
                }
                inSat = false;
            }
        }

    }
}
