/*
 * Shows a TimeDialog each time the layout's bt_Time button is tapped.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.a_2.a_3;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.dialog.TimeDialog;

public class TimeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        findViewById(R.id.bt_Time).setOnClickListener(v -> showTimeDialog(v));
    }

    /**
     * A new dialog is built on every tap.
     */
    private void showTimeDialog(View v) {
        new a_3(this)
                .a(new TimeDialog(this))
                .h();
    }
}
