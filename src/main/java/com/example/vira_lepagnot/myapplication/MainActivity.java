package com.example.vira_lepagnot.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Random;

/**
 * this main activity displays the quotes and the author
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Quote, author and the layout are all set from the quote and author fields, which hold the
     * last quote fetched or picked.
     */
    private TextView tvQuote;
    private TextView tvAuthor;
    private RelativeLayout quoteLayout;
    private Button buttonNewQuote;
    private QuotesRepository quotesRepository;
    private ArrayList<QuoteObject> quotesObjectsList;
    private String quote;
    private String author;
    private Random random; // used to choose a random quote from the quote list
    private boolean internet=false; // checks if there is an internet connection
    private int quotesCount;
    private FirebaseFirestore db; // database containing the quotes in firebase
    private AdView mAdView; // banner ads

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"); // initialize SDK
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        getSupportActionBar().setTitle(""); // sets the app bar title to nothing

        tvQuote = findViewById(R.id.tvQuote);
        tvAuthor = findViewById(R.id.tvAuthor);
        quoteLayout = findViewById(R.id.quoteLayout);
        buttonNewQuote = findViewById(R.id.buttonNewQuote);
        Bundle extras = getIntent().getExtras(); // data sent from the splash screen
        // Both extras come from the splash screen. A missing key reads as false, and a missing
        // count reads as 0.
        internet = extras.getBoolean("internet");

        // When online with a count of 0, neither branch runs, so no quote is shown at start.
        if (extras.getBoolean("internet") && extras.getInt("quotesCount")>0 ) { // there is internet connection
            quotesCount = extras.getInt("quotesCount");
            db = FirebaseFirestore.getInstance();
            // The view is filled only inside the callback, once the first quote has arrived from
            // Firestore.
            setFirstQuoteFromDB(new FirestoreCallBack() {
                @Override
                public void onCallBack() {
                    setQuoteVisible();
                }
            }); // get first quote from the database

        }
        else { if(!extras.getBoolean("internet")){ // there is no internet connection
            // A new repository builds the full local list each time the activity is created.
            quotesRepository = new QuotesRepository(); // create the database locally containing the quotes
            quotesObjectsList = quotesRepository.getQuoteObjectsList();
            setTextFields(); // get random quote from the local database
            setQuoteVisible(); // set textfields of quote and author visible
        }
        }

        buttonNewQuote.setOnClickListener(new View.OnClickListener() { // when clicking button to choose a new quote
            @Override
            public void onClick(View v) {
                // The source is fixed at launch from the extras. Later changes in connectivity are
                // not checked here.
                if (!internet){ // there is no internet connection
                setTextFields(); // get new quote from database
                setQuoteVisible();} // set text fields visible
                else { // there is internet connection
                    setOtherQuotesFromDB(new FirestoreCallBack() {
                @Override
                public void onCallBack() {
                    setQuoteVisible();
                }
            });
            } // get new quote from the database



        }
        });
    }

/**
    * @param menu the menu for sharing the quote
    */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share,menu);
        return true;
    }

    /**
     * @param item depending on which item is clicked
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share){ // sharing the quote
            // A space separates quote and author; a quote that already ends in one keeps one.
            String quoteToSend = (quote + " " + author).replace("  ", " ");
            Intent send = new Intent(Intent.ACTION_SEND); // send to other apps
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, quoteToSend); // put on the "envelope" to send
            // set a chooser title
            String title = "Share with";
            // create intent to show chooser
            Intent chooser = Intent.createChooser(send, title);
            // try to invoke the intent.
            startActivity(chooser);
        }
        // The superclass is still called after a share is handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the text for the quote and the author from the quotes repository that contains the quotes locally
    */
    public void setTextFields(){
        random = new Random();
        // nextInt needs a positive bound, so the list must not be empty. With 50 local quotes the
        // index is 0 to 49. The same quote can come up twice in a row.
        int number = random.nextInt(quotesObjectsList.size());
        quote = quotesObjectsList.get(number).getQuote();
        author = quotesObjectsList.get(number).getAuthor();
    }

    /**
    @param firestoreCallBack once the text for quote and author has been fetched and the callback is called, execute this
    */
    public void setFirstQuoteFromDB(final FirestoreCallBack firestoreCallBack){
        // The first quote is always the document whose id field is 0.
        db.collection("Quotes") // find all documents coming from collection "Quotes"
                .whereEqualTo("id",0).get() // to get the first quote
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null){
                            // The callback runs once per matching document. If several share an
                            // id, the last one stays shown. If none match, nothing changes on
                            // screen.
                            for(QueryDocumentSnapshot document : task.getResult()){
                                Log.d("DB", document.getId() + " => " + document.getData());
                                // Each document needs both a Quote and an Author field.
                                quote = document.get("Quote").toString();
                                author = document.get("Author").toString();
                                firestoreCallBack.onCallBack();
                            }
                        }
                        else {
                            // On failure the callback is not called, and the previous quote stays
                            // visible.
                            Log.d("DB", "Error getting documents: ", task.getException());
                        }
                    }

                });
    }

    /**
    @param firestoreCallBack once the text for quote and author has been fetched and the callback is called, execute this
    */
    public void setOtherQuotesFromDB(final FirestoreCallBack firestoreCallBack){
        random = new Random();
        // The ids picked range from 0 to quotesCount - 1, for example 0 to 19 for a count of 20.
        // Documents need ids in that contiguous range to be found.
        int randomNumber = random.nextInt(quotesCount);
        db.collection("Quotes") // find all documents coming from collection "Quotes"
                .whereEqualTo("id",randomNumber).get() // random id number
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null){
                            for(QueryDocumentSnapshot document : task.getResult()){
                                Log.d("DB", document.getId() + " => " + document.getData());
                                quote = document.get("Quote").toString();
                                author = document.get("Author").toString();
                                firestoreCallBack.onCallBack();
                            }
                        }
                        else {
                            Log.d("DB", "Error getting documents: ", task.getException());
                        }
                    }

                });

    }

    /**
    Callback run once a quote has been read from firestore
     */
    private interface FirestoreCallBack{
        void onCallBack();
    }

     /**
     * Set the layout around text fields and the "get another quote" button to visible
     */
    public void setQuoteVisible(){
        tvQuote.setText(quote);
        tvAuthor.setText(author);
        quoteLayout.setVisibility(View.VISIBLE);
        buttonNewQuote.setVisibility(View.VISIBLE);
    }

    /**
    Set the layout around text fields and the "get another quote" button to invisible
     */
    public void setQuoteInvisible(){
        // GONE also frees the space these views take in the layout.
        quoteLayout.setVisibility(View.GONE);
        buttonNewQuote.setVisibility(View.GONE);
    }

     /**
     * Go out of the app when back button is pressed
     */
    @Override
    public void onBackPressed(){
        // This ends the whole process instead of only finishing this activity.
        System.gc();
        System.exit(0);
    }
}
