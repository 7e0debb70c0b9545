/*
 * Stores an article both as a DBFlow model and as a Parceler bean. Its fields are package-private
 * so Article$$Parcelable in the same package can read and write them directly. The getters turn
 * content and date into display forms.
 */
package tv.talnetra.ectv.model;

import android.text.Html;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcel;

/**
 * A news article, read from the API and stored in the `Article` table.
 */
@Parcel
public class Article extends BaseModel {
    int id;

    String title;

    /**
     * HTML.
     */
    String content;

    String image;

    /**
     * Epoch milliseconds.
     */
    long date;

    String link;

    public String getTitle() {
        return title;
    }

    public CharSequence getFormattedContent() {
        // Parses the stored HTML into styled text for a TextView.
        return Html.fromHtml(content);
    }

    /**
     * The day in the default time zone, e.g. "05.03.2018".
     */
    public String getDateString() {
        return DateTimeFormat.forPattern("dd.MM.yyyy").print(date);
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
