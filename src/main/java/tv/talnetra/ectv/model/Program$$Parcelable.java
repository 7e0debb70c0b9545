/*
 * Carries a Program through an Android Parcel. The static write records an identity key and then
 * id followed by the eight strings. The static read consumes the same sequence in the same order,
 * so the two lists must change together. writeToParcel and the CREATOR each begin with an empty
 * IdentityCollection, which makes every parcel self-contained.
 */
package tv.talnetra.ectv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Program$$Parcelable implements Parcelable, ParcelWrapper<Program> {
	private Program program;
	public static final Parcelable.Creator<Program$$Parcelable> CREATOR = new Parcelable.Creator<Program$$Parcelable>() {
		@Override
		public Program$$Parcelable createFromParcel(Parcel parcel) {
			return new Program$$Parcelable(Program$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Program$$Parcelable[] newArray(int size) {
			return new Program$$Parcelable[size];
		}
	};

	public Program$$Parcelable(Program program) {
		this.program = program;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(program, parcel, flags, new IdentityCollection());
	}

	public static void write(Program program, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A result other than -1 means this Program was already written with the current map, so
		// only its key goes out and the fields are not repeated.
		int identity = identityMap.getKey(program);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(program));
			parcel.writeInt(program.id);
			parcel.writeString(program.title);
			parcel.writeString(program.description);
			parcel.writeString(program.levels);
			parcel.writeString(program.image);
			parcel.writeString(program.videoId);
			parcel.writeString(program.type);
			parcel.writeString(program.packages);
			parcel.writeString(program.squareImg);
		}
	}

	public static Program read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key seen before gives back the finished object; if isReserved reports it, the read
		// stops with ParcelerRuntimeException instead.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Program) identityMap.get(identity);
		}
		// The new Program is registered under a reservation before any field is read. It is stored
		// again under the key from the parcel once all nine fields are set.
		int reservation = identityMap.reserve();
		Program program = new Program();
		identityMap.put(reservation, program);
		program.id = parcel.readInt();
		program.title = parcel.readString();
		program.description = parcel.readString();
		program.levels = parcel.readString();
		program.image = parcel.readString();
		program.videoId = parcel.readString();
		program.type = parcel.readString();
		program.packages = parcel.readString();
		program.squareImg = parcel.readString();
		identityMap.put(identity, program);
		return program;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Program getParcel() {
		return program;
	}
}
