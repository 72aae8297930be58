/*
 * Exposes one private SharedPreferences file named "typeopra" through typed getters and setters,
 * so callers never handle the raw keys. Each getter supplies its own fallback when its key is
 * absent. Each setter stages a value on the shared editor and applies it at once. Several flags
 * are stored as the strings "true", "false" or "0" rather than as booleans, so every reader and
 * writer of a key must use the same type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvoRo.sajal.R;

public final class AppPreferences {

    public final Context context;
    public final SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by every setter; apply() updates memory
     * at once and writes to disk in the background.
     */
    public final SharedPreferences.Editor editor;

    /**
     * Fallback for getPhoneMainCenter when phoneMaineCenter was never saved; because it is public
     * and mutable, changing it changes that fallback.
     */
    public String defaultPhone = "967700000000";

    public AppPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        this.defaultPhone = "967700000000";
    }

    public boolean isVoiceEnabled() { return prefs.getBoolean("idVoice", false); }
    public String getCurrencyName() { return prefs.getString("curenyDefalute", "محلي"); }
    public int getCurrencyType() { return prefs.getInt("curencyTypeApp", 1); }
    public String getDateWithNotification() { return prefs.getString("date_with_notification", "0"); }
    public String getPhoneMainCenter() { return prefs.getString("phoneMaineCenter", defaultPhone); }
    public String getStatusBackUpGoogle() { return prefs.getString("statusBackUpGoogle", "false"); }
    public String getStatusDialog() { return prefs.getString("statusDialog", "0"); }
    public String getCodePhone() { return prefs.getString("code_phone", ""); }
    /**
     * These two defaults are read from resources on every call, so they follow the current locale
     * until a value is stored.
     */
    public String getForHimeNote() { return prefs.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)); }
    public String getNoteForHime() { return prefs.getString("noteForHime", context.getResources().getString(R.string.for_hime)); }
    public String getSandooqe() { return prefs.getString("sandooqe", "true"); }
    public String getWhatsapp() { return prefs.getString("whatsapp", ""); }
    public String getEmailGoogleBackUp() { return prefs.getString("emailGoogleBackUp", ""); }

    public void setVoiceEnabled(boolean value) { editor.putBoolean("idVoice", value).apply();}
    public void setCurrencyType(int value) { editor.putInt("curencyTypeApp", value).apply();}
    public void setStatusDialog(String value) { editor.putString("statusDialog", value).apply(); }
    public void setStatusBackUpGoogle(String value) { editor.putString("statusBackUpGoogle", value).apply(); }
    public void setSandooqe(String value) { editor.putString("sandooqe", value).apply(); }
    public void setDisplaySandooqeInMain(String value) { editor.putString("displaySandooqe_in_main", value).apply(); }
    public void setDisplayDailyInMain(String value) { editor.putString("display_dailay_in_main", value).apply(); }
    public void setViewPreviousTotalBalanceInReports(String value) { editor.putString("view_previous_total_balance_in_reports", value).apply(); }
}
