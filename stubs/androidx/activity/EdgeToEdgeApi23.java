// Stands in for activity 1.8's EdgeToEdgeApi23 (one implementation serves every level).
package androidx.activity;

public final class EdgeToEdgeApi23 extends EdgeToEdgeImpl {
}
