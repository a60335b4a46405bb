// Stands in for activity 1.8's EdgeToEdgeApi21 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi21 extends EdgeToEdgeImpl {
}
