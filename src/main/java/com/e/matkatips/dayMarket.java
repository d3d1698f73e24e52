/*
 * Lists four day-market games and opens showGames with the chosen game's name in the "gamename"
 * extra, then finishes itself. Only the kalyan button goes through the interstitial ad. If that ad
 * has loaded it is shown, and its close callback sends "KALYAN" exactly as the no-ad branch does.
 * The toolbar Up arrow returns to Dashboard.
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

public class dayMarket extends AppCompatActivity implements View.OnClickListener {


    private Toolbar mToolbar;
    private Button timeBazar;
    private Button milanDay;
    private Button rajDay;
    private Button kalyan;
    /**
     * Set just before each navigation and copied straight into the intent, so it carries no state
     * between taps.
     */
    private String GameTitle;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_market);
        mToolbar =findViewById(R.id.day_market_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.dayMar);
        if(getSupportActionBar() !=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fields are bound to ids whose names differ from their own, and the game string each
        // click sends follows the field. For example, the view with id milanNight sends
        // "TIMEBAZAR".
        timeBazar = findViewById(R.id.milanNight);
        timeBazar.setOnClickListener(this);
        milanDay =findViewById(R.id.rajNight);
        milanDay.setOnClickListener(this);
        rajDay = findViewById(R.id.mainRatan);
        rajDay.setOnClickListener(this);
        kalyan =findViewById(R.id.kalyanNight);
        kalyan.setOnClickListener(this);

        AdView mAdView =findViewById(R.id.adView);
        AdView mAdViews =findViewById(R.id.adViews);
        // A single request feeds both banners and the interstitial.
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);

        // Only the kalyan branch calls show(), so closing the ad always continues to KALYAN.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                GameTitle = "KALYAN";
                Intent intent = new Intent(dayMarket.this, showGames.class);
                intent.putExtra("gamename",GameTitle);
                startActivity(intent);
                finish();
            }
        });


    }

    @Override
    public void onClick(View view) {
        if(view==timeBazar)
        {
            GameTitle = "TIMEBAZAR";
            Intent intent = new Intent(dayMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else if(view==milanDay)
        {
            GameTitle = "MILANDAY";
            Intent intent = new Intent(dayMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else if(view ==rajDay)
        {
            GameTitle = "RAJDHANIDAY";
            Intent intent = new Intent(dayMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else if(view ==kalyan)
        {


            // The ad loads asynchronously from onCreate. Until it is ready, or if loading failed,
            // the tap goes straight to showGames.
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
            else {
                GameTitle = "KALYAN";
                Intent intent = new Intent(dayMarket.this, showGames.class);
                intent.putExtra("gamename",GameTitle);
                startActivity(intent);
                finish();
            }

        }
        else
        {
            // Reached only for a view other than the four buttons, and onCreate registers this
            // listener on no other view.
            Toast.makeText(this, "Wrong Click !! Try Again...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so no menu event reaches the default handling; only Up
        // actually navigates.
        if(item.getItemId()== android.R.id.home){
            Intent intent = new Intent(dayMarket.this,Dashboard.class);
            startActivity(intent);
            this.finish();

        }

        return true;
    }
}
