package media.extractor;

/**
 * Declares no constructors, so only the implicit no-argument one exists.
 */
public final class ParseFailureException extends ProtobufBaseException {
}
