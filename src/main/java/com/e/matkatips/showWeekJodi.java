/*
 * Shows two texts read live from Firestore, each from the "message" field of the documents in its
 * own collection: "mastertitle" feeds sweekJodiya and "masterpaneljodigame" feeds swjodi. onCreate
 * sets up the toolbar, the back button, two banner ads and an interstitial, then registers both
 * snapshot listeners, and onDestroy detaches them. The back button leaves through the interstitial
 * when one has loaded. The toolbar up arrow always returns to MainActivity directly.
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

public class showWeekJodi extends AppCompatActivity implements View.OnClickListener{
    private InterstitialAd interstitial;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Held so onDestroy can detach both listeners. onCreate assigns both, so neither is null by
     * the time onDestroy runs.
     */
    private ListenerRegistration titleListener, gameListener;
    private Button backbtn;
    private Toolbar mToolbar;
    private TextView sweekJodiya,swjodi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_week_jodi);
        mToolbar = findViewById(R.id.weekl_jodi_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.mukaddar);
        if (getSupportActionBar() != null){
            // Shows the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firebaseFirestore = FirebaseFirestore.getInstance();
        sweekJodiya = findViewById(R.id.sweekJodiya);
        swjodi = findViewById(R.id.swjodi);
        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);

        AdView adView = findViewById(R.id.adView);
        AdView adViews = findViewById(R.id.adViews);
        // One request object serves both banners and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading starts here, before any tap, so isLoaded in onClick can already be true when the
        // user presses back. While the ad is still loading, or if loading fails, isLoaded is false
        // and onClick navigates directly.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            // Runs only after a shown interstitial is dismissed. Finishing here drops this screen,
            // so Back from MainActivity does not return to it.
            public void onAdClosed() {
                Intent intent = new Intent(showWeekJodi.this,MainActivity.class);
                startActivity(intent);
                showWeekJodi.this.finish();
            }
        });


        // Every change but a removal in a batch writes to the same TextView, so the last such
        // document in the change list is what stays shown. On a listener error the snapshot is
        // null and the text keeps its last value. An empty collection also leaves it unchanged.
        titleListener = firebaseFirestore.collection("mastertitle").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                if(documentSnapshots != null && !documentSnapshots.isEmpty()){
                    for (DocumentChange doc: documentSnapshots.getDocumentChanges()){
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;

                        String titmes = doc.getDocument().getString("message");
                        sweekJodiya.setText(titmes);
                    }
                }
            }
        });
        // Works like the listener above but reads the second collection into swjodi. Each listener
        // writes only its own TextView, so a change in one collection never alters the other's
        // text.
        gameListener = firebaseFirestore.collection("masterpaneljodigame").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                if(documentSnapshots != null && !documentSnapshots.isEmpty()){
                    for (DocumentChange doc: documentSnapshots.getDocumentChanges()){
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;

                        String tipstext = doc.getDocument().getString("message");
                        swjodi.setText(tipstext);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the registrations stops snapshot callbacks from writing into the views of a
        // destroyed screen.
        titleListener.remove();
        gameListener.remove();
    }

    @Override
    public void onClick(View view) {
        // From this button, the move to MainActivity happens in onAdClosed once the interstitial
        // has loaded, and at once before that.
        if(view == backbtn){
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            else {
                Intent intent = new Intent(showWeekJodi.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        else {
            // onCreate gives this listener to backbtn alone, so none of this screen's other views
            // lead here.
            Toast.makeText(showWeekJodi.this,"Wrong Click Try Again!!!",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow goes straight to MainActivity and never shows the interstitial that the
            // back button may show.
            case android.R.id.home:
                Intent intent = new Intent(showWeekJodi.this,MainActivity.class);
                startActivity(intent);
                finish();
        }
        // Reports every item as handled, including items other than the up arrow.
        return true;
    }
}
