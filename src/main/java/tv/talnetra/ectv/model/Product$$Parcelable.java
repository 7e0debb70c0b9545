/*
 * Lets a Product travel inside an Android Parcel. write and read mirror each other: write puts an
 * identity key and then the seven fields in a fixed order, and read takes them back in that same
 * order into a new Product. A field added to Product must therefore go in at the same position in
 * both methods. An IdentityCollection shared across one write, or one read, lets an instance that
 * appears twice be sent once and come back as a single object.
 */
package tv.talnetra.ectv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {
	private Product product;
	/**
	 * createFromParcel starts with an empty IdentityCollection, so identity keys only mean
	 * something within one parcel.
	 */
	public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
		@Override
		public Product$$Parcelable createFromParcel(Parcel parcel) {
			return new Product$$Parcelable(Product$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Product$$Parcelable[] newArray(int size) {
			return new Product$$Parcelable[size];
		}
	};

	public Product$$Parcelable(Product product) {
		this.product = product;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(product, parcel, flags, new IdentityCollection());
	}

	public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written. If the same Product is written twice
		// with one map, the first call writes key k and all fields, and the second writes only k.
		int identity = identityMap.getKey(product);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(product));
			parcel.writeString(product.imageUrl);
			parcel.writeString(product.name);
			parcel.writeString(product.subTitle);
			parcel.writeString(product.description);
			parcel.writeString(product.level);
			parcel.writeInt(product.stream ? 1 : 0);
			parcel.writeString(product.streamLink);
		}
	}

	public static Product read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Product) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		Product product = new Product();
		identityMap.put(reservation, product);
		product.imageUrl = parcel.readString();
		product.name = parcel.readString();
		product.subTitle = parcel.readString();
		product.description = parcel.readString();
		product.level = parcel.readString();
		// stream travels as an int: true is written as 1, and any value other than 1 reads back as
		// false.
		product.stream = parcel.readInt() == 1;
		product.streamLink = parcel.readString();
		identityMap.put(identity, product);
		return product;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Product getParcel() {
		return product;
	}
}
