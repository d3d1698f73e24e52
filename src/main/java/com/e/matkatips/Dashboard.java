/*
 * Shows the main menu: four buttons that each open a market or weekly screen and then close this
 * one, two banner ads, and a share action in the toolbar menu. Only the day-market button is gated
 * by a full-screen ad. onCreate starts loading that ad once, and onClick shows it if loading has
 * finished. The ad listener's onAdClosed then does the same navigation to dayMarket that onClick
 * does directly when no ad is ready.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {

     InterstitialAd mInterstitialAd;
    private Button dMarket;
    private Button nMarket;
    private Button wJodi;
    private Button wPanels;
    private Toolbar mToolbar;
    private InterstitialAd interstitial;
    /**
     * links and msgBody are joined with a newline to form the text that the share action in
     * onOptionsItemSelected sends.
     */
    String links ="https://play.google.com/store/apps/details?id=com.e.matkatips";
    private String msgBody ="\n \n Satta Tricks Mobile Application. ";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        mToolbar=findViewById(R.id.dashboard_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.dash);

        dMarket = findViewById(R.id.dMarket);
        dMarket.setOnClickListener(this);
        nMarket =findViewById(R.id.nMarket);
        nMarket.setOnClickListener(this);
        wJodi = findViewById(R.id.wJodi);
        wJodi.setOnClickListener(this);
        wPanels = findViewById(R.id.wPanels);
        wPanels.setOnClickListener(this);

        //Ad work start here
        AdView mAdView =findViewById(R.id.adView);
        AdView mAdViews =findViewById(R.id.adViews);
        // One request object serves both banners and the interstitial below.
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);

        // Runs only after a shown interstitial is dismissed, which onClick triggers only from the
        // day-market button, so this always continues to dayMarket.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Dashboard.this, dayMarket.class);
                startActivity(intent);
                finish();
            }
        });

    }


    @Override
    public void onClick(View view) {
        if(view==dMarket)
        {

            // The interstitial loads asynchronously after onCreate. A tap before loading finishes,
            // or after a failed load, skips the ad and navigates at once.
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
            else{
                Intent intent = new Intent(Dashboard.this, dayMarket.class);
                startActivity(intent);
                finish();
            }
        }
        else if(view ==nMarket)
        {
            Intent intent = new Intent(Dashboard.this, nightMarket.class);
            startActivity(intent);
            finish();
        }
        else if(view ==wJodi)
        {
            Intent intent = new Intent(Dashboard.this, weekJodi.class);
            startActivity(intent);
            finish();
        }
        else if(view == wPanels)
        {
            Intent intent = new Intent(Dashboard.this, weekPanels.class);
            startActivity(intent);
            finish();
        }
        else{
            // Reached only if this listener is attached to a view other than the four buttons, and
            // onCreate attaches it to no other view.
            Toast.makeText(this, "Wrong Click !! Try Again...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only action_share is handled and reports the event consumed. Any other item falls
        // through to return false, leaving it to the system.
        switch (item.getItemId()){
            case R.id.action_share:
                Intent intent =new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT,"Satta Tricks");
                intent.putExtra(Intent.EXTRA_TEXT,links+"\n"+msgBody);
                startActivity(Intent.createChooser(intent, "Share Via"));
                return true;

        }
        return false;
    }

}
