/*
 * A single switch on the menu item id picks one action, which usually closes the drawer first and
 * then starts a screen, shows a dialog or calls a backup action on the activity. Every case works
 * through the one NavagationDrawerActivity reference, reading its drawerLayout and appPrefs and
 * calling its helper methods. The listener keeps no state of its own. Dialog buttons are wired to
 * small listener classes that receive this listener, so they reach the activity through it. The
 * boolean result only tells the menu whether the id was one of the listed cases.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.valvoRo.sajal.AllAcountes.Dailay_acount;
import com.valvoRo.sajal.CurencyActivity;
import com.valvoRo.sajal.MainActivity;
import com.valvoRo.sajal.NavagationDrawerActivity;
import com.valvoRo.sajal.PaymentApp;
import com.valvoRo.sajal.R;
import com.valvoRo.sajal.RekldfoseDsporets;
import com.valvoRo.sajal.Sandooqe;
import com.valvoRo.sajal.Setting_Apps;
import com.valvoRo.sajal.TaxActivity;
import com.valvoRo.sajal.UserActivity;
import com.valvoRo.sajal.settingesActivityes.SpinerActivityD;

/**
 * The drawer's item listener: routes each drawer item of NavagationDrawerActivity to its screen,
 * dialog or backup action.
 */
public final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity every case acts on. It supplies the drawer, the preferences wrapper and the
     * dialog and backup helpers.
     */
    public final NavagationDrawerActivity activity;

    public DrawerNavigationListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * Every listed case leaves unhandled false, even when its try block throws and is caught. So
     * any known item returns true, and only ids outside the switch report false.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // true when the selected item has no handler here
        boolean unhandled = false;
        // Kept as a local so the dialog and button listeners built below are handed this listener.
        DrawerNavigationListener navigationListener = this;
        NavagationDrawerActivity activity = navigationListener.activity;
        switch (menuItem.getItemId()) {
            case R.id.Restore_back_up_data:
                activity.drawerLayout.closeDrawers();
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                intent.addCategory("android.intent.category.OPENABLE");
                // The picked document comes back through onActivityResult with request code 1,
                // so the two must stay in step.
                activity.startActivityForResult(intent, 1);
                unhandled = false;
                break;
            case R.id.back_up_data:
                activity.drawerLayout.closeDrawers();
                // performBackupAction takes a numeric action code. The drawer passes 8 here, 7 for
                // the Drive backup and 10 for sharing the backup file.
                activity.performBackupAction(8);
                unhandled = false;
                break;
            case R.id.back_up_data_google:
                activity.drawerLayout.closeDrawers();
                // Only the exact string "true" counts as linked. Anything else sends the user
                // to MainActivity instead of backing up.
                if (!activity.appPrefs.getStatusBackUpGoogle().equals("true")) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    unhandled = false;
                    break;
                } else {
                    activity.performBackupAction(7);
                    unhandled = false;
                    break;
                }
            case R.id.change_to_another_device:
                activity.drawerLayout.closeDrawers();
                // Any exception while building or showing the confirmation is swallowed, and
                // the item still counts as handled.
                try {
                    new SweetAlertDialog(activity, 0).setContentText("\u0633\u0648\u0641 \u064a\u062a\u0645 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062e\u0631\u0648\u062c \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632 \u0648\u0644\u0646 \u062a\u0633\u062a\u0637\u064a\u0639 \u0641\u062a\u062d\u0647 \u0641\u064a \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632 \u0645\u0631\u0629\u064e \u0627\u062e\u0631\u0649 \u060c \u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u061f").setConfirmText("نعم").setConfirmClickListener(new AccountSwitchConfirmListener(navigationListener)).setCancelButton("الغاء", new CancelDismissListener()).show();
                } catch (Exception e) {
                    e.toString();
                }
                unhandled = false;
                break;
            case R.id.contactWithUse:
                activity.drawerLayout.closeDrawers();
                // If showContactDialog throws, the break keeps unhandled false, so the item
                // still returns true.
                try {
                    activity.showContactDialog();
                    unhandled = false;
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case R.id.crueny_type_defalute:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity.getApplicationContext(), CurencyActivity.class));
                unhandled = false;
                break;
            // This case and payment_app_enaple start the same screen with the same extra and,
            // unlike most items, leave the drawer open.
            case R.id.enaple_app_sub:
                // The extra is stored as a boolean, so the receiver has to read it with
                // getBooleanExtra to see true.
                Intent intent2 = new Intent(activity, PaymentApp.class);
                intent2.putExtra("enableFromNavagitons", true);
                activity.startActivity(intent2);
                unhandled = false;
                break;
            case R.id.explan_app:
                // Checked first so no video intent is sent while offline. The drawer stays
                // open in this case.
                if (!activity.isNetworkAvailable(activity)) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_inter_conection), 0).show();
                    unhandled = false;
                    break;
                } else {
                    try {
                        // The link is read from preferences on every selection, falling back
                        // to the given URL when none is stored.
                        String videoUrl = activity.getSharedPreferences("linkeVideo", 0).getString("vide_display", "https://youtu.be/exampleVideo");
                        Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(videoUrl));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        intent3.addFlags(268435456);
                        // Pinning the YouTube package means startActivity throws when that app
                        // is absent. The catch below shows the exception text in a toast.
                        intent3.setPackage("com.google.android.youtube");
                        activity.startActivity(intent3);
                        unhandled = false;
                        break;
                    } catch (Exception e2) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.display_note_video) + e2, 0).show();
                        unhandled = false;
                        break;
                    }
                }
            case R.id.google_drive_setting:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, MainActivity.class));
                unhandled = false;
                break;
            case R.id.language_app:
                activity.drawerLayout.closeDrawers();
                // A new Dialog is built on every selection, so nothing carries over from an
                // earlier opening.
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested
                // before setContentView, so this order has to stay.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.change_language);
                // All ten buttons are looked up in the change_language layout. An id missing from
                // it gives null, and the setChecked and setOnClickListener calls below need every
                // one present.
                RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.englishe_language);
                RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.arabice_language);
                RadioButton radioButton3 = (RadioButton) dialog.findViewById(R.id.chinese_language);
                RadioButton radioButton4 = (RadioButton) dialog.findViewById(R.id.spanash_language);
                RadioButton radioButton5 = (RadioButton) dialog.findViewById(R.id.franshe_language);
                RadioButton radioButton6 = (RadioButton) dialog.findViewById(R.id.rusha_language);
                RadioButton radioButton7 = (RadioButton) dialog.findViewById(R.id.protogalies_language);
                RadioButton radioButton8 = (RadioButton) dialog.findViewById(R.id.german_language);
                RadioButton radioButton9 = (RadioButton) dialog.findViewById(R.id.japanees_language);
                RadioButton radioButton10 = (RadioButton) dialog.findViewById(R.id.trukesh_language);
                // A missing preference yields the empty default, which matches no case and
                // leaves the index at -1.
                String language = activity.getSharedPreferences("CommonPrefs", 0).getString("Language", "");
                // index of the saved language code, -1 when it is not listed
                int languageIndex = -1;
                // Java switches on String.hashCode() and then confirms with equals, so a
                // colliding code still leaves the index at -1. For example, "ar" hashes to
                // 97*31 + 114 = 3121.
                switch (language.hashCode()) {
                    case 3121:
                        if (language.equals("ar")) {
                            languageIndex = 0;
                        }
                        break;
                    // "de" hashes to 100*31 + 101 = 3201. Each case label is the hash of the code
                    // it then checks with equals.
                    case 3201:
                        if (language.equals("de")) {
                            languageIndex = 1;
                        }
                        break;
                    case 3241:
                        if (language.equals("en")) {
                            languageIndex = 2;
                        }
                        break;
                    case 3246:
                        if (language.equals("es")) {
                            languageIndex = 3;
                        }
                        break;
                    case 3276:
                        if (language.equals("fr")) {
                            languageIndex = 4;
                        }
                        break;
                    case 3383:
                        if (language.equals("ja")) {
                            languageIndex = 5;
                        }
                        break;
                    case 3588:
                        if (language.equals("pt")) {
                            languageIndex = 6;
                        }
                        break;
                    case 3651:
                        if (language.equals("ru")) {
                            languageIndex = 7;
                        }
                        break;
                    case 3710:
                        if (language.equals("tr")) {
                            languageIndex = 8;
                        }
                        break;
                    // "zh" hashes to 122*31 + 104 = 3886, so a saved "zh" sets index 9, and the
                    // next switch checks radioButton3.
                    case 3886:
                        if (language.equals("zh")) {
                            languageIndex = 9;
                        }
                        break;
                    default:
                        break;
                }
                // English is also the fallback choice
                switch (languageIndex) {
                    // "en" (index 2) has no case, so it lands in the default branch together
                    // with unknown codes.
                    case 0:
                        radioButton2.setChecked(true);
                        break;
                    // Index 1 ("de") checks radioButton8, the german_language button. Index order
                    // and button order differ, so each case names its button explicitly.
                    case 1:
                        radioButton8.setChecked(true);
                        break;
                    case 3:
                        radioButton4.setChecked(true);
                        break;
                    case 4:
                        radioButton5.setChecked(true);
                        break;
                    case 5:
                        radioButton9.setChecked(true);
                        break;
                    case 6:
                        radioButton7.setChecked(true);
                        break;
                    case 7:
                        radioButton6.setChecked(true);
                        break;
                    case 8:
                        radioButton10.setChecked(true);
                        break;
                    case 9:
                        radioButton3.setChecked(true);
                        break;
                    default:
                        // Exactly one button ends up checked before the dialog shows, whatever
                        // value is saved.
                        radioButton.setChecked(true);
                        break;
                }
                // The indices passed below follow button order and differ from languageIndex
                // above. Chinese is 1 here but 9 there. English gets its own listener and no
                // index.
                radioButton.setOnClickListener(new DefaultLanguageListener(navigationListener, dialog));
                radioButton2.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 0));
                radioButton3.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 1));
                radioButton4.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 2));
                radioButton5.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 3));
                radioButton6.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 4));
                radioButton7.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 5));
                radioButton8.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 6));
                radioButton9.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 7));
                radioButton10.setOnClickListener(new LanguageChoiceListener(navigationListener, dialog, 8));
                // Shown only after every button has its checked state and listener, so the dialog
                // opens already showing the saved language.
                dialog.show();
                unhandled = false;
                break;
            case R.id.nav_about:
                activity.drawerLayout.closeDrawers();
                Dialog dialog2 = new Dialog(activity);
                // Same no-title request before setContentView as in the language dialog.
                dialog2.requestWindowFeature(1);
                dialog2.setCancelable(true);
                dialog2.setContentView(R.layout.about_us);
                ((ImageView) dialog2.findViewById(R.id.send_message_by_whatsapp_for_maqas)).setOnClickListener(new DialogDismissClickListener(navigationListener, dialog2));
                dialog2.show();
                unhandled = false;
                break;
            // Consumed without any action, so selecting it only returns true.
            case R.id.nav_client_drawer:
                unhandled = false;
                break;
            case R.id.nav_home_drawer:
                // 8388611 is Gravity.START, the edge passed to the drawer call.
                activity.drawerLayout.closeDrawer(8388611);
                // The intent carries no flags, so the launch behaviour comes only from how
                // NavagationDrawerActivity is declared.
                activity.startActivity(new Intent(activity, NavagationDrawerActivity.class));
                unhandled = false;
                break;
            case R.id.nav_log_out:
                activity.drawerLayout.closeDrawers();
                try {
                    // Same confirm-and-cancel shape as the device-switch dialog, with
                    // LogoutConfirmListener on the confirm button. Exceptions are likewise caught,
                    // and the item still counts as handled.
                    new SweetAlertDialog(activity, 0).setContentText("هل انت متأكد من تسجيل الخروج ؟").setConfirmText("نعم").setConfirmClickListener(new LogoutConfirmListener(navigationListener)).setCancelButton("الغاء", new CancelDismissListener()).show();
                } catch (Exception e3) {
                    e3.toString();
                }
                unhandled = false;
                break;
            case R.id.nav_opinion:
                activity.drawerLayout.closeDrawers();
                try {
                    // Same dialog as contactWithUse. The two items differ only in their menu id.
                    activity.showContactDialog();
                    unhandled = false;
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case R.id.nav_settinges_activityes_sp:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity.getApplicationContext(), SpinerActivityD.class));
                unhandled = false;
                break;
            case R.id.nav_type_acaount:
                activity.drawerLayout.closeDrawers();
                activity.showAccountTypeDialog();
                unhandled = false;
                break;
            case R.id.nav_user_profile_drawer:
                // Like the home item, only the start-edge drawer is closed before UserActivity
                // starts.
                activity.drawerLayout.closeDrawer(8388611);
                activity.startActivity(new Intent(activity, UserActivity.class));
                unhandled = false;
                break;
            case R.id.nav_works:
                activity.drawerLayout.closeDrawers();
                Dialog dialog3 = new Dialog(activity);
                dialog3.requestWindowFeature(1);
                dialog3.setCancelable(true);
                dialog3.setContentView(R.layout.a_works);
                ((LinearLayout) dialog3.findViewById(R.id.send_message_by_whatsapp_for_maqas_play_stroe)).setOnClickListener(new WorksDialogClickListener(navigationListener, dialog3));
                dialog3.show();
                unhandled = false;
                break;
            case R.id.payment_app_enaple:
                Intent intent4 = new Intent(activity, PaymentApp.class);
                intent4.putExtra("enableFromNavagitons", true);
                activity.startActivity(intent4);
                unhandled = false;
                break;
            case R.id.reportes:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity.getApplicationContext(), RekldfoseDsporets.class));
                unhandled = false;
                break;
            case R.id.restore_up_data_google:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, MainActivity.class));
                unhandled = false;
                break;
            case R.id.sandooq_navagatione:
                activity.drawerLayout.closeDrawers();
                // Only the exact string "true" opens Sandooqe. Otherwise the user sees a toast
                // and is sent to Setting_Apps.
                if (activity.appPrefs.getSandooqe().equals("true")) {
                    activity.startActivity(new Intent(activity, Sandooqe.class));
                    unhandled = false;
                    break;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.sandoq_status), 0).show();
                    activity.startActivity(new Intent(activity, Setting_Apps.class));
                    unhandled = false;
                    break;
                }
            case R.id.search_fast:
                activity.drawerLayout.closeDrawers();
                activity.getSharedPreferences("cruency", 0);
                Intent intent5 = new Intent(activity, Dailay_acount.class);
                // The name extra is the search_any_data string, and the id, type, balance and
                // price extras are all zero.
                intent5.putExtra("nameAcont", activity.getResources().getString(R.string.search_any_data));
                // These int literals are stored as int extras, so the receiver must read them
                // with getIntExtra. A getLongExtra read would return its default.
                intent5.putExtra("idAcount", 0);
                intent5.putExtra("idTypeAcount", 0);
                intent5.putExtra("totalBalence", 0);
                intent5.putExtra("price_pice_tailor", 0);
                intent5.putExtra("phoneP", "");
                intent5.putExtra("dateStart", "2022-01-01");
                // checkActivity goes out as the string "5", so the receiver must read it with
                // getStringExtra, not as an int.
                intent5.putExtra("checkActivity", "5");
                // The currency is read from appPrefs at the moment of selection, so a later change
                // in settings applies to the next search.
                intent5.putExtra("currency_type", activity.appPrefs.getCurrencyType());
                activity.startActivity(intent5);
                unhandled = false;
                break;
            case R.id.setting_tax:
                // Unlike its neighbours, this case starts TaxActivity without closing the drawer.
                activity.startActivity(new Intent(activity.getApplicationContext(), TaxActivity.class));
                unhandled = false;
                break;
            case R.id.share_applicaiton:
                activity.drawerLayout.closeDrawers();
                try {
                    Intent intent6 = new Intent("android.intent.action.SEND");
                    intent6.setType("text/plain");
                    intent6.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.nav_header_title));
                    // The shared text is a newline, the share_app string, two spaces, the store
                    // link, then two newlines.
                    String str = "\n" + activity.getResources().getString(R.string.share_app);
                    intent6.putExtra("android.intent.extra.TEXT", str + "  " + "https://play.google.com/store/apps/details?id=com.example.accountbook" + "\n\n");
                    // The chooser lets the user pick the target app for the plain-text share.
                    activity.startActivity(Intent.createChooser(intent6, activity.getResources().getString(R.string.share_via)));
                    unhandled = false;
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case R.id.share_file_backUp:
                activity.drawerLayout.closeDrawers();
                activity.performBackupAction(10);
                unhandled = false;
                break;
            case R.id.taqeem:
                try {
                    // The market scheme needs an app that handles it. Without one,
                    // ActivityNotFoundException is thrown and the web URL below is opened
                    // instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.accountbook")));
                    unhandled = false;
                    break;
                } catch (ActivityNotFoundException ignored) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.accountbook")));
                    unhandled = false;
                    break;
                }
            default:
                // The only place the flag is set, reached for any id the switch does not list.
                unhandled = true;
                break;
        }
        // Returning true tells the menu framework the selection was consumed.
        if (unhandled) {
            return false;
        }
        return true;
    }
}
