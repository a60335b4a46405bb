/*
 * Walks the app's launch chain under Robolectric. It builds the splash from a launcher intent and
 * lets six seconds of looper time pass. It then keeps building whatever activity the current one
 * started, printing each screen's visible texts and its checked bottom-navigation item. It asserts
 * nothing and stops when a screen starts no further activity.
 */
package com.qr.codereader.barcode.scanner.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: boots it through its manifest, runs the splash, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(screen);
        // Fake time moves ahead six seconds so that any delayed launch posted by the splash fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            // The started intent is passed in, so each screen sees the extras it was launched
            // with.
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            // Idling runs the work the new screen posted during setup, before its texts are read.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Resolving by name needs the class on the test classpath. The cast is unchecked,
            // hence the suppression.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect returns false when no part of the view is on screen, so that view
        // and its children are skipped.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof BottomNavigationView) {
            BottomNavigationView nav = (BottomNavigationView) view;
            // Prints the title of the selected menu item, which the texts alone would not reveal.
            texts.append("\n   [checked: ").append(nav.getMenu().findItem(nav.getSelectedItemId()).getTitle()).append("]");
        }
        // Children are visited depth first, so texts print in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
