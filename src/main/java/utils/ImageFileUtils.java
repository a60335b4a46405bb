package utils;

/** Names the log tag of the scanned-image file writing. */
public final class ImageFileUtils {
}
