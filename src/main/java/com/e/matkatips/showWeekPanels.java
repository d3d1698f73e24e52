/*
 * Displays two Firestore-backed texts: sweekPanels follows the "message" field of documents in
 * "masterpaneltitle", and swpanels follows the same field in "masterpanelgame". Both snapshot
 * listeners are registered at the end of onCreate, after the toolbar, back button, banners and
 * interstitial are set up, and they are removed in onDestroy. The back button exits to
 * MainActivity, showing the interstitial first when it has loaded. The up arrow exits at once.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

public class showWeekPanels extends AppCompatActivity implements View.OnClickListener{
    private InterstitialAd interstitial;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Kept as fields only so onDestroy can call remove on each.
     */
    private ListenerRegistration titleListener, gameListener;
    private Button backbtn;
    private TextView sweekPanels,swpanels;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_week_panels);
        mToolbar = findViewById(R.id.show_week_panel_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.smpanelshow);
        if (getSupportActionBar() != null){
            // Makes the home button visible, which onOptionsItemSelected handles.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firebaseFirestore = FirebaseFirestore.getInstance();
        sweekPanels = findViewById(R.id.sweekPanels);
        swpanels = findViewById(R.id.swpanels);
        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);

        AdView adView = findViewById(R.id.adView);
        AdView adViews = findViewById(R.id.adViews);
        // The same request is reused for both banners and for the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The ad begins loading at screen creation, so it may be ready by the time backbtn is
        // pressed. Until then, onClick skips it.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            // Fires only when a shown interstitial closes. It then opens MainActivity and finishes
            // this screen, so it is not left on the back stack.
            public void onAdClosed() {
                Intent intent = new Intent(showWeekPanels.this,MainActivity.class);
                startActivity(intent);
                showWeekPanels.this.finish();
            }
        });

        // Each document change but a removal overwrites sweekPanels, so after a batch the last
        // such change in the list is the one displayed. A null snapshot on error or an empty
        // collection leaves the current text as it is.
        titleListener = firebaseFirestore.collection("masterpaneltitle").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                if(documentSnapshots != null && !documentSnapshots.isEmpty()){
                    for (DocumentChange doc: documentSnapshots.getDocumentChanges()){
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;
                        String titmes = doc.getDocument().getString("message");
                        sweekPanels.setText(titmes);
                    }
                }
            }
        });

        // Mirrors the title listener for the second collection. Removed documents are skipped, and
        // the last remaining change in a batch sets swpanels.
        gameListener = firebaseFirestore.collection("masterpanelgame").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                if(documentSnapshots != null && !documentSnapshots.isEmpty()){
                    for (DocumentChange doc: documentSnapshots.getDocumentChanges()){
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;
                        String tipstext = doc.getDocument().getString("message");
                        swpanels.setText(tipstext);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations are detached so no further snapshots update the TextViews once the
        // screen is gone.
        titleListener.remove();
        gameListener.remove();
    }

    @Override
    public void onClick(View view) {
        // The exit to MainActivity from this button runs through onAdClosed once the interstitial
        // has loaded, and at once before that.
        if(view == backbtn){
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            else {
                Intent intent = new Intent(showWeekPanels.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        else {
            // backbtn is the only view given this listener, so this branch has no trigger among
            // this screen's own views.
            Toast.makeText(showWeekPanels.this,"Wrong Click Try Again!!!",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Returns to MainActivity without any interstitial, unlike the back button.
            case android.R.id.home:
                Intent intent = new Intent(showWeekPanels.this,MainActivity.class);
                startActivity(intent);
                finish();
        }
        // True is returned for every item, so every menu selection is treated as handled here.
        return true;
    }
}
