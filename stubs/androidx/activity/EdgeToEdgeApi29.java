// Stands in for activity 1.8's EdgeToEdgeApi29 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi29 extends EdgeToEdgeImpl {
}
