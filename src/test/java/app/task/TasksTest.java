/*
 * Tests three task classes against the in-memory store and hand-written connectors and updaters.
 * The Robolectric runner routes android.util.Log into ShadowLog, so the logged fallback can be
 * asserted. The call-recording tests compare whole lists, which checks both what ran and in what
 * order.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void callableReturnsTheStoredInstanceIdOrLogsNull() {
        AppInfoStore store = new AppInfoStore();
        store.putAppInfo(new AppKey("app"), new AppInfo("instance-1"));
        assertEquals("instance-1", new AppInstanceIdCallable(store, new AppKey("app")).call());

        // Nothing is stored for key other, so getAppInfo yields null. The callable must then
        // return null and log the message under Logger.TAG.
        assertNull(new AppInstanceIdCallable(store, new AppKey("other")).call());
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log ->
                log.msg.equals("App info was null when attempting to get app instance id")));
    }

    @Test
    public void configRunnableConnectsBeforeSendingForItsKey() {
        List<String> calls = new ArrayList<>();
        // Each connector call appends one entry, so the expected list fails if send comes before
        // connect or if either call repeats.
        EventService service = new EventService(new EventConnector() {
            @Override
            public void connect() {
                calls.add("connect");
            }

            @Override
            public void send(EventRequest request, AppKey key) {
                calls.add("send " + request.name + " " + key.appId);
            }
        });
        new ConfigUpdateRunnable(service, new EventRequest("config"), new AppKey("app")).run();
        assertEquals(List.of("connect", "send config app"), calls);
    }

    @Test
    public void deferredRunnableRunsTheUpdate() {
        List<String> calls = new ArrayList<>();
        // The lambda is the scheduler's updater, so a single update entry shows that run invoked
        // it once.
        new DeferredUpdateRunnable(new UpdateScheduler(() -> calls.add("update")), false).run();
        assertEquals(List.of("update"), calls);
    }
}
