/*
 * Shows a signed-in user a list of per-country contact numbers read from AppPreferences, and lets
 * them send a fixed activation message with the device's ANDROID_ID to a chosen number by SMS or
 * WhatsApp. onCreate first ends the process if the package name is not the expected one. It then
 * sends a user with no Firebase session to RslkjifalfjeeoilkkasjffjfhhsJossskr after wiping the
 * "userInfo" preferences. Each contact handler reads one preference key, falling back to
 * settings.defaultPhone, and passes the number to showShareDialog. enable_in_defrent_device
 * instead opens a dialog wired to the social contact listeners.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import unnamed.AccessManager;
import unnamed.AppPreferences;
import unnamed.FacebookContactListener;
import unnamed.InstagramContactListener;
import unnamed.TwitterContactListener;
import unnamed.WebSiteContactListener;
import unnamed.WhatsappContactListener;

public class PaymentApp extends AppCompatActivity {
	public AccessManager navigator;
	public FirebaseUser currentUser;
	public String expectedPackage;
	public TextView phoneYemen, phoneLepya, mainCenterText, phoneEgypet, phoneIraqe, phoneMalizya, phoneSudi, phonSudan, phoneSuria, phoneTurkia, phoneMoritania;
	public AppPreferences settings;
	public static final int Flags = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_app);
		currentUser = FirebaseAuth.getInstance().getCurrentUser();
		settings = new AppPreferences(this);
		//*************** test if App is OK*************
		expectedPackage = "com.valvoRo.sajal";
		// Compares the runtime package name with the hard-coded one; on a mismatch the activity
		// finishes and System.exit(0) ends the whole process, so none of the code below runs.
		if (!getPackageName().equals(expectedPackage)) {
			finish();
			System.exit(0);
		}
		//*************** test if App is OK*************
		if(currentUser == null){
			// With no signed-in user, the "userInfo" preferences file is cleared; commit writes
			// synchronously, so it is empty before the next screen starts. The access state is
			// then set to 0 and the Firebase session is signed out.
			SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
			editor.clear();
			editor.commit();
			navigator = new AccessManager(this);
			navigator.setAccessState(0);
			FirebaseAuth.getInstance().signOut();
			// NEW_TASK with CLEAR_TOP, plus finishAffinity, removes this activity and the ones
			// below it in its task, so Back cannot return here. The return skips the view setup
			// below, which needs a user.
			startActivity(new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finishAffinity();
			return;
		}
		phoneYemen = findViewById(R.id.phone_yemen);
		mainCenterText = findViewById(R.id.main_center);
		phoneSudi = findViewById(R.id.phone_sudi);
		phoneEgypet = findViewById(R.id.phone_egypet);
		phoneIraqe = findViewById(R.id.phone_iraqe);
		phoneMalizya = findViewById(R.id.phone_malizya);
		phoneLepya = findViewById(R.id.phone_lepya);
		phonSudan = findViewById(R.id.phone_sudan);
		phoneSuria = findViewById(R.id.phone_suria);
		phoneTurkia = findViewById(R.id.phone_turkia);
		phoneMoritania = findViewById(R.id.phone_moritania);
		navigator = new AccessManager(this);
		if(currentUser == null){
			SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
			editor.clear();
			editor.commit();
			navigator.setAccessState(0);
			FirebaseAuth.getInstance().signOut();
			startActivity(new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finishAffinity();
		}
		phoneYemen.setText("+967700000000");
		// Stored numbers carry no leading plus, so one is added for display; a stored "9671234"
		// shows as "+9671234".
		mainCenterText.setText("+" + settings.getPhoneMainCenter());
		// Each field reads its own preference key and falls back to settings.defaultPhone when the
		// key is absent. These keys must match the ones the conact_ handlers read, for example
		// "phoneEraqe" for phoneIraqe.
		phoneSudi.setText("+" + settings.prefs.getString("phoneSudi", settings.defaultPhone));
		phoneEgypet.setText("+" + settings.prefs.getString("phoneEgypet", settings.defaultPhone));
		phoneIraqe.setText("+" + settings.prefs.getString("phoneEraqe", settings.defaultPhone));
		phoneMalizya.setText("+" +settings.prefs.getString("phoneMalizya", settings.defaultPhone));
		phoneLepya.setText("+" +settings.prefs.getString("phoneLepya", settings.defaultPhone));
		phonSudan.setText("+" + settings.prefs.getString("phoneSudan", settings.defaultPhone));
		phoneSuria.setText("+" + settings.prefs.getString("suria", settings.defaultPhone));
		phoneTurkia.setText("+" +settings.prefs.getString("turkia", settings.defaultPhone));
		phoneMoritania.setText("+" +settings.prefs.getString("moritania", settings.defaultPhone));
	}
	/**
	 * Only shows the R.string.soon text as a short toast; no dialog is opened.
	 */
	public void clients(View V){
		Toast.makeText(this, ""+getResources().getString(R.string.soon),Toast.LENGTH_SHORT ).show();
	}
	/**
	 * Each conact_ handler passes the raw stored number, without a plus, to showShareDialog; a
	 * missing key yields settings.defaultPhone.
	 */
	public void conact_sudia(View V){
		showShareDialog(settings.prefs.getString("phoneSudi", settings.defaultPhone));
	}
	public void conact_egyept(View V){
		showShareDialog(settings.prefs.getString("phoneEgypet", settings.defaultPhone));
	}
	public void conact_eiraqe(View V){
		showShareDialog(settings.prefs.getString("phoneEraqe", settings.defaultPhone));
	}
	public void conact_malaysia(View V){
		showShareDialog(settings.prefs.getString("phoneMalizya", settings.defaultPhone));
	}
	public void conact_lipya(View V){
		showShareDialog(settings.prefs.getString("phoneLepya", settings.defaultPhone));
	}
	public void conact_sudan(View V){
		showShareDialog(settings.prefs.getString("phoneSudan", settings.defaultPhone));
	}
	public void conact_suria(View V){
		showShareDialog(settings.prefs.getString("suria", settings.defaultPhone));
	}
	public void conact_turkia(View V){
		showShareDialog(settings.prefs.getString("turkia", settings.defaultPhone));
	}
	public void conact_moritania(View V){
		showShareDialog(settings.prefs.getString("moritania", settings.defaultPhone));
	}
	/**
	 * Reads the "phoneMaine" key directly; update_payment and add_price end up sending to this
	 * same number.
	 */
	public void conteact_with_us_to_enable(View V){
		showShareDialog(settings.prefs.getString("phoneMaine", settings.defaultPhone));
	}
	public void update_payment(View v){
		showShareDialog(settings.prefs.getString("phoneMaine", settings.defaultPhone));
	}
	public void add_price(View v){
		conteact_with_us_to_enable(v);
	}
	public void conteact_with_us_to_enable_main_center(View V){
		// Unlike the handlers above, this takes its number from getPhoneMainCenter, the same value
		// shown in mainCenterText.
		showShareDialog(settings.getPhoneMainCenter());
	}
	/**
	 * Each of the five rows in the contact dialog gets its own listener, built with this activity
	 * as its context.
	 */
	public void enable_in_defrent_device(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_content_contact_with_us);
		LinearLayout whatsappLayout = (LinearLayout) dialog.findViewById(R.id.contacte_with_us_by_whtsap);
		LinearLayout facebookLayout = (LinearLayout) dialog.findViewById(R.id.contacte_with_us_by_facebbok);
		LinearLayout twitterLayout = (LinearLayout) dialog.findViewById(R.id.contacte_with_us_by_twitter);
		LinearLayout instagramLayout = (LinearLayout) dialog.findViewById(R.id.contacte_with_us_by_inst);
		LinearLayout webSiteLayout = (LinearLayout) dialog.findViewById(R.id.contacte_with_us_by_web_site);
		facebookLayout.setOnClickListener(new FacebookContactListener(this));
		twitterLayout.setOnClickListener(new TwitterContactListener(this));
		instagramLayout.setOnClickListener(new InstagramContactListener(this));
		webSiteLayout.setOnClickListener(new WebSiteContactListener(this));
		whatsappLayout.setOnClickListener(new WhatsappContactListener(this));
		dialog.show();
	}
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * phone is expected without a leading plus, because both smsto: URIs built below prepend one.
	 * Each of the two images dismisses the dialog first and then builds the same message: the
	 * R.string.message_enable_app text followed by this device's ANDROID_ID, separated by spaces.
	 */
	public final void showShareDialog(final String phone){
		try {
			final Dialog dialog = new Dialog(PaymentApp.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.setContentView(R.layout.shareid);
			ImageView send_id_by_sms = (ImageView) dialog.findViewById(R.id.send_id_by_sms);
			ImageView send_id_by_whatsapp = (ImageView) dialog.findViewById(R.id.send_id_by_whatsapp);
			send_id_by_sms.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					String message = " " + getResources().getString(R.string.message_enable_app) + " " + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
					// trim strips surrounding whitespace, so a phone of " 967123 " becomes
					// "smsto:+967123".
					String url = String.format("smsto:+%s", phone.trim());
					Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
					smsIntent.setData(Uri.parse(url));
					smsIntent.putExtra("sms_body", message);
					// resolveActivity returns null when no app handles SENDTO for smsto:, and then
					// the tap does nothing instead of throwing.
					if (smsIntent.resolveActivity(getPackageManager()) != null) {
						PaymentApp.this.startActivity(smsIntent);
					}
				}
			});
			send_id_by_whatsapp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					String message = " " + getResources().getString(R.string.message_enable_app) + " " + android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					// getActiveNetworkInfo returns null when there is no active network, so both
					// checks are needed before the connection counts as up.
					boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
					if (isConnected) {
						// Online, the phone and the message are put into the api.whatsapp.com send
						// URL as they are.
						String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", phone, message);
						try {
							Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							// A stored WhatsApp package name longer than one character pins the
							// intent to that app. Otherwise any app that can open the URL may
							// handle it, and if none can, ActivityNotFoundException leads to the
							// toast.
							if ((settings.getWhatsapp().length() > 1)) {
								sendIntent.setPackage(settings.getWhatsapp());
							}
							startActivity(sendIntent);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(PaymentApp.this, "No app found to handle this action", Toast.LENGTH_SHORT).show();
						}
					} else {
						try {
							Intent sendIntent;
							String packageName;
							// Offline, an smsto: SENDTO intent is limited to the stored package,
							// or to com.whatsapp when none is stored, and offered through a
							// chooser. Both branches build the same intent and differ only in the
							// package.
							if ((settings.getWhatsapp().length() > 1)) {
								sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+" + phone));
								packageName = settings.getWhatsapp();
							} else {
								sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+" + phone));
								packageName = "com.whatsapp";
							}
							sendIntent.setPackage(packageName);
							sendIntent.putExtra("chat", true);
							sendIntent.putExtra(Intent.EXTRA_TEXT, message);
							// Any exception here, not only a missing app, ends in the same toast.
							startActivity(Intent.createChooser(sendIntent, "Share with"));
						} catch (Exception e) {
							Toast.makeText(PaymentApp.this, "No app found to handle this action", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
			dialog.show();
		}
		catch (Exception er){
			er.toString();
		}
	}
}
