// Stands in for the WebRTC MediaStream type a peer session reports (not served).
package media;

public class MediaStream {
}
