// Stands in for the media library's ExtractorOutput (not served under this name).
package media.extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
