/*
 * Checks callbacks that turn platform data into values: a crash report encoded as UTF-8 JSON,
 * installer and form-factor strings read from the package manager, transport contexts read from
 * cursor rows, a check for whether a cursor has rows, and a fixed continuation result. Robolectric
 * supplies the application context, the package manager and the cursors.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import o3.TransportContextImpl;

@RunWith(RobolectricTestRunner.class)
public final class ReportsAndContextsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportBecomesUtf8Json() {
        // The é in the installation id checks that the output bytes are UTF-8 rather than another
        // charset.
        CrashlyticsReport report = CrashlyticsReport.builder().setSdkVersion("19.0").setGmpAppId("1:app")
                .setPlatform(4).setInstallationUuid("uuid-é").setBuildVersion("7").setDisplayVersion("1.0").build();
        Transformer transformer = CodecBundleHandler.KIND_11;
        String json = new String((byte[]) transformer.apply(report), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"installationUuid\":\"uuid-é\""));
        assertTrue(json, json.contains("\"sdkVersion\":\"19.0\""));
    }

    @Test
    public void installerIsMadeSafeOrEmpty() {
        d8.LibraryVersions.VersionExtractor installer = ContextTaskHandler.KIND_8;
        // With no installer set the extractor returns an empty string; once a name is set, its
        // spaces and slashes are replaced by underscores.
        assertEquals("", installer.extract(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store app/x");
        assertEquals("store_app_x", installer.extract(context));
    }

    @Test
    public void formFactorFollowsTheFeatureOrder() {
        d8.LibraryVersions.VersionExtractor formFactor = TypedDispatcher.KIND_10;
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        assertEquals("", formFactor.extract(context));
        // Features are turned on one after another without being cleared, and the result changes
        // each time. So a later entry takes precedence over an earlier one: television over watch,
        // watch over automotive, automotive over embedded.
        String[] features = {"embedded", "automotive", "watch", "television"};
        String[] expected = {"embedded", "auto", "watch", "tv"};
        for (int i = 0; i < features.length; i++) {
            packages.setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(expected[i], formFactor.extract(context));
        }
    }

    @Test
    public void rowsBecomeTransportContexts() {
        // A priority of 1 is expected to map to VERY_LOW, and a null extras column gives null
        // extras.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
        cursor.addRow(new Object[]{1, "first", 1, "AQI="});
        cursor.addRow(new Object[]{2, "second", 2, null});
        v3.EventStore.Function rows = ContextTaskHandler.KIND_1;
        List<?> contexts = (List<?>) rows.apply(cursor);
        assertEquals(2, contexts.size());
        TransportContextImpl first = (TransportContextImpl) contexts.get(0);
        assertEquals("first", first.backendName);
        assertEquals(Priority.VERY_LOW, first.priority);
        assertArrayEquals(new byte[]{1, 2}, first.extras);
        assertNull(((TransportContextImpl) contexts.get(1)).extras);

        // The function reads the rows after the cursor's current position, so after moveToFirst
        // only the second row is read, and a cursor with no rows gives an empty list.
        cursor.moveToFirst();
        assertEquals(1, ((List<?>) rows.apply(cursor)).size());
        assertEquals(0, ((List<?>) rows.apply(new MatrixCursor(new String[]{"_id"}))).size());
    }

    @Test
    public void otherKindsReportWhetherACursorHasRows() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        v3.EventStore.Function hasRows = ContextTaskHandler.KIND_2;
        // The results are boxed Booleans, so they are compared with assertEquals.
        assertEquals(false, hasRows.apply(cursor));
        cursor.addRow(new Object[]{1});
        assertEquals(true, hasRows.apply(cursor));
    }

    @Test
    public void continuationYieldsMinusOne() throws Exception {
        Continuation continuation = ContextTaskHandler.KIND_9;
        // Even a null task gives -1.
        assertEquals(-1, continuation.then(null));
    }
}
