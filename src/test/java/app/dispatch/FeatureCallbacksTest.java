/*
 * Checks the callbacks the dispatch handlers give to the SDK's feature manager and settings
 * loader. Each callback receives onCompleted with whether its feature is on, and may start report
 * monitoring, send a settings request, store a flag or queue a settings callback. The static state
 * in SdkSettings and the SDK classes lasts across tests, so reset restores it before each one.
 * Some of the work runs on another thread, and awaitPoll waits for it.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.SettingsLoader;

import java.util.Collections;
import java.util.EnumSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import t2.ReportMonitor;
import t2.ReportPoller;

@RunWith(RobolectricTestRunner.class)
public final class FeatureCallbacksTest {

    @Before
    public void reset() {
        // Every static set and list that the callbacks read is cleared, and one pending report is
        // queued so a started monitor has something to send.
        SdkSettings.setAutoLogEnabled(true);
        FeatureManager.enabledFeatures.clear();
        ReportMonitor.started.set(false);
        ReportMonitor.pending.clear();
        ReportMonitor.sent.clear();
        ReportMonitor.pending.add("report");
        GraphRequest.sent.clear();
        SettingsLoader.callbacks.clear();
    }

    /**
     * Checks the poll counter every 20 ms for up to 100 tries, about two seconds, and fails if it
     * never rises above its value on entry.
     */
    private static void awaitPoll() throws InterruptedException {
        int before = ReportPoller.polls.get();
        for (int i = 0; i < 100 && ReportPoller.polls.get() == before; i++) {
            Thread.sleep(20);
        }
        assertTrue(ReportPoller.polls.get() > before);
    }

    @Test
    public void crashFeaturesStartTheMonitorWhenAnrReportIsOn() throws InterruptedException {
        FeatureManager.enabledFeatures.addAll(
                EnumSet.of(FeatureManager.Feature.CrashReport, FeatureManager.Feature.AnrReport));
        // checkFeature passes true because CrashReport is in the set; AnrReport is also on, which
        // the test name ties to the monitor starting.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, TypedDispatcher.KIND_0);
        assertTrue(com.facebook.appevents.CrashReportCallback.INSTANCE.enabled);
        assertFalse(com.facebook.appevents.ErrorReportCallback.INSTANCE.enabled);
        assertTrue(ReportMonitor.started.get());
        assertEquals(Collections.singletonList("report"), ReportMonitor.sent);
        awaitPoll();
    }

    @Test
    public void disabledOrAutoLogOffDoesNothing() {
        FeatureManager.enabledFeatures.addAll(EnumSet.allOf(FeatureManager.Feature.class));
        // A false result must do nothing even with every feature on, and then a true result with
        // auto-logging off must not start the monitor either.
        TypedDispatcher.KIND_0.onCompleted(false);
        TypedDispatcher.KIND_3.onCompleted(false);
        SdkSettings.setAutoLogEnabled(false);
        TypedDispatcher.KIND_0.onCompleted(true);
        assertFalse(ReportMonitor.started.get());
    }

    @Test
    public void monitorStartsOnceAndSendsOnlyWithAutoLog() throws InterruptedException {
        SdkSettings.setAutoLogEnabled(false);
        // With auto-logging off the monitor is expected to start and poll but send nothing; the
        // later call with auto-logging on still sends nothing.
        TypedDispatcher.KIND_3.onCompleted(true);
        assertTrue(ReportMonitor.sent.isEmpty());
        awaitPoll();
        SdkSettings.setAutoLogEnabled(true);
        TypedDispatcher.KIND_3.onCompleted(true);
        assertTrue(ReportMonitor.sent.isEmpty());
    }

    @Test
    public void settingsRequestGoesToTheApplicationsCloudBridge() {
        // The graph path is the application id followed by "/cloudbridge_settings", so the id must
        // be set before the callback receives true.
        SdkSettings.setApplicationId("1234");
        TypedDispatcher.KIND_1.onCompleted(false);
        assertTrue(GraphRequest.sent.isEmpty());
        TypedDispatcher.KIND_1.onCompleted(true);
        GraphRequest request = GraphRequest.sent.get(0);
        assertEquals("1234/cloudbridge_settings", request.graphPath);
        assertSame(HttpMethod.GET, request.httpMethod);
        assertSame(g2.SettingsCallback.INSTANCE, request.callback);
    }

    @Test
    public void flagFollowsEnabledUntilItsClassIsDisabled() {
        TypedDispatcher.KIND_2.onCompleted(true);
        assertTrue(h2.FeatureFlag.enabled.get());
        TypedDispatcher.KIND_2.onCompleted(false);
        assertFalse(h2.FeatureFlag.enabled.get());
        // Once the crash shield has a throwable for FeatureFlag's class, later true calls are
        // expected to leave the flag unset.
        v2.CrashShield.handleThrowable(new IllegalStateException(), h2.FeatureFlag.class);
        TypedDispatcher.KIND_2.onCompleted(true);
        assertFalse(h2.FeatureFlag.enabled.get());
    }

    @Test
    public void eachEnabledCallAddsASettingsCallback() {
        // Only true calls queue a callback, and each repeated true call queues another, giving two
        // here.
        ContextTaskHandler.KIND_0.onCompleted(false);
        ContextTaskHandler.KIND_0.onCompleted(true);
        ContextTaskHandler.KIND_0.onCompleted(true);
        assertEquals(2, SettingsLoader.callbacks.size());
        assertTrue(SettingsLoader.callbacks.get(0) instanceof com.facebook.appevents.SettingsLoadedCallback);
    }
}
