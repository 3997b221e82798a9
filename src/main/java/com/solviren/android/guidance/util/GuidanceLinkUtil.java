/*
 * Converts guidance links into LinkInfo values, passing each link's shape index, id, length, speed
 * and speed limit to the constructor in that order.
 */
package com.solviren.android.guidance.util;

import com.solviren.android.guidance.LinkInfo;
import com.solviren.android.guidance.model.Guidance;

import java.util.ArrayList;
import java.util.List;

public class GuidanceLinkUtil {
    public static List<LinkInfo> createLinkInfoList(List<Guidance.GLink> gLinks) {
        List<LinkInfo> linkInfoList = new ArrayList<>();
        // The result keeps the input order and size, and an empty input list gives an empty
        // result.
        for (Guidance.GLink curLink : gLinks) {
            linkInfoList.add(linkInfoFromLink(curLink));
        }
        return linkInfoList;
    }

    public static LinkInfo linkInfoFromLink(Guidance.GLink curLink) {
        return new LinkInfo(curLink.getShapeIndex(), curLink.getLinkId(), curLink.getLength(), curLink.getSpeed(), curLink.getSpeedLimit());
    }
}
