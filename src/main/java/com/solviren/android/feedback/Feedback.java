/*
 * Holds one user feedback report and turns it into a compact JSON string for submission. The
 * constructor replaces every null argument except email with a default, so toJSON and its helpers
 * can append fields without null checks. toJSON writes the fields in a fixed order and quotes each
 * string through escapeJSON. It hands the issue array to getIssuesCheckedJSON and the location
 * object to getUserLocationJSON. The fields are assigned only in the constructor; the getters and
 * toString read them.
 */
package com.solviren.android.feedback;

import com.solviren.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class Feedback {

    private String email;

    private String subject;

    private String os;

    private List<String> issuesChecked;

    private String product;

    private GeoPoint userLocation;


    private String fullName;

    private String platform;

    private String platformType;

    private String version;

    //User comments.
    private String comments;

    private String traceInfo;

    public Feedback(String email, String subject, String os,
                    List<String> issuesChecked, String product, GeoPoint userLocation,
                    String fullName, String comments, String platform, String platformType, String version, String traceInfo) {
        this.email = email;
        this.subject = (subject == null) ? "" : subject;
        this.os = (os == null) ? "Android" : os;
        // An empty list makes toJSON write "issuesChecked":[].
        this.issuesChecked = (issuesChecked == null) ? new ArrayList<String>() : issuesChecked;
        this.product = (product == null) ? "" : product;
        // A null location is replaced by a fixed default point, so userLocation is never null
        // after construction.
        this.userLocation = (userLocation == null) ? new GeoPoint(39.75049, -104.9996) : userLocation;
        // A null or whitespace-only name such as "  " falls back to the email, which may itself be
        // null because email gets no default.
        this.fullName = (fullName == null || fullName.trim().length() <= 0) ? email : fullName;
        this.comments = (comments == null) ? "" : comments;
        this.platform = (platform == null) ? "" : platform;
        this.platformType = (platformType == null) ? "" : platformType;
        this.version = (version == null) ? "" : version;
        this.traceInfo = (traceInfo == null) ? "" : traceInfo;
    }

    /**
     * @return JSON representation of Feedback object.
     */
    public String toJSON() {
        StringBuilder sb = new StringBuilder();

        // Each entry appends its own trailing comma except version, the last one, so reordering
        // entries means moving that comma as well.
        sb.append("{");
        sb.append("\"subject\":").append("\"" + escapeJSON(subject) + "\",");
        sb.append("\"os\":").append("\"" + escapeJSON(os) + "\",");
        sb.append("\"issuesChecked\":[").append(getIssuesCheckedJSON() + "],");
        sb.append("\"product\":").append("\"" + escapeJSON(product) + "\",");
        // getUserLocationJSON supplies only the inner lat/lng pairs and the braces come from here,
        // so a skipped location yields "userLocation":{}.
        sb.append("\"userLocation\":{").append(getUserLocationJSON() + "},");
        sb.append("\"full_name\":").append("\"" + escapeJSON(fullName) + "\",");
        sb.append("\"os\":").append("\"" + escapeJSON(os) + "\",");
        sb.append("\"comment\":").append("\"" + escapeJSON(comments) + "\",");
        sb.append("\"email\":").append("\"" + escapeJSON(email) + "\",");
        sb.append("\"platform\":").append("\"" + escapeJSON(platform) + "\",");
        sb.append("\"platform_type\":").append("\"" + escapeJSON(platformType) + "\",");
        sb.append("\"version\":").append("\"" + escapeJSON(version) + "\"");
        sb.append("}");

        return sb.toString();
    }

    private static String escapeJSON(String value) {
        // String.valueOf turns null into the text "null", so a null email is written as the quoted
        // string "null" rather than a JSON null.
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    private String getUserLocationJSON() {
        StringBuilder sb = new StringBuilder();
        // Both coordinates must be nonzero, so a point whose latitude or longitude is exactly 0.0
        // yields an empty string.
        if (userLocation != null && userLocation.getLatitude() != 0.0 && userLocation.getLongitude() != 0.0) {
            sb.append("\"lat\":").append(userLocation.getLatitude()).append(",");
            sb.append("\"lng\":").append(userLocation.getLongitude());
        }
        return sb.toString();
    }

    private String getIssuesCheckedJSON() {
        StringBuilder sb = new StringBuilder();
        // A comma goes before every entry but the first, so the list a, b becomes "a","b" and
        // toJSON adds the brackets.
        for (String issue : issuesChecked) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("\"" + escapeJSON(issue) + "\"");
        }
        return sb.toString();
    }

    public String getEmail() {
        return email;
    }

    public List<String> getIssuesChecked() {
        return issuesChecked;
    }

    public String getFullName() {
        return fullName;
    }

    public String getComments() {
        return comments;
    }

    @Override
    public String toString() {
        return "Feedback [email=" + email + ", subject=" + subject + ", os="
                + os + ", issuesChecked=" + issuesChecked + ", product="
                + product + ", userLocation=" + userLocation + ", fullName="
                + fullName + ", platform=" + platform + ", platformType="
                + platformType + ", version=" + version + ", comments="
                + comments + "]";
    }
}
