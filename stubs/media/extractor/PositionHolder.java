// Stands in for the media library's PositionHolder (not served under this name).
package media.extractor;

public final class PositionHolder {
    public long position;
}
