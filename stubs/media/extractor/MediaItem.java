// Stands in for the media library's MediaItem (not served under this name): only its local URI.
package media.extractor;

import android.net.Uri;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    public MediaItem(Uri uri) {
        localConfiguration = uri == null ? null : new LocalConfiguration(uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
