/*
 * Robolectric tests of MainActivity's navigation, each run under ServerRule so the app's HTTP
 * traffic goes through the replacement server. startsOnHome waits until news_list holds four
 * items, then checks the fragment in content_frame, the checked drawer item and the action bar
 * title. The drawer test triggers each menu id in turn and waits until the fragment, the checked
 * item and the tab visibility agree before it checks the title.
 */
package tv.talnetra.ectv;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.programlist.AboutFragment;
import tv.talnetra.ectv.programlist.HomeFragment;
import tv.talnetra.ectv.programlist.ProductsFragment;
import tv.talnetra.ectv.programlist.ProgramListFragment;
import tv.talnetra.ectv.programlist.ScheduleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void startsOnHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = activity.findViewById(R.id.news_list);
        // The count 4 must match the news the replacement server returns. If that data changes,
        // this wait fails after 10 seconds instead of the asserts failing.
        ServerRule.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        assertTrue(screen(activity) instanceof HomeFragment);
        assertEquals(MainActivity.Companion.getHomeId(), activity.navigationView.getCheckedItem().getItemId());
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndMarksItself() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivity.Companion c = MainActivity.Companion;
        // Each row holds a menu id, the expected fragment class and the expected title. Home comes
        // last, so the loop also covers going back from About to Home. Both program ids expect
        // ProgramListFragment and both schedule ids expect ScheduleFragment.
        Object[][] items = {
                {c.getProductsId(), ProductsFragment.class, "Products"},
                {c.getEctvProgramsId(), ProgramListFragment.class, "Programs"},
                {c.getEctvScheduleId(), ScheduleFragment.class, "Schedule"},
                {c.getHarmonyProgramsId(), ProgramListFragment.class, "Programs"},
                {c.getHarmonyScheduleId(), ScheduleFragment.class, "Schedule"},
                {c.getAboutId(), AboutFragment.class, "About"},
                {c.getHomeId(), HomeFragment.class, "Home"}};
        for (Object[] item : items) {
            int id = (Integer) item[0];
            activity.navigationView.getMenu().performIdentifierAction(id, 0);
            // The tab layout must be visible exactly when the screen is a ScheduleFragment: for
            // example, hidden for Products and shown for either schedule item.
            ServerRule.waitFor(() -> ((Class<?>) item[1]).isInstance(screen(activity))
                    && activity.navigationView.getCheckedItem().getItemId() == id
                    && (activity.getTabLayout().getVisibility() == View.VISIBLE) == (item[1] == ScheduleFragment.class));
            // Checked only after the wait, once the fragment transaction and the menu change have
            // run.
            assertEquals(item[2], activity.getSupportActionBar().getTitle());
        }
    }

    /**
     * Returns null while no fragment sits in content_frame, which makes the isInstance checks
     * false.
     */
    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
