/*
 * Robolectric tests of where the splash screen goes next. Each sets the network state, or seeds
 * the in-memory Firestore and possibly disables its network, then starts the splash from the
 * launcher intent through StartApp.start. It then checks that the next started activity is
 * MainActivity with the right "internet" and "quotesCount" extras, and that the splash is
 * finishing.
 */
package com.example.vira_lepagnot.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withNoNetworkOrANetworkNotConnectedStartsMainActivityOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A Wi-Fi network in the DISCONNECTED state, so the loop covers an active but unconnected
        // network as well as no network at all (null).
        NetworkInfo notConnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo network : new NetworkInfo[] {null, notConnected}) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(network);
            Activity splash = StartApp.start(StartApp.launcherIntent());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The default is true, so this passes only if the extra is present and false.
            assertFalse(next.getBooleanExtra("internet", true));
            // Offline, no count is passed on.
            assertFalse(next.hasExtra("quotesCount"));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void onlineReadsTheQuotesCountThenStartsMainActivity() throws Exception {
        StartApp.seed(3, 0);
        Activity splash = StartApp.start(StartApp.launcherIntent());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so the extra must be present and true.
        assertTrue(next.getBooleanExtra("internet", false));
        // The default is 0, so the 3 must come from the seeded counter document.
        assertEquals(3, next.getIntExtra("quotesCount", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedCountReadStartsMainActivityOffline() throws Exception {
        StartApp.seed(3, 0);
        // Makes the stub's document read fail, which the splash must treat like having no network.
        FirebaseFirestore.getInstance().disableNetwork();
        try {
            Activity splash = StartApp.start(StartApp.launcherIntent());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.getBooleanExtra("internet", true));
            assertTrue(splash.isFinishing());
        } finally {
            // The store is one instance per process and is shared with later tests, so the network
            // is turned back on even if an assertion fails.
            FirebaseFirestore.getInstance().enableNetwork();
        }
    }
}
