/*
 * Loads an image from a URL into an ImageView with Glide.
 */
package tv.talnetra.ectv.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Helper class for image loading
 */
public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView view) {
        // SOURCE keeps the downloaded original on disk instead of the resized result.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }
}
