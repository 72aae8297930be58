/*
 * Wraps one SharedPreferences int so every caller reads and writes the same access level. Every
 * getter and setter alias passes through getAccessLevel or setAccessLevel, so changing the key or
 * the file here changes all of them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvoRo.sajal.R;

/**
 * The app's store of the access level: 0 signed out, 1 free, 4 paid. It is kept as the int
 * "prmSt73658" in the preferences file named by R.string.app_name, where AccountDatabase reads it.
 * The screens call the same value under several names.
 */
public class AccessManager {

    private final SharedPreferences prefs;

    public AccessManager(Context context) {
        // The file name comes from a string resource, which getString resolves for the current
        // locale. If that string changes, the level is read from another file and comes back as 0.
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public int getAccessLevel() {
        // Returns 0 when the key has never been written, so a fresh install starts signed out.
        return prefs.getInt("prmSt73658", 0);
    }

    public void setAccessLevel(int level) {
        // apply writes to disk in the background; readers of the same preferences see the new
        // value at once.
        prefs.edit().putInt("prmSt73658", level).apply();
    }

    public int getAccountLevel() { return getAccessLevel(); }

    public int getUserStatus() { return getAccessLevel(); }

    public int getPlanType() { return getAccessLevel(); }

    public int getSubscriptionType() { return getAccessLevel(); }

    public int getAccountStatus() { return getAccessLevel(); }

    public int getAccountType() { return getAccessLevel(); }

    public void setAccountLevel(int level) { setAccessLevel(level); }

    public void setUserStatus(int level) { setAccessLevel(level); }

    public void setAccountStatus(int level) { setAccessLevel(level); }

    public void setAccessState(int level) { setAccessLevel(level); }

    public void setAccountType(int level) { setAccessLevel(level); }
}
