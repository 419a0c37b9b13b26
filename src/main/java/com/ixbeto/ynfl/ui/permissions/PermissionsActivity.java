/*
 * The caller's permission list travels in the intent and is checked again at each step instead of
 * trusting the system's grant array. onCreate answers at once when nothing is missing and
 * otherwise requests the missing permissions. The result callback either answers granted or shows
 * a dialog whose every button answers denied.
 */
package com.ixbeto.ynfl.ui.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the given permissions and answers the caller with PERMISSIONS_GRANTED (0) when all are
 * held, or PERMISSIONS_DENIED (1) when any is refused.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0;

    /**
     * requestCode belongs to the caller; REQUEST_CODE is used only for the system request made
     * here.
     */
    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] missing = missingPermissions();
        if (missing.length == 0) {
            answer(PERMISSIONS_GRANTED);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, missing, REQUEST_CODE);
        }
    }

    private String[] missingPermissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> missing = new ArrayList<>();
        // With no list in the intent nothing is missing, so the screen answers granted.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission is checked again instead of reading grantResults.
        if (missingPermissions().length == 0) {
            answer(PERMISSIONS_GRANTED);
        } else {
            showMissingDialog();
        }
    }

    private void showMissingDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> answer(PERMISSIONS_DENIED))
                .setPositiveButton("设置", (dialog, which) -> {
                    // Opens this app's details page and answers denied straight away, so the
                    // caller learns of a later grant only by checking again.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    answer(PERMISSIONS_DENIED);
                })
                .show();
    }

    /**
     * Every answer path ends here, so the screen never stays open after answering.
     */
    private void answer(int result) {
        setResult(result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a refusal instead of closing without a result.
        answer(PERMISSIONS_DENIED);
    }
}
