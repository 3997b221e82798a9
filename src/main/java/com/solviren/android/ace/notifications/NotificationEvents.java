package com.solviren.android.ace.notifications;

/**
 * Events about purchased theme downloads, posted on the event bus under the id of the notification
 * that shows them.
 */
public final class NotificationEvents {

    private NotificationEvents() {
    }

    public abstract static class PurchaseDownloadEvent {

        private final int mNotificationId;
        private final int mNumberOfThemes;

        PurchaseDownloadEvent(int notificationId, int numberOfThemes) {
            mNotificationId = notificationId;
            mNumberOfThemes = numberOfThemes;
        }

        public int getNotificationId() {
            return mNotificationId;
        }

        public int getNumberOfThemes() {
            return mNumberOfThemes;
        }
    }

    public static class PurchaseDownloadStartEvent extends PurchaseDownloadEvent {
        public PurchaseDownloadStartEvent(int notificationId, int numberOfThemes) {
            super(notificationId, numberOfThemes);
        }
    }

    public static class PurchaseDownloadCompleteEvent extends PurchaseDownloadEvent {
        public PurchaseDownloadCompleteEvent(int notificationId, int numberOfThemes) {
            super(notificationId, numberOfThemes);
        }
    }

    public static class PurchaseDownloadFailedEvent extends PurchaseDownloadEvent {
        public PurchaseDownloadFailedEvent(int notificationId, int numberOfThemes) {
            super(notificationId, numberOfThemes);
        }
    }

    /**
     * Themes that needed no download.
     */
    public static class PurchaseDownloadCancelEvent extends PurchaseDownloadEvent {
        public PurchaseDownloadCancelEvent(int notificationId, int numberOfThemes) {
            super(notificationId, numberOfThemes);
        }
    }

}
