// Stands in for activity 1.8's EdgeToEdgeApi26 (one implementation serves every level).
package androidx.activity;

public final class v_2 extends b0_2 {
}
