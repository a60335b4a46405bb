// Stands in for the media library's Extractor (not served under this name).
package media.extractor;

import java.util.List;

public interface Extractor {
    boolean sniff(ExtractorInput input);

    List getSniffFailureDetails();

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException;

    void seek(long position, long timeUs);

    void release();

    Extractor getUnderlyingImplementation();
}
