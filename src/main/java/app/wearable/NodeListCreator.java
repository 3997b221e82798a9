/*
 * Rebuilds a zzea from a Parcel. Field 2 gives an int and field 3 an ArrayList of zzfo, and both
 * go to zzea(int, list); newArray supplies a matching typed array. NodeListResultCallback later
 * reads these two values back as a and p.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzea;
import com.google.android.gms.wearable.internal.zzfo;

import java.util.ArrayList;

public final class NodeListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            // Field numbers other than 2 and 3 are handed to u, and a repeated field overwrites
            // the earlier value.
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.u(parcel, p);
                } else {
                    arrayList = SafeParcelReader.j(parcel, p, zzfo.CREATOR);
                }
            } else {
                i = SafeParcelReader.r(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // A missing field 3 leaves the list null, and a missing field 2 leaves the int at 0.
        return new zzea(i, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzea[i];
    }
}
