/*
 * Hosts one StorefrontFragment and turns the purchases it reports into this activity's result.
 * Each onPurchase call appends the new ownership infos to a list kept for the life of the
 * activity. It then replaces the result Intent with a marshalled StorefrontActivityResult stored
 * under a single extra key. The launching screen decodes that Intent with the static
 * getActivityResultFromIntent. Activity results received here are forwarded to the fragment, so
 * its billing service manager can finish a purchase flow.
 */
package com.solviren.android.storefront.presenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.presenter.activity.AbstractSingleFragmentActivity;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.storefront.presenter.fragment.StorefrontFragment;
import com.solviren.android.storefront.presenter.fragment.StorefrontFragmentCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the concrete fragment, and the host receives purchase events through
 * StorefrontFragmentCallbacks.
 */
public abstract class StorefrontActivity extends AbstractSingleFragmentActivity<StorefrontFragment> implements StorefrontFragmentCallbacks {

    /**
     * Writer and reader must agree on this key: putActivtyResultDataToIntent stores under it and
     * getActivityResultDataFromIntent reads from it.
     */
    private static final String RESULT_EXTRA_KEY = "resultExtraKey";

    /**
     * Only ever appended to, so each new result carries every purchase made since the activity was
     * created.
     */
    private final List<OwnershipInfo> mOwnershipInfos = new ArrayList<OwnershipInfo>();

    /**
     * Static so the screen that launched the storefront can decode the returned Intent without an
     * instance; it expects an Intent built by setActivityResult.
     */
    public static StorefrontActivityResult getActivityResultFromIntent(Intent intent) {
        return unmarshalActivityResult(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StorefrontFragment fragment = getFragment();
        // Forwarded after super so the fragment's billing manager sees purchase flow results
        // routed to this activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchase(List<OwnershipInfo> ownershipInfos) {
        mOwnershipInfos.addAll(ownershipInfos);
        // The result is rebuilt from the whole list on each purchase. For example, a purchase of
        // one item followed by one of two items leaves a result listing three.
        setActivityResult();
    }

    private void setActivityResult() {
        Intent resultData = putActivtyResultDataToIntent(new Intent());
        // A later call replaces the earlier result, so the activity only ever returns the latest
        // full list.
        setResult(RESULT_OK, resultData);
    }

    private StorefrontActivityResult createActivityResult() {
        // The result is marshalled right away, so the list being a live view of mOwnershipInfos
        // doesn't leak later changes into the Intent.
        return new StorefrontActivityResult(mOwnershipInfos);
    }

    private String marshalActivityResult(StorefrontActivityResult result) {
        return GsonMarshaller.getInstance().marshal(result);
    }

    private static StorefrontActivityResult unmarshalActivityResult(Intent data) {
        GsonUnmarshaller<StorefrontActivityResult> unmarshaller = createActivityResultUnmarshaller();
        return unmarshaller.unmarshal(getActivityResultDataFromIntent(data));
    }

    private Intent putActivtyResultDataToIntent(Intent data) {
        data.putExtra(RESULT_EXTRA_KEY, marshalActivityResult(createActivityResult()));
        return data;
    }

    private static String getActivityResultDataFromIntent(Intent data) {
        Bundle extras = data.getExtras();
        // Bundle.getString yields null when the key is absent, and that null is handed to the
        // unmarshaller.
        String result = extras.getString(RESULT_EXTRA_KEY);
        return result;
    }

    private static GsonUnmarshaller<StorefrontActivityResult> createActivityResultUnmarshaller() {
        return new GsonUnmarshaller<StorefrontActivityResult>(StorefrontActivityResult.class);
    }
}
