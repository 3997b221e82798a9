// Stand-in for RevenueCat purchases (not served): the SDK's error codes with their numbers.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    UnknownError(0),
    PurchaseCancelledError(1),
    StoreProblemError(2),
    PurchaseNotAllowedError(3),
    PurchaseInvalidError(4),
    ProductNotAvailableForPurchaseError(5),
    ProductAlreadyPurchasedError(6),
    ReceiptAlreadyInUseError(7),
    InvalidReceiptError(8),
    MissingReceiptFileError(9),
    NetworkError(10),
    InvalidCredentialsError(11),
    UnexpectedBackendResponseError(12),
    InvalidAppUserIdError(14),
    OperationAlreadyInProgressError(15),
    UnknownBackendError(16),
    InvalidAppleSubscriptionKeyError(17),
    IneligibleError(18),
    InsufficientPermissionsError(19),
    PaymentPendingError(20),
    InvalidSubscriberAttributesError(21),
    LogOutWithAnonymousUserError(22),
    ConfigurationError(23),
    UnsupportedError(24),
    EmptySubscriberAttributesError(25),
    CustomerInfoError(28),
    SignatureVerificationError(29);

    private final int mCode;

    PurchasesErrorCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
