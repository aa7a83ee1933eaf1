/*
 * Checks the player-side callbacks that the dispatch handlers implement: extractor factories, a
 * codec scorer, a DRM event consumer, a frame filter and listener events. Each test takes a
 * handler through the library interface it implements and calls it the way the player would.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Build;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import z3.PlaybackError;
import z3.Player;

@RunWith(RobolectricTestRunner.class)
public final class PlaybackCallbacksTest {

    /**
     * Fails unless the factory returns exactly one extractor, and returns that extractor.
     */
    private static e4.Extractor only(e4.ExtractorsFactory factory) {
        e4.Extractor[] extractors = factory.createExtractors(Uri.EMPTY, Collections.emptyMap());
        assertEquals(1, extractors.length);
        return extractors[0];
    }

    @Test
    public void eachKindGivesItsExtractors() {
        // Kind 6 is expected to return no extractors; each of the other kinds returns one
        // extractor of a fixed type.
        assertEquals(0, CodecBundleHandler.KIND_6.createExtractors(Uri.EMPTY, Collections.emptyMap()).length);
        assertTrue(only(new CodecBundleHandler(7)) instanceof j4.ContainerExtractor);
        assertTrue(only(CodecBundleHandler.KIND_0) instanceof o4.RawExtractor);
        assertTrue(only(TypedDispatcher.KIND_8) instanceof m4.FormatExtractor);
        assertTrue(only(TypedDispatcher.KIND_0) instanceof n4.StreamExtractor);
    }

    /** Below API 26 the raw MTK decoder scores -1; o5.Util reads the level once, here first. */
    @Test
    public void codecsScoreByNamePrefix() {
        // The SDK level is set to 25 and restored in finally, so later tests see the real value.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            p4.CodecUtil.ScoreProvider scores = CodecBundleHandler.KIND_9;
            // Names starting with "OMX.google." or "c2.android." score 1, and the raw MTK decoder
            // scores -1 at this level. The prefix match is case-sensitive, so a lower-case
            // "omx.google." name scores 0.
            assertEquals(1, scores.getCodecPriority(new p4.CodecInfo("OMX.google.aac.decoder")));
            assertEquals(1, scores.getCodecPriority(new p4.CodecInfo("c2.android.avc.decoder")));
            assertEquals(-1, scores.getCodecPriority(new p4.CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
            assertEquals(0, scores.getCodecPriority(new p4.CodecInfo("omx.google.aac.decoder")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void drmEventReachesTheHandler() {
        int[] calls = {0};
        o5.Consumer consumer = CodecBundleHandler.KIND_10;
        // The lambda stands in for the DRM handler, and accept must call it exactly once.
        consumer.accept((com.google.android.exoplayer2.drm.e.a_2) () -> calls[0]++);
        assertEquals(1, calls[0]);
    }

    @Test
    public void frameFilterRejectsEveryFrame() {
        u4.TagDecoder.FramePredicate filter = u4.TagDecoder.REJECT_ALL;
        // The filter returns false for these arguments, as the name REJECT_ALL states.
        assertFalse(filter.evaluate(2, 'T', 'I', 'T', '2'));
    }

    @Test
    public void playerEventsReachTheListener() {
        Object[] seen = {null};
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onSeekProcessed() {
                seen[0] = "seek";
            }

            @Override
            public void onPlayerError(PlaybackError error) {
                seen[0] = error;
            }
        };
        // Event 4 must call onSeekProcessed. Event 5 must call onPlayerError with error code 1003,
        // whose cause is a TimeoutError for operation 1.
        o5.ListenerSet.Event seek = TypedDispatcher.KIND_4;
        seek.invoke(listener);
        assertEquals("seek", seen[0]);
        o5.ListenerSet.Event failure = TypedDispatcher.KIND_5;
        failure.invoke(listener);
        PlaybackError error = (PlaybackError) seen[0];
        assertEquals(1003, error.errorCode);
        assertEquals(1, ((gl.TimeoutError) error.getCause()).operation);
    }
}
