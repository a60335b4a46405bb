// Stand-in for Firebase Realtime Database's task that adds a value listener: hands it the stored value once.
package com.google.firebase.database;

import com.google.firebase.database.core.ValueEventRegistration;

public final class AddEventRegistrationTask implements Runnable {
    private final DatabaseReference reference;
    private final ValueEventRegistration registration;

    public AddEventRegistrationTask(DatabaseReference reference, ValueEventRegistration registration) {
        this.reference = reference;
        this.registration = registration;
    }

    @Override
    public void run() {
        registration.eventListener.onDataChange(new DataSnapshot(reference.repo.get(reference.path)));
    }
}
