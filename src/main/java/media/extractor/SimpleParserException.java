/*
 * Checked exception carrying only a message.
 */
package media.extractor;

public final class SimpleParserException extends Exception {
    public SimpleParserException(String message) {
        super(message);
    }
}
