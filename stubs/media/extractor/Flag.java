// Stands in for the ads SDK's flag type (not served): a flag with its default value.
package media.extractor;

public final class Flag {
    public final Object a;

    public Flag(Object a) {
        this.a = a;
    }
}
