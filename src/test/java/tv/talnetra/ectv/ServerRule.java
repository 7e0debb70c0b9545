/*
 * A JUnit rule that starts ReplacementServer before each test, serving from stubs/data, and stops
 * it afterwards. It asks for port 0, reads the real port back with getPort, and points the
 * http.proxyHost and http.proxyPort system properties at it. Tests call the static waitFor to poll
 * a Condition while the main looper is drained.
 */
package tv.talnetra.ectv;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;

import stubserver.ReplacementServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the server replacement for one test, with the JVM's proxy pointed at it, and waits for the
 * app's background work.
 */
public class ServerRule extends ExternalResource {

    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        server = ReplacementServer.start(0, new File("stubs/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while background threads finish. */
    public static void waitFor(Condition condition) {
        // Polls for up to 10 seconds. Each round idles the main looper so that posted callbacks
        // run, then checks the condition and sleeps 20 ms. That gives at most about 500 rounds
        // before fail.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so callers need not declare InterruptedException,
                // and the test fails.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    public interface Condition {
        boolean holds();
    }
}
