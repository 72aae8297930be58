/*
 * A settings screen for a signed-in user: a spinner of size lists plus seven buttons, each of
 * which opens SpinerActivityD for one slot of the chosen list. onCreate turns away a missing user,
 * binds the views and hands over to uploadSpinner. uploadSpinner restores the last spinner row
 * from shared preferences, starts a one-time read of the user's database node, fills the spinner
 * and wires the toolbar and buttons. Its package-visible fields are shared with
 * SpinnerSelectionListener and ActivityDataListener, which rewrite labels, visibility and
 * selectedActivityId when the selection changes or data arrives. The button handlers read
 * selectedActivityId only at click time.
 */
package com.valvoRo.sajal.settingesActivityes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvoRo.sajal.R;
import com.valvoRo.sajal.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class SettingesActivites extends AppCompatActivity {
     /**
      * Row index restored from preferences in uploadSpinner and passed to setSelection.
      */
     int savedSpinnerIndex ;
    /**
     * Also read by SpinnerSelectionListener to decide whether to sign the user out.
     */
    FirebaseUser currentUser ;
    /**
     * Uid of the signed-in user. It forms the database path userDynamicactivity/<userId> both here
     * and in SpinnerSelectionListener.
     */
    String userId = null;
    /**
     * Spinner labels; the five entries added in uploadSpinner take positions 0 to 4, the range
     * SpinnerSelectionListener treats as built-in lists.
     */
    final   ArrayList spinnerItems = new ArrayList();
    /**
     * The first six buttons are relabelled and shown or hidden by the listeners; the seventh keeps
     * a fixed label set in uploadSpinner.
     */
    Button firstButton, secondButton , thirdButton ,fourthButton,fifthButton ,sixthButton ,seventhButton ;
    /**
     * Container of the buttons, hidden by the data listeners when a child record reports it does
     * not exist.
     */
    LinearLayout contentLayout ;
    Spinner settingSpinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settinges_activites);
         currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user, the login screen is started, the session is cleared and this
        // screen ends. Returning here skips the view lookups and uploadSpinner, so userId is never
        // used while null.
        if (currentUser==null ){
            startActivity(new Intent(SettingesActivites.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class));
            FirebaseAuth.getInstance().signOut();
            finish();
            return;
        }else{
            userId = currentUser.getUid();

        }

        // All lookups must finish before uploadSpinner, which sets text and click listeners on
        // every one of these views.
        firstButton = findViewById(R.id.item1);
        secondButton = findViewById(R.id.item2);
        thirdButton = findViewById(R.id.item3);
        fourthButton = findViewById(R.id.item4);
        fifthButton = findViewById(R.id.item5);
        sixthButton = findViewById(R.id.item6);
         seventhButton = findViewById(R.id.item7);

        settingSpinner = findViewById(R.id.spiner_setting);
              contentLayout = findViewById(R.id.spiner_conent);

        uploadSpinner();
    }
    private void uploadSpinner(){

        SharedPreferences prefs_Shid = getSharedPreferences("ShidActivity", Context.MODE_PRIVATE);
        // The row is stored as a string, so it is parsed here. With nothing saved, the default "0"
        // selects the first row; a non-numeric value would make parseInt throw
        // NumberFormatException.
        String restoredText =  prefs_Shid.getString("idActivitySharedPrefrence", "0");
        savedSpinnerIndex = Integer.parseInt(restoredText) ;

        // These five entries fill positions 0 to 4 in this order.
        spinnerItems.add("مقاسات الاثواب") ;
        spinnerItems.add("مقاسات الاثواب الخليجي");
        spinnerItems.add("مقاسات البدلات");
        spinnerItems.add("مقاسات بدلة عسكرية");
        spinnerItems.add("مقاسات نسائية");



        FirebaseAuth mAuth = FirebaseAuth.getInstance();


        // Points at this user's node. SpinnerSelectionListener rebuilds the same path and
        // overwrites this field.
        userActivityRef = databaseRoot.child("userDynamicactivity").child(userId).getRef();
        // keepSynced(true) makes the Firebase client keep this node's local copy current, so later
        // single reads can be served from it.
        userActivityRef.keepSynced(true);
        // Uses the same matching as ActivityDataListener, but compares against the
        // selectedActivityId field as it stands when the data arrives, not a value fixed at
        // construction.
        ValueEventListener userActivityListener = new ValueEventListener(){
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    if (dataSnapshot1.exists()) {
                        if (selectedActivityId == dataSnapshot1.child("id").getValue(Integer.class) && selectedActivityId > 4) {
                            selectedActivityId = dataSnapshot1.child("id").getValue(Integer.class);

                            // Unlike ActivityDataListener, a matching record without sp1 ends the
                            // whole scan here instead of moving on to the next child.
                            if (!dataSnapshot1.hasChild("sp1")) {return;}
                            // A non-empty spN text becomes the label " اعدادات " plus that text
                            // and shows the button; an empty one hides it.
                            if (dataSnapshot1.child("sp1").getValue(String.class).length() > 0) {
                                firstButton.setText(" اعدادات "+ dataSnapshot1.child("sp1").getValue(String.class));
                                firstButton.setVisibility(View.VISIBLE);
                            } else {
                                firstButton.setVisibility(View.GONE);
                            }

                            if (dataSnapshot1.child("sp2").getValue(String.class).length() > 0) {
                                secondButton.setText(" اعدادات "+ dataSnapshot1.child("sp2").getValue(String.class));
                                secondButton.setVisibility(View.VISIBLE);
                            } else {
                                secondButton.setVisibility(View.GONE);
                            }
                            if (dataSnapshot1.child("sp3").getValue(String.class).length() > 0) {
                                thirdButton.setText(" اعدادات "+ dataSnapshot1.child("sp3").getValue(String.class));
                                thirdButton.setVisibility(View.VISIBLE);
                            } else {
                                thirdButton.setVisibility(View.GONE);
                            }

                            if (dataSnapshot1.child("sp4").getValue(String.class).length() > 0) {
                                fourthButton.setText(" اعدادات "+ dataSnapshot1.child("sp4").getValue(String.class));
                                fourthButton.setVisibility(View.VISIBLE);
                            } else {
                                fourthButton.setVisibility(View.GONE);
                            }
                            if (dataSnapshot1.child("sp5").getValue(String.class).length() > 0) {
                                fifthButton.setText(" اعدادات "+ dataSnapshot1.child("sp5").getValue(String.class));
                                fifthButton.setVisibility(View.VISIBLE);
                            } else {
                                fifthButton.setVisibility(View.GONE);
                            }
                            if (dataSnapshot1.child("sp6").getValue(String.class).length() > 0) {
                                sixthButton.setText(" اعدادات "+ dataSnapshot1.child("sp6").getValue(String.class));
                                sixthButton.setVisibility(View.VISIBLE);
                            } else {
                                sixthButton.setVisibility(View.GONE);
                            }


                        }
                    }else{
                        // A child that reports it does not exist hides the whole button container.
                        contentLayout.setVisibility(View.GONE);
                    }
                }





            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        };
        // Registers for exactly one callback; later database changes do not update the buttons
        // unless a new read is started.
        userActivityRef.addListenerForSingleValueEvent(userActivityListener);

        // The closed spinner and its dropdown rows both use the same custom layout.
        ArrayAdapter<String> adapterModule = new ArrayAdapter<String>(this, R.layout.spiner_custome_style, spinnerItems);
        adapterModule.setDropDownViewResource(R.layout.spiner_custome_style);
        settingSpinner.setAdapter(adapterModule);
        // Restores the row that SpinnerSelectionListener saved on the last selection.
        settingSpinner.setSelection(savedSpinnerIndex);

        Toolbar toolbar = findViewById(R.id.toolbar_title_dy_sp_setting_activity);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass back handling directly, so any onBackPressed override in
                // this class would not run.
                SettingesActivites.super.onBackPressed();
            }
        });



        // The listener receives this activity and changes its buttons and fields directly.
        settingSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // The seventh button gets a fixed label, and the listeners never relabel or hide it.
        seventhButton.setText("نوع ا لقماش");
        // Each button opens SpinerActivityD with three extras: its slot number "1" to "7", the
        // current selectedActivityId as a string, and its own label text. For example, with
        // selectedActivityId at 6, a click on the third button sends "3", "6" and that button's
        // text.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "1");
                // Read at click time, so it reflects the latest value stored by either listener;
                // until one stores a value it is 0.
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", firstButton.getText() + "");
                startActivity(intt);
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "2");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", secondButton.getText() + "");
                startActivity(intt);
            }
        });
       thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "3");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", thirdButton.getText() + "");
                startActivity(intt);
            }
        });
       fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "4");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", fourthButton.getText() + "");
                startActivity(intt);
            }
        });
       fifthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "5");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", fifthButton.getText() + "");
                startActivity(intt);
            }
        });
       sixthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "6");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", sixthButton.getText() + "");
                startActivity(intt);
            }
        });
       seventhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intt = new Intent(SettingesActivites.this, SpinerActivityD.class);
                intt.putExtra("itemSpinerActivity", "7");
                intt.putExtra("idActivitySettinge", selectedActivityId + "");
                intt.putExtra("nameActivity", seventhButton.getText() + "");
                startActivity(intt);
            }
        });
    }
    /**
     * Created with the activity object before onCreate runs; it is the root of every database path
     * used here.
     */
    final DatabaseReference databaseRoot = FirebaseDatabase.getInstance().getReference();
    /**
     * Reassigned by SpinnerSelectionListener on each selection above row 4.
     */
    DatabaseReference userActivityRef;
    /**
     * Written by SpinnerSelectionListener and the data listeners and read by the button handlers.
     * The initial 0 never passes the "> 4" check in the inner listener.
     */
    int selectedActivityId = 0;
}
