// Stands in for the media library's DefaultExtractorInput (not served under this name), reading
// from a byte array that holds the stream from position 0. Running out of data throws an
// unchecked EOF, except for a peek allowed to end at the end of input.
package media.extractor;

import java.io.EOFException;
import java.io.UncheckedIOException;

public final class DefaultExtractorInput implements ExtractorInput {
    private final byte[] source;
    public long position;
    public final long streamLength;
    public int peekBufferPosition;

    public DefaultExtractorInput(byte[] source, long streamLength) {
        this.source = source;
        this.streamLength = streamLength;
    }

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(source, peekBufferPosition - length + (int) position, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        long available = source.length - getPeekPosition();
        if (available < length) {
            if (allowEndOfInput && available <= 0) {
                return false;
            }
            throw new UncheckedIOException(new EOFException());
        }
        peekBufferPosition += length;
        return true;
    }

    public void skipFully(int length) {
        if (source.length - position < length) {
            throw new UncheckedIOException(new EOFException());
        }
        position += length;
        peekBufferPosition = Math.max(0, peekBufferPosition - length);
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (allowEndOfInput && position >= source.length) {
            return false;
        }
        long start = position;
        skipFully(length);
        System.arraycopy(source, (int) start, target, offset, length);
        return true;
    }
}
