/*
 * Checks the schedule screens built from fetched or cached schedules: the seven-day pager, search,
 * refresh, click routing, and alerts with their alarms, stored rows and notification service.
 * fixClock pins the default zone to UTC and Joda's clock to noon today before MainActivity starts,
 * and freeClock restores both. Helpers build on each other: openSchedule waits for seven pages,
 * page selects one and waits for its view, and row fetches a view holder. alarms and storedAlerts
 * print AlarmManager and database state as sorted strings, so whole states compare in one
 * assertion.
 */
package tv.talnetra.ectv;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tv.talnetra.ectv.activity.MainActivity;
import tv.talnetra.ectv.activity.PreloadProgramsActivity;
import tv.talnetra.ectv.activity.ProgramActivity;
import tv.talnetra.ectv.adapter.ScheduleAdapter;
import tv.talnetra.ectv.adapter.ScheduleDayPagerAdapter;
import tv.talnetra.ectv.data.database.ScheduleRepositoryImpl;
import tv.talnetra.ectv.helper.SourceConfig;
import tv.talnetra.ectv.model.ScheduleItem;
import tv.talnetra.ectv.model.ScheduleNotification;
import tv.talnetra.ectv.programlist.DayOfWeekFragment;
import tv.talnetra.ectv.service.ProgramNotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Schedule screens, day pages, alerts and the alert notification. Joda's clock is fixed at noon
 * of today in UTC, the zone of the schedule files, so nothing depends on the machine's zone or time.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The start times every ECTV day page must list, in order; the array length is also the
     * expected row count per day.
     */
    private static final String[] ECTV = {"06:00", "08:30", "11:00", "14:00", "17:30", "20:00", "22:30"};

    @Rule
    public final ServerRule server = new ServerRule();

    private DateTimeZone zone;
    private DateTime today;
    private MainActivity activity;

    @Before
    public void fixClock() {
        // Kept so freeClock can restore the machine's zone for later test classes.
        zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.UTC);
        today = new DateTime().withTimeAtStartOfDay();
        // The clock is fixed before MainActivity is set up, so the screens see noon from their
        // first read of the time.
        DateTimeUtils.setCurrentMillisFixed(today.plusHours(12).getMillis());
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void freeClock() {
        // Both the clock and the zone are global in Joda, so leaving them changed would affect
        // every test that runs afterwards.
        DateTimeUtils.setCurrentMillisSystem();
        DateTimeZone.setDefault(zone);
    }

    private ViewPager openSchedule(int drawerId) {
        activity.navigationView.getMenu().performIdentifierAction(drawerId, 0);
        // The pager is looked up inside the condition because the schedule fragment may not have
        // created it yet.
        ServerRule.waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.viewpager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 7;
        });
        return activity.findViewById(R.id.viewpager);
    }

    private DayOfWeekFragment page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // Pages are created lazily; a non-null view means the selected fragment has built its
        // layout.
        ServerRule.waitFor(() -> page(pager).getView() != null);
        return page(pager);
    }

    private DayOfWeekFragment page(ViewPager pager) {
        // Maps the current pager position to its fragment through the adapter's own list.
        return ((ScheduleDayPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem());
    }

    private ScheduleAdapter.ScheduleViewHolder row(DayOfWeekFragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.schedule_item_list);
        return (ScheduleAdapter.ScheduleViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private DayOfWeekFragment harmonyToday() {
        // Position 3 is today, since the pages run from three days back to three days ahead.
        return page(openSchedule(MainActivity.Companion.getHarmonyScheduleId()), 3);
    }

    private void pressAlert(DayOfWeekFragment page, int position) {
        row(page, position).getBinding().actionAlert.performClick();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** "requestCode HH:mm" of each alarm set, sorted. */
    private List<String> alarms() {
        List<String> alarms = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            // Each entry is the pending intent's request code and the trigger time in the default
            // zone, UTC here. For example "1000000 13:00".
            alarms.add(shadowOf(alarm.operation).getRequestCode() + " " + new DateTime(alarm.getTriggerAtMs()).toString("HH:mm"));
        }
        Collections.sort(alarms);
        return alarms;
    }

    /** "id name" of each stored alert, sorted. */
    private List<String> storedAlerts() {
        List<String> alerts = new ArrayList<>();
        // Reads the alert table directly through DBFlow, so the check covers what is stored, not
        // what the screen shows.
        for (ScheduleNotification alert : SQLite.select().from(ScheduleNotification.class).where().queryList()) {
            alerts.add(alert.getId() + " " + alert.getName());
        }
        Collections.sort(alerts);
        return alerts;
    }

    @Test
    public void fetchedScheduleShowsSevenDaysOnTodayAndSearchNarrowsThem() {
        ViewPager pager = openSchedule(MainActivity.Companion.getEctvScheduleId());
        TabLayout tabs = activity.binding.tabLayout;
        assertEquals(7, tabs.getTabCount());
        assertEquals(3, pager.getCurrentItem());
        for (int day = 0; day < 7; day++) {
            // Page day shows today plus day minus 3, so page 0 is three days back and page 6 three
            // days ahead. Tab labels are short day names in the UK locale.
            DateTime date = today.plusDays(day - 3);
            assertEquals(date.dayOfWeek().getAsShortText(Locale.UK), tabs.getTabAt(day).getText().toString());
            ScheduleAdapter items = page(pager, day).getAdapter();
            assertEquals(ECTV.length, items.getItemCount());
            for (int i = 0; i < ECTV.length; i++) {
                assertEquals(ECTV[i], items.getItem(i).getDateString());
                // Every page repeats the same times, but each item must carry the date of its own
                // page.
                assertEquals(date.toLocalDate(), items.getItem(i).getDateTime().toLocalDate());
            }
        }

        pager.setCurrentItem(3);
        // Waits for the page to be resumed before using the toolbar's search.
        ServerRule.waitFor(() -> page(pager).isResumed());
        MenuItem search = activity.getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("news", false);
        assertEquals(1, page(pager).getAdapter().getItemCount());
        assertEquals("World News in English", page(pager).getAdapter().getItem(0).getName());
        assertEquals(1, page(pager, 0).getAdapter().getItemCount());

        // Back with search open collapses the search instead of finishing, restoring every row and
        // the title.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ECTV.length, page(pager).getAdapter().getItemCount());
        assertEquals("Schedule", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void refreshFetchesAgainWithTheSpinnerAndKeepsThePage() {
        ViewPager pager = openSchedule(MainActivity.Companion.getEctvScheduleId());
        // Page 5 is selected first so that the refresh can be shown to keep it.
        DayOfWeekFragment old = page(pager, 5);
        int requests = server.server.requestCount();
        MenuItem update = activity.getToolbar().getMenu().findItem(R.id.action_update);
        // While the refresh runs, the update item's action view is set, the spinner the test name
        // refers to; it is cleared once the new pages arrive.
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_update, 0);
        assertNotNull(update.getActionView());
        // The refresh rebuilds the pages, so a different fragment object at the current position
        // shows that the new data arrived.
        ServerRule.waitFor(() -> page(pager) != old && page(pager).getView() != null);
        // The refresh makes seven requests.
        assertEquals(requests + 7, server.server.requestCount());
        assertEquals(5, pager.getCurrentItem());
        assertNull(update.getActionView());
    }

    @Test
    public void failedFetchShowsTheNetworkError() {
        RecyclerView news = activity.findViewById(R.id.news_list);
        // Home's news fetch must finish before the server fails, so that only the schedule fetch
        // is the one that fails.
        ServerRule.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        server.server.setFailing(true);
        activity.navigationView.getMenu().performIdentifierAction(MainActivity.Companion.getEctvScheduleId(), 0);
        ServerRule.waitFor(() -> "Network error. Check your connection and try again.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the pager has no pages at all.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void dayPageFromTheCacheScrollsToAndHighlightsTheItemOnAir() {
        List<ScheduleItem> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            ScheduleItem item = new ScheduleItem();
            item.setName("Item " + i);
            // Item i starts 5 + 30i minutes after midnight today: item 0 at 00:05, item 29 at
            // 14:35. All 30 fall on today's page.
            item.setDate(today.plusMinutes(5 + 30 * i).getMillis());
            items.add(item);
        }
        // The items are written straight to the repository, and the last update time is set 11
        // hours ago, so opening the screen uses this cache instead of fetching.
        new ScheduleRepositoryImpl().saveScheduleItems("ectv", items);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong(new SourceConfig("ectv").lastScheduleUpdateKey(), new DateTime().minusHours(11).getMillis()).apply();
        int requests = server.server.requestCount();

        ViewPager pager = openSchedule(MainActivity.Companion.getEctvScheduleId());
        DayOfWeekFragment page = page(pager, 3);
        assertEquals(requests, server.server.requestCount());
        // noon: 11:35 (Item 23) is on air, 12:05 has not started
        RecyclerView list = page.getView().findViewById(R.id.schedule_item_list);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // A first visible position above 0 shows the list scrolled toward the item on air instead
        // of staying at the top.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findLastVisibleItemPosition() >= 23);
        // Only the item on air gets the colorSelected text color.
        int selected = activity.getResources().getColor(R.color.colorSelected);
        assertEquals(selected, row(page, 23).getBinding().programName.getCurrentTextColor());
        assertTrue(selected != row(page, 24).getBinding().programName.getCurrentTextColor());
        // The cache holds nothing for tomorrow, so page 4 shows the empty placeholder.
        assertEquals(View.VISIBLE, page(pager, 4).getView().findViewById(R.id.placeholder_empty).getVisibility());
    }

    @Test
    public void clickOpensTheProgramOrPreloadsProgramsOrSaysThereIsNone() {
        DayOfWeekFragment page = page(openSchedule(MainActivity.Companion.getEctvScheduleId()), 3);
        // Before any program list is stored, a row click starts PreloadProgramsActivity with the
        // row's name as "programName".
        row(page, 1).itemView.performClick();
        Intent preload = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreloadProgramsActivity.class.getName(), preload.getComponent().getClassName());
        assertEquals("Grammar Bites", preload.getStringExtra("programName"));

        // Opening the ECTV programs list and waiting for its last-update time to be written
        // ensures the programs are stored before the schedule is opened again.
        activity.navigationView.getMenu().performIdentifierAction(MainActivity.Companion.getEctvProgramsId(), 0);
        ServerRule.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(activity)
                .getLong(new SourceConfig("ectv").lastProgramsUpdateKey(), 0) > 0);
        page = page(openSchedule(MainActivity.Companion.getEctvScheduleId()), 3);
        // With programs stored, the same row opens ProgramActivity directly. Row 2 names no stored
        // program, so it only shows a toast.
        row(page, 1).itemView.performClick();
        Intent program = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        row(page, 2).itemView.performClick();
        assertEquals("There is no such program in the list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertButtonSetsAndCancelsAlertsAndSaysWhenTheItemHasPassed() {
        DayOfWeekFragment page = harmonyToday();
        // Harmony alert ids start at 1000000 and increase per alert. Each alarm fires at its
        // item's start time, here 13:00 and 16:00.
        pressAlert(page, 2);
        pressAlert(page, 3);
        assertEquals("[1000000 13:00, 1000001 16:00]", alarms().toString());
        assertEquals("[1000000 Concert Hour, 1000001 Myths on Canvas]", storedAlerts().toString());

        // Pressing the same row again cancels its alarm and deletes its stored alert, leaving the
        // other one untouched.
        pressAlert(page, 2);
        assertEquals("[1000001 16:00]", alarms().toString());
        assertEquals("[1000001 Myths on Canvas]", storedAlerts().toString());

        // Row 1 started before noon, so pressing it only shows the toast and sets no alarm.
        pressAlert(page, 1);
        assertEquals("already passed", ShadowToast.getTextOfLatestToast());
        assertEquals("[1000001 16:00]", alarms().toString());
    }

    @Test
    public void alarmIntentStartsTheServiceThatPostsTheAlertAndDeletesIt() {
        pressAlert(harmonyToday(), 2);
        // The saved intent is written to a Parcel and read back so its extras go through real
        // marshalling, as on delivery. The extras class loader must be set, or the
        // ScheduleNotification extra could not be unparceled.
        Intent intent = shadowOf(shadowOf(alarmManager()).getScheduledAlarms().get(0).operation).getSavedIntent();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        delivered.setExtrasClassLoader(ScheduleNotification.class.getClassLoader());

        ProgramNotificationService service = Robolectric.buildService(ProgramNotificationService.class, delivered).create().get();
        // onStartCommand returns START_REDELIVER_INTENT, and the service then stops itself once
        // the notification is posted.
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(delivered, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with id 0; its title is the item's name.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Concert Hour", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("is on", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Posting the notification also deletes the stored alert, leaving the table empty.
        assertEquals("[]", storedAlerts().toString());
    }
}
