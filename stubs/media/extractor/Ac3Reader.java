// Stands in for the media library's Ac3Reader (not in the tree): see NoOutputReader.
package media.extractor;

public final class Ac3Reader extends NoOutputReader {
    public Ac3Reader(String language, int roleFlags) {
        super(1);
    }
}
