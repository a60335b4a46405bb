// Stand-in for Firebase Realtime Database's EventRegistration.
package com.google.firebase.database.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventRegistration {
    /** Whether it was removed. */
    public final AtomicBoolean zombied = new AtomicBoolean();
    /** The manager it is filed with. */
    public ZombieEventManager listener;
    /** Whether it is a user-added registration. */
    public boolean isUserInitiated;
}
