// Stands in for the ads SDK's flag type (not served): a flag with its default value.
package media.extractor;

public final class qn {
    public final Object a;

    public qn(Object a) {
        this.a = a;
    }
}
