/*
 * Mirrors one default-preferences key on a switch. onCreate reads "statusTax" and sets the switch
 * before attaching the listener. Each later toggle then writes or removes the key synchronously
 * and confirms it with a toast.
 */
package com.valvoRo.sajal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The tax setting: "statusTax" = "true" in the default preferences, the value Setting_Apps'
 * tax switch also writes.
 */
public class TaxActivity extends AppCompatActivity {
    public Switch statusTaxSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax);
        Toolbar toolbar = findViewById(R.id.toolbar_tax);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        statusTaxSwitch = findViewById(R.id.status_tax_activity);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only the exact string "true" turns the switch on; a missing key reads as "false".
        statusTaxSwitch.setChecked("true".equals(sharedPreferences.getString("statusTax", "false")));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a write or a toast.
        statusTaxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Off removes the key: Setting_Apps reads any stored value as on.
                if (b) {
                    // commit blocks until the value is stored, so a screen opened next reads the
                    // new state.
                    sharedPreferences.edit().putString("statusTax", "true").commit();
                    Toast.makeText(TaxActivity.this, getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                } else {
                    sharedPreferences.edit().remove("statusTax").commit();
                    Toast.makeText(TaxActivity.this, getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
