/*
 * Rebuilds a zzah from a Parcel. Field 2 gives a String through f and field 3 an ArrayList of
 * zzfo, and both go to zzah(string, list); unlike its sibling creators it reads no int field.
 * newArray supplies a matching typed array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzah;
import com.google.android.gms.wearable.internal.zzfo;

import java.util.ArrayList;

public final class NamedListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        String str = null;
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
                str = SafeParcelReader.f(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // Either argument is null when its field never appears.
        return new zzah(str, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzah[i];
    }
}
