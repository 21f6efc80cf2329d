// Stands in for the ads and statistics SDK's event interface; this app shows no ads.
package stark.common.basic.event;

/**
 * Events a page reports.
 */
public interface IEventStat {

    /** Told when the event is done and the page may go on. */
    interface IStatEventCallback {
        void onStatOKCb();
    }
}
