/*
 * Covers the program lists reached from the drawer and the program screen opened from them. Every
 * test starts from startOnHome. openList selects a drawer entry, runs the main looper, then waits
 * for the adapter to reach an expected count, which also serves as the signal that the list is
 * ready. The tests cover sorting by title, level filtering through the filter popup, row reuse,
 * reading from the cache, the error toast with pull-to-refresh, and the program screen's play and
 * share actions.
 */
package tv.talnetra.ectv;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.MediaPlayerActivity;
import tv.talnetra.ectv.activity.ProgramActivity;
import tv.talnetra.ectv.adapter.ProgramListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * activity is replaced before each test by a MainActivity already showing Home's news.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity activity;

    @Before
    public void start() {
        activity = startOnHome();
    }

    /** Starts the app and waits for Home's own fetch, so its answer can't mix with a test's. */
    static MainActivity startOnHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.news_list);
        ServerRule.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        return main;
    }

    private RecyclerView openList(int drawerId, int count) {
        activity.navigationView.getMenu().performIdentifierAction(drawerId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.program_list);
        // Waiting for an exact count rather than any content. With a count of 0 the condition may
        // already hold before the fetch ends, which is why the failure test then waits for the
        // toast separately.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        ProgramListAdapter adapter = (ProgramListAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getProgram(i).getTitle());
        }
        return titles;
    }

    /**
     * Opens the filter popup and calls its listener directly with the item at that menu position;
     * position 0 is All.
     */
    private void filter(int index) {
        activity.findViewById(R.id.action_filter).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    /**
     * Measures and lays out a 480 by 4000 frame so that every row gets a bound view holder. The
     * title's index from titles is then also its adapter position.
     */
    private ProgramActivity openProgram(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(titles(list).indexOf(title)).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
    }

    @Test
    public void showsServerProgramsSortedByTitleAndFiltersByLevel() {
        // Six programs, sorted by title no matter how the server orders them.
        RecyclerView list = openList(MainActivity.Companion.getEctvProgramsId(), 6);
        assertEquals(Arrays.asList("Advanced Debates", "Business Trip", "English at Work", "Fun with Letters",
                "Grammar Bites", "Morning English"), titles(list));
        filter(3); // B1
        // The level filter keeps only the programs whose levels include B1, still in title order.
        assertEquals(Arrays.asList("English at Work", "Grammar Bites"), titles(list));
        filter(0); // All
        assertEquals(6, titles(list).size());

        // Switching to the Harmony source shows its own four programs, which have a separate
        // filter menu.
        list = openList(MainActivity.Companion.getHarmonyProgramsId(), 4);
        filter(5); // Landscapes, still life
        assertEquals(Arrays.asList("Landscapes in Music"), titles(list));
    }

    @Test
    public void recycledRowShowsTheImageOfItsNewProgram() {
        RecyclerView list = openList(MainActivity.Companion.getEctvProgramsId(), 6);
        ProgramListAdapter adapter = (ProgramListAdapter) list.getAdapter();
        ProgramListAdapter.ProgramListViewHolder row = adapter.onCreateViewHolder(list, 0);
        // Replaces the list with two programs, the second with an image, to check row reuse
        // through HomeTest's shared helper.
        adapter.setPrograms(PersistenceTest.programs("[{title:'A'},{title:'B',image:'http://media-api.example/img/b.jpg'}]"));
        HomeTest.assertReusedRowShowsTheSecondImage(adapter, row, row.getBinding().programImage);
    }

    @Test
    public void readsTheCacheWithin12Hours() {
        // The first open fetches and stores the list; the server then fails, so the second open
        // can only be served from the stored copy.
        openList(MainActivity.Companion.getEctvProgramsId(), 6);
        server.server.setFailing(true);
        RecyclerView list = openList(MainActivity.Companion.getEctvProgramsId(), 6);
        assertEquals("Advanced Debates", titles(list).get(0));
        // No toast, so the failing server was not asked, or its error was not shown, while the
        // stored list was still fresh.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchShowsNetworkErrorAndPullToRefreshFetchesAgain() throws Exception {
        // A failing server on the first open leaves the list empty.
        server.server.setFailing(true);
        openList(MainActivity.Companion.getEctvProgramsId(), 0);
        ServerRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        server.server.setFailing(false);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener field. The test therefore depends on that field name in the support
        // library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        RecyclerView list = activity.findViewById(R.id.program_list);
        // Success after the refresh shows the listener starts a new fetch, not just a redraw of
        // the stored data.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void programScreenPlaysOnlyUrlVideosAndShares() {
        RecyclerView list = openList(MainActivity.Companion.getEctvProgramsId(), 6);
        ProgramActivity program = openProgram(list, "English at Work");
        // The play button is hidden for this program and shown for Morning English, whose video
        // link opens the player.
        assertEquals(View.GONE, program.binding.playButton.getVisibility());
        assertEquals("Meetings, e-mails and phone calls in English.", program.binding.programDescription.getText().toString());

        program = openProgram(list, "Morning English");
        assertEquals("Morning English", program.binding.programName.getText().toString());
        assertEquals("A1, A2", program.binding.programLevel.getText().toString());
        assertEquals(View.VISIBLE, program.binding.playButton.getVisibility());
        program.binding.playButton.performClick();
        Intent player = shadowOf(program).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://media-api.example/video/morning-english.mp4", player.getStringExtra("videoLink"));

        shadowOf(program).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser, so the actual share intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(program).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the program's description and the subject is its title.
        assertEquals("Everyday English for beginners, with short dialogues.", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Morning English", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
