/*
 * Shows one button that leads to showWeekJodi and loads two banners and an interstitial. A tap
 * goes through the interstitial when it has loaded, and straight to showWeekJodi otherwise. The
 * toolbar up arrow instead returns to MainActivity.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class weekJodi extends AppCompatActivity implements View.OnClickListener{
    private InterstitialAd interstitial;
    private Button weJodi;
    private Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_jodi);
        mToolbar = findViewById(R.id.week_jodi_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.weekJodi);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        weJodi = findViewById(R.id.weJodi);
        weJodi.setOnClickListener(this);

        AdView adView = findViewById(R.id.adView);
        AdView adViews = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        // Loaded during onCreate so that a later tap on weJodi can show it if loading has
        // finished.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            // Reached only after the shown interstitial is dismissed. It opens showWeekJodi and
            // finishes this screen.
            public void onAdClosed() {
                Intent intent = new Intent(weekJodi.this,showWeekJodi.class);
                startActivity(intent);
                weekJodi.this.finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // weJodi is the only view given this listener. Any other view does nothing, as there is no
        // else branch.
        if(view ==  weJodi){
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            else {
                Intent intent = new Intent(weekJodi.this,showWeekJodi.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up goes to MainActivity, not to showWeekJodi where the button leads.
            case android.R.id.home:
                Intent intent = new Intent(weekJodi.this,MainActivity.class);
                startActivity(intent);
                finish();
        }
        // Every menu item is reported as handled.
        return true;
    }
}
