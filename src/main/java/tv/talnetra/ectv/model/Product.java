/*
 * Holds one catalogue entry in one of two forms, a stream with its link or a level-based entry,
 * and exposes it through getters only. Product$$Parcelable builds it through the no-argument
 * constructor and sets the fields one by one.
 */
package tv.talnetra.ectv.model;

import org.parceler.Parcel;

/**
 * A product of the catalogue: a live stream with its stream link, or a VOD set of the programs of
 * one level. The fields are package-private so Product$$Parcelable can read and write them.
 */
@Parcel
public final class Product {
    String imageUrl;
    String name;
    String subTitle;
    String description;
    String level;
    boolean stream;
    String streamLink;

    public Product() {
    }

    /**
     * Stream form: level stays null.
     */
    public Product(String imageUrl, String name, String subTitle, String description, boolean isStream, String streamLink) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.subTitle = subTitle;
        this.description = description;
        this.stream = isStream;
        this.streamLink = streamLink;
    }

    /**
     * Level form: stream stays false and streamLink stays null. Here level comes before
     * description, the reverse of the stream constructor's order, and because both are Strings a
     * swapped call still compiles.
     */
    public Product(String imageUrl, String name, String subTitle, String level, String description) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.subTitle = subTitle;
        this.level = level;
        this.description = description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLevel() {
        return this.level;
    }

    public final boolean isStream() {
        return this.stream;
    }

    public final String getStreamLink() {
        return this.streamLink;
    }
}
