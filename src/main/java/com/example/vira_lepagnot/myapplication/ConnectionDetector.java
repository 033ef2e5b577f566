/*
 * Reports whether the device has an active network that is connected, by asking the system
 * connectivity service; the splash screen uses the answer to choose between Firestore and the
 * local quotes.
 */
package com.example.vira_lepagnot.myapplication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context){
        this.context = context;
    }
/**
    *@return check if there is a connection to the internet
    */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            // A null active network gives false; true needs one that also reports connected.
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }
}
