package com.solviren.android.inappbilling.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiObserverPurchasingManagerTest {

    private static class RecordingObserver extends BasePurchasingObserver {
        final List<Object> answers = new ArrayList<>();
        Boolean sdkAvailable;

        RecordingObserver(Context context) {
            super(context);
        }

        @Override
        public void onSdkAvailable(boolean isSandboxMode) {
            sdkAvailable = isSandboxMode;
        }

        @Override
        public void onPurchaseResponse(PurchaseResponse response) {
            answers.add(response);
        }

        @Override
        public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
            answers.add(response);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersGoToTheObserverThatAskedAndNothingIsEverOwned() {
        Context context = RuntimeEnvironment.getApplication();
        MultiObserverPurchasingManager manager = MultiObserverPurchasingManager.getInstance(context);
        RecordingObserver buyer = new RecordingObserver(context);
        RecordingObserver bystander = new RecordingObserver(context);
        manager.registerObserver(buyer);
        manager.registerObserver(bystander);
        idle();
        assertEquals(Boolean.TRUE, buyer.sdkAvailable);
        assertEquals(Boolean.TRUE, bystander.sdkAvailable);

        manager.initiatePurchaseRequest(buyer, "premium");
        manager.initiatePurchaseUpdatesRequest(buyer, Offset.BEGINNING);
        idle();

        assertTrue(bystander.answers.isEmpty());
        assertEquals(2, buyer.answers.size());
        PurchaseResponse purchase = (PurchaseResponse) buyer.answers.get(0);
        assertNull(purchase.getReceipt());
        assertEquals(InAppBillingResponseStatus.STATUS_USER_CANCELED,
                AmazonToMqConverter.purchaseResponseToInAppBillingResponseStatus(purchase));
        PurchaseUpdatesResponse updates = (PurchaseUpdatesResponse) buyer.answers.get(1);
        assertEquals(InAppBillingResponseStatus.STATUS_OK,
                AmazonToMqConverter.purchaseUpdatesResponseToInAppBillingResponseStatus(updates));
        assertTrue(AmazonToMqConverter.receiptsToOwnershipInfos(updates.getReceipts()).isEmpty());

        // an observer unregistered while its request is in flight gets nothing
        manager.initiatePurchaseRequest(bystander, "premium");
        manager.unregisterObserver(bystander);
        idle();
        assertTrue(bystander.answers.isEmpty());
        manager.unregisterObserver(buyer);
    }
}
