/*
 * Displays the guessed jodi for the game named by the launching intent's "gamename" extra,
 * together with a shared message and a date line, all read from Firestore. Three snapshot
 * listeners, registered in onCreate and removed in onDestroy, keep them live. Each listener writes
 * its latest non-removed document change straight into its TextView, so the screen updates
 * whenever the backing collections change while it is open. The back button leaves through an
 * interstitial ad when one has loaded and ends on MainActivity, while the toolbar Up arrow goes to
 * Dashboard; both paths finish this activity.
 */
package com.e.matkatips;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

public class curGameShow extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private String data;
    private FirebaseFirestore firebaseFirestore;
    private TextView gmName;
    private TextView gmAnk;
    private TextView gmMsg;
    private String GameName;
    private String GameAnk;
    private TextView toDate;

    private Button backBtn;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    /**
     * Held so onDestroy can detach each Firestore listener; all three are assigned in onCreate
     * before any destroy can occur.
     */
    private ListenerRegistration jodiListener, msgListener, dateListener;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cur_game_show);
        mToolbar =findViewById(R.id.current_game_show);
        setSupportActionBar(mToolbar);

        // getExtras() returns null for an intent without extras, and this call then throws, so
        // every launcher must supply "gamename". The value becomes both the toolbar title and the
        // filter for the GuessingJodi query.
        data=getIntent().getExtras().getString("gamename");
        getSupportActionBar().setTitle(data);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }



        firebaseFirestore=FirebaseFirestore.getInstance();



        toDate=findViewById(R.id.toDate);



        gmName= findViewById(R.id.gmName);
        gmAnk = findViewById(R.id.gmAnk);
        gmMsg = findViewById(R.id.gmMsg);


        backBtn =findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);

        AdView adView =findViewById(R.id.adView);
        AdView adViews=findViewById(R.id.adViews);


        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);


        // After the back-button ad is dismissed, this completes the back navigation, to
        // MainActivity rather than Dashboard.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(curGameShow.this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        });

        // The listener fires once with every matching document, then again on each change. Each
        // change but a removal overwrites both views, so with several matches the last one in the
        // batch is shown.
        jodiListener = firebaseFirestore.collection("GuessingJodi").whereEqualTo("gamename",data).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
                // A null snapshot arrives with a listener error, and the views then keep their
                // previous text.
                if(documentSnapshots == null) return;
                for (DocumentChange doc : documentSnapshots.getDocumentChanges()) {
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;

                        // A document lacking either field yields null, which TextView.setText
                        // shows as empty text.
                        GameName = doc.getDocument().getString("gamename");
                        GameAnk = doc.getDocument().getString("gameank");

                        gmName.setText(GameName);
                        gmAnk.setText(GameAnk);
                }

            }
        });



        // Unfiltered, so every document in Message is delivered. With two documents, the first
        // snapshot sets the first message and then overwrites it with the second; later snapshots
        // carry only the changed documents.
        msgListener = firebaseFirestore.collection("Message").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {

                // On a listener error, or with no documents, the view keeps whatever text it
                // already has.
                if(documentSnapshots != null && !documentSnapshots.isEmpty())
                {
                    for (DocumentChange doc : documentSnapshots.getDocumentChanges()) {
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;

                        String mainMsg = doc.getDocument().getString("message");

                        gmMsg.setText(mainMsg);


                    }
                }


            }
        });



        // Follows the message listener's pattern on GameDate, reading "todaygame". A removal
        // leaves the old date on screen because REMOVED changes are skipped.
        dateListener = firebaseFirestore.collection("GameDate").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {

                if(documentSnapshots != null && !documentSnapshots.isEmpty())
                {
                    for (DocumentChange doc : documentSnapshots.getDocumentChanges()) {
                        if(doc.getType() == DocumentChange.Type.REMOVED) continue;

                        String mainDate = doc.getDocument().getString("todaygame");
                        toDate.setText(mainDate);

                    }
                }


            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops Firestore callbacks that would otherwise keep writing to the views of a
        // destroyed activity.
        jodiListener.remove();
        msgListener.remove();
        dateListener.remove();
    }

    @Override
    public void onClick(View view) {
        if(view == backBtn)
        {
            // If the interstitial has not finished loading, navigation to MainActivity happens
            // directly with no ad.
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
            else{
                Intent intent = new Intent(curGameShow.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

        else {
            Toast.makeText(this, "Wrong Click Try Again!!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item, handled or not, is reported consumed by the final return true.
        if(item.getItemId()== android.R.id.home){
            Intent intent = new Intent(curGameShow.this,Dashboard.class);
            startActivity(intent);
            this.finish();

        }

        return true;
    }
}
