/*
 * Protobuf exception subtype adding no members of its own.
 */
package media.extractor;

public final class ParseFailureException extends ProtobufBaseException {
}
