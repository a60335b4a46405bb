// Stands in for the media library's SeekMap (not served under this name).
package media.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();
}
