// Stands in for activity 1.8's EdgeToEdgeApi26 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi26 extends EdgeToEdgeImpl {
}
