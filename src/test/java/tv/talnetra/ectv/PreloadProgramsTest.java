/*
 * Drives PreloadProgramsActivity the way a schedule row click does. Navigator builds the intent
 * from MainActivity, Robolectric starts the activity with it, and the helper waits until the
 * activity finishes itself. The tests then read the outcome from the next started activity and the
 * latest toast, covering a found program, an unknown name and a server failure. ServerRule serves
 * the responses and can be switched to failing.
 */
package tv.talnetra.ectv;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.PreloadProgramsActivity;
import tv.talnetra.ectv.activity.ProgramActivity;
import tv.talnetra.ectv.helper.Navigator;
import tv.talnetra.ectv.model.Program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreloadProgramsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    @Before
    public void start() {
        // Waits for Home's own fetch first, so that its response cannot be confused with the
        // preload's.
        main = ProgramsTest.startOnHome();
    }

    /**
     * itemType selects the source and name is the program title searched for. The helper returns
     * the finished activity so its started intents and toasts can be inspected.
     */
    private Activity preload(String itemType, String name) {
        Navigator.instance.launchPreloadPrograms(main, itemType, name);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PreloadProgramsActivity.class, intent).setup().get();
        // All three outcomes end with the activity finishing, so waiting for isFinishing covers
        // success and failure alike.
        ServerRule.waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void opensTheNamedProgramAndCachesTheSource() {
        Activity activity = preload("harmony", "Myths on Canvas");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), intent.getComponent().getClassName());
        Program program = Parcels.unwrap(intent.getParcelableExtra("program"));
        assertEquals("Myths on Canvas", program.getTitle());

        // With the server failing, the Harmony list can still reach 4 programs only from what the
        // preload stored, which proves that it cached the whole source list.
        server.server.setFailing(true);
        main.navigationView.getMenu().performIdentifierAction(MainActivity.Companion.getHarmonyProgramsId(), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.program_list);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void saysThereIsNoProgramForAnUnknownName() {
        Activity activity = preload("ectv", "No Such Show");
        // Nothing is started for an unknown title; the only visible result is the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.schedule_no_program), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saysTheDownloadFailedOnServerError() {
        server.server.setFailing(true);
        Activity activity = preload("ectv", "Grammar Bites");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.download_failed_message), ShadowToast.getTextOfLatestToast());
    }
}
