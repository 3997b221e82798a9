/*
 * Rebuilds a zzge from a Parcel: field 2 gives an int through r, field 3 a long through s, and
 * field 4 an ArrayList of zzfs through j. They are passed in that order to zzge(int, long, list),
 * and newArray supplies a matching typed array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzfs;
import com.google.android.gms.wearable.internal.zzge;

import java.util.ArrayList;

public final class ChannelListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        long j = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            // Any other field number is handed to u, and a field seen twice keeps its last value.
            if (l != 2) {
                if (l != 3) {
                    if (l != 4) {
                        SafeParcelReader.u(parcel, p);
                    } else {
                        arrayList = SafeParcelReader.j(parcel, p, zzfs.CREATOR);
                    }
                } else {
                    j = SafeParcelReader.s(parcel, p);
                }
            } else {
                i = SafeParcelReader.r(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // With no field 4 the list argument is null, not an empty list, and the int and long stay
        // at 0.
        return new zzge(i, j, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzge[i];
    }
}
