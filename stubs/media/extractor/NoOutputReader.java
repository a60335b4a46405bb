// Stands in for the media library's stream readers that are not in the tree (Ac3Reader,
// MpegAudioReader, H262Reader): each opens its track and drops the payload, emitting no samples.
package media.extractor;

abstract class NoOutputReader implements ElementaryStreamReader {
    private final int trackType;

    NoOutputReader(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        extractorOutput.track(idGenerator.trackId, trackType);
    }

    @Override
    public void packetStarted(int flags, long pesTimeUs) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        data.setPosition(data.limit);
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public void seek() {
    }
}
