/*
 * Turns a layout resource id, or the tag on a bound layout's root view, into the matching binding
 * class. getLayoutId maps a root tag such as "layout/item_product_0" to R.layout.item_product.
 * getDataBinder(View, int) maps that id to the static bind of the binding class, passing the
 * component through. Both lookups list the same nineteen layouts. A layout added to only one of
 * them either gets 0 from getLayoutId or null from getDataBinder.
 */
package android.databinding;

/**
 * Maps layout ids and root tags to the binding classes in tv.talnetra.ectv.databinding, in the
 * form the data-binding compiler generates it; DataBindingUtil creates one and calls it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding made by the layout's own bind(view, bindingComponent). Any id that is
     * not listed falls out of the switch and returns null, and so does 0 from an unmatched tag. A
     * new layout needs a case here and also a tag branch in getLayoutId.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            // Each case calls bind on the class named after the layout, so activity_article pairs
            // with ActivityArticleBinding and item_schedule_program with
            // ItemScheduleProgramBinding.
            case tv.talnetra.ectv.R.layout.activity_article:
                return tv.talnetra.ectv.databinding.ActivityArticleBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_main:
                return tv.talnetra.ectv.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_preload:
                return tv.talnetra.ectv.databinding.ActivityPreloadBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_product:
                return tv.talnetra.ectv.databinding.ActivityProductBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_product_layout:
                return tv.talnetra.ectv.databinding.ActivityProductLayoutBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_product_live_stream_alt:
                return tv.talnetra.ectv.databinding.ActivityProductLiveStreamAltBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_product_live_stream:
                return tv.talnetra.ectv.databinding.ActivityProductLiveStreamBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.activity_program:
                return tv.talnetra.ectv.databinding.ActivityProgramBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_about:
                return tv.talnetra.ectv.databinding.FragmentAboutBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_day_of_week:
                return tv.talnetra.ectv.databinding.FragmentDayOfWeekBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_home:
                return tv.talnetra.ectv.databinding.FragmentHomeBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_products:
                return tv.talnetra.ectv.databinding.FragmentProductsBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_program_list:
                return tv.talnetra.ectv.databinding.FragmentProgramListBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.fragment_schedule:
                return tv.talnetra.ectv.databinding.FragmentScheduleBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.item_article:
                return tv.talnetra.ectv.databinding.ItemArticleBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.item_product:
                return tv.talnetra.ectv.databinding.ItemProductBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.item_product_program:
                return tv.talnetra.ectv.databinding.ItemProductProgramBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.item_program:
                return tv.talnetra.ectv.databinding.ItemProgramBinding.bind(view, bindingComponent);
            case tv.talnetra.ectv.R.layout.item_schedule_program:
                return tv.talnetra.ectv.databinding.ItemScheduleProgramBinding.bind(view, bindingComponent);
        }
        // Reached only for ids with no case, so callers get null rather than an exception.
        return null;
    }

    /**
     * This overload for several root views returns null for every id, so no layout here is bound
     * across more than one root view.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Matches the whole tag with equals, so the "_0" suffix is required. For example,
     * "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home" or
     * "layout/fragment_home_1" gives 0.
     */
    int getLayoutId(String tag) {
        // A view with no tag yields 0, the same as an unknown tag, and getDataBinder answers that
        // with null.
        if (tag == null) {
            return 0;
        }
        if (tag.equals("layout/activity_article_0")) {
            return tv.talnetra.ectv.R.layout.activity_article;
        } else if (tag.equals("layout/activity_main_0")) {
            return tv.talnetra.ectv.R.layout.activity_main;
        } else if (tag.equals("layout/activity_preload_0")) {
            return tv.talnetra.ectv.R.layout.activity_preload;
        } else if (tag.equals("layout/activity_product_0")) {
            return tv.talnetra.ectv.R.layout.activity_product;
        } else if (tag.equals("layout/activity_product_layout_0")) {
            return tv.talnetra.ectv.R.layout.activity_product_layout;
        } else if (tag.equals("layout/activity_product_live_stream_alt_0")) {
            // Exact matching keeps this layout apart from activity_product_live_stream even though
            // that name is the start of this one, so the order of these branches does not matter.
            return tv.talnetra.ectv.R.layout.activity_product_live_stream_alt;
        } else if (tag.equals("layout/activity_product_live_stream_0")) {
            return tv.talnetra.ectv.R.layout.activity_product_live_stream;
        } else if (tag.equals("layout/activity_program_0")) {
            return tv.talnetra.ectv.R.layout.activity_program;
        } else if (tag.equals("layout/fragment_about_0")) {
            return tv.talnetra.ectv.R.layout.fragment_about;
        } else if (tag.equals("layout/fragment_day_of_week_0")) {
            return tv.talnetra.ectv.R.layout.fragment_day_of_week;
        } else if (tag.equals("layout/fragment_home_0")) {
            return tv.talnetra.ectv.R.layout.fragment_home;
        } else if (tag.equals("layout/fragment_products_0")) {
            return tv.talnetra.ectv.R.layout.fragment_products;
        } else if (tag.equals("layout/fragment_program_list_0")) {
            return tv.talnetra.ectv.R.layout.fragment_program_list;
        } else if (tag.equals("layout/fragment_schedule_0")) {
            return tv.talnetra.ectv.R.layout.fragment_schedule;
        } else if (tag.equals("layout/item_article_0")) {
            return tv.talnetra.ectv.R.layout.item_article;
        } else if (tag.equals("layout/item_product_0")) {
            return tv.talnetra.ectv.R.layout.item_product;
        } else if (tag.equals("layout/item_product_program_0")) {
            return tv.talnetra.ectv.R.layout.item_product_program;
        } else if (tag.equals("layout/item_program_0")) {
            return tv.talnetra.ectv.R.layout.item_program;
        } else if (tag.equals("layout/item_schedule_program_0")) {
            return tv.talnetra.ectv.R.layout.item_schedule_program;
        }
        // Unknown tags fall through to 0, which is never a valid resource id.
        return 0;
    }

    /**
     * Indexes InnerBrLookup.sKeys directly with the BR id. For example, 0 gives "_all", while -1
     * or any id from 1 up (the table's length) gives null instead of throwing
     * ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder class is initialised on first use, so the key table is built only when
     * convertBrIdToString first reads it. Its array index is the BR id.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
