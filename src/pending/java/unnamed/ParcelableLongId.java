/*
 * A long id that crosses a Parcel as one long: writeToParcel writes getValue, and CREATOR reads it
 * back with readLong into a new instance, so writing and reading must stay matched.
 * describeContents returns 0 because the parcel holds only that long. Companion holds nothing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ParcelableLongId extends LongValueHolder implements Parcelable {
    public static final ParcelableLongId.Companion Companion = new ParcelableLongId.Companion(null);
    public static final Parcelable.Creator<ParcelableLongId> CREATOR = (Parcelable.Creator)(new Parcelable.Creator() {
        @Override
        public ParcelableLongId createFromParcel(Parcel parcel) {
            return new ParcelableLongId(parcel.readLong());
        }

        @Override
        public ParcelableLongId[] newArray(int size) {
            return new ParcelableLongId[size];
        }
    });

    @Override
    public int describeContents() {
        return 0;
    }

    public ParcelableLongId(long id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.getValue());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
