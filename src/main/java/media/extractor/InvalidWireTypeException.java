/*
 * Protocol buffer parse exception carrying a fixed bad-wire-type message.
 */
package media.extractor;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
