/*
 * Checks the data layer as the app's dependency graph provides it, plus the models' Parcel round
 * trip. Before each test, two fragments are injected by the application's AppComponent only so
 * their repository fields can be read. The tests then call those repositories directly with models
 * built from compact JSON. They cover replacing stored batches per type, case handling of type
 * keys, program lookup by package and title, article ordering, the latest alert id per type, and a
 * Parceler round trip of every model. The static programs and articles helpers are also used by
 * ProductsTest and ProgramsTest to feed adapters.
 */
package tv.talnetra.ectv;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.talnetra.ectv.data.repository.ArticleRepository;
import tv.talnetra.ectv.data.repository.ProgramRepository;
import tv.talnetra.ectv.data.repository.ScheduleNotificationRepository;
import tv.talnetra.ectv.data.repository.ScheduleRepository;
import tv.talnetra.ectv.di.component.AppComponent;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.model.ScheduleItem;
import tv.talnetra.ectv.model.ScheduleNotification;
import tv.talnetra.ectv.programlist.HomeFragment;
import tv.talnetra.ectv.programlist.ScheduleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The repositories as the app's component supplies them, and the models through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    /**
     * Reassigned before every test from the injected fragments, so each test uses the same
     * repository instances the screens would get.
     */
    private ProgramRepository programs;
    private ArticleRepository articles;
    private ScheduleRepository schedule;
    private ScheduleNotificationRepository alerts;

    @Before
    public void inject() {
        // RuntimeEnvironment.getApplication() must return the app's own Application subclass, or
        // this cast fails before any test runs.
        AppComponent component = ((TalneTraApp) RuntimeEnvironment.getApplication()).getAppComponent();
        // The fragments are never attached or shown; they only serve as injection targets whose
        // fields expose the repositories.
        HomeFragment home = new HomeFragment();
        component.inject(home);
        ScheduleFragment scheduleScreen = new ScheduleFragment();
        component.inject(scheduleScreen);
        programs = home.programDao;
        articles = home.articleDao;
        schedule = scheduleScreen.scheduleDao;
        alerts = scheduleScreen.alarmDao;
    }

    /**
     * Gson's fromJson reads leniently, so unquoted keys and single-quoted strings are accepted.
     * For example "[{title:'A'}]" yields one Program titled A. The anonymous TypeToken keeps the
     * element type, so the list holds Programs rather than maps.
     */
    static List<Program> programs(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Program>>() { }.getType());
    }

    static List<Article> articles(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Article>>() { }.getType());
    }

    /**
     * Only name and type are set; every other field keeps its default, which is all the repository
     * and alert tests need.
     */
    private static ScheduleItem item(String name, String type) {
        ScheduleItem item = new ScheduleItem();
        item.setName(name);
        item.setType(type);
        return item;
    }

    /**
     * Keeps the repository's order, so equality with an expected list also checks ordering.
     */
    private static List<String> titles(List<Program> list) {
        List<String> titles = new ArrayList<>();
        for (Program program : list) {
            titles.add(program.getTitle());
        }
        return titles;
    }

    @Test
    public void saveReplacesOnlyThatTypesBatchAndEmptyListKeepsIt() {
        // Trace: "new" holds A,B; "ectv" gets C; "new" is overwritten with D; then an empty list
        // for "new" leaves D in place. So a save replaces only its own type's rows, and an empty
        // save changes nothing.
        programs.savePrograms("new", programs("[{title:'A'},{title:'B'}]"));
        programs.savePrograms("ectv", programs("[{title:'C'}]"));
        programs.savePrograms("new", programs("[{title:'D'}]"));
        programs.savePrograms("new", new ArrayList<Program>());
        assertEquals(Collections.singletonList("D"), titles(programs.getProgramsByType("new")));
        assertEquals(Collections.singletonList("C"), titles(programs.getProgramsByType("ectv")));

        // The same sequence for schedule items.
        schedule.saveScheduleItems("ectv", Arrays.asList(item("A", ""), item("B", "")));
        schedule.saveScheduleItems("harmony", Collections.singletonList(item("C", "")));
        schedule.saveScheduleItems("ectv", Collections.singletonList(item("D", "")));
        schedule.saveScheduleItems("ectv", new ArrayList<ScheduleItem>());
        assertEquals("D", schedule.getScheduleItems("ectv").get(0).getName());
        // The size check shows that D replaced A and B rather than being appended to them.
        assertEquals(1, schedule.getScheduleItems("ectv").size());
        assertEquals("C", schedule.getScheduleItems("harmony").get(0).getName());
    }

    @Test
    public void aTypeWithCapitalsIsStoredFoundAndReplacedUnderItsLowercaseKey() {
        // Two saves under the same mixed-case type: the second replaces the first, so only B is
        // read back.
        programs.savePrograms("Ectv", programs("[{title:'A'}]"));
        programs.savePrograms("Ectv", programs("[{title:'B'}]"));
        assertEquals(Collections.singletonList("B"), titles(programs.getProgramsByType("Ectv")));

        schedule.saveScheduleItems("Harmony", Collections.singletonList(item("A", "")));
        schedule.saveScheduleItems("Harmony", Collections.singletonList(item("B", "")));
        assertEquals(1, schedule.getScheduleItems("Harmony").size());
        // Reading with "harmony" finds what was saved as "Harmony", so the type key is compared
        // without regard to case.
        assertEquals("B", schedule.getScheduleItems("harmony").get(0).getName());
    }

    @Test
    public void programsFoundByPackageSubstringAndByTitle() {
        // The first program's packages value "B-level, Business" contains "Business" without being
        // equal to it, so a match proves substring search. The third program shares no package
        // text with the other two.
        programs.savePrograms("ectv", programs("[{title:'English at Work',packages:'B-level, Business'},"
                + "{title:'Business Trip',packages:'Business'},{title:'Fun with Letters',packages:'Kids'}]"));
        // Both matches come back in the order they were saved.
        assertEquals(Arrays.asList("English at Work", "Business Trip"), titles(programs.findProgramsByPackage("Business")));
        // Title lookup ignores case: "business trip" finds "Business Trip".
        assertEquals("Business Trip", programs.getProgram("business trip").getTitle());
        // A string that is only a package value, not a title, gives null rather than a package
        // match.
        assertNull(programs.getProgram("Business"));
    }

    @Test
    public void articlesComeNewestFirstAndASaveReplacesThem() {
        // The first batch is wiped by the second save, and the final empty save keeps the second
        // batch. The dates 3, 2, 1 come back newest first, regardless of the order they were saved
        // in.
        articles.saveArticles(articles("[{title:'gone',date:9}]"));
        articles.saveArticles(articles("[{title:'mid',date:2},{title:'newest',date:3},{title:'oldest',date:1}]"));
        articles.saveArticles(new ArrayList<Article>());
        List<Article> stored = articles.getArticles();
        assertEquals(3, stored.size());
        assertEquals("newest", stored.get(0).getTitle());
        assertEquals("mid", stored.get(1).getTitle());
        assertEquals("oldest", stored.get(2).getTitle());
    }

    @Test
    public void latestNotificationIdIsTheHighestOfItsTypeOrZero() {
        // With no alert stored for a type, the result is 0 rather than an exception.
        assertEquals(0, alerts.getLatestNotificationId("harmony"));
        ScheduleNotification seven = new ScheduleNotification(7, item("A", "ectv"));
        alerts.saveNotification(seven);
        alerts.saveNotification(new ScheduleNotification(3, item("B", "ectv")));
        // An id under "harmony" far above the "ectv" ids does not leak into the "ectv" maximum.
        alerts.saveNotification(new ScheduleNotification(1000002, item("C", "harmony")));
        assertEquals(7, alerts.getLatestNotificationId("ectv"));
        assertEquals(1000002, alerts.getLatestNotificationId("harmony"));
        // Deleting the current highest (7) makes the next one (3) the latest. So the value is
        // recomputed from the stored rows, not kept as a counter.
        alerts.deleteNotification(seven);
        assertEquals(3, alerts.getLatestNotificationId("ectv"));
    }

    /**
     * Parceler wraps the model in a Parcelable, which is written to a fresh Parcel. The read
     * position is rewound to 0, since reading from where writing ended would find no data. The
     * test's class loader is passed so the generated Parcelable class can be found. The result is
     * a new instance rebuilt from the bytes.
     */
    private static <T> T throughParcel(T model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        return Parcels.unwrap(parcel.readParcelable(PersistenceTest.class.getClassLoader()));
    }

    @Test
    public void modelsSurviveParcels() {
        // squareImg is read back through getCorrectImageUrl, which gives S here; with all six
        // fields distinct, a swapped field would show up as a mismatch.
        Program program = throughParcel(programs("[{title:'T',description:'D',levels:'L',image:'I',videoId:'V',squareImg:'S'}]").get(0));
        assertEquals(Arrays.asList("T", "D", "L", "I", "V", "S"), Arrays.asList(program.getTitle(),
                program.getDescription(), program.getLevels(), program.getImage(), program.getVideoId(),
                program.getCorrectImageUrl()));

        // date is 86400000 ms, one day after the epoch.
        Article sent = articles("[{title:'T',content:'<b>C</b>',image:'I',date:86400000,link:'L'}]").get(0);
        Article article = throughParcel(sent);
        // The expected date string comes from the sent article, so the check does not depend on
        // the zone or format getDateString uses. getFormattedContent renders the HTML, so its text
        // is plain "C" without the bold tags.
        assertEquals(Arrays.asList("T", "C", "I", "L", sent.getDateString()), Arrays.asList(article.getTitle(),
                article.getFormattedContent().toString(), article.getImage(), article.getLink(), article.getDateString()));

        ScheduleItem item = item("N", "harmony");
        item.setId(4);
        item.setDate(5000);
        item.setSelected(true);
        item.setProgram(program);
        // The notification is built from the item after its name and date are set, and it is
        // attached back to that same item. The round trip therefore covers a nested model that was
        // derived from its parent.
        item.setScheduleNotification(new ScheduleNotification(9, item));
        ScheduleItem back = throughParcel(item);
        // The expected list mixes the Integer 4 with Long 5000L because list equality compares
        // boxed values: the id must come back as an int and the dates as longs.
        assertEquals(Arrays.asList("N", "harmony", 4, 5000L, "T", 9, "N", 5000L), Arrays.asList(back.getName(),
                back.getType(), back.getId(), back.getDate(), back.getProgram().getTitle(),
                back.getScheduleNotification().getId(), back.getScheduleNotification().getName(),
                back.getScheduleNotification().getDate()));
        assertTrue(back.isSelected());
    }
}
