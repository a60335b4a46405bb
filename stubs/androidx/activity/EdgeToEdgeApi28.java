// Stands in for activity 1.8's EdgeToEdgeApi28 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
}
