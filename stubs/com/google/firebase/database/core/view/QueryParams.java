// Stand-in for Firebase Realtime Database's QueryParams: only the default, which reads everything.
package com.google.firebase.database.core.view;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
