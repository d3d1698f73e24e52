/*
 * Offers one button that opens showWeekPanels, first showing an interstitial when one has loaded,
 * and loads two banner ads alongside. The up arrow goes back to MainActivity with no ad shown.
 * Leaving by either path finishes this screen.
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

/**
 * Entry screen that opens showWeekPanels, by way of the interstitial once it has loaded.
 */
public class weekPanels extends AppCompatActivity implements View.OnClickListener {
    private InterstitialAd interstitial;
    private Button btnShowPanels;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_panels);
        mToolbar = findViewById(R.id.week_panel_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.smpanel);
        if (getSupportActionBar() != null){
            // Enables the up arrow that onOptionsItemSelected handles.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        btnShowPanels = findViewById(R.id.btnShowPanels);
        btnShowPanels.setOnClickListener(this);

        AdView adView = findViewById(R.id.adView);
        AdView adViews = findViewById(R.id.adViews);
        // A single request is shared by both banners and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading begins on creation, so by the time btnShowPanels is tapped the ad may be ready
        // to show.
        interstitial.loadAd(adRequest);
        // Opens showWeekPanels after a loaded interstitial has been shown and closed.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                Intent intent = new Intent(weekPanels.this,showWeekPanels.class);
                startActivity(intent);
                weekPanels.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // With no loaded ad, the tap opens showWeekPanels at once. Only btnShowPanels is
        // registered with this listener, so the Toast branch is not reached from this screen's own
        // views.
        if(view == btnShowPanels){
            if (interstitial.isLoaded()) {
                // Showing the ad defers navigation to onAdClosed, which runs when the user
                // dismisses it.
                interstitial.show();
            }
            else {
                Intent intent = new Intent(weekPanels.this,showWeekPanels.class);
                startActivity(intent);
                finish();
            }
        }
        else {
            Toast.makeText(weekPanels.this,"Wrong Click Try Again!!!",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow leads to MainActivity rather than showWeekPanels, and skips the
            // interstitial.
            case android.R.id.home:
                Intent intent = new Intent(weekPanels.this,MainActivity.class);
                startActivity(intent);
                finish();
        }
        // Returns true for any item, so every selection counts as handled.
        return true;
    }
}
