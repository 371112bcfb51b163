package com.talrivio.giftcard.Activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsInitializer;
import app.ads.core.UpdateAppClickListener;

import com.talrivio.giftcard.R;

/**
 * Opened by MainActivityTC, which finishes, when the remote update code differs from the built-in
 * one: the update notice, whose button opens the update address.
 */
public class UpdateAppActivityTC extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_update_dialog_tc);
        // Created before the button is wired. The click later reads the update address from
        // AdsInitializer.preferences.
        new AdsInitializer(UpdateAppActivityTC.this);
        Button updateButton = findViewById(R.id.UpdateAppButton);
        // Bound to this activity, so the address opens from this screen.
        updateButton.setOnClickListener(new UpdateAppClickListener(this));
    }
}
