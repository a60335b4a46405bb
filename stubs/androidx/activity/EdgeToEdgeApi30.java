// Stands in for activity 1.8's EdgeToEdgeApi30 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi30 extends EdgeToEdgeImpl {
}
