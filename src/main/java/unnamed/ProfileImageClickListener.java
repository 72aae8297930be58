/*
 * Starts UserActivity from the drawer activity with an explicit intent; because the tapped view is
 * ignored, one instance can serve several header views.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.UserActivity;

/**
 * Taps on the drawer header's picture, name and phone open the profile screen.
 */
public final class ProfileImageClickListener implements View.OnClickListener {
    public final NavagationDrawerActivity activity;

    public ProfileImageClickListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserActivity.class));
    }
}
