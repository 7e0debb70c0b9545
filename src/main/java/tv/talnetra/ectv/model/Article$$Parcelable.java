/*
 * Writes an Article into a Parcel field by field and rebuilds it, using an IdentityCollection so
 * an Article met twice in one write is stored once. Each record starts with an int identity. A
 * first occurrence follows it with id, title, content, image, date and link in that order, while a
 * repeat carries only the identity.
 */
package tv.talnetra.ectv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Article$$Parcelable implements Parcelable, ParcelWrapper<Article> {
	private Article article;
	public static final Parcelable.Creator<Article$$Parcelable> CREATOR = new Parcelable.Creator<Article$$Parcelable>() {
		@Override
		public Article$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read and write starts a fresh identity map, so shared instances are
			// kept only within one parcel.
			return new Article$$Parcelable(Article$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Article$$Parcelable[] newArray(int size) {
			return new Article$$Parcelable[size];
		}
	};

	public Article$$Parcelable(Article article) {
		this.article = article;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(article, parcel, flags, new IdentityCollection());
	}

	public static void write(Article article, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(article);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(article));
			parcel.writeInt(article.id);
			parcel.writeString(article.title);
			parcel.writeString(article.content);
			parcel.writeString(article.image);
			parcel.writeLong(article.date);
			parcel.writeString(article.link);
		}
	}

	public static Article read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known identity is either a finished article, returned as the same instance, or a
		// reserved slot still being built. The reserved case means a loop, so it throws.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Article) identityMap.get(identity);
		}
		// The slot is reserved before the fields are read, so a nested reference to this identity
		// is caught as a loop rather than read again.
		int reservation = identityMap.reserve();
		Article article = new Article();
		identityMap.put(reservation, article);
		// Reads must mirror write exactly: id, title, content, image, date, link. Changing one
		// side alone shifts every later field.
		article.id = parcel.readInt();
		article.title = parcel.readString();
		article.content = parcel.readString();
		article.image = parcel.readString();
		article.date = parcel.readLong();
		article.link = parcel.readString();
		identityMap.put(identity, article);
		return article;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Article getParcel() {
		return article;
	}
}
