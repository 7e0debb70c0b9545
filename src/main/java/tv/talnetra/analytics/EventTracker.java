/*
 * Only one instance exists because the constructor is private. Callers pass a page name or other
 * text to logEvent, which formats it into a single debug line prefixed with "Event: ".
 */
package tv.talnetra.analytics;

import com.orhanobut.logger.Logger;

/**
 * Page events of the products screen. The analytics service behind it is not rebuilt: each event
 * is written to the app log through Logger, where a run can read it.
 */
public class EventTracker {

    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public String getHdPageName() {
        return "Lingo Channel HD page";
    }

    public String getKidsPageName() {
        return "Lingo Channel Kids page";
    }

    public void logEvent(String event) {
        Logger.d("Event: %s", event);
    }
}
