package com.solviren.android.ace.wearable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataRequest;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Play services host as a paired watch sees it, for tests: the Wearable API client the app
 * builds connects, reports one connected watch, and records the messages and data items sent to it.
 */
public final class WatchHost {
    public static final String WATCH_NODE_ID = "watch-1";

    /** Paths of the messages sent to the watch, in order. */
    public static final List<String> MESSAGES = new CopyOnWriteArrayList<>();
    /** Data maps put for the watch, in order. */
    public static final List<DataMap> DATA = new CopyOnWriteArrayList<>();

    private WatchHost() {
    }

    /** The activity the watch manifest ({@code src/wear/AndroidManifest.xml}) names for the launcher. */
    public static String launcherActivity() throws Exception {
        NodeList categories = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/wear/AndroidManifest.xml")).getElementsByTagName("category");
        for (int i = 0; i < categories.getLength(); i++) {
            Element category = (Element) categories.item(i);
            if (category.getAttribute("android:name").equals("android.intent.category.LAUNCHER")) {
                return ((Element) category.getParentNode().getParentNode()).getAttribute("android:name");
            }
        }
        throw new IllegalStateException("the watch manifest declares no launcher activity");
    }

    public static void reset() {
        MESSAGES.clear();
        DATA.clear();
    }

    /** The data event the watch's listener gets when the phone has put {@code map} on {@code path}. */
    public static DataEventBuffer changed(final String path, final DataMap map) {
        final DataItem item = new DataItem() {
            @Override public Uri getUri() { return new Uri.Builder().scheme("wear").authority("phone").path(path).build(); }
            @Override public byte[] getData() { return map.toByteArray(); }
            @Override public DataItem setData(byte[] data) { throw new UnsupportedOperationException(); }
            @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
            @Override public DataItem freeze() { return this; }
            @Override public boolean isDataValid() { return true; }
        };
        DataEvent event = new DataEvent() {
            @Override public DataItem getDataItem() { return item; }
            @Override public int getType() { return DataEvent.TYPE_CHANGED; }
            @Override public DataEvent freeze() { return this; }
            @Override public boolean isDataValid() { return true; }
        };
        // made without its Play services data holder (whose bytecode the test runtime rejects): the
        // buffer hands out the one event and has nothing to release
        try {
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Changed buffer = (Changed) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Changed.class);
            buffer.mEvents = Collections.singletonList(event);
            return buffer;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final class Changed extends DataEventBuffer {
        private List<DataEvent> mEvents;

        private Changed() {
            super(null);
        }

        @Override
        public Iterator<DataEvent> iterator() {
            return mEvents.iterator();
        }
    }

    /** Makes {@code GoogleApiClient.Builder.build()} give a client connected to the watch host. */
    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowBuilder {
        @RealObject
        private GoogleApiClient.Builder mReal;
        private final List<GoogleApiClient.ConnectionCallbacks> mCallbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return mReal;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new Client(mCallbacks);
        }
    }

    private static final class WatchNode implements Node {
        @Override public String getId() { return WATCH_NODE_ID; }
        @Override public String getDisplayName() { return "Watch"; }
        @Override public boolean isNearby() { return true; }
    }

    private static final class Client extends GoogleApiClient {
        private final List<ConnectionCallbacks> mCallbacks;
        private boolean mConnected;

        Client(List<ConnectionCallbacks> callbacks) {
            mCallbacks = callbacks;
        }

        /** The API method of the Wearable interfaces that enqueued the call. */
        private static String calledApiMethod() {
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("com.google.android.gms.wearable.internal.")
                        && !frame.getMethodName().startsWith("zz")) {
                    return frame.getMethodName();
                }
            }
            return "";
        }

        private static List<Object> fieldValues(Object call) {
            List<Object> values = new ArrayList<>();
            for (Field field : call.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    values.add(field.get(call));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            return values;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
            Result result;
            switch (calledApiMethod()) {
                case "getConnectedNodes":
                    result = new NodeApi.GetConnectedNodesResult() {
                        @Override public List<Node> getNodes() { return Collections.<Node>singletonList(new WatchNode()); }
                        @Override public Status getStatus() { return Status.RESULT_SUCCESS; }
                    };
                    break;
                case "sendMessage":
                    for (Object value : fieldValues(call)) {
                        if (value instanceof String && ((String) value).startsWith("/")) {
                            MESSAGES.add((String) value);
                        }
                    }
                    result = new MessageApi.SendMessageResult() {
                        @Override public int getRequestId() { return MESSAGES.size(); }
                        @Override public Status getStatus() { return Status.RESULT_SUCCESS; }
                    };
                    break;
                case "putDataItem":
                    for (Object value : fieldValues(call)) {
                        if (value instanceof PutDataRequest) {
                            DATA.add(DataMap.fromByteArray(((PutDataRequest) value).getData()));
                        }
                    }
                    result = new DataApi.DataItemResult() {
                        @Override public com.google.android.gms.wearable.DataItem getDataItem() { return null; }
                        @Override public Status getStatus() { return Status.RESULT_SUCCESS; }
                    };
                    break;
                case "addCapabilityListener":
                    result = Status.RESULT_SUCCESS;
                    break;
                default:
                    throw new UnsupportedOperationException(calledApiMethod());
            }
            call.setResult((R) result);
            return call;
        }

        @Override
        public <L> ListenerHolder<L> registerListener(L listener) {
            return ListenerHolders.createListenerHolder(listener, getLooper(), "watch-host");
        }

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public void connect() {
            mConnected = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (ConnectionCallbacks callbacks : mCallbacks) {
                    callbacks.onConnected((Bundle) null);
                }
            });
        }

        @Override public void disconnect() { mConnected = false; }
        @Override public boolean isConnected() { return mConnected; }
        @Override public boolean isConnecting() { return false; }
        @Override public ConnectionResult blockingConnect() { connect(); return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long timeout, TimeUnit unit) { return blockingConnect(); }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void reconnect() { disconnect(); connect(); }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { mCallbacks.add(callbacks); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { mCallbacks.remove(callbacks); }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean hasConnectedApi(Api<?> api) { return mConnected; }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return mCallbacks.contains(callbacks); }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
    }
}
