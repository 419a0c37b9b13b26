/*
 * Receives intents that carry a data URI and routes them by path: product links and one campaign
 * path open the splash screen, and any other path opens the main screen. The activity does not
 * finish itself after starting the next screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.splsh.SplashAc;

public class MainEmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_main);

        // Without data nothing is started and the empty layout stays visible.
        Uri uri = getIntent().getData();
        if (uri != null) {
            handleUri(uri);
        }
    }

      private void handleUri(Uri uri) {
        // getPath must be non-null here. For "/products/42?coupon=A1", id is "42" and coupon is
        // "A1"; coupon is null when absent.
        String path = uri.getPath();
        if(path.startsWith("/products")) {
            Intent intent= new Intent(this,SplashAc.class);
            intent.putExtra("id",uri.getLastPathSegment());
            intent.putExtra("coupon",uri.getQueryParameter("coupon"));
            startActivity(intent);
        }
        else if("/campaigns/xmas".equals(path)) {
        startActivity(new Intent(this,SplashAc.class));
        }
        else {
        startActivity(new Intent(this, MainActivity.class));
        }
    }

}
