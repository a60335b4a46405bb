// Stand-in for the task that adds a value listener (inlined by SplashActivity as g8.g_2): hands it the stored value once.
package g8;

import com.google.firebase.database.DataSnapshot;

public final class g_2 implements Runnable {
    private final c_2 reference;
    private final l8.p0_2 registration;

    public g_2(c_2 reference, l8.p0_2 registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        registration.listener.onDataChange(new DataSnapshot(reference.a.get(reference.b)));
    }
}
