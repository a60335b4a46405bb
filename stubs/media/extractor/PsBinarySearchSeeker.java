// Stands in for the media library's PsBinarySearchSeeker (not served under this name): it cannot
// seek, so it publishes an unseekable map that carries the duration, and never has a pending seek.
package media.extractor;

public final class PsBinarySearchSeeker {
    public final SeekMap seekMap;
    public Object seekOperationParams;

    public PsBinarySearchSeeker(TimestampAdjuster scrTimestampAdjuster, long durationUs, long inputLength) {
        seekMap = new Unseekable(durationUs, 0);
    }

    public void setSeekTargetUs(long timeUs) {
    }

    public int handlePendingSeek(DefaultExtractorInput input, PositionHolder positionHolder) {
        return 0;
    }
}
