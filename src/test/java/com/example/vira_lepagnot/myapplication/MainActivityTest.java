/*
 * Robolectric tests that drive MainActivity through StartApp, which either cuts the network or
 * seeds the in-memory Firestore, then launches the app through the splash screen and reads the
 * text views. Quotes are compared as "quote|author" strings, built the same way by builtInQuotes,
 * seeded and shown, so sets of them can be compared directly. The tests check which source a quote
 * comes from, how the screen reacts when no quote is found, the share chooser, the process exit on
 * back, and quote visibility.
 */
package com.example.vira_lepagnot.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void offlineLaunchShowsABuiltInQuoteAndLoadsTheBanner() throws Exception {
        StartApp.goOffline();
        MainActivity main = StartApp.launch();
        // None of StartApp.QUOTES are built-in quotes, so a match here proves the quote came from
        // QuotesRepository and not from the backend.
        assertTrue(builtInQuotes().contains(shown(main)));
        assertQuoteVisible(main, true);
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void onlineLaunchShowsTheQuoteWithIdZero() throws Exception {
        StartApp.seed(3, 0);
        MainActivity main = StartApp.launch();
        // seed(3, 0) gives count 3 and ids 0 to 3, so the launch must show QUOTES[0].
        assertEquals(seeded(0), shown(main));
        assertQuoteVisible(main, true);
    }

    @Test
    public void newQuoteOfflinePicksAgainAmongTheBuiltInQuotes() throws Exception {
        StartApp.goOffline();
        MainActivity main = StartApp.launch();
        Set<String> builtIn = builtInQuotes();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            newQuote(main);
            assertTrue(builtIn.contains(shown(main)));
            seen.add(shown(main));
        }
        // More than one distinct quote in 20 clicks shows the pick changes, not just that it stays
        // within the built-in set.
        assertTrue(seen.size() > 1);
    }

    @Test
    public void newQuoteOnlineShowsQuotesWhoseIdIsBelowTheCount() throws Exception {
        StartApp.seed(3, 0); // ids 0 to 3: id 3 is never picked
        MainActivity main = StartApp.launch();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            newQuote(main);
            seen.add(shown(main));
        }
        // The set must equal exactly ids 0, 1 and 2, so every one of them has to come up in the 60
        // clicks and QUOTES[3] (id 3) must never appear.
        assertEquals(new HashSet<>(Arrays.asList(seeded(0), seeded(1), seeded(2))), seen);
    }

    @Test
    public void onlineScreenKeepsWhatItShowsWhenNoQuoteIsFound() throws Exception {
        StartApp.seed(0, 0); // a count of 0 asks for no quote
        // When nothing is found at launch, the quote layout and button stay GONE.
        assertQuoteVisible(StartApp.launch(), false);
        StartApp.seed(3, 5); // no quote has id 0
        assertQuoteVisible(StartApp.launch(), false);

        StartApp.seed(3, 0);
        MainActivity main = StartApp.launch();
        // After reseeding, the documents have ids 5 to 8, so any id the next click picks below the
        // count of 3 finds nothing.
        StartApp.seed(3, 5); // none has the id picked next
        newQuote(main);
        // The screen still holds QUOTES[0] from launch and stays visible.
        assertEquals(seeded(0), shown(main));
        assertQuoteVisible(main, true);
    }

    @Test
    public void shareSendsQuoteAndAuthorThroughAChooser() throws Exception {
        StartApp.seed(3, 0);
        MainActivity main = StartApp.launch();
        // The share item lives in the support action bar's menu; performIdentifierAction acts as a
        // tap on it.
        Toolbar actionBar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
        actionBar.getMenu().performIdentifierAction(R.id.action_share, 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Quote and author are joined with no separator, and each QUOTES text ends with a space,
        // e.g. "Well begun is half done. Aristotle".
        assertEquals(StartApp.QUOTES[0][0] + StartApp.QUOTES[0][1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @SuppressWarnings("removal") // Java 17 still lets a test catch System.exit this way
    public void backEndsTheProcess() throws Exception {
        StartApp.goOffline();
        MainActivity main = StartApp.launch();
        SecurityManager previous = System.getSecurityManager();
        // Every permission passes except exit, which becomes a SecurityException carrying the
        // status, so the test process keeps running and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("the process goes on");
        } catch (SecurityException exit) {
            // onBackPressed must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests don't run under this manager, even if the
            // assertion fails.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void setQuoteInvisibleHidesAndSetQuoteVisibleShowsTheQuote() throws Exception {
        StartApp.goOffline();
        MainActivity main = StartApp.launch();
        main.setQuoteInvisible();
        assertQuoteVisible(main, false);
        main.setQuoteVisible();
        assertQuoteVisible(main, true);
    }

    /**
     * Built from a fresh QuotesRepository, in the same "quote|author" form as shown().
     */
    private static Set<String> builtInQuotes() {
        Set<String> quotes = new HashSet<>();
        for (QuoteObject quote : new QuotesRepository().getQuoteObjectsList()) {
            quotes.add(quote.getQuote() + "|" + quote.getAuthor());
        }
        return quotes;
    }

    /**
     * For example, seeded(0) is "Well begun is half done. |Aristotle".
     */
    private static String seeded(int index) {
        return StartApp.QUOTES[index][0] + "|" + StartApp.QUOTES[index][1];
    }

    private static String shown(MainActivity main) {
        return StartApp.shown(main, R.id.tvQuote) + "|" + StartApp.shown(main, R.id.tvAuthor);
    }

    private static void newQuote(MainActivity main) {
        main.findViewById(R.id.buttonNewQuote).performClick();
        // Runs whatever the click posted to the main looper, so the new text is in place before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertQuoteVisible(MainActivity main, boolean visible) {
        // Hidden means GONE: a view that is only INVISIBLE fails this check.
        int expected = visible ? View.VISIBLE : View.GONE;
        assertEquals(expected, main.findViewById(R.id.quoteLayout).getVisibility());
        assertEquals(expected, main.findViewById(R.id.buttonNewQuote).getVisibility());
    }
}
