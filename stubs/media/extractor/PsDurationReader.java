// Stands in for the media library's PsDurationReader (not served under this name): the state the
// extractor's duration steps use, and the pack header's SCR decoding.
package media.extractor;

public final class PsDurationReader {
    public final TimestampAdjuster scrTimestampAdjuster = new TimestampAdjuster();
    public final ParsableByteArray packetBuffer = new ParsableByteArray(0);
    public boolean isDurationRead;
    public boolean isFirstScrValueRead;
    public boolean isLastScrValueRead;
    public long firstScrValue = -9223372036854775807L;
    public long lastScrValue = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;

    public void finishReadDuration(DefaultExtractorInput input) {
        packetBuffer.reset(0);
        isDurationRead = true;
        input.peekBufferPosition = 0;
    }

    public static int peekIntAtPosition(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    /** Reads the 33-bit SCR base of the pack header at the buffer's position (after its start code). */
    public static long readScrValueFromPack(ParsableByteArray packet) {
        int p = packet.position;
        if (packet.limit - p < 9) {
            return -9223372036854775807L;
        }
        byte[] h = packet.data;
        // Marker bits of an MPEG-2 pack header.
        if ((h[p] & 0xC4) != 0x44 || (h[p + 2] & 4) != 4 || (h[p + 4] & 4) != 4
                || (h[p + 5] & 1) != 1 || (h[p + 8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return (h[p] & 0x38L) << 27 | (h[p] & 3L) << 28 | (h[p + 1] & 0xFFL) << 20
                | (h[p + 2] & 0xF8L) << 12 | (h[p + 2] & 3L) << 13 | (h[p + 3] & 0xFFL) << 5
                | (h[p + 4] & 0xF8L) >> 3;
    }
}
