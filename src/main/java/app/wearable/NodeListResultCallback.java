/*
 * Turns a zzea into a NodeListResult: its list p is copied into a new ArrayList and its int a
 * becomes a Status through StatusFactory, then the pair goes once to the held callback.
 */
package app.wearable;

import app.result.ResultCallback;
import com.google.android.gms.wearable.internal.zzea;

import java.util.ArrayList;
import java.util.List;

final class NodeListResultCallback extends ResultCallbackHolder {

    public NodeListResultCallback(ResultCallback resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void handleNodeList(zzea nodeList) {
        List result = new ArrayList();
        List nodeInfos = nodeList.p;
        // A null p yields an empty list rather than null, so the result never carries a null list.
        if (nodeInfos != null) {
            result.addAll(nodeInfos);
        }
        deliverResult(new NodeListResult(StatusFactory.fromStatusCode(nodeList.a), result));
    }
}
