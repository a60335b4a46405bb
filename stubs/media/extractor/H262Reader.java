// Stands in for the media library's H262Reader (not in the tree): see NoOutputReader.
package media.extractor;

public final class H262Reader extends NoOutputReader {
    public H262Reader(Object userDataReader) {
        super(2);
    }
}
