// Stand-in for the crash reporter's JSON holder: hands on to the real CrashlyticsReportJsonTransform.
package k7;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public final class ReportJsonTransform {
    public static final CrashlyticsReportJsonTransform JSON_ENCODER = new CrashlyticsReportJsonTransform();
}
