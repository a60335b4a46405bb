// Stands in for the media library's MpegAudioReader (not in the tree): see NoOutputReader.
package media.extractor;

public final class MpegAudioReader extends NoOutputReader {
    public MpegAudioReader(String language, int roleFlags) {
        super(1);
    }
}
