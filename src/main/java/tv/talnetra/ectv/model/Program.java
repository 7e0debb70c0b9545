/*
 * Represents one program as it is fetched from the API and persisted through DBFlow's BaseModel.
 * Program$$Parcelable reads and writes its package-private fields directly. Callers use the
 * getters, and type is the only field with a setter.
 */
package tv.talnetra.ectv.model;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

/**
 * A program of a source, read from the API and stored in the `Program` table. type is the key
 * a stored batch is saved and replaced under.
 */
@Parcel
public class Program extends BaseModel {
    int id;

    String title;

    String description;

    String levels;

    String image;

    String videoId;

    String type;

    String packages;

    String squareImg;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLevels() {
        return levels;
    }

    public String getImage() {
        return image;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The square image for grid cells when the program has one, otherwise the main image.
     */
    public String getCorrectImageUrl() {
        // TextUtils.isEmpty counts both null and "" as empty, so either one falls back to image,
        // which may itself be null.
        return TextUtils.isEmpty(squareImg) ? image : squareImg;
    }
}
