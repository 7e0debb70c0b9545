/*
 * Holds a DBFlow property for each Article column and resolves a column name to its property, for
 * Article_Adapter and for content-provider lookups.
 */
package tv.talnetra.ectv.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Article_Table {
  /**
   * Lets a content provider turn a column name into a property by delegating to getProperty, so
   * unknown names throw the same way.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return Article_Table.getProperty(columnName);
    }
  };

  public static final IntProperty id = new IntProperty(Article.class, "id");

  public static final Property<String> title = new Property<String>(Article.class, "title");

  public static final Property<String> content = new Property<String>(Article.class, "content");

  public static final Property<String> image = new Property<String>(Article.class, "image");

  public static final LongProperty date = new LongProperty(Article.class, "date");

  public static final Property<String> link = new Property<String>(Article.class, "link");

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backtick-quoted cases; for example title
    // becomes `title` and returns the title property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`title`":{
        return title;
      }
      case "`content`":{
        return content;
      }
      case "`image`":{
        return image;
      }
      case "`date`":{
        return date;
      }
      case "`link`":{
        return link;
      }
      default:
        // Any name that is not one of the six columns ends here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, in the same order as the table's creation query.
    return new IProperty[]{id,title,content,image,date,link};
  }
}
