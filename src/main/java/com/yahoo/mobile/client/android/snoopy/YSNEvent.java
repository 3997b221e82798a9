/*
 * Holds one analytics event: its type, name, space id, params, link views, container data, SDK
 * name, sequence id and trigger. Every field except params is final. The copy constructor gives
 * the copy a new params map, so adding or removing keys in it does not affect the source, while
 * the linkViews list and the param values stay shared. toString writes the name, the trigger, the
 * params and the user-interaction flag on one line.
 */
package com.yahoo.mobile.client.android.snoopy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class YSNEvent {
    public final String eventName;
    public final YSNSnoopy.YSNEventType type;
    public final long spaceId;
    /**
     * Not final, so a holder can swap the whole map after construction; the map may also be null.
     */
    public Map<String, Object> params;
    public final boolean fromUserInteraction;
    public final List<Map<String, String>> linkViews;
    public final String containerType;
    public final String containerState;
    public final String sdkName;
    public final long seqId;
    public final YSNSnoopy.YSNEventTrigger eventTrigger;

    public YSNEvent(YSNSnoopy.YSNEventType type,String eventName,long spaceId,Map<String, Object> params,List<Map<String, String>> linkViews,boolean fromUserInteraction,
                    String containerType, String containerState, String sdkName,long seqId, YSNSnoopy.YSNEventTrigger trigger) {
        this.type = type;
        this.eventName = eventName;
        this.spaceId = spaceId;
        this.params = params;
        this.fromUserInteraction = fromUserInteraction;
        this.linkViews = linkViews;
        this.containerType = containerType;
        this.containerState = containerState;
        this.sdkName = sdkName;
        this.seqId = seqId;
        this.eventTrigger = trigger;
    }

    public YSNEvent(YSNEvent e){
        if( e == null ) {
            // A null source is refused up front instead of failing on the first field access.
            throw new UnsupportedOperationException("Cannot create YSNEvent with a null object");
        }

        this.type = e.type;
        this.eventName = e.eventName;
        this.spaceId = e.spaceId;
        // HashMap's copy constructor throws on null, so copying needs e.params to be non-null.
        this.params = new HashMap<>(e.params);
        this.fromUserInteraction = e.fromUserInteraction;
        this.linkViews = e.linkViews;
        this.containerType = e.containerType;
        this.containerState = e.containerState;
        this.sdkName = e.sdkName;
        this.seqId = e.seqId;
        this.eventTrigger = e.eventTrigger;
    }

    @Override
    public String toString(){
        // Example: app_act with params {appproc=true} and no user interaction gives "app_act
        // <trigger> {appproc=true}usergenf=0", with no space before usergenf. With null params it
        // gives "app_act <trigger> usergenf=0".
        String str = eventName + " " + eventTrigger + " ";
        if(params != null){
            str = str + params.toString();
        }
        str = str + ("usergenf" + "=" + (fromUserInteraction ? "1" : "0"));
        return str;
    }
}
