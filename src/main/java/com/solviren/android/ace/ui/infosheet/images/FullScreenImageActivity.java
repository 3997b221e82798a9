package com.solviren.android.ace.ui.infosheet.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.solviren.android.ace.SingleFragmentActivity;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * Activity that shows a full screen image gallery with a specified image active.
 */
public class FullScreenImageActivity extends SingleFragmentActivity implements FullScreenImageCallbacks, AppStatusKeeper.AppStateProvider {

    /**
     * Creates an intent that opens this image activity in full-screen with the specified image list active.
     *
     * @param context          Context must be non-null.
     * @param imageList        List of ImageInfos to display. Must be non-null and non-empty.
     * @param activeImageIndex Index of the active image on startup; initially showing image at this index. Must be non-negative and within the
     *                         size of imageList.
     */
    public static Intent createIntent(final Context context, final List<ImageInfo> imageList, final int activeImageIndex) {
        // Both checks run before the list is marshalled, so an empty list fails the range check:
        // with size 0, no index satisfies index < 0.
        ParamUtil.validateParamsNotNull(context, imageList);
        ParamUtil.validateParamTrue("index " + activeImageIndex + " must be non-negative", activeImageIndex >= 0);
        ParamUtil.validateParamTrue("index " + activeImageIndex +" must be in list of size " + imageList.size(),
                activeImageIndex < imageList.size());
        // The list travels as a JSON string so the fragment can rebuild it with a Gson type token;
        // both extras use the fragment's keys because the fragment reads its arguments under the
        // same names.
        return new Intent(context, FullScreenImageActivity.class)
                .putExtra(FullScreenImageFragment.IMAGE_INFO_EXTRA_TAG, GsonMarshaller.getInstance().marshal(imageList))
                .putExtra(FullScreenImageFragment.ACTIVE_IMAGE_INDEX_TAG, activeImageIndex);
    }

    @Override
    public ApplicationState getAppState() {
        return ApplicationState.of(ApplicationState.Component.FULL_PAGE_IMAGE);
    }

    @Override
    public void onBackClick() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; the gallery stays portrait while still letting the user flip
        // between portrait and reverse portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    @Override
    protected FullScreenImageFragment createFragment() {
        final String imageInfoJson = getIntent().getStringExtra(FullScreenImageFragment.IMAGE_INFO_EXTRA_TAG);
        // -1 is the "absent" sentinel, which is safe only because createIntent rejects negative
        // indexes.
        final int activeImageIndex = getIntent().getIntExtra(FullScreenImageFragment.ACTIVE_IMAGE_INDEX_TAG, -1);

        if (imageInfoJson == null) {
            throw new IllegalStateException("missing image info in intent");
        }

        // This guards only against a missing extra; an index past the end of the list is not
        // rechecked here.
        if (activeImageIndex == -1) {
            throw new IllegalStateException("missing active image index in intent");
        }

        return FullScreenImageFragment.newInstance(imageInfoJson, activeImageIndex);
    }
}
