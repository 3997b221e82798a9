/*
 * Google search ad entry that adds client, channel and test-mode settings to the base fields; the
 * constructor sets its type to google, and toString lists every field for logging.
 */
package com.solviren.android.ace.ads;

public class GoogleSearchAdConfig extends AdConfig {

    public String clientId;
    public String channelId;
    public boolean adTest;

    @Override
    public void setType() {
        type = "google";
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GoogleSearchAdConfig(");
        sb.append("pageName:").append(pageName).append(", ");
        sb.append("placement:").append(placement).append(", ");
        sb.append("clientId:").append(clientId).append(", ");
        sb.append("channelId:").append(channelId).append(", ");
        sb.append("adTest:").append(adTest).append(", ");
        sb.append("type:").append(type);
        return sb.toString();
    }

    public GoogleSearchAdConfig() {
        super();
        // Calling setType here means getType is never null for this class.
        this.setType();
    }
}
