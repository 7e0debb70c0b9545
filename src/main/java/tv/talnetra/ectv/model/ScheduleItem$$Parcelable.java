/*
 * Writes ScheduleItem objects into an Android Parcel and rebuilds them, wrapped in
 * ScheduleItem$$Parcelable. One IdentityCollection is shared across a whole write or read and
 * gives each object an integer key. An object met twice is therefore written once and afterwards
 * referenced only by that key. Nested ScheduleNotification and Program values go through their own
 * wrappers using the same collection. read must consume fields in exactly the order write produces
 * them.
 */
package tv.talnetra.ectv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ScheduleItem$$Parcelable implements Parcelable, ParcelWrapper<ScheduleItem> {
	private ScheduleItem scheduleItem;
	public static final Parcelable.Creator<ScheduleItem$$Parcelable> CREATOR = new Parcelable.Creator<ScheduleItem$$Parcelable>() {
		@Override
		public ScheduleItem$$Parcelable createFromParcel(Parcel parcel) {
			return new ScheduleItem$$Parcelable(ScheduleItem$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ScheduleItem$$Parcelable[] newArray(int size) {
			return new ScheduleItem$$Parcelable[size];
		}
	};

	public ScheduleItem$$Parcelable(ScheduleItem scheduleItem) {
		this.scheduleItem = scheduleItem;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(scheduleItem, parcel, flags, new IdentityCollection());
	}

	public static void write(ScheduleItem scheduleItem, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A key other than -1 means this instance was already written in this pass, so only its
		// key goes out and the fields are skipped.
		int identity = identityMap.getKey(scheduleItem);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The field order here is the wire format: date, name, notification, id, program,
			// type, then the two flags as 1 or 0.
			parcel.writeInt(identityMap.put(scheduleItem));
			parcel.writeLong(scheduleItem.getDate());
			parcel.writeString(scheduleItem.getName());
			ScheduleNotification$$Parcelable.write(scheduleItem.getScheduleNotification(), parcel, flags, identityMap);
			parcel.writeInt(scheduleItem.getId());
			Program$$Parcelable.write(scheduleItem.getProgram(), parcel, flags, identityMap);
			parcel.writeString(scheduleItem.getType());
			parcel.writeInt(scheduleItem.isSelected() ? 1 : 0);
			parcel.writeInt(scheduleItem.isScheduledForAlert() ? 1 : 0);
		}
	}

	public static ScheduleItem read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key refers back to an object rebuilt earlier. A key that is still reserved means
		// that object is mid-construction, so it cannot be handed out.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ScheduleItem) identityMap.get(identity);
		}
		// Registering the new instance before reading nested values lets a nested back-reference
		// to this item resolve to it instead of recursing.
		int reservation = identityMap.reserve();
		ScheduleItem scheduleItem = new ScheduleItem();
		identityMap.put(reservation, scheduleItem);
		scheduleItem.setDate(parcel.readLong());
		scheduleItem.setName(parcel.readString());
		scheduleItem.setScheduleNotification(ScheduleNotification$$Parcelable.read(parcel, identityMap));
		scheduleItem.setId(parcel.readInt());
		scheduleItem.setProgram(Program$$Parcelable.read(parcel, identityMap));
		scheduleItem.setType(parcel.readString());
		scheduleItem.setSelected(parcel.readInt() == 1);
		scheduleItem.setScheduledForAlert(parcel.readInt() == 1);
		// Stores the item under the key read from the parcel, which later references in the same
		// stream use.
		identityMap.put(identity, scheduleItem);
		return scheduleItem;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ScheduleItem getParcel() {
		return scheduleItem;
	}
}
