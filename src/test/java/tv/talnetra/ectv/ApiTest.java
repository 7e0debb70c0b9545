/*
 * Exercises the API client against the local server that ServerRule provides, one call per
 * endpoint, and checks that each answer is parsed into model objects. The client is the one the
 * app component injects, so the test also covers how it is wired.
 */
package tv.talnetra.ectv;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import retrofit2.Response;
import stubserver.ReplacementServer;
import tv.talnetra.ectv.api.TalneTraApi;
import tv.talnetra.ectv.api.param.PromotionParam;
import tv.talnetra.ectv.api.param.QueryParam;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.model.PromoCode;
import tv.talnetra.ectv.programlist.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The API client as the app's component injects it. */
    private static TalneTraApi api() {
        // The HomeFragment only carries the injected fields here; it is never attached to an
        // activity.
        HomeFragment home = new HomeFragment();
        ((TalneTraApp) RuntimeEnvironment.getApplication()).getAppComponent().inject(home);
        return home.talneTraApi;
    }

    @Test
    public void everyCallReachesTheServerAndParsesItsAnswer() {
        TalneTraApi api = api();
        // toBlocking().single() waits for the one emitted Response, and body() gives the parsed
        // list.
        List<Article> news = api.getNews(new QueryParam("news")).toBlocking().single().body();
        assertEquals(3, news.size());
        assertEquals("http://media-api.example/news/1", news.get(0).getLink());
        List<Program> novelty = api.getNewPrograms(new QueryParam("novelty")).toBlocking().single().body();
        assertEquals("Travel Talk", novelty.get(0).getTitle());
        List<Program> programs = api.getPrograms(new QueryParam("programs")).toBlocking().single().body();
        assertEquals(6, programs.size());
        assertEquals("Morning English", programs.get(0).getTitle());
        List<Program> harmony = api.getHarmonyPrograms(new QueryParam("classicalharmony")).toBlocking().single().body();
        assertEquals("http://media-api.example/img/portraits-of-women-square.jpg", harmony.get(0).getCorrectImageUrl());
        // For a 403, Retrofit leaves body() null, because a body is only converted for a
        // successful status.
        Response<PromoCode> promo = api.verifyPromoCode(new PromotionParam("CODE")).toBlocking().single();
        assertEquals(403, promo.code());
        assertNull(promo.body());
        // Five calls above give five requests, so none of them was served from a cache.
        assertEquals(5, server.server.requestCount());
    }

    @Test
    public void emptyBodyGivesNull() throws Exception {
        // Builds a data folder whose api/news.json exists but is empty, then serves it from a
        // second server on the port that server reports back.
        File data = folder.newFolder();
        new File(data, "api").mkdir();
        new File(data, "api/news.json").createNewFile();
        ReplacementServer empty = ReplacementServer.start(0, data);
        // Pointing http.proxyPort at that server sends the client's requests there instead of to
        // the rule's server.
        System.setProperty("http.proxyPort", String.valueOf(empty.getPort()));
        try {
            Response<List<Article>> response = api().getNews(new QueryParam("news")).toBlocking().single();
            assertEquals(200, response.code());
            // An empty body with status 200 must come back as a null body, not as an exception.
            assertNull(response.body());
        } finally {
            empty.stop();
        }
    }
}
