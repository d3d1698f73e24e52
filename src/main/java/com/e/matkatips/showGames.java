/*
 * Passes the game name it receives on to curGameShow through a single button that first shows an
 * interstitial when one has loaded. The "gamename" extra read in onCreate is kept in gamemn and
 * forwarded unchanged, whether navigation happens from the ad's close callback or directly in
 * onClick. The toolbar Up arrow returns to Dashboard.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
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

public class showGames extends AppCompatActivity implements View.OnClickListener  {

    private Toolbar mToolbar;
    private String gamemn;
    private Button shGame;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_games);
        mToolbar =findViewById(R.id.show_market_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.shogame);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getExtras() is null for an intent without extras, and this call then throws. A bundle
        // lacking only the key leaves gamemn null, which is forwarded as is.
        gamemn = getIntent().getExtras().getString("gamename");

        //ads will start from here
        AdView mAdView =findViewById(R.id.adView);
        AdView mAdViews =findViewById(R.id.adViews);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);

        // Registered before shGame gets its click listener, so the close callback is in place
        // before the ad can be shown.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(showGames.this, curGameShow.class);
                intent.putExtra("gamename",gamemn);
                startActivity(intent);
                finish();
            }
        });


        shGame = findViewById(R.id.shGame);
        shGame.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == shGame)
        {
            // Until the asynchronous load finishes, or after it fails, the tap skips the ad and
            // opens curGameShow at once.
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
            else{
                Intent intent = new Intent(showGames.this, curGameShow.class);
                intent.putExtra("gamename",gamemn);
                startActivity(intent);
                finish();
            }}

        else {
            Toast.makeText(this, "Wrong Click Try Again!!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported handled by returning true, though only Up navigates.
        if(item.getItemId()== android.R.id.home){
            Intent intent = new Intent(showGames.this,Dashboard.class);
            startActivity(intent);
            this.finish();

        }

        return true;
    }
}
