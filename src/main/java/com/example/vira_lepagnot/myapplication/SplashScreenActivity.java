package com.example.vira_lepagnot.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

/**
 * this activity loads when opening the app and shows a splash screen
 * once the internet connection is checked and, if online, the number of quotes is loaded, go to the main activity
 */
public class SplashScreenActivity extends AppCompatActivity {

    private boolean internet = false; // check if there is an internet connection
    private FirebaseFirestore db; // database containing the quotes in firebase
    private int quotesCount; // number of quotes stored in firebase

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide(); // hide the action bar on the splash screen
        }
        // Connectivity is checked once, here, and passed on to the main activity.
        internet = new ConnectionDetector(getApplicationContext()).isConnectingToInternet();

        if (internet) { // if there is an internet connection
            db = FirebaseFirestore.getInstance();
            // The main activity opens only once the read of the count has ended.
            getQuotesCount(new FirestoreCallBack() {
                @Override
                public void onCallBack() {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("internet", internet); //data that will be sent to the main activity
                    intent.putExtra("quotesCount", quotesCount); //data that will be sent to the main activity
                    startActivity(intent);
                    // Finishing removes the splash screen from the back stack.
                    finish(); // finish splash activity
                }
            });
        }

        else { // if there is no internet connection
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // No count is sent when offline, so the main activity reads it as 0 and uses the local
            // quotes.
            intent.putExtra("internet", internet); //data that will be sent to the main activity
            startActivity(intent);
            finish(); // finish splash activity

        }
    }

    private interface FirestoreCallBack{
        void onCallBack();
    }

    /**
     * @param firestoreCallBack The callback is executed once the number of quotes is stored in the quotesCount variable
     */
    public void getQuotesCount(final FirestoreCallBack firestoreCallBack){
        db.collection("Quotes").document("QuotesCounter")
                .get(Source.DEFAULT) // get the document "QuotesCounter" which counts the number of quotes inside the collection of quotes
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()){
                            DocumentSnapshot document = task.getResult();
                            // The document needs a numeric count field. The Long is unboxed and
                            // then narrowed, so 42L becomes 42, and a value beyond the int range
                            // would wrap.
                            quotesCount = (int) (long) document.getLong("count");
                            Log.d("DB", "Number of quotes in db is" + quotesCount);
                            firestoreCallBack.onCallBack();
                        }
                        else {
                            // On failure the count is set to 0 and the main activity opens
                            // offline, with the local quotes.
                            Log.d("DB", "Cached get failed: ", task.getException());
                            quotesCount = 0;
                            internet = false;
                            firestoreCallBack.onCallBack();
                        }
                    }
                });
    }
}
