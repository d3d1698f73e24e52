/*
 * Entry screen with two banner ads and a single button that leads to Dashboard. The button shows a
 * full-screen ad when one has finished loading. Closing that ad, or tapping while none is ready,
 * starts Dashboard and finishes this activity, so Back does not return here.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button smarket;
    private InterstitialAd interstitial;
    private TextView toMsg;

    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        AdView mAdView =findViewById(R.id.adView);
        AdView mAdViews =findViewById(R.id.adViews);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViews.loadAd(adRequest);


        smarket = findViewById(R.id.smarket);
        smarket.setOnClickListener(this);


        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);


        // Fires only after the ad shown from onClick is dismissed, so it repeats the no-ad
        // navigation of onClick.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(MainActivity.this, Dashboard.class);
                startActivity(intent);
                finish();


            }
        });

    }


    @Override
    public void onClick(View view) {

     if(view==smarket)
     {
         if(interstitial.isLoaded())
         {
             interstitial.show();

         }
         else{
             Intent intent = new Intent(MainActivity.this, Dashboard.class);
             startActivity(intent);
             finish();

         }
     }
     else{
         // onCreate gives this listener only to smarket, so no other view in the layout leads
         // here.
         Toast.makeText(MainActivity.this, "Wrong Click ! Try Again!!!!", Toast.LENGTH_SHORT).show();
     }

    }
}
