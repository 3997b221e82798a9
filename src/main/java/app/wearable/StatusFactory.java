package app.wearable;

import com.google.android.gms.common.api.Status;

/**
 * Builds a Status from an int code, pairing it with whatever p_2.a returns for that same code.
 */
public abstract class StatusFactory {
    public static Status fromStatusCode(int statusCode) {
        return new Status(statusCode, com.google.android.gms.wearable.p_2.a(statusCode));
    }
}
