/*
 * Rebuilds a zzeg from a Parcel by taking an int from field 2 and a zzfo from field 3, then
 * calling zzeg(int, zzfo); newArray supplies a matching typed array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzeg;
import com.google.android.gms.wearable.internal.zzfo;

public final class ChannelInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        zzfo zzfoVar = null;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            // Field numbers other than 2 and 3 are handed to u, and a repeated field overwrites
            // the earlier value.
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.u(parcel, p);
                } else {
                    zzfoVar = (zzfo) SafeParcelReader.e(parcel, p, zzfo.CREATOR);
                }
            } else {
                i = SafeParcelReader.r(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // A missing field 2 gives 0 and a missing field 3 gives null.
        return new zzeg(i, zzfoVar);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzeg[i];
    }
}
