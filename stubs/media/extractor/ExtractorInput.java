// Stands in for the media library's ExtractorInput (not served under this name).
package media.extractor;

public interface ExtractorInput {
}
