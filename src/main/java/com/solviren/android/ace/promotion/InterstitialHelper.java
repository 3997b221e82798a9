/*
 * Chooses which interstitial to show and records the outcome when its activity returns. Selection
 * walks interstitials in declaration order and takes the first one that is not yet dismissed,
 * whose promotion is active and that the caller's checker accepts. When a result arrives, the
 * request code is mapped back to an interstitial, the choice is tracked, a confirmation is
 * forwarded to the listener, and the interstitial is marked dismissed in SharedPreferences so
 * selection skips it from then on.
 */
package com.solviren.android.ace.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class InterstitialHelper {
    private final SharedPreferences mPreferences;
    private final InterstitialConfirmListener mInterstitialConfirmListener;
    private static final Map<Interstitial, String> INTERSTITIAL_SHARED_PREFS_KEYS =
            Collections.unmodifiableMap(new EnumMap<Interstitial, String>(Interstitial.class));

    public InterstitialHelper(Context context, String preferenceName,
            InterstitialConfirmListener listener) {
        mPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        mInterstitialConfirmListener = listener;
    }

    private boolean dismissed(Interstitial interstitial) {
        // An interstitial with no stored flag counts as not dismissed.
        return mPreferences.getBoolean(INTERSTITIAL_SHARED_PREFS_KEYS.get(interstitial), false);
    }

    private void doInterstitialResultTracking(Interstitial interstitial, int resultCode) {
        AceEventAction action = resultCode == Activity.RESULT_OK ?
                AceEventAction.INTERSTITIAL_CONFIRM_CLICKED : AceEventAction.INTERSTITIAL_NO_THANKS_CLICKED;
        EventPublicationService.publish(
                new TrackingEvent.Builder(action).data(AceEventData.AceEventParam.INTERSTITIAL_TYPE, interstitial.trackingType()));
    }

    private void markDismissed(Interstitial interstitial) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(INTERSTITIAL_SHARED_PREFS_KEYS.get(interstitial), true);
        // commit() writes synchronously, so the dismissed flag is stored before
        // handleInterstitialActivityResult returns.
        editor.commit();
    }


    public Interstitial findInterstitalToDisplay(PromotionService promotionService,
            InterstitialQualificationChecker qualChecker) {
        for (Interstitial i : Interstitial.values()) {
            // Short-circuit order means the promotion and qualification checks run only for
            // interstitials not yet dismissed.
            if (!dismissed(i) && i.isActive(promotionService) && qualChecker.qualifies(i)) {
                return i;
            }
        }
        return null;
    }

    public boolean handleInterstitialActivityResult(int requestCode, int resultCode) {
        Interstitial interstitial = Interstitial.fromRequestCode(requestCode);
        if (interstitial != null) {
            doInterstitialResultTracking(interstitial, resultCode);
            if (resultCode == Activity.RESULT_OK) {
                mInterstitialConfirmListener.onInterstitialConfirmed(interstitial);
            }
            // Dismissal happens for both outcomes, so a declined interstitial is not offered again
            // either.
            markDismissed(interstitial);
            return true;
        }
        // false tells the caller the request code belongs to no interstitial, so the caller can
        // handle the result itself.
        return false;
    }

    public interface InterstitialQualificationChecker {
        boolean qualifies(Interstitial interstitial);
    }

    public interface InterstitialConfirmListener {
        void onInterstitialConfirmed(Interstitial interstitial);
    }
}
