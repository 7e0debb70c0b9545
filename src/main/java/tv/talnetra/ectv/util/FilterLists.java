/*
 * Fixed option lists for category and level filters, each starting with "All". Arrays.asList makes
 * them fixed-size, so adding or removing entries throws UnsupportedOperationException.
 */
package tv.talnetra.ectv.util;

import java.util.Arrays;
import java.util.List;

public class FilterLists {
    public static List<String> paintingCategories = Arrays.asList("All",
            "Romance paintings",
            "Woman, characters, portraits",
            "History paintings, genre paintings",
            "Religious, mythological",
            "Landscapes, still life",
            "Sentimental"
    );

    public static List<String> levels = Arrays.asList("All",
            "A1",
            "A2",
            "B1",
            "B2",
            "C1",
            "Kids"
    );
}
