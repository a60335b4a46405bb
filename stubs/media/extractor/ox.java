// Stands in for the media library's ParserException (not served under this name).
package media.extractor;

import java.io.IOException;

public class ox extends IOException {
}
