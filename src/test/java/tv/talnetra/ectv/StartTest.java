package tv.talnetra.ectv;

import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.ectv.activity.MainActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void startsOnHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView news = activity.findViewById(R.id.news_list);
        ServerRule.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }
}
