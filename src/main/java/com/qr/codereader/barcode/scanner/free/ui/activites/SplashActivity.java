/*
 * Attaches an AdsValueListener to the "AdmobAds" node of the Firebase Realtime Database, then
 * starts a countdown timer built with this activity. onCreate first resolves the database URL and
 * gets or creates the database and its repo. It then builds a reference to /AdmobAds, records the
 * value registration with the zombie event manager, and queues the add task on the repo. The
 * static flags are shared with other screens; for example, the address form reads adsLoaded to
 * decide whether to show a banner. openMainActivity starts MainActivity and finishes the splash.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.listeners.SplashCountDownTimer;

import com.qr.codereader.barcode.scanner.free.R;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.AddEventRegistrationTask;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;

import listeners.AdsValueListener;

import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.database.core.view.QuerySpec;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    /**
     * Static state is visible to every screen in the process; no code in this class writes these
     * flags.
     */
    public static boolean adsLoaded;
    public static boolean adsEnabled;
    public static boolean splashShown;
    public static boolean mainOpened;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseDatabase database;
        FirebaseApp firebaseApp;

        firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();

        String url = firebaseApp.options.databaseUrl;
        if (url == null)
        {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException(
                        "Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.checkNotDeleted();
            String projectId = firebaseApp.options.projectId;

            url = "https://" + projectId + "-default-rtdb.firebaseio.com";

        }
        // Looking up the per-host instance from the app's database component is serialized with
        // any other code that locks on the FirebaseDatabase class.
        synchronized (FirebaseDatabase.class) {
            if (!TextUtils.isEmpty(url)) {
                firebaseApp.checkNotDeleted();
                FirebaseDatabaseComponent databaseComponent = (FirebaseDatabaseComponent)firebaseApp.components.get(FirebaseDatabaseComponent.class);
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                ParsedUrl parsedUrl = Utilities.parseUrl(url);
                // The URL must point at the database root. A URL with a path after the host is
                // rejected with a DatabaseException, and only the host selects the instance.
                if (parsedUrl.path.isEmpty()) {
                    database = databaseComponent.get(parsedUrl.host);
                } else {
                    throw new DatabaseException("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
                }
            } else
                throw new DatabaseException(
                        "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }

        // The repo is created lazily, once per database instance, under that instance's lock, so
        // two callers cannot both create it.
        synchronized (database) {
            if (database.repo == null) {
                database.host.getClass();
                database.repo = RepoManager.createRepo(database.app, database.host);
            }
        }
        Repo repo = database.repo;
        QueryParams queryParams = QueryParams.DEFAULT_PARAMS;
        Path rootPath = Path.EMPTY_PATH;
        // The key is checked with the root-path rules when the base path is empty and with the
        // child-path rules otherwise. An invalid key throws before any reference is built.
        if (rootPath.isEmpty()) {
            Validation.validateRootPathString("AdmobAds");
        } else {
            Validation.validatePathString("AdmobAds");
        }

        // The reference and its QuerySpec use the reference's own params; the spec decides below
        // whether a second registration key is needed.
        Path adsPath = rootPath.child(new Path("AdmobAds"));
        DatabaseReference reference = new DatabaseReference(repo, adsPath);
        final AdsValueListener listener = new AdsValueListener();

        ValueEventRegistration registration = new ValueEventRegistration(repo, listener, new QuerySpec(adsPath, reference.params));
        ZombieEventManager manager = ZombieEventManager.INSTANCE;
        // The registration is filed under the manager's lock. When the check on registration.spec
        // fails, it is also filed under a second key built from registration.spec.path, so both lists
        // hold the same object.
        synchronized (manager.globalEventRegistrations) {
            List<EventRegistration> list = (List)manager.globalEventRegistrations.get(registration);
            if (list == null) {
                list = new ArrayList();
                manager.globalEventRegistrations.put(registration, list);
            }

            list.add(registration);
            if (!registration.spec.loadsAllData()) {
                ValueEventRegistration clone = registration.clone(QuerySpec.defaultQueryAtPath(registration.spec.path));
                List<EventRegistration> list2 = (List)manager.globalEventRegistrations.get(clone);
                if (list2 == null) {
                    list2 = new ArrayList();
                    manager.globalEventRegistrations.put(clone, list2);
                }

                list2.add(registration);
            }

            // The hard asserts require a registration that is neither zombied nor already attached
            // to a listener, and a registration created above meets both conditions. The manager
            // then becomes its listener.
            registration.isUserInitiated = true;
            Utilities.hardAssert(!registration.zombied.get());
            Utilities.hardAssert(registration.listener == null);
            registration.listener = manager;
        }

        // The add task is queued on the repo only after the manager's bookkeeping is complete; the
        // AdsValueListener can receive data only once this task runs.
        repo.scheduleNow(new AddEventRegistrationTask(reference, registration));

        // Main opens once after 5000 ms, through the app-open ad attempt, whether or not the
        // database has answered.
        new SplashCountDownTimer(this).start();
    }

    /**
     * Static helper that takes the activity as a parameter. Finishing right after startActivity
     * removes the splash from the back stack.
     */
    public static final void openMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }
}
