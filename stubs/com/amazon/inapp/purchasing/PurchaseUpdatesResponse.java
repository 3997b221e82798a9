// Stand-in for the Amazon In-App Purchasing SDK v1 (not served): the answer to a purchase updates request.
package com.amazon.inapp.purchasing;

import java.util.Set;

public final class PurchaseUpdatesResponse {

    public enum PurchaseUpdatesRequestStatus {
        SUCCESSFUL, FAILED
    }

    private final String requestId;
    private final PurchaseUpdatesRequestStatus status;
    private final Set<Receipt> receipts;
    private final Offset offset;
    private final boolean more;

    public PurchaseUpdatesResponse(String requestId, PurchaseUpdatesRequestStatus status,
            Set<Receipt> receipts, Offset offset, boolean more) {
        this.requestId = requestId;
        this.status = status;
        this.receipts = receipts;
        this.offset = offset;
        this.more = more;
    }

    public String getRequestId() {
        return requestId;
    }

    public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
        return status;
    }

    public Set<Receipt> getReceipts() {
        return receipts;
    }

    public Offset getOffset() {
        return offset;
    }

    public boolean isMore() {
        return more;
    }
}
