package app.wearable;

import com.google.android.gms.common.api.Status;

/**
 * Accepts a Status result and ignores it; every other handler inherited from WearableCallbackStub
 * still throws.
 */
final class StatusOnlyCallback extends WearableCallbackStub {

    @Override
    public final void onStatusResult(Status status) {
        // no-op
    }
}
