/*
 * Holds a fixed, in-memory list of quote and author pairs that the main activity falls back on
 * when the splash screen found no internet connection. The constructor fills the list in one pass,
 * and the getter hands out that same list. The main activity then picks a random index into it for
 * each new quote. Nothing is loaded from disk or network, so the list is the same on every run.
 */
package com.example.vira_lepagnot.myapplication;

import java.util.ArrayList;

/**
 * Each instance builds its own list of fifty entries; the main activity creates one only in its
 * offline branch and keeps it in a field for the life of that activity.
 */
public class QuotesRepository {
    /**
     * Starts empty and is filled only by the constructor; nothing in this class adds or removes
     * entries afterwards.
     */
    private ArrayList<QuoteObject> QuoteObjectsList = new ArrayList<>();

    /**
     * Adds entries in listing order, so the first sits at index 0 and the last at index 49;
     * setTextFields draws with nextInt(size), which for a size of 50 yields 0 to 49 and so can
     * reach every entry.
     */
    public QuotesRepository(){
        // Most quote texts end with a space. When sharing, quote + " " + author then holds two
        // spaces, and replace("  ", " ") turns them into one, so "...you’re right. " plus the
        // author ends up with a single separating space.
        QuoteObjectsList.add(new QuoteObject("Whether you think you can or think you can’t, you’re right. ","Henry Ford"));
        QuoteObjectsList.add(new QuoteObject("You must be the change you want to see in the world. ","Mahatma Gandhi"));
        QuoteObjectsList.add(new QuoteObject("What you get by achieving your goals is not as important as what you become by achieving your goals. ","Goethe"));
        // Authors may repeat across entries; the list enforces no uniqueness, so each entry keeps
        // its own index and a one-in-fifty chance per draw.
        QuoteObjectsList.add(new QuoteObject("Whatever you do will be insignificant, but it is very important that you do it. ","Mahatma Gandhi"));
        QuoteObjectsList.add(new QuoteObject("Failure is the condiment that gives success its flavor. ","Truman Capote"));
        QuoteObjectsList.add(new QuoteObject("If you keep saying things are going to be bad, you have a chance of being a prophet. ","Isaac B. Singer"));
        // "Unknown" is an ordinary author string here and is displayed and shared exactly as
        // written.
        QuoteObjectsList.add(new QuoteObject("Success consists of doing the common things of life uncommonly well. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Losers visualize the penalties of failure. Winners visualize the rewards of success. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Experience is what you get when you don’t get what you want. ","Dan Stanford"));
        QuoteObjectsList.add(new QuoteObject("Setting an example is not the main means of influencing others; it is the only means. ","Albert Einstein"));
        QuoteObjectsList.add(new QuoteObject("Remember that happiness is a way of travel, not a destination. ","Roy Goodman"));
        QuoteObjectsList.add(new QuoteObject("Take the first step in faith. You don’t have to see the whole staircase, just take the first step. ","Dr. Martin Luther King Jr."));
        // This text has no trailing space, so sharing gives "Act or accept. Unknown" with the
        // single added space and nothing for replace to collapse.
        QuoteObjectsList.add(new QuoteObject("Act or accept.","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Many great ideas go unexecuted, and many great executioners are without ideas. One without the other is worthless. ","Tim Blixseth"));
        QuoteObjectsList.add(new QuoteObject("Whenever you find whole world against you just turn around and lead the world. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Fall down seven times, get up eight. ","Japanese Proverb"));
        QuoteObjectsList.add(new QuoteObject("The difference between ordinary and extraordinary is that little extra. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("There are two primary choices in life: to accept conditions as they exist, or accept the responsibility for changing them. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Success is the ability to go from failure to failure without losing your enthusiasm. ","Sir Winston Churchill"));
        QuoteObjectsList.add(new QuoteObject("There are only two rules for being successful. One, figure out exactly what you want to do, and two, do it. ","Mario Cuomo"));
        QuoteObjectsList.add(new QuoteObject("If you worry about yesterday’s failures, then today’s successes will be few. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("It does not matter how slowly you go as long as you do not stop. ","Confucius"));
        // The author here starts with a space, which setQuoteVisible shows as part of the author
        // text because nothing trims it.
        QuoteObjectsList.add(new QuoteObject("It always seems impossible until it's done. "," Nelson Mandela"));
        QuoteObjectsList.add(new QuoteObject("Failure will never overtake me if my determination to succeed is strong enough. ","Og Mandino"));
        QuoteObjectsList.add(new QuoteObject("The past cannot be changed. The future is yet in your power. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("With the new day comes new strength and new thoughts. ","Eleanor Roosevelt"));
        QuoteObjectsList.add(new QuoteObject("Life is 10% what happens to you and 90% how you react to it. ","Charles R. Swindoll"));
        QuoteObjectsList.add(new QuoteObject("Only I can change my life. No one can do it for me. ","Carol Burnett"));
        QuoteObjectsList.add(new QuoteObject("Our greatest glory is not in never falling, but in rising every time we fall. ","Confucius"));
        QuoteObjectsList.add(new QuoteObject("Success is not final, failure is not fatal: it is the courage to continue that counts. ","Winston Churchill"));
        QuoteObjectsList.add(new QuoteObject("Believe in yourself. You are braver than you think, more talented than you know, and capable of more than you imagine. ","Roy T. Bennett"));
        QuoteObjectsList.add(new QuoteObject("There is only one thing that makes a dream impossible to achieve: the fear of failure.","Paulo Coelho"));
        QuoteObjectsList.add(new QuoteObject("Too many of us are not living our dreams because we are living our fears. ","Les Brown"));
        QuoteObjectsList.add(new QuoteObject("If you believe it will work out, you’ll see opportunities. If you believe it won’t, you will see obstacles.","Wayne Dyer"));
        QuoteObjectsList.add(new QuoteObject("Believe you can and you’re halfway there.","Theodore Roosevelt"));
        // Has neither a trailing space nor a final period; it is shown and shared exactly as
        // written.
        QuoteObjectsList.add(new QuoteObject("The future belongs to those who believe in the beauty of their dreams","Franklin D. Roosevelt"));
        QuoteObjectsList.add(new QuoteObject("I am not a product of my circumstances. I am a product of my decisions.","Stephen Covey"));
        QuoteObjectsList.add(new QuoteObject("The man who moves a mountain begins by carrying away small stones.","Confucius"));
        QuoteObjectsList.add(new QuoteObject("Everyday may not be a good day but there is good in every day. ","Unknown"));
        QuoteObjectsList.add(new QuoteObject("Give every day the chance to become the most beautiful day of your life. ","Mark Twain"));
        QuoteObjectsList.add(new QuoteObject("Life is more meaningful when you are always looking to grow and working toward a goal. ","Les Brown"));
        QuoteObjectsList.add(new QuoteObject("The most important thing about getting somewhere is starting right where we are. ","Bruce Barton"));
        QuoteObjectsList.add(new QuoteObject("The only real mistake is the one from which we learn nothing. ","Henry Ford"));
        QuoteObjectsList.add(new QuoteObject("Your time is limited, so don't waste it living someone else's life. ","Steve Jobs"));
        QuoteObjectsList.add(new QuoteObject("I’d rather regret the things I’ve done than regret the things I haven’t done. ","Lucille Ball"));
        QuoteObjectsList.add(new QuoteObject("The best way to gain self-confidence is to do what you are afraid to do. ","Swati Sharma"));
        QuoteObjectsList.add(new QuoteObject("The two most important days in your life are the day you are born and the day you find out why. ","Mark Twain"));
        QuoteObjectsList.add(new QuoteObject("Who you spend your time with will have a great impact on what kind of life you live. Spend time with the right people. ","Joel Osteen"));
        QuoteObjectsList.add(new QuoteObject("We either make ourselves miserable or we make ourselves strong. The amount of work is the same. ","Carlos Costaneda"));
        // Last entry, at index 49; adding or removing lines changes the size that setTextFields
        // passes to nextInt, so the random draw follows the new size on its own.
        QuoteObjectsList.add(new QuoteObject("The best preparation for tomorrow is doing your best today. ","H. Jackson Brown, Jr."));

    }

    /**
     * Returns the field itself rather than a copy, so any change the caller makes shows up in
     * later draws; an empty list would make nextInt(0) in setTextFields throw
     * IllegalArgumentException.
     */
    public ArrayList<QuoteObject> getQuoteObjectsList(){
        return QuoteObjectsList;
    }
}
