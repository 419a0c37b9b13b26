/*
 * Shows the activity_update_phone layout and nothing more; UpdatePhoneGuideActivity opens it from
 * its change button.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbeto.ynfl.R;

public class UpdatePhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_phone);

    }
}
