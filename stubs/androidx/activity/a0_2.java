// Stands in for activity 1.8's EdgeToEdgeApi30 (one implementation serves every level).
package androidx.activity;

public final class a0_2 extends b0_2 {
}
