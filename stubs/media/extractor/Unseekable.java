// Stands in for the media library's SeekMap.Unseekable (not served under this name).
package media.extractor;

public class Unseekable implements SeekMap {
    public final long durationUs;

    public Unseekable(long durationUs, long startPosition) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
