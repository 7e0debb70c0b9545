/*
 * Once news has loaded, the decor view is measured and laid out at 1080×1920, its visible texts
 * are printed depth-first, and it is drawn into a bitmap saved as PNG. NATIVE graphics mode makes
 * the drawing produce real pixels.
 */
package tv.talnetra.ectv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import tv.talnetra.ectv.activity.MainActivity;

/**
 * Starts the app in Robolectric, its host here, as the launcher does: MainActivity inside
 * TalneTraApp, with the server replacement answering. Prints the texts of the first screen and
 * writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = activity.findViewById(R.id.news_list);
        // Waits for more than one item so the picture shows loaded news rather than an empty or
        // single-row list.
        ServerRule.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 1);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measure must come before layout, and draw needs the bounds that layout sets. Skipping
        // either leaves sizes at zero and the picture blank.
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, since FileOutputStream creates no folders. PNG is
        // lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    private static void printTexts(View view) {
        // Prints only shown, non-empty TextViews and does not descend into them. Children of a
        // hidden ViewGroup are still visited, but isShown is false for them, so they print
        // nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
