/*
 * Empty final class that implements c_2 and adds no members of its own.
 */
package app.wearable;

public final class WearableClientFactory implements com.google.android.gms.wearable.c_2 {
}
