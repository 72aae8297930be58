/*
 * Click handler that closes the activity's drawer layout on its start edge.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.valvoRo.sajal.NavagationDrawerActivity;

/**
 * The header's back row closes the drawer on its start side (the right one in Arabic).
 */
public final class BackFromDrawerClickListener implements View.OnClickListener {
    public final NavagationDrawerActivity activity;

    public BackFromDrawerClickListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // START follows the layout direction, so in a right-to-left layout it picks the right-hand
        // drawer, where LEFT would pick the wrong side.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
