/*
 * Value type for one ad group: a count plus per-ad states, media items and durations, with a uri
 * array derived from the media items. Equality and hashing cover count, media items, states and
 * durations but not the derived uris.
 */
package media.extractor;

import android.net.Uri;

import java.util.Arrays;

import util.Assertions;

public final class AdGroup {
    public static final int DEFAULT_VALUE = 0;

    public final long[] durationsUs;
    public final int[] states;
    @Deprecated
    public final Uri[] uris;
    public final int count;
    public final MediaItem[] mediaItems;

    public AdGroup(int count, int[] states, MediaItem[] mediaItems, long[] durationsUs) {
        int statesLength = states.length;
        int mediaItemsLength = mediaItems.length;
        // states and mediaItems must have equal length; count and durationsUs are not checked
        // against them.
        Assertions.checkArgument(statesLength == mediaItemsLength);
        this.count = count;
        // Arrays are kept as passed, not copied, so later changes by the caller show up in equals
        // and hashCode.
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        this.uris = new Uri[mediaItemsLength];
        for (int i = 0; i < this.uris.length; i++) {
            Uri uri;
            if (mediaItems[i] == null) {
                uri = null;
            } else {
                // A non-null item needs a non-null localConfiguration here; a null item leaves a
                // null uri.
                uri = mediaItems[i].localConfiguration.uri;
            }
            this.uris[i] = uri;
        }
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(durationsUs) + (Arrays.hashCode(states) + (Arrays.hashCode(mediaItems) + (count * 31 - 1) * 961) * 31) * 31) * 961;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        if (this.count != adGroup.count || !Arrays.equals(this.mediaItems, adGroup.mediaItems) || !Arrays.equals(this.states, adGroup.states) || !Arrays.equals(this.durationsUs, adGroup.durationsUs)) {
            return false;
        }
        return true;
    }
}
