/*
 * Builds the list of products the app offers. A single instance, created in the static block, also
 * exposes the two live channel names that the HD and Kids products use. getProducts reads the
 * live-stream links from Firebase Remote Config under keys supplied by the app config. It then
 * builds ten products and returns them in a new list on each call, so callers may change that list
 * freely.
 */
package tv.talnetra.ectv.util;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.ectv.TalneTraApp;
import tv.talnetra.ectv.R;
import tv.talnetra.ectv.model.Product;

public final class ProductCatalog {

    /**
     * This is the only instance, since the private constructor keeps other code from creating
     * more.
     */
    public final static ProductCatalog INSTANCE;

    private static final String hdChannelName;
    private static final String kidsChannelName;

    private ProductCatalog() {
    }

    static {
        INSTANCE = new ProductCatalog();
        hdChannelName = "Lingo Channel HD";
        kidsChannelName = "Lingo Channel Kids";
    }

    public final String getHdChannelName() {
        return hdChannelName;
    }

    public final String getKidsChannelName() {
        return kidsChannelName;
    }

    public final List<Product> getProducts(Context context) {
        List<Product> list = new ArrayList<>();
        Logger.d("Fetching product list");
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Each key returns the currently activated Remote Config value; nothing is fetched here.
        String mainLink = remoteConfig.getString(TalneTraApp.config.getMainLinkKey());
        String hdLink = remoteConfig.getString(TalneTraApp.config.getHdLinkKey());
        String kidsLink = remoteConfig.getString(TalneTraApp.config.getKidsLinkKey());
        String harmonyLink = remoteConfig.getString(TalneTraApp.config.getHarmonyLinkKey());
        // All four links are written to the log on every call.
        Logger.d("Links - " + mainLink + ", " + hdLink + ", " + kidsLink + ", " + harmonyLink);
        // Live streams use the six-argument constructor: image, name, "Live stream", description,
        // true and the stream link.
        Product hdChannel = new Product("http://media.example/wp-content/images/api/preview_products_ectv_hd.png", hdChannelName, "Live stream", context.getString(R.string.ectv_product_description), true, hdLink);
        Product kidsChannel = new Product("http://media.example/wp-content/images/api/preview_products_ectv_kids.png", kidsChannelName, "Live stream", context.getString(R.string.ectv_kids_product_description), true, kidsLink);
        // Programs use the five-argument form: image, name, "Programs", a level or topic tag and
        // the description, with no link.
        Product aLevel = new Product("http://media.example/wp-content/images/api/preview_products_a_level.png", "Lingo Channel VOD: A-level", "Programs", "A-level", context.getString(R.string.ectv_a_product_description));
        Product bLevel = new Product("http://media.example/wp-content/images/api/preview_products_b_level.png", "Lingo Channel VOD: B-level", "Programs", "B-level", context.getString(R.string.ectv_b_product_description));
        Product cLevel = new Product("http://media.example/wp-content/images/api/preview_products_c_level.png", "Lingo Channel VOD: C-level", "Programs", "C-level", context.getString(R.string.ectv_c_product_description));
        Product business = new Product("http://media.example/wp-content/images/api/preview_products_ectv_business_and_travelling.png", "Lingo Channel VOD:Business and Travelling", "Programs", "Business", context.getString(R.string.ectv_business_product_description));
        Product grammar = new Product("http://media.example/wp-content/images/api/preview_products_ectv_grammar.png", "Lingo Channel VOD: Grammar", "Programs", "Grammar", context.getString(R.string.ectv_grammar_product_description));
        Product kids = new Product("http://media.example/wp-content/images/api/preview_products_ectv_kids_slot.png", "Lingo Channel VOD: Kids slot", "Programs", "Kids", context.getString(R.string.ectv_kids_slot_product_description));
        // Both Harmony products share the same description and the same harmonyLink, and differ
        // only in image and name.
        Product harmonyHd = new Product("http://media.example/wp-content/images/api/preview_products_classical_harmony_hd.png", "Classical Harmony HD", "Live stream", context.getString(R.string.ectv_harmony_product_description), true, harmonyLink);
        Product harmonyUltraHd = new Product("http://media.example/wp-content/images/api/preview_products_classical_harmony_ultra_hd.png", "Classical Harmony Ultra HD", "Live stream", context.getString(R.string.ectv_harmony_product_description), true, harmonyLink);

        // The order of these adds is the order of the returned list: the two Lingo live channels,
        // then six programs, then the two Harmony streams.
        list.add(hdChannel);
        list.add(kidsChannel);
        list.add(aLevel);
        list.add(bLevel);
        list.add(cLevel);
        list.add(business);
        list.add(grammar);
        list.add(kids);
        list.add(harmonyHd);
        list.add(harmonyUltraHd);
        return list;
    }
}
