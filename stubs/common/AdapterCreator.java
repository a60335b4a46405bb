// Stand-in for Google Mobile Ads' mediation adapter creator: there are no adapters.
package common;

public final class AdapterCreator {
}
