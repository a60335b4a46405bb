// Stands in for protobuf's InvalidProtocolBufferException (the media code's own copy of it).
package media.extractor;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
