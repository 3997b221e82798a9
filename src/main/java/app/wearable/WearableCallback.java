/*
 * Declares the callbacks a wearable result can arrive on. There is one handler per result type,
 * each taking one object and returning nothing, plus onStatusResult for a plain Status and
 * onDataHolder for a DataHolder. Extending IInterface lets it serve as an Android binder
 * interface. WearableCallbackStub gives every method a throwing default, and a subclass overrides
 * only the handler for the result it expects.
 */
package app.wearable;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.zzbn;
import com.google.android.gms.wearable.internal.zzbp;
import com.google.android.gms.wearable.internal.zzbt;
import com.google.android.gms.wearable.internal.zzdg;
import com.google.android.gms.wearable.internal.zzdi;
import com.google.android.gms.wearable.internal.zzdk;
import com.google.android.gms.wearable.internal.zzdm;
import com.google.android.gms.wearable.internal.zzdo;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdt;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdw;
import com.google.android.gms.wearable.internal.zzdy;
import com.google.android.gms.wearable.internal.zzea;
import com.google.android.gms.wearable.internal.zzec;
import com.google.android.gms.wearable.internal.zzee;
import com.google.android.gms.wearable.internal.zzeg;
import com.google.android.gms.wearable.internal.zzf;
import com.google.android.gms.wearable.internal.zzfq;
import com.google.android.gms.wearable.internal.zzfu;
import com.google.android.gms.wearable.internal.zzfy;
import com.google.android.gms.wearable.internal.zzga;
import com.google.android.gms.wearable.internal.zzge;

public interface WearableCallback extends IInterface {

    void handleChannelInfo(zzeg channelInfo);

    void handleChannelEvent(zzec channelEvent);

    void handleCapabilityChanged(zzbp capabilityChanged);

    void handleChannelClosed(zzdr channelClosed);

    void handleConnectedNodes(zzdo connectedNodes);

    void handleMessageStatus(zzfq messageStatus);

    /**
     * handleDataItem and handleDataItemAvailable both take zzbt, so an implementer tells the two
     * apart by which method is called, not by argument type.
     */
    void handleDataItem(zzbt dataItem);

    void handleFileDescriptor(zzee fileDescriptor);

    void handleConnectionConfigs(zzdy connectionConfigs);

    void handleNodeList(zzea nodeList);

    void handleAck(zzf ack);

    void handleCapability(zzdv capability);

    void handleMessage(zzfu message);

    void handleDataItemAvailable(zzbt dataItemAvailable);

    void handleDataItemChanged(zzdt dataItemChanged);

    void handleListenerChange(zzbn listenerChange);

    void handleChannelNotification(zzdi channelNotification);

    void handleConnectionInfo(zzdw connectionInfo);

    /**
     * handleDataHolder takes a zzdm, unlike onDataHolder, which takes the library DataHolder
     * itself.
     */
    void handleDataHolder(zzdm dataHolder);

    void handleDataChanged(zzdg dataChanged);

    void handleRemoteMessage(zzfy remoteMessage);

    void handleSyncResult(zzga syncResult);

    void handleChannelList(zzge channelList);

    void handleDataItemRequest(zzdk dataItemRequest);

    /**
     * StatusOnlyCallback implements this one to swallow the Status.
     */
    void onStatusResult(Status status);

    void onDataHolder(DataHolder dataHolder);
}
