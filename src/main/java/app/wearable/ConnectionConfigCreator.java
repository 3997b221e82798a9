/*
 * Rebuilds a zzdy from a Parcel. Field 2 gives an int and field 3 an array built from
 * ConnectionConfiguration.CREATOR, and both go to zzdy(int, array); newArray supplies a matching
 * typed array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.zzdy;

public final class ConnectionConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        ConnectionConfiguration[] connectionConfigurationArr = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            // Field numbers other than 2 and 3 are handed to u, and a repeated field overwrites
            // the earlier value.
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.u(parcel, p);
                } else {
                    // The result of i is cast to ConnectionConfiguration[] so that zzdy receives
                    // the typed array.
                    connectionConfigurationArr = (ConnectionConfiguration[]) SafeParcelReader.i(parcel, p, ConnectionConfiguration.CREATOR);
                }
            } else {
                i = SafeParcelReader.r(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // Without field 3 the array argument is null; without field 2 the int is 0.
        return new zzdy(i, connectionConfigurationArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzdy[i];
    }
}
