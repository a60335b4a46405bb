/*
 * Drives PsExtractor over hand-built MPEG-2 program stream bytes to check its sniffing, its
 * duration search and its routing of PES payloads, then checks timestamp unwrapping, AdGroup,
 * IdentityIntKey, JsPromptCancelListener and SwitchingFactory. Output records what the extractor
 * reports, and readAll moves the input wherever the extractor asks.
 */
package media.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.JsPromptResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaExtractorTest {
    /** A pack header with SCR 0, then one with SCR 90000 (1 s), each 14 bytes. */
    private static final String PACK_0 = "000001BA4400040004010000 03F8";
    private static final String PACK_1S = "000001BA440016FC84010000 03F8";
    /** An AC-4 sync frame: 48 kHz, 2048 samples, 24 bytes in all. */
    private static final String AC4_FRAME = "AC40001400074000000000000000000011111111 11111111";

    /** Records what an extractor hands its output. */
    private static final class Output implements ExtractorOutput, TrackOutput {
        final List<String> events = new ArrayList<>();
        SeekMap seekMap;

        @Override
        public TrackOutput track(int id, int type) {
            events.add("track " + id + " " + type);
            return this;
        }

        @Override
        public void endTracks() {
            events.add("end");
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }

        @Override
        public void format(Format format) {
            events.add(format.sampleMimeType + " " + format.sampleRate + " " + format.channelCount);
        }

        @Override
        public void sampleData(int length, ParsableByteArray data) {
            // Skips the payload instead of storing it, so the array looks consumed to the reader
            // that passed it.
            data.position += length;
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            events.add("sample " + timeUs + " " + size);
        }
    }

    /**
     * Drops spaces, then reads each two hex digits as one byte; a trailing single digit is
     * ignored, and values above 7F wrap negative.
     */
    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Reads to the end as a player would, moving to each position the extractor asks for. */
    private static List<Long> readAll(PsExtractor extractor, DefaultExtractorInput input, Output output) throws ParserException {
        List<Long> seeks = new ArrayList<>();
        extractor.init(output);
        PositionHolder positionHolder = new PositionHolder();
        int result;
        // A result of -1 ends the loop and 1 asks for a seek; any other result just reads again.
        while ((result = extractor.read(input, positionHolder)) != -1) {
            if (result == 1) {
                seeks.add(positionHolder.position);
                input.position = positionHolder.position;
            }
        }
        return seeks;
    }

    @Test
    public void sniffAcceptsOnlyAnMpeg2PackHeader() {
        assertTrue(new PsExtractor().sniff(new DefaultExtractorInput(hex(PACK_0 + "000001"), -1)));
        // The byte after 000001BA is 00 instead of 44, so the field's opening bits are 00, not the
        // 01 of an MPEG-2 pack header.
        assertFalse(new PsExtractor().sniff(new DefaultExtractorInput(hex("000001BA0000040004010000 03F8000001"), -1)));
    }

    @Test
    public void readsTheDurationFromTheLastAndFirstScr() throws ParserException {
        // From the expected first seek at 28 to the end of the 20028 bytes is 20000 bytes, which
        // still holds the second pack header at offset 20000.
        byte[] stream = new byte[20028];
        System.arraycopy(hex(PACK_0), 0, stream, 0, 14);
        System.arraycopy(hex(PACK_1S), 0, stream, 20000, 14);
        Output output = new Output();
        List<Long> seeks = readAll(new PsExtractor(), new DefaultExtractorInput(stream, stream.length), output);
        // The tail window is searched first, then the head.
        assertEquals(Arrays.asList(28L, 0L), seeks);
        // The two SCRs differ by 90000 ticks of the 90 kHz clock, which is 1,000,000 µs.
        assertEquals(1_000_000L, output.seekMap.getDurationUs());
    }

    @Test
    public void routesPesPayloadsWithTheirTimestamps() throws ParserException {
        PsExtractor extractor = new PsExtractor();
        Output output = new Output();
        Ac4Reader ac4Reader = new Ac4Reader(null, 0);
        // 0xBD is 189, the id in the expected event "track 189 1"; the video packet's stream id E0
        // gives "track 224 2".
        ac4Reader.createTracks(output, new TrackIdGenerator(Integer.MIN_VALUE, 0xBD, 256));
        extractor.payloadReaders.put(0xBD, new PesReader(ac4Reader, extractor.timestampAdjuster));
        // Two frames with PTS 90000, one with PTS 180000, a video packet without PTS, the end code.
        String stream = PACK_0
                + "000001BD0038 808005 210005BF21" + AC4_FRAME + AC4_FRAME
                + "000001BD0020 808005 21000B7E41" + AC4_FRAME
                + "000001E00003 800000" + "000001B9";
        // Each PES length counts the bytes after it: 0x0038 = 56 is 3 header bytes, 5 PTS bytes
        // and two 24-byte frames, and 0x0020 = 32 holds one frame.
        readAll(extractor, new DefaultExtractorInput(hex(stream), -1), output);
        // The second frame is expected 2048 samples at 48 kHz after the first, 42666 µs with the
        // fraction dropped; the third PTS lies one second after the first.
        assertEquals(Arrays.asList("track 189 1", "audio/ac4 48000 2", "sample 0 24", "sample 42666 24",
                "sample 1000000 24", "track 224 2"), output.events);
        // -9223372036854775807 is Long.MIN_VALUE + 1; with the input length given as -1, the test
        // expects no known duration and no seeking.
        assertEquals(-9223372036854775807L, output.seekMap.getDurationUs());
        assertFalse(output.seekMap.isSeekable());
    }

    @Test
    public void timestampsUnwrapAcrossThe33BitWrap() {
        TimestampAdjuster adjuster = new TimestampAdjuster();
        // (1 << 33) - 90000 is one second before the 33-bit PTS wraps; as the first timestamp it
        // maps to 0, so PTS 0 after the wrap is 1 s and 90000 is 2 s.
        assertEquals(0, adjuster.ptsToAdjustedUs((1L << 33) - 90000));
        assertEquals(1_000_000, adjuster.ptsToAdjustedUs(0));
        assertEquals(2_000_000, adjuster.unwrapPtsToUs(90000));
        // After this reset the test expects no offset: PTS 90000 converts straight to 1 s, and the
        // first sample time reads as Long.MIN_VALUE + 1.
        adjuster.reset(Long.MAX_VALUE);
        assertEquals(1_000_000, adjuster.ptsToAdjustedUs(90000));
        assertEquals(-9223372036854775807L, adjuster.getFirstSampleTimestampUs());
    }

    @Test
    public void adGroupMirrorsItsItemsAndChecksLengths() {
        Uri uri = Uri.parse("content://a");
        AdGroup group = new AdGroup(2, new int[]{0, 0}, new MediaItem[]{null, new MediaItem(uri)}, new long[]{1, 2});
        assertArrayEquals(new Uri[]{null, uri}, group.uris);
        AdGroup twin = new AdGroup(2, new int[]{0, 0}, group.mediaItems, new long[]{1, 2});
        assertEquals(group, twin);
        assertEquals(group.hashCode(), twin.hashCode());
        assertNotEquals(group, new AdGroup(3, new int[]{0, 0}, group.mediaItems, new long[]{1, 2}));
        try {
            new AdGroup(1, new int[]{0}, group.mediaItems, new long[0]);
            // Reached only when the constructor did not throw; an AssertionError escapes the catch
            // and fails the test.
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void keysAndPromptCancel() {
        String a = new String("x");
        assertEquals(new IdentityIntKey(1, a), new IdentityIntKey(1, a));
        // new String gives an equal but distinct object, and the key is expected to tell the two
        // apart by identity.
        assertNotEquals(new IdentityIntKey(1, a), new IdentityIntKey(1, new String("x")));
        assertNotEquals(new IdentityIntKey(1, a), new IdentityIntKey(2, a));

        JsPromptResult result = new JsPromptResult(r -> { });
        new JsPromptCancelListener(result).onClick(null, -2);
        assertTrue(shadowOf(result).wasCancelled());
    }

    @Test
    public void switchingFactoryBuildsByCase() throws ClassNotFoundException {
        Set<String> set = Set.of("x");
        assertSame(set, ((zl0) new SwitchingFactory(4, (SetProvider) () -> set).get()).a);
        // The listener set stays empty while its flag is off.
        assertSame(RegularImmutableSet.EMPTY, new SwitchingFactory(3, (InstanceProvider) () -> new jj0() { }).get());
        // Class.forName initializes the class, so this fails if the static initializer of Defaults
        // throws.
        Class.forName("media.extractor.Defaults");
    }
}
