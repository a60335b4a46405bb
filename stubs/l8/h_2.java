// Stand-in for Firebase Realtime Database's EventRegistration (l8.h_2).
package l8;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class h_2 {
    /** Whether it was removed. */
    public final AtomicBoolean a = new AtomicBoolean();
    /** The manager it is filed with. */
    public s0_2 b;
    /** Whether it is a user-added registration. */
    public boolean c;
}
