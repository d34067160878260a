/*
 * Rebuilds ParcelData objects from a Parcel by reading tagged fields up to the object's end
 * position, and makes typed arrays for the Parcelable machinery.
 */
package app.webview;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = serialization.ParcelReader.readObjectEnd(parcel);
        int i = 0;
        String str = null;
        // Field 1 is the string and field 2 the int. Other ids are skipped so the position stays
        // aligned, and a missing field leaves null or 0.
        while (parcel.dataPosition() < end) {
            int header = serialization.ParcelReader.readFieldHeader(parcel);
            int fieldId = serialization.ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = serialization.ParcelReader.readString(parcel, header);
            } else if (fieldId != 2) {
                serialization.ParcelReader.skipField(parcel, header);
            } else {
                i = serialization.ParcelReader.readInt(parcel, header);
            }
        }
        serialization.ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelData(str, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
