// Stands in for the media library's ParserException (not served).
package media.extractor;

import java.io.IOException;

public class ParserException extends IOException {
}
