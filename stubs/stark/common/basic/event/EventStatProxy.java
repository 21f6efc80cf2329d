// Stands in for the ads and statistics SDK's event proxy; this app shows no ads, so the slots stay
// empty and an event that gates a step lets it go on at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Reports page events; shows no ads.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Slot 1 of a page: left empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Event before a step: the step goes on at once. */
    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        callback.onStatOKCb();
    }

    /** Slot 5 of a page: left empty. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
