/*
 * Lists four night-market games and opens showGames with the chosen game's name in the "gamename"
 * extra, then finishes itself. Only the rajNight button goes through the interstitial ad. When
 * that ad has loaded it is shown, and its close callback sends "RAJDHANINIGHT" exactly as the
 * no-ad branch does. The toolbar Up arrow returns to Dashboard.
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

public class nightMarket extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private Button milanNight;
    private Button rajNight;
    private Button mainRatan;
    private Button kalyanNight;
    /**
     * Assigned right before each intent is built, so its value between taps does not matter.
     */
    private String GameTitle;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_market);
        mToolbar =findViewById(R.id.night_market_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.nMarket);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        milanNight = findViewById(R.id.milanNight);
        milanNight.setOnClickListener(this);
        rajNight = findViewById(R.id.rajNight);
        rajNight.setOnClickListener(this);
        mainRatan = findViewById(R.id.mainRatan);
        mainRatan.setOnClickListener(this);
        kalyanNight = findViewById(R.id.kalyanNight);
        kalyanNight.setOnClickListener(this);


        AdView mAdView =findViewById(R.id.adView);
        AdView mAdViews =findViewById(R.id.adViews);
        // One request object is reused for both banners and the interstitial.
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);

        // Only the rajNight branch ever calls show(), which is why this callback always sends
        // RAJDHANINIGHT whichever button was last pressed.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                GameTitle = "RAJDHANINIGHT";
                Intent intent = new Intent(nightMarket.this, showGames.class);
                intent.putExtra("gamename",GameTitle);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        if(view==milanNight)
        {
            GameTitle = "MILANNIGHT";
            Intent intent = new Intent(nightMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else if(view==rajNight)
        {
            // The interstitial is loaded asynchronously from onCreate. A tap before it is ready,
            // or after a failed load, falls through to the direct navigation.
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
            else {
                GameTitle = "RAJDHANINIGHT";
                Intent intent = new Intent(nightMarket.this, showGames.class);
                intent.putExtra("gamename", GameTitle);
                startActivity(intent);
                finish();
            }
        }
        else if(view ==mainRatan)
        {
            GameTitle ="MAINRATAN";
            Intent intent = new Intent(nightMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else if(view ==kalyanNight)
        {
            // The string sent here differs from the field name; showGames forwards it unchanged to
            // curGameShow, where it filters the GuessingJodi documents by their "gamename" field.
            GameTitle ="KALYANNIGHT";
            Intent intent = new Intent(nightMarket.this, showGames.class);
            intent.putExtra("gamename",GameTitle);
            startActivity(intent);
            finish();
        }
        else{
            // Only the four buttons above get this listener in onCreate, so no other view in the
            // layout reaches this branch.
            Toast.makeText(this, "Wrong Click !! Try Again...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up goes to Dashboard and finishes this screen, while any other item is still reported
        // handled by the final return true.
        if(item.getItemId()== android.R.id.home){
            Intent intent = new Intent(nightMarket.this,Dashboard.class);
            startActivity(intent);
            this.finish();

        }

        return true;
    }
}
