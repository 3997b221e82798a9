package com.solviren.android.skobbler;

import com.solviren.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A map bug: filled by GeoJsonParser from the bug service, or by the bug report form before it is
 * posted.
 */
public class Bug {

    public GeoPoint geoPoint;
    public String description;
    public BugStatus status;
    public BugType type;
    public String source;
    public String countryCode;
    public String nickName;
    public String kmlUrl;
    public String skoUid;
    public String extUid;
    public String city;
    public String administrativeArea;
    public String street;
    public String houseNumber;
    public String postalCode;
    public Date dateCreated;
    public Date dateUpdated;
    public List<String> comments;

    /**
     * @return the keys of the fields a report cannot be posted without: "nickname",
     * "description", "type", "location"; empty when the bug can be reported.
     */
    public List<String> getValidationErrors() {
        List<String> errors = new ArrayList<String>();
        if (nickName == null || nickName.trim().length() == 0) {
            errors.add("nickname");
        }
        if (description == null || description.trim().length() == 0) {
            errors.add("description");
        }
        if (type == null) {
            errors.add("type");
        }
        if (geoPoint == null) {
            errors.add("location");
        }
        return errors;
    }

    public boolean isValid() {
        return getValidationErrors().isEmpty();
    }

    @Override
    public String toString() {
        return "Bug [type=" + (type != null ? type.value() : null)
                + ", status=" + (status != null ? status.value() : null)
                + ", nickName=" + nickName + ", description=" + description
                + ", geoPoint=" + geoPoint + "]";
    }
}
