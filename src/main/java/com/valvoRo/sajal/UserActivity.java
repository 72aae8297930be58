/*
 * Copies the "userInfo" strings into six edit fields and the stored logo into an image view, then
 * lets the user change them. Save writes all six fields back in one commit. Tapping the logo
 * starts a content picker, whose result returns through onActivityResult under REQUEST_LOGO. Two
 * buttons open the other settings screens. Fields are read from the widgets only when saving, so
 * unsaved edits are lost on leaving.
 */
package com.valvoRo.sajal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvoRo.sajal.settingesActivityes.SettingesActivites;

import unnamed.LogoLoader;

/**
 * The profile the drawer header and the PDF headers show ("userInfo": name, phone, shop address,
 * their English forms and the country code) and the logo kept by LogoLoader; it also leads to
 * Setting_Apps and SettingesActivites.
 */
public class UserActivity extends AppCompatActivity {
    /**
     * This request code ties the picker's result to the branch in onActivityResult; results with
     * other codes are ignored there.
     */
    public static final int REQUEST_LOGO = 5;
    public EditText userName, phone, shopAddress, userNameEnglish, shopAddressEnglish, country;
    public ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        Toolbar toolbar = findViewById(R.id.toolbar_user_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        userName = findViewById(R.id.user_name_edit);
        phone = findViewById(R.id.phone_edit);
        shopAddress = findViewById(R.id.adrees_shope_edit);
        userNameEnglish = findViewById(R.id.user_name_englishe_edit);
        shopAddressEnglish = findViewById(R.id.adrees_shope_englishe_edit);
        country = findViewById(R.id.country_edit);
        logo = findViewById(R.id.logo_user);
        Button save = findViewById(R.id.save_user_info);
        Button settings = findViewById(R.id.open_setting_apps);
        Button lists = findViewById(R.id.open_settinges_activites);

        // A missing key shows as an empty field, except country, which shows "967" when absent.
        SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        userName.setText(userInfo.getString("user_name", ""));
        phone.setText(userInfo.getString("phone", ""));
        shopAddress.setText(userInfo.getString("adrees_shope", ""));
        userNameEnglish.setText(userInfo.getString("user_nameEnglishe", ""));
        shopAddressEnglish.setText(userInfo.getString("adrees_shope_englishe", ""));
        country.setText(userInfo.getString("country", "967"));
        // A null bitmap leaves the image the layout already shows.
        Bitmap bitmap = LogoLoader.loadLogo(this);
        if (bitmap != null) {
            logo.setImageBitmap(bitmap);
        }

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_LOGO);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty name is refused. The other fields may be saved empty, which
                // overwrites their earlier values.
                if (userName.getText().toString().length() <= 0) {
                    userName.setError(" " + getResources().getString(R.string.required) + " ");
                    return;
                }
                SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                editor.putString("user_name", userName.getText().toString());
                editor.putString("phone", phone.getText().toString());
                editor.putString("adrees_shope", shopAddress.getText().toString());
                editor.putString("user_nameEnglishe", userNameEnglish.getText().toString());
                editor.putString("adrees_shope_englishe", shopAddressEnglish.getText().toString());
                editor.putString("country", country.getText().toString());
                // commit writes synchronously, so the success toast follows a completed write.
                editor.commit();
                Toast.makeText(UserActivity.this, getResources().getString(R.string.edit_sucsess), Toast.LENGTH_SHORT).show();
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserActivity.this, Setting_Apps.class));
            }
        });
        lists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserActivity.this, SettingesActivites.class));
            }
        });
    }

    /** The chosen picture becomes the logo of the drawer and the PDFs. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results that carry no Uri.
        if (requestCode == REQUEST_LOGO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The logo is saved through LogoLoader before it is shown, so the screens that
                // load it later get the new picture.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                LogoLoader.saveLogo(this, bitmap);
                logo.setImageBitmap(bitmap);
            } catch (Exception e) {
                // Any failure while opening, decoding or saving shows the exception text and
                // leaves the current image in place.
                Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
