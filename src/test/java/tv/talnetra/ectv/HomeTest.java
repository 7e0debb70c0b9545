/*
 * Tests the Home screen against the local server: a pager row of new programs above a list of news
 * articles. It covers the 12-hour cache of both fetches, the refresh gesture and the error toast
 * on failure. showHome is shared with ArticleTest and returns a fully laid-out list, so rows can
 * be reached by adapter position.
 */
package tv.talnetra.ectv;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.adapter.ArticleAdapter;
import tv.talnetra.ectv.programlist.HomeFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** Starts the app, waits until Home holds the pager row and the three news rows, and lays the list out. */
    static RecyclerView showHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = activity.findViewById(R.id.news_list);
        // Four items means the pager row plus three news rows, so both fetches have finished.
        ServerRule.waitFor(() -> news.getAdapter().getItemCount() == 4);
        // RecyclerView only binds rows it lays out. A 480 by 4000 pixel area leaves room for all
        // four, so findViewHolderForAdapterPosition does not return null.
        news.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 480, 4000);
        return news;
    }

    private static void assertShowsServerData(RecyclerView news) {
        ViewPager pager = news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Travel Talk", ((TextView) pager.getChildAt(0).findViewById(R.id.program_name)).getText().toString());
        String[] titles = {"New season of Morning English starts", "Lingo Channel Kids now in HD",
                "Classical Harmony opens a gallery week"};
        for (int i = 0; i < titles.length; i++) {
            // News rows follow the pager row, so title i sits at position i + 1.
            ArticleAdapter.ArticleViewHolder row = (ArticleAdapter.ArticleViewHolder) news.findViewHolderForAdapterPosition(i + 1);
            assertEquals(titles[i], row.getBinding().articleName.getText().toString());
        }
    }

    private static HomeFragment home(RecyclerView news) {
        MainActivity activity = (MainActivity) news.getContext();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void showsServerNewProgramsAndNews() {
        assertShowsServerData(showHome());
        assertEquals(2, server.server.requestCount());
    }

    @Test
    public void recycledRowShowsTheImageOfItsNewArticle() {
        RecyclerView news = showHome();
        ArticleAdapter adapter = home(news).articleAdapter;
        // The holder is created and bound by hand, outside the list, so the same row object can be
        // bound twice.
        ArticleAdapter.ArticleViewHolder row = adapter.onCreateViewHolder(news, 0);
        adapter.setArticles(PersistenceTest.articles("[{title:'A',content:'a'},"
                + "{title:'B',content:'b',image:'http://media-api.example/img/b.jpg'}]"));
        assertReusedRowShowsTheSecondImage(adapter, row, row.getBinding().articleImage);
    }

    /** Binds one row to item 0, which has no image, then to item 1, which has one. */
    @SuppressWarnings("unchecked")
    static void assertReusedRowShowsTheSecondImage(RecyclerView.Adapter adapter, RecyclerView.ViewHolder row, View image) {
        // Binding item 0 hides the image. Rebinding to item 1 must show it again, which fails if a
        // row keeps the visibility from its earlier item.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, image.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void cacheServesWithin12HoursAndRefreshOrExpiryFetches() {
        showHome();
        // A second start within the cache window serves both lists without new requests, so the
        // count stays at 2.
        RecyclerView cached = showHome();
        assertShowsServerData(cached);
        assertEquals(2, server.server.requestCount());

        SwipeRefreshLayout refresh = home(cached).binding.refreshLayout;
        // The listener is taken by reflection and called directly, standing in for a swipe. The
        // refresh must fetch both lists again, raising the count to 4.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        ServerRule.waitFor(() -> server.server.requestCount() == 4);

        SharedPreferences prefs = home(cached).sharedPreferences;
        // 43,260,000 ms is 12 hours and 1 minute, so the saved news timestamp lands just past the
        // window. commit writes it before the next showHome reads it.
        prefs.edit().putLong("newsUpdateDate", System.currentTimeMillis() - 43260000L).commit();
        showHome();
        ServerRule.waitFor(() -> server.server.requestCount() == 6);
    }

    @Test
    public void failedFetchShowsNetworkErrorAndKeepsNoTimestamp() {
        server.server.setFailing(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The toast appears only after the failed fetch, so the test waits for it instead of
        // asserting at once.
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Once the server is healthy again, a new start must fetch and show the data.
        server.server.setFailing(false);
        assertShowsServerData(showHome());
    }

    @Test
    public void unreachableServerShowsNetworkError() {
        // Requests go to port 1, where the test expects no server to answer.
        System.setProperty("http.proxyPort", "1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ServerRule.waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
