// Stands in for the ads SDK's protobuf base exception (not served).
package media.extractor;

public class ProtobufBaseException extends Exception {
}
