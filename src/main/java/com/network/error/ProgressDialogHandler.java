/*
 * Shows and hides a LoadingDialog in response to messages: what 1 shows it and what 2 dismisses
 * it. The Handler is bound to the looper of the thread that constructs it, so the dialog work runs
 * there whichever thread sends the message. The dialog is built on the first show and reused until
 * a dismiss clears it. When cancelable, a back press closes it and the cancel is passed on to the
 * listener.
 */
package com.network.error;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.network.dialog.LoadingDialog;

public class ProgressDialogHandler extends Handler {
    private ProgressCancelListener cancelListener;
    private boolean cancelable;
    private Context context;
    private LoadingDialog dialog;
    private String message;

    public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable, String message) {
        // The three-argument form leaves cancelListener null, so a cancel then notifies nobody.
        this(context, cancelable, message);
        this.cancelListener = cancelListener;
    }

    public ProgressDialogHandler(Context context, boolean cancelable, String message) {
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
    }

    private void showDialog() {
        try {
            if (this.dialog == null && this.context != null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder();
                builder.setCodeMessage(0, this.message == null ? "请稍候..." : this.message).setLoading(true);
                this.dialog = builder.create(this.context);
                this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override // android.content.DialogInterface.OnKeyListener
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 4 is KEYCODE_BACK. Returning true consumes the key, so a non-cancelable
                        // dialog ignores back, while false lets the dialog cancel itself.
                        if (keyCode == 4) {
                            return !ProgressDialogHandler.this.cancelable;
                        }
                        return false;
                    }
                });
                // The cancel listener is attached only when cancelable.
                if (this.cancelable) {
                    this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override // android.content.DialogInterface.OnCancelListener
                        public void onCancel(DialogInterface dialog) {
                            if (ProgressDialogHandler.this.cancelListener != null) {
                                ProgressDialogHandler.this.cancelListener.onCancelProgress();
                            }
                        }
                    });
                }
            }
            // With a null context no dialog is built, so show throws; the catch logs this instead
            // of letting it propagate.
            this.dialog.show();
        } catch (Exception e) {
            Log.i("ProgressDialogHandler", "initProgressDialog: " + e);
        }
    }

    private void dismissDialog() {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                // Clearing the reference makes the next show build a fresh dialog.
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showDialog();
                return;
            case 2:
                dismissDialog();
                return;
            default:
                return;
        }
    }
}
