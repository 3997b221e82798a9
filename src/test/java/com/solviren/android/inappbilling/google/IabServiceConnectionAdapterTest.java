package com.solviren.android.inappbilling.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IabServiceConnectionAdapterTest {

    @Test
    public void withoutABoundServiceEveryCallAnswersBillingUnavailable() throws Exception {
        IInAppBillingService service = new IabServiceConnectionAdapter().getService();
        int unavailable = GoogleResponseCode.RESULT_BILLING_UNAVAILABLE.getCode();

        assertEquals(unavailable, service.isBillingSupported(3, "pkg", "inapp"));
        assertEquals(unavailable, service.consumePurchase(3, "pkg", "token"));
        Bundle purchases = service.getPurchases(3, "pkg", "inapp", null);
        assertEquals(unavailable, purchases.getInt("RESPONSE_CODE"));
        assertNull(purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
        assertEquals(unavailable, service.getBuyIntent(3, "pkg", "sku", "inapp", "").getInt("RESPONSE_CODE"));
        assertNull(service.asBinder());
    }
}
