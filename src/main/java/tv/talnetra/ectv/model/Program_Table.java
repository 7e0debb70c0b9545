/*
 * Holds one typed DBFlow property per column of the `Program` table and resolves column names to
 * them. Program_Adapter passes its getProperty and getAllColumnProperties calls here.
 * PROPERTY_CONVERTER offers the same name lookup to a content provider.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Program_Table {

  /**
   * id is an IntProperty so it supports numeric conditions such as the eq in Program_Adapter's
   * primary-key clause; the other columns are plain String properties.
   */
  public static final IntProperty id = new IntProperty(Program.class, "id");

  public static final Property<String> title = new Property<>(Program.class, "title");

  public static final Property<String> description = new Property<>(Program.class, "description");

  public static final Property<String> levels = new Property<>(Program.class, "levels");

  public static final Property<String> image = new Property<>(Program.class, "image");

  public static final Property<String> videoId = new Property<>(Program.class, "videoId");

  public static final Property<String> type = new Property<>(Program.class, "type");

  public static final Property<String> packages = new Property<>(Program.class, "packages");

  public static final Property<String> squareImg = new Property<>(Program.class, "squareImg");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
  @Override
  public IProperty fromName(String name) {
    return Program_Table.getProperty(name);
    }
  };

  public static BaseProperty getProperty(String fieldName) {
    // quoteIfNeeded adds backticks when the name lacks them, so both title and `title` reach the
    // same case. The switch is case-sensitive, so Title falls to the default and throws
    // IllegalArgumentException.
    switch(QueryBuilder.quoteIfNeeded(fieldName)) {
      case "`id`":
      return id;
      case "`title`":
      return title;
      case "`description`":
      return description;
      case "`levels`":
      return levels;
      case "`image`":
      return image;
      case "`videoId`":
      return videoId;
      case "`type`":
      return type;
      case "`packages`":
      return packages;
      case "`squareImg`":
      return squareImg;
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public static final IProperty[] getAllColumnProperties() {
    // Builds a fresh array on each call, in the same column order as the creation query, so one
    // caller changing it cannot affect another.
    return new IProperty[]{id, title, description, levels, image, videoId, type, packages, squareImg};
  }
}
