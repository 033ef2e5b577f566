package com.example.vira_lepagnot.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Does the host's part: starts the app from its launcher intent, as Android would, follows the
 * splash screen to the main screen and prints the quote shown there. Not a test (the suite skips
 * it): run it with {@code mvn test -Dtest=StartApp}, or with {@code -Doffline=true} added to start
 * with no network. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Quotes as the backend holds them, none of them among the built-in ones. */
    static final String[][] QUOTES = {
            {"Well begun is half done. ", "Aristotle"},
            {"Simplicity is the ultimate sophistication. ", "Leonardo da Vinci"},
            {"Knowledge is power. ", "Francis Bacon"},
            {"Stay hungry, stay foolish. ", "Stewart Brand"}};

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("offline")) {
            goOffline();
        } else {
            seed(QUOTES.length, 0);
        }
        MainActivity main = launch();
        System.out.println(shown(main, R.id.tvQuote) + " - " + shown(main, R.id.tvAuthor));
    }

    /**
     * Writes the counter document with the given count, and each quote with an id counted up from
     * firstId; the same documents each time, so each call replaces what an earlier one wrote.
     */
    static void seed(long count, long firstId) {
        CollectionReference quotes = FirebaseFirestore.getInstance().collection("Quotes");
        Map<String, Object> counter = new HashMap<>();
        counter.put("count", count);
        quotes.document("QuotesCounter").set(counter);
        for (int i = 0; i < QUOTES.length; i++) {
            Map<String, Object> quote = new HashMap<>();
            quote.put("id", firstId + i);
            quote.put("Quote", QUOTES[i][0]);
            quote.put("Author", QUOTES[i][1]);
            quotes.document("quote" + i).set(quote);
        }
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the activity that the intent names, then lets the main looper run. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Starts the app and follows the splash screen to the activity it starts. */
    static MainActivity launch() throws ClassNotFoundException {
        Activity splash = start(launcherIntent());
        return (MainActivity) start(shadowOf(splash).getNextStartedActivity());
    }

    static String shown(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }
}
