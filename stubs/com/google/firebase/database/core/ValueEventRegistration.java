// Stand-in for Firebase Realtime Database's ValueEventRegistration: a value listener on one query.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

public final class ValueEventRegistration extends EventRegistration {
    public final Repo repo;
    public final ValueEventListener eventListener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener eventListener, QuerySpec spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }

    /** The same listener on another query. */
    public ValueEventRegistration clone(QuerySpec newQuery) {
        return new ValueEventRegistration(repo, eventListener, newQuery);
    }
}
