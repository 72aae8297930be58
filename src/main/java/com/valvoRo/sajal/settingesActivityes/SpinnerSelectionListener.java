/*
 * Reacts to spinner choices on SettingesActivites by saving the chosen row. For built-in rows it
 * shows six fixed setting labels; for higher rows it starts a one-time read of the user's database
 * node and lets ActivityDataListener apply the result to the buttons. It writes the activity's
 * package-visible fields directly, and ActivityDataListener reaches the activity through this
 * object.
 */
package com.valvoRo.sajal.settingesActivityes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valvoRo.sajal.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.firebase.auth.FirebaseAuth;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Shared with ActivityDataListener, which reads it through this listener.
     */
    final SettingesActivites activity;
    public SpinnerSelectionListener(SettingesActivites activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int item, long l) {
        // Uses the spinner's selected item id rather than the position argument. With an
        // ArrayAdapter the id equals the position, so both give the same row.
        int spinerID =(int) activity.settingSpinner.getSelectedItemId();
        // The chosen row is the one SettingesActivites selects again when it opens.
        activity.getSharedPreferences("ShidActivity", 0).edit().putString("idActivitySharedPrefrence", spinerID + "").apply();
        // Entries up to index 4 are the built-in size lists; higher ones come from the database
        if (spinerID <= 4){
            // Fixed labels for the built-in rows. All six buttons are made visible, undoing any
            // hiding left by an earlier dynamic row.
            activity.firstButton.setText("اعدادات قائمة الرقبة");
            activity.firstButton.setVisibility(View.VISIBLE);
            activity.secondButton.setText("اعدادات قائمة الجبزور");
            activity.secondButton.setVisibility(View.VISIBLE);
            activity.thirdButton.setText("اعدادات قائمة اليد ");
            activity.thirdButton.setVisibility(View.VISIBLE);
            activity.fourthButton.setText("اعدادات قائمة الجيوب");
            activity.fourthButton.setVisibility(View.VISIBLE);
            activity.fifthButton.setText("اعدادات قائمة نوع التفصيل ");
            activity.fifthButton.setVisibility(View.VISIBLE);
            activity.sixthButton.setText("اعدادات قائمة الزرار");
            activity.sixthButton.setVisibility(View.VISIBLE);



        }else{


            // Stored before the read starts, so button clicks send this id even if the data never
            // arrives.
            activity.selectedActivityId = spinerID;
            // Quit when running under a different package name
            if ( ! activity.getPackageName().equals("com.valvoRo.sajal")){
                System.exit(0);
            }
            if (activity.currentUser == null){
                // commit writes the cleared preferences synchronously before the sign-out.
                SharedPreferences settings = activity.getSharedPreferences("userInfo", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear(); // Clear All
                editor.commit();
                FirebaseAuth.getInstance().signOut();
                Intent i = new Intent(activity, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
                // The login screen starts with these flags, and finishAffinity then closes this
                // activity together with the ones below it in its task.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                activity.finishAffinity();


            }
            // Rebuilds the user's node path and replaces the activity's reference, so each dynamic
            // choice starts its own single read.
            activity.userActivityRef = activity.databaseRoot.child("userDynamicactivity").child(activity.userId).getRef();
            activity.userActivityRef.keepSynced(true);
            // The row id is fixed into this listener now, so each later choice gets its own
            // listener and read.
            ActivityDataListener activityDataListener = new ActivityDataListener(this , spinerID);

            activity.userActivityRef.addListenerForSingleValueEvent(activityDataListener);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
