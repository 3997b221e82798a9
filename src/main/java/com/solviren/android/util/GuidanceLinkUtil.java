/*
 * Converts guidance links into LinkInfo records, one per link, and into SpeedInfo records, one per
 * speed change.
 */
package com.solviren.android.util;

import com.solviren.Guidance$GLink;
import com.solviren.android.guidance.LinkInfo;
import com.solviren.android.guidance.MqGLink;
import com.solviren.android.guidance.SpeedInfo;

import java.util.ArrayList;
import java.util.List;

public class GuidanceLinkUtil {


    /**
     * Converts from GLink to LinkInfo
     */
    public static List<LinkInfo> createLinkInfoList(List<Guidance$GLink> links) {
        List<LinkInfo> linkInfoList = new ArrayList<LinkInfo>();
        // The links list must not be null; order and duplicates are kept.
        for(Guidance$GLink link : links) {
            linkInfoList.add(linkInfoFromLink(link));
        }
        return linkInfoList;
    }

    /* Converts from MqGLink to SpeedInfo, keeping only the links where the speed changes
     */
    public static List<SpeedInfo> createSpeedList(List<MqGLink> links){
        List<SpeedInfo> speeds = new ArrayList<SpeedInfo>();

        // Float.MIN_VALUE is the smallest positive float, so the first link is kept unless its
        // speed equals that value; speeds 30, 30, 50, 30 give entries from the first, third and
        // fourth links.
        float lastSpeed = Float.MIN_VALUE;
        for(MqGLink link : links) {
            if(link.getSpeed() != lastSpeed) {
                speeds.add(new SpeedInfo(link.getShapeIndex(), link.getSpeed()));
                lastSpeed = link.getSpeed();
            }
        }

        return speeds;
    }

    public static LinkInfo linkInfoFromLink(Guidance$GLink link) {
        return new LinkInfo(link.getShapeIndex(), link.getLinkId(), link.getLength(), link.getSpeed());
    }
}
