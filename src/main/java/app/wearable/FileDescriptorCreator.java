/*
 * Rebuilds a zzee from a Parcel. Field 2 gives an int and field 3 a ParcelFileDescriptor built
 * from its own CREATOR, and both go to zzee(int, descriptor); newArray supplies a matching typed
 * array.
 */
package app.wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.zzee;

public final class FileDescriptorCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.p(parcel);
            int l = SafeParcelReader.l(p);
            // Field numbers other than 2 and 3 are handed to u, and a repeated field overwrites
            // the earlier value.
            if (l != 2) {
                if (l != 3) {
                    SafeParcelReader.u(parcel, p);
                } else {
                    parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.e(parcel, p, ParcelFileDescriptor.CREATOR);
                }
            } else {
                i = SafeParcelReader.r(parcel, p);
            }
        }
        SafeParcelReader.k(parcel, v);
        // A missing field 3 leaves the descriptor argument null, and a missing field 2 leaves the
        // int at 0.
        return new zzee(i, parcelFileDescriptor);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzee[i];
    }
}
