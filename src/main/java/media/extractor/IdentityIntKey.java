/*
 * Hash key pairing an object, compared by reference rather than equals, with an int index; keys
 * match only for the same instance and index, and the hash mixes identityHashCode with the index.
 */
package media.extractor;

public final class IdentityIntKey {
    public final Object object;
    public final int index;

    public IdentityIntKey(int index, Object object) {
        this.object = object;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }
        IdentityIntKey other = (IdentityIntKey) obj;
        return this.object == other.object && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return (System.identityHashCode(this.object) * 65535) + this.index;
    }
}
