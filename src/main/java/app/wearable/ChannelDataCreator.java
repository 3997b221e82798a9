/*
 * Rebuilds a zzaw from a Parcel. createFromParcel walks the fields up to the bound v, keeps one
 * zzay and three ints chosen by field number, and passes them in that order to the zzaw
 * constructor; newArray supplies a typed zzaw array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzaw;
import com.google.android.gms.wearable.internal.zzay;

public final class ChannelDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        zzay zzayVar = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Each pass reads one header p, and l(p) picks the target: 2 for the zzay and 3, 4 and 5
        // for the three ints, while any other number goes to u. A field seen twice keeps its last
        // value.
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            if (l != 2) {
                if (l != 3) {
                    if (l != 4) {
                        if (l != 5) {
                            SafeParcelReader.u(parcel, p);
                        } else {
                            i3 = SafeParcelReader.r(parcel, p);
                        }
                    } else {
                        i2 = SafeParcelReader.r(parcel, p);
                    }
                } else {
                    i = SafeParcelReader.r(parcel, p);
                }
            } else {
                zzayVar = (zzay) SafeParcelReader.e(parcel, p, zzay.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, v);
        // Fields never seen keep their defaults, so a parcel carrying only field 3 yields
        // zzaw(null, thatValue, 0, 0).
        return new zzaw(zzayVar, i, i2, i3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a zzaw array of length i with every entry null.
        return new zzaw[i];
    }
}
