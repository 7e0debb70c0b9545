/*
 * Moves a ScheduleNotification through an Android Parcel as an identity key followed by id, name,
 * date and type. The parcel holds no field names, so write and read must keep exactly that order;
 * reading date as anything but a long, for instance, would shift every later value. Each
 * writeToParcel or createFromParcel call uses its own IdentityCollection, so repeated instances
 * are only merged within a single parcel.
 */
package tv.talnetra.ectv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduleNotification$$Parcelable implements Parcelable, ParcelWrapper<ScheduleNotification> {
	private ScheduleNotification scheduleNotification;
	public static final Parcelable.Creator<ScheduleNotification$$Parcelable> CREATOR = new Parcelable.Creator<ScheduleNotification$$Parcelable>() {
		@Override
		public ScheduleNotification$$Parcelable createFromParcel(Parcel parcel) {
			return new ScheduleNotification$$Parcelable(ScheduleNotification$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ScheduleNotification$$Parcelable[] newArray(int size) {
			return new ScheduleNotification$$Parcelable[size];
		}
	};

	public ScheduleNotification$$Parcelable(ScheduleNotification scheduleNotification) {
		this.scheduleNotification = scheduleNotification;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(scheduleNotification, parcel, flags, new IdentityCollection());
	}

	public static void write(ScheduleNotification scheduleNotification, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(scheduleNotification);
		// An instance already in identityMap is written as its key alone, and read returns the
		// same object when it meets that key again.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(scheduleNotification));
			parcel.writeInt(scheduleNotification.id);
			parcel.writeString(scheduleNotification.name);
			// date is a long, so it needs writeLong here and readLong in read, not the int calls
			// used for id.
			parcel.writeLong(scheduleNotification.date);
			parcel.writeString(scheduleNotification.type);
		}
	}

	public static ScheduleNotification read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ScheduleNotification) identityMap.get(identity);
		}
		// The object is reserved and registered before its fields are read. That is why the
		// isReserved check above can reject a key naming an object that is still being filled.
		int reservation = identityMap.reserve();
		ScheduleNotification scheduleNotification = new ScheduleNotification();
		identityMap.put(reservation, scheduleNotification);
		scheduleNotification.id = parcel.readInt();
		scheduleNotification.name = parcel.readString();
		scheduleNotification.date = parcel.readLong();
		scheduleNotification.type = parcel.readString();
		identityMap.put(identity, scheduleNotification);
		return scheduleNotification;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ScheduleNotification getParcel() {
		return scheduleNotification;
	}
}
