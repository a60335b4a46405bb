// Stands in for the media library's ElementaryStreamReader (not served under this name).
package media.extractor;

public interface ElementaryStreamReader {
    void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void packetStarted(int flags, long pesTimeUs);

    void consume(ParsableByteArray data);

    void packetFinished(boolean isEndOfInput);

    void seek();
}
