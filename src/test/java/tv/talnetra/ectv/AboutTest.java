/*
 * Checks the About screen under Robolectric. The test opens the screen from the navigation menu
 * and verifies the title and the contact text. It then follows the contact button and the share
 * menu item to the intents they start.
 */
package tv.talnetra.ectv;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.ectv.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void showsTextsAndContactButtonSendsMailtoAndShareSendsText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.navigationView.getMenu().performIdentifierAction(MainActivity.Companion.getAboutId(), 0);
        // Running the main looper's pending work lets the menu action finish changing the screen
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("About", activity.getSupportActionBar().getTitle());
        assertTrue(((TextView) activity.findViewById(R.id.content_description3)).getText().toString()
                .startsWith("Contacts\nE-mail: distribution@company.example"));

        activity.findViewById(R.id.contact_btn).performClick();
        // Both actions start a chooser, so the real intent is unwrapped from EXTRA_INTENT. The
        // contact intent must be a SENDTO with a mailto address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:distribution@company.example", mail.getDataString());

        // The contact chooser was already taken off the queue, so the next started activity is the
        // share chooser.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.about_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
