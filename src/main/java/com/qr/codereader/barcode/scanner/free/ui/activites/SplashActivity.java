package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.listeners.SplashCountDownTimer;

import com.qr.codereader.barcode.scanner.free.R;

import g8.b_2;
import g8.c_2;
import g8.e_2;
import g8.f_2;
import g8.g_2;

import androidx.appcompat.app.AppCompatActivity;

import i5.l_2;

import java.util.ArrayList;
import java.util.List;

import l8.j_2;
import l8.p0_2;
import l8.s0_2;
import l8.t_2;
import l8.v_2;

import listeners.AdsValueListener;

import o8.i_2;

import p8.k;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    public static boolean adsLoaded;
    public static boolean adsEnabled;
    public static boolean splashShown;
    public static boolean mainOpened;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        e_2 database;
        j7.d_2 firebaseApp;

        firebaseApp = j7.d_2.c();
        firebaseApp.b();

        String url = firebaseApp.c.c;
        if (url == null)
        {
            firebaseApp.b();
            if (firebaseApp.c.g == null) {
                throw new b_2(
                        "Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.b();
            String projectId = firebaseApp.c.g;

            url = "https://" + projectId + "-default-rtdb.firebaseio.com";

        }
        // The instance lookup runs under a class-wide lock. An empty URL throws.
        synchronized (e_2.class) {
            if (!TextUtils.isEmpty(url)) {
                firebaseApp.b();
                f_2 databaseComponent = (f_2)firebaseApp.d.a(f_2.class);
                l_2.j(databaseComponent, "Firebase Database component is not present.");
                o8.e_2 parsedUrl = i_2.d(url);
                // The URL must name the database root; any path component makes this throw.
                if (parsedUrl.b.isEmpty()) {
                    database = databaseComponent.a(parsedUrl.a);
                } else {
                    throw new b_2("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
                }
            } else
                throw new b_2(
                        "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }

        // The repo is created at most once per database, under that database's own lock.
        synchronized (database) {
            if (database.c == null) {
                database.a.getClass();
                database.c = v_2.a(database.b, database.a);
            }
        }
        t_2 repo = database.c;
        p8.j_2 queryParams = p8.j_2.f;
        j_2 rootPath = j_2.y;
        if (rootPath.isEmpty()) {
            o8.j_2.b("AdmobAds");
        } else {
            o8.j_2.a("AdmobAds");
        }

        // The ads config is read from the "AdmobAds" child of the root.
        j_2 adsPath = rootPath.h(new j_2("AdmobAds"));
        c_2 reference = new c_2(repo, adsPath);
        final AdsValueListener listener = new AdsValueListener();

        p0_2 registration = new p0_2(repo, listener, new k(adsPath, reference.c));
        s0_2 manager = s0_2.b;
        // The registration is filed under the manager's lock. When the check on registration.f
        // fails, it is also filed under a second key built from registration.f.a, so both lists
        // hold the same object.
        synchronized (manager.a) {
            List<l8.h_2> list = (List)manager.a.get(registration);
            if (list == null) {
                list = new ArrayList();
                manager.a.put(registration, list);
            }

            list.add(registration);
            if (!registration.f.b()) {
                p0_2 clone = registration.a(k.a(registration.f.a));
                List<l8.h_2> list2 = (List)manager.a.get(clone);
                if (list2 == null) {
                    list2 = new ArrayList();
                    manager.a.put(clone, list2);
                }

                list2.add(registration);
            }

            registration.c = true;
            // It may be bound to a manager only once; these checks fail if it was already bound.
            i_2.c(!registration.a.get());
            i_2.c(registration.b == null);
            registration.b = manager;
        }

        repo.h(new g_2(reference, registration));

        // Main opens once after 5000 ms, through the app-open ad attempt, whether or not the
        // database has answered.
        new SplashCountDownTimer(this).start();
    }

    /**
     * Finishing the splash keeps back navigation from returning to it.
     */
    public static final void openMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }
}
