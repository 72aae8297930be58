/*
 * Fills the six dynamic setting buttons of a SettingesActivites screen from the signed-in user's
 * database records, once a single read of that user's node completes. SpinnerSelectionListener
 * builds it with the chosen spinner row and registers it. On each callback it scans the returned
 * children for the record whose "id" matches, stores that id back on the activity, and shows or
 * hides each button according to the record's sp1 to sp6 texts.
 */
package com.valvoRo.sajal.settingesActivityes;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ActivityDataListener implements ValueEventListener {
    /**
     * Gives access to the activity whose buttons and fields this listener writes.
     */
    private final SpinnerSelectionListener listener;
    /**
     * The row id to match against each child's "id". It is fixed at construction, so a later
     * selection needs a new listener.
     */
    private final int selectedId;
    public ActivityDataListener(SpinnerSelectionListener listener, int selectedId) {
        this.listener = listener;
        this.selectedId = selectedId;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Every child of the user's node is checked. If several children carry the same id, each
        // is applied in turn and the last one decides the labels.
        for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
            if (dataSnapshot1.exists()) {
                // Only ids above 4 are handled here; rows 0 to 4 get fixed labels in
                // SpinnerSelectionListener instead.
                if (selectedId == dataSnapshot1.child("id").getValue(Integer.class) && selectedId > 4) {
                    listener.activity.selectedActivityId = dataSnapshot1.child("id").getValue(Integer.class);

                    // A matching record without sp1 leaves all buttons as they are, and the scan
                    // moves on to the next child.
                    if (!dataSnapshot1.hasChild("sp1")) {continue;}
                    // For example, sp1 "X" gives the label " اعدادات X" and shows the button,
                    // while an empty sp1 hides it. The same rule repeats for sp2 to sp6, one
                    // button each.
                    if (dataSnapshot1.child("sp1").getValue(String.class).length() > 0) {
                        listener.activity.firstButton.setText(" اعدادات "+ dataSnapshot1.child("sp1").getValue(String.class));
                        listener.activity.firstButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.firstButton.setVisibility(View.GONE);
                    }

                    if (dataSnapshot1.child("sp2").getValue(String.class).length() > 0) {
                        listener.activity.secondButton.setText(" اعدادات "+ dataSnapshot1.child("sp2").getValue(String.class));
                        listener.activity.secondButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.secondButton.setVisibility(View.GONE);
                    }
                    if (dataSnapshot1.child("sp3").getValue(String.class).length() > 0) {
                        listener.activity.thirdButton.setText(" اعدادات "+ dataSnapshot1.child("sp3").getValue(String.class));
                        listener.activity.thirdButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.thirdButton.setVisibility(View.GONE);
                    }

                    if (dataSnapshot1.child("sp4").getValue(String.class).length() > 0) {
                        listener.activity.fourthButton.setText(" اعدادات "+ dataSnapshot1.child("sp4").getValue(String.class));
                        listener.activity.fourthButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.fourthButton.setVisibility(View.GONE);
                    }
                    if (dataSnapshot1.child("sp5").getValue(String.class).length() > 0) {
                        listener.activity.fifthButton.setText(" اعدادات "+ dataSnapshot1.child("sp5").getValue(String.class));
                        listener.activity.fifthButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.fifthButton.setVisibility(View.GONE);
                    }
                    if (dataSnapshot1.child("sp6").getValue(String.class).length() > 0) {
                        listener.activity.sixthButton.setText(" اعدادات "+ dataSnapshot1.child("sp6").getValue(String.class));
                        listener.activity.sixthButton.setVisibility(View.VISIBLE);
                    } else {
                        listener.activity.sixthButton.setVisibility(View.GONE);
                    }


                }
            }else{
                // A child that reports it does not exist hides the whole button container; none of
                // these listeners makes it visible again.
                listener.activity.contentLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * A cancelled or failed read does nothing, so the buttons keep their previous labels and
     * visibility.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {}
}
