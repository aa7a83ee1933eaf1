package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.GraphRequest;
import com.facebook.internal.d_2;
import com.facebook.internal.i_2;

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
        SdkSettings.setAutoLogEnabled(true);
        d_2.enabledFeatures.clear();
        ReportMonitor.started.set(false);
        ReportMonitor.pending.clear();
        ReportMonitor.sent.clear();
        ReportMonitor.pending.add("report");
        GraphRequest.sent.clear();
        i_2.e.clear();
    }

    private static void awaitPoll() throws InterruptedException {
        int before = ReportPoller.polls.get();
        for (int i = 0; i < 100 && ReportPoller.polls.get() == before; i++) {
            Thread.sleep(20);
        }
        assertTrue(ReportPoller.polls.get() > before);
    }

    @Test
    public void crashFeaturesStartTheMonitorWhenAnrReportIsOn() throws InterruptedException {
        d_2.enabledFeatures.addAll(EnumSet.of(d_2.b.CrashReport, d_2.b.AnrReport));
        d_2.a(d_2.b.CrashReport, TypedDispatcher.KIND_0);
        assertTrue(com.facebook.appevents.r_2.c.enabled);
        assertFalse(com.facebook.appevents.q_2.c.enabled);
        assertTrue(ReportMonitor.started.get());
        assertEquals(Collections.singletonList("report"), ReportMonitor.sent);
        awaitPoll();
    }

    @Test
    public void disabledOrAutoLogOffDoesNothing() {
        d_2.enabledFeatures.addAll(EnumSet.allOf(d_2.b.class));
        TypedDispatcher.KIND_0.f(false);
        TypedDispatcher.KIND_3.f(false);
        SdkSettings.setAutoLogEnabled(false);
        TypedDispatcher.KIND_0.f(true);
        assertFalse(ReportMonitor.started.get());
    }

    @Test
    public void monitorStartsOnceAndSendsOnlyWithAutoLog() throws InterruptedException {
        SdkSettings.setAutoLogEnabled(false);
        TypedDispatcher.KIND_3.f(true);
        assertTrue(ReportMonitor.sent.isEmpty());
        awaitPoll();
        SdkSettings.setAutoLogEnabled(true);
        TypedDispatcher.KIND_3.f(true);
        assertTrue(ReportMonitor.sent.isEmpty());
    }

    @Test
    public void settingsRequestGoesToTheApplicationsCloudBridge() {
        SdkSettings.setApplicationId("1234");
        TypedDispatcher.KIND_1.f(false);
        assertTrue(GraphRequest.sent.isEmpty());
        TypedDispatcher.KIND_1.f(true);
        GraphRequest request = GraphRequest.sent.get(0);
        assertEquals("1234/cloudbridge_settings", request.graphPath);
        assertSame(HttpMethod.GET, request.httpMethod);
        assertSame(g2.SettingsCallback.INSTANCE, request.callback);
    }

    @Test
    public void flagFollowsEnabledUntilItsClassIsDisabled() {
        TypedDispatcher.KIND_2.f(true);
        assertTrue(h2.FeatureFlag.enabled.get());
        TypedDispatcher.KIND_2.f(false);
        assertFalse(h2.FeatureFlag.enabled.get());
        v2.CrashShield.handleThrowable(new IllegalStateException(), h2.FeatureFlag.class);
        TypedDispatcher.KIND_2.f(true);
        assertFalse(h2.FeatureFlag.enabled.get());
    }

    @Test
    public void eachEnabledCallAddsASettingsCallback() {
        ContextTaskHandler.KIND_0.f(false);
        ContextTaskHandler.KIND_0.f(true);
        ContextTaskHandler.KIND_0.f(true);
        assertEquals(2, i_2.e.size());
        assertTrue(i_2.e.get(0) instanceof com.facebook.appevents.s_2);
    }
}
