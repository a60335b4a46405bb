// Stands in for activity 1.8's EdgeToEdgeApi28 (one implementation serves every level).
package androidx.activity;

public final class w_2 extends b0_2 {
}
