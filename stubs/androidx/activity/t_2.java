// Stands in for activity 1.8's EdgeToEdgeApi21 (one implementation serves every level).
package androidx.activity;

public final class t_2 extends b0_2 {
}
