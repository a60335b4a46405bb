// Stand-in for ZombieEventManager (inlined by SplashActivity as l8.s0_2): files the registrations.
package l8;

import java.util.HashMap;
import java.util.List;

public final class s0_2 {
    public static final s0_2 b = new s0_2();

    public final HashMap<h_2, List<h_2>> a = new HashMap<>();
}
