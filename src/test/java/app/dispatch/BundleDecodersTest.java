/*
 * Checks that the bundle creators rebuild player values from Bundles keyed "0", "1" and so on,
 * including nested sub-bundles, and that missing keys or sub-bundles give each type's fixed
 * defaults. Each test builds its input with bundleOf or trackGroup, passes it to a handler
 * constant or to a new handler made from a kind number, and asserts the decoded fields.
 * Robolectric supplies a working android.os.Bundle so the tests run on the JVM.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import z3.MediaItem;
import z3.Player;
import z3.Timeline;

@RunWith(RobolectricTestRunner.class)
public final class BundleDecodersTest {

    /**
     * Takes alternating key and value arguments and stores each value with the put method for its
     * runtime type. Any value that is not a Bundle, String, Long, Integer or Boolean is cast to
     * Bundle[] and stored as a parcelable list, so other types throw ClassCastException. An odd
     * argument count fails on the last key. Numbers need an L suffix to be stored as Long. Floats
     * are not handled, so tests add them afterwards with putFloat.
     */
    private static Bundle bundleOf(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else bundle.putParcelableArrayList(key, new ArrayList<>(Arrays.asList((Bundle[]) value)));
        }
        return bundle;
    }

    /**
     * Builds a track group with its format list under "0" and its name under "1". Each format
     * holds its id under "0" and the fixed MIME type "video/avc" under "1". With no ids, "0" holds
     * an empty list.
     */
    private static Bundle trackGroup(String name, String... formatIds) {
        Bundle[] formats = new Bundle[formatIds.length];
        for (int i = 0; i < formats.length; i++) formats[i] = bundleOf("0", formatIds[i], "1", "video/avc");
        return bundleOf("0", formats, "1", name);
    }

    @Test
    public void mediaItemDecodesWithItsNestedBundles() {
        // The live configuration under "1" carries only its target offset, and clipping under "3"
        // sets start, end and the live-window flag; the metadata under "2" is added below.
        Bundle bundle = bundleOf("0", "clip", "1", bundleOf("0", 5000L), "3", bundleOf("0", 100L, "1", 900L, "2", true));
        bundle.putBundle("2", new Bundle());
        bundle.getBundle("2").putCharSequence("0", "Title");
        MediaItem item = (MediaItem) MediaItem.CREATOR.fromBundle(bundle);
        assertEquals("clip", item.mediaId);
        assertEquals(5000L, item.liveConfiguration.targetOffsetMs);
        // Live configuration fields missing from the nested bundle are expected to keep their
        // LiveConfiguration.UNSET values.
        assertEquals(MediaItem.LiveConfiguration.UNSET.minOffsetMs, item.liveConfiguration.minOffsetMs);
        assertEquals("Title", item.mediaMetadata.title);
        assertEquals(100L, item.clippingProperties.startPositionMs);
        assertEquals(900L, item.clippingProperties.endPositionMs);
        assertTrue(item.clippingProperties.relativeToLiveWindow);
    }

    @Test
    public void absentKeysAndSubBundlesGiveTheStatedDefaults() {
        // Each assertSame checks that the shared UNSET or EMPTY constant itself is returned, not a
        // new object that merely equals it.
        MediaItem item = (MediaItem) MediaItem.CREATOR.fromBundle(new Bundle());
        assertEquals("", item.mediaId);
        assertSame(MediaItem.LiveConfiguration.UNSET, item.liveConfiguration);
        assertSame(z3.MediaMetadata.EMPTY, item.mediaMetadata);
        assertSame(MediaItem.ClippingProperties.UNSET, item.clippingProperties);

        // Each handler below decodes an empty bundle to pin down one more type's defaults: absent
        // objects stay null, and indices and times take fixed values.
        Player.PositionInfo position = (Player.PositionInfo) CodecBundleHandler.KIND_3.fromBundle(new Bundle());
        assertNull(position.mediaItem);
        assertEquals(-1, position.mediaItemIndex);
        assertEquals(-9223372036854775807L, position.contentPositionMs);

        Timeline.Window window = (Timeline.Window) ContextTaskHandler.KIND_4.fromBundle(new Bundle());
        assertNull(window.mediaItem);
        assertNull(window.liveConfiguration);
        assertEquals(-9223372036854775807L, window.durationUs);
        assertEquals(0L, window.positionInFirstPeriodUs);

        Timeline.Period period = (Timeline.Period) TypedDispatcher.KIND_7.fromBundle(new Bundle());
        assertSame(z4.AdPlaybackState.NONE, period.adPlaybackState);
        assertEquals(-9223372036854775807L, period.durationUs);

        assertSame(Player.Commands.EMPTY, new TypedDispatcher(6).fromBundle(new Bundle()));
        p5.VideoSize size = (p5.VideoSize) ContextTaskHandler.KIND_0.fromBundle(new Bundle());
        assertEquals(1.0f, size.pixelWidthHeightRatio, 0f);
        assertEquals(0, ((z3.DeviceInfo) CodecBundleHandler.KIND_1.fromBundle(new Bundle())).maxVolume);
    }

    @Test
    public void clippingRejectsNegativeStartAndEnd() {
        // With neither key set, the end is expected to be Long.MIN_VALUE, while a negative start
        // under "0" or a negative end under "1" must throw.
        MediaItem.ClippingProperties open =
                (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(new Bundle());
        assertEquals(Long.MIN_VALUE, open.endPositionMs);
        assertThrows(IllegalArgumentException.class,
                () -> MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundleOf("0", -1L)));
        assertThrows(IllegalArgumentException.class,
                () -> MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundleOf("1", -5L)));
    }

    @Test
    public void windowAndPeriodKeepTheirFields() {
        // Keys after "9" continue as letters. "7" holds a nested live configuration whose speed is
        // set below.
        Bundle bundle = bundleOf("1", bundleOf("0", "nested"), "2", 10L, "6", true, "7", new Bundle(),
                "8", true, "b", 2, "d", 7L);
        bundle.getBundle("7").putFloat("4", 1.5f);
        Timeline.Window window = (Timeline.Window) ContextTaskHandler.KIND_4.fromBundle(bundle);
        // With no uid key the window is expected to use SINGLE_UID, and isSeekable, which is never
        // set, stays false.
        assertSame(Timeline.Window.SINGLE_UID, window.uid);
        assertEquals("nested", window.mediaItem.mediaId);
        assertEquals(10L, window.presentationStartTimeMs);
        assertTrue(window.isDynamic);
        assertFalse(window.isSeekable);
        assertEquals(1.5f, window.liveConfiguration.maxPlaybackSpeed, 0f);
        assertTrue(window.isPlaceholder);
        assertEquals(2, window.firstPeriodIndex);
        assertEquals(7L, window.positionInFirstPeriodUs);

        Timeline.Period period = (Timeline.Period) TypedDispatcher.KIND_7.fromBundle(bundleOf("0", 3, "3", true));
        assertEquals(3, period.windowIndex);
        assertTrue(period.isPlaceholder);
    }

    @Test
    public void trackListsDecodeTheirGroupsAndFormats() {
        y4.TrackGroupArray array = (y4.TrackGroupArray) ContextTaskHandler.KIND_6.fromBundle(
                bundleOf("0", new Bundle[]{trackGroup("video", "v1", "v2"), trackGroup("audio")}));
        assertEquals(2, array.groups.length);
        assertEquals("video", array.groups[0].id);
        assertEquals("v2", array.groups[0].formats[1].id);
        assertEquals("video/avc", array.groups[0].formats[1].sampleMimeType);

        // With "2" absent, the selection flags are expected to be one false per format, as in
        // BundleCreators kind 1.
        Bundle group = bundleOf("0", trackGroup("audio", "a1"));
        group.putIntArray("1", new int[]{4});
        z3.Tracks tracks = (z3.Tracks) new CodecBundleHandler(4).fromBundle(bundleOf("0", new Bundle[]{group}));
        z3.Tracks.Group decoded = (z3.Tracks.Group) tracks.groups.get(0);
        assertEquals("a1", decoded.mediaTrackGroup.formats[0].id);
        assertArrayEquals(new int[]{4}, decoded.trackSupport);
        assertArrayEquals(new boolean[]{false}, decoded.trackSelected);

        Bundle override = bundleOf("0", trackGroup("text"));
        override.putIntegerArrayList("1", new ArrayList<>(Arrays.asList(0, 2)));
        Map overrides = ((m5.TrackSelectionOverrides) CodecBundleHandler.KIND_0.fromBundle(
                bundleOf("0", new Bundle[]{override}))).overrides;
        m5.TrackSelectionOverrides.TrackOverride only =
                (m5.TrackSelectionOverrides.TrackOverride) overrides.values().iterator().next();
        // The map is keyed by each override's track group, so a lookup by the group returns the
        // same override.
        assertSame(only, overrides.get(only.trackGroup));
        assertEquals(Arrays.asList(0, 2), only.trackIndices);
    }

    @Test
    public void commandsHoldEachListedFlag() {
        Bundle bundle = new Bundle();
        // The duplicate 5 sets a single flag, and numbers that are not listed, such as 2, stay
        // clear.
        bundle.putIntegerArrayList("0", new ArrayList<>(Arrays.asList(5, 1, 5)));
        Player.Commands commands = (Player.Commands) new TypedDispatcher(6).fromBundle(bundle);
        assertTrue(commands.flags.flags.get(1));
        assertTrue(commands.flags.flags.get(5));
        assertFalse(commands.flags.flags.get(2));
    }
}
