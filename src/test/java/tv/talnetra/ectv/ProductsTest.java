/*
 * Exercises the products flow from the drawer: the product list, the live-stream screen, the VOD
 * product screen with its program grid, and the media player. clickProduct is the shared entry
 * point: it creates a fresh MainActivity, opens Products, clicks a row and returns the intent that
 * was started. Tests then feed that intent to Robolectric to build the next screen. ServerRule's
 * failing switch and request count cover the error and caching paths. Analytics events are checked
 * by scanning ShadowLog for their messages.
 */
package tv.talnetra.ectv;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.MediaPlayerActivity;
import tv.talnetra.ectv.activity.ProductActivity;
import tv.talnetra.ectv.activity.ProductLiveStreamActivity;
import tv.talnetra.ectv.activity.ProgramActivity;
import tv.talnetra.ectv.adapter.ProductAdapter;
import tv.talnetra.ectv.adapter.ProgramAdapter;
import tv.talnetra.ectv.model.Program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test begins from clickProduct, which creates its own MainActivity, so no shared setup is
 * needed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * The stream link the first product's live screen must hand to the player; it is compared with
     * the player intent's "videoLink" extra.
     */
    private static final String HD_LINK = "http://media-api.example/live/hd.m3u8";

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    /** Opens Products from the drawer, clicks the row at position and returns the started intent. */
    private Intent clickProduct(int position) {
        // Stored in the field so the caller can read the same activity's list and action bar
        // afterwards.
        main = Robolectric.setupActivity(MainActivity.class);
        main.navigationView.getMenu().performIdentifierAction(MainActivity.Companion.getProductsId(), 0);
        // Running the main looper lets the fragment switch finish before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.item_list);
        // Scrolling and idling first make sure a view holder is bound at that position;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Substring match over every captured log message, so a prefix such as "Event: " matches any
     * event.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTenProductsAndTheHdChannelOpensItsLiveStreamAndLogsItsPage() {
        Intent intent = clickProduct(0);
        RecyclerView list = main.findViewById(R.id.item_list);
        List<String> names = new ArrayList<>();
        // Names are read through the adapter rather than the views, so rows that are off screen
        // are included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((ProductAdapter) list.getAdapter()).getProduct(i).getName());
        }
        assertEquals(Arrays.asList("Lingo Channel HD", "Lingo Channel Kids", "Lingo Channel VOD: A-level",
                "Lingo Channel VOD: B-level", "Lingo Channel VOD: C-level", "Lingo Channel VOD:Business and Travelling",
                "Lingo Channel VOD: Grammar", "Lingo Channel VOD: Kids slot", "Classical Harmony HD",
                "Classical Harmony Ultra HD"), names);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lingo Channel HD", text(first, R.id.item_name));
        assertEquals("Live stream", text(first, R.id.item_subtitle));
        assertEquals("Products", main.getSupportActionBar().getTitle());
        assertEquals(ProductLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        // Clicking the first product logs its page event before the live-stream screen opens.
        assertTrue(logged("Event: Lingo Channel HD page"));
    }

    @Test
    public void vodProductShowsItsHeaderAndItsLevelsProgramsFetchedThenCached() {
        Intent intent = clickProduct(2);
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        // Since logged matches on the prefix, this shows a VOD product's click logs no event at
        // all.
        assertFalse(logged("Event: "));

        // Only create() runs here, so the grid can be checked in its loading state before the
        // remaining lifecycle steps.
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).create();
        ProductActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.item_list);
        GridLayoutManager lm = (GridLayoutManager) grid.getLayoutManager();
        // header and preloader rows, both full width, while the programs are fetched
        assertEquals(2, grid.getAdapter().getItemCount());
        // In the loading state, position 1 is the preloader and spans both columns. Once programs
        // arrive, the same position holds a program cell spanning one column.
        assertEquals(2, lm.getSpanSizeLookup().getSpanSize(1));
        controller.start().postCreate(null).resume().visible();
        // 3 items are the header plus the two programs for this level.
        ServerRule.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lm.getSpanSizeLookup().getSpanSize(1));
        assertEquals("Lingo Channel VOD: A-level", activity.getSupportActionBar().getTitle());
        View header = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lingo Channel VOD: A-level", text(header, R.id.item_name));
        assertEquals("Programs", text(header, R.id.item_sub_title));
        assertEquals("Morning English", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.program_name));
        View second = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Grammar Bites", text(second, R.id.program_name));
        second.performClick();
        Intent program = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("Grammar Bites", Parcels.<Program>unwrap(program.getParcelableExtra("program")).getTitle());

        ProgramAdapter adapter = activity.programAdapter;
        ProgramAdapter.ProgramViewHolder row = adapter.onCreateViewHolder(grid, 0);
        // Swaps in two programs, the second with an image, so HomeTest's helper can check that a
        // reused row shows the new image.
        adapter.setPrograms(PersistenceTest.programs("[{title:'A'},{title:'B',image:'http://media-api.example/img/b.jpg'}]"));
        HomeTest.assertReusedRowShowsTheSecondImage(adapter, row, row.getBinding().programImage);

        // A second ProductActivity with only create() already has the header and both programs,
        // and the request count is unchanged. The programs therefore came from the cache, not from
        // a new fetch.
        int requests = server.server.requestCount();
        ProductActivity again = Robolectric.buildActivity(ProductActivity.class, intent).create().get();
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.item_list)).getAdapter().getItemCount());
        assertEquals(requests, server.server.requestCount());
    }

    @Test
    public void vodProductWhoseFetchFailsSaysSoAndDropsThePreloader() {
        Intent intent = clickProduct(2);
        // Failing is switched on after the click but before the product screen is built, so only
        // the program fetch fails.
        server.server.setFailing(true);
        RecyclerView grid = Robolectric.buildActivity(ProductActivity.class, intent).setup().get().findViewById(R.id.item_list);
        ServerRule.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // One item remains, the header: the preloader row is removed when the fetch fails.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void liveStreamPlayButtonStartsThePlayerWithTheStreamLink() {
        ProductLiveStreamActivity activity = Robolectric.buildActivity(ProductLiveStreamActivity.class, clickProduct(0))
                .setup().get();
        assertEquals("Lingo Channel HD", activity.getSupportActionBar().getTitle());
        assertEquals("Live stream", activity.binding.itemSubTitle.getText().toString());
        // The play button passes the live-stream link to MediaPlayerActivity under "videoLink".
        activity.binding.playFab.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(HD_LINK, player.getStringExtra("videoLink"));
    }

    @Test
    public void playerStartsOnPreparePausesInOnPauseAndItsControlsToggleTheBars() {
        Intent intent = MediaPlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), HD_LINK);
        ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
        VideoView video = controller.get().getVideoView();
        // Idling the looper lets the player's prepare callback run, and that callback starts
        // playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());

        // The first tap hides the toolbar and sets the fullscreen system UI flag; the second tap
        // shows the toolbar again.
        video.performClick();
        assertEquals(View.GONE, controller.get().getToolbar().getVisibility());
        assertTrue((controller.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        video.performClick();
        assertEquals(View.VISIBLE, controller.get().getToolbar().getVisibility());

        // Pausing the activity pauses the video.
        controller.pause();
        assertFalse(video.isPlaying());
    }

    @Test
    public void playerWithABadLinkShowsTheErrorAndCloses() {
        // A string that is not a link makes the player show its generic error toast and finish.
        Intent intent = MediaPlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "not a link");
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
