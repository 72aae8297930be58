/*
 * Click handler usable from either the home fragment or the drawer activity: exactly one of
 * fragment and activity is non-null, depending on which constructor was used. On a click it saves
 * the business setting, re-activates each id in PersonalAccountClickListener.BUSINESS_TYPES
 * through whichever host it has, and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valvoRo.sajal.HomeFragment;
import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.PersonalAccountClickListener;

/**
 * Business choice of the account-type dialog: stores "1" and shows again the business account
 * types that the personal choice hides.
 */
public final class BusinessAccountClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final NavagationDrawerActivity activity;
    public final Dialog dialog;

    public BusinessAccountClickListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.activity = null;
        this.dialog = dialog;
    }

    public BusinessAccountClickListener(NavagationDrawerActivity activity, Dialog dialog) {
        this.fragment = null;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fragment's context is read at click time, so the fragment must still be attached
        // when the button is tapped.
        Context context = fragment != null ? fragment.getContext() : activity;
        // apply saves in the background; readers of typeAcaountesApp see "1" under
        // typeAcounteCheck.
        context.getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE).edit().putString("typeAcounteCheck", "1").apply();
        for (int typeId : PersonalAccountClickListener.BUSINESS_TYPES) {
            if (fragment != null) {
                fragment.activateAccountType(typeId);
            } else {
                activity.restoreAccountType(typeId);
            }
        }
        // The dialog closes only after every business type has been restored.
        dialog.dismiss();
    }
}
