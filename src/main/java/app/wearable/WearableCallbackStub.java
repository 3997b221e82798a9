/*
 * Gives every WearableCallback method a default that throws UnsupportedOperationException. A
 * subclass overrides just the handler it expects, so a result arriving on any other handler throws
 * instead of being silently dropped. NodeListResultCallback overrides handleNodeList and
 * StatusOnlyCallback overrides onStatusResult in this way. Six handlers are final, so for every
 * subclass those calls always throw.
 */
package app.wearable;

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

public abstract class WearableCallbackStub extends AbstractWearableCallback {

    @Override
    public void handleChannelInfo(zzeg channelInfo) {
        // Non-final defaults such as this one can be overridden by a subclass that expects zzeg
        // results.
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleChannelEvent(zzec channelEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleCapabilityChanged(zzbp capabilityChanged) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so no subclass can override it and a zzdr delivered here always throws.
     */
    @Override
    public final void handleChannelClosed(zzdr channelClosed) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleConnectedNodes(zzdo connectedNodes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleMessageStatus(zzfq messageStatus) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleDataItem(zzbt dataItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleFileDescriptor(zzee fileDescriptor) {
        throw new UnsupportedOperationException();
    }

    /**
     * Also final, so a zzdy arriving here throws whichever subclass receives it.
     */
    @Override
    public final void handleConnectionConfigs(zzdy connectionConfigs) {
        throw new UnsupportedOperationException();
    }

    /**
     * NodeListResultCallback overrides this to build its NodeListResult; in any other subclass a
     * zzea here throws.
     */
    @Override
    public void handleNodeList(zzea nodeList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleAck(zzf ack) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so a zzdv delivered here always throws.
     */
    @Override
    public final void handleCapability(zzdv capability) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleMessage(zzfu message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleDataItemAvailable(zzbt dataItemAvailable) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so a zzdt delivered here always throws.
     */
    @Override
    public final void handleDataItemChanged(zzdt dataItemChanged) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleListenerChange(zzbn listenerChange) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleChannelNotification(zzdi channelNotification) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so a zzdw delivered here always throws.
     */
    @Override
    public final void handleConnectionInfo(zzdw connectionInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleDataHolder(zzdm dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleDataChanged(zzdg dataChanged) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleRemoteMessage(zzfy remoteMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleSyncResult(zzga syncResult) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so a zzge delivered here always throws, even though ChannelListCreator can build one.
     */
    @Override
    public final void handleChannelList(zzge channelList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleDataItemRequest(zzdk dataItemRequest) {
        throw new UnsupportedOperationException();
    }

    /**
     * StatusOnlyCallback overrides this with an empty body; in every other subclass shown, a
     * Status arriving here throws.
     */
    @Override
    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * No subclass shown overrides this, so a DataHolder delivered to any of them throws.
     */
    @Override
    public void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }
}
