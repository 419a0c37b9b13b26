/*
 * Builds a small centered loading dialog from an inflated layout. A caller sets a message and a
 * loading flag on a Builder, then calls create. create inflates the content, looks up the tip box,
 * spinner and message text, and applies the settings. With loading on, the spinner stays visible.
 * With it off, the spinner is hidden and, if a close delay is set, the builder's handler dismisses
 * the dialog after that delay.
 */
package com.network.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.network.R;
import com.network.widget.LoadingView;

public class LoadingDialog extends Dialog {
    private Context context = null;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean loading;
        private boolean cancelable;
        private MediaController mController;
        private LoadingDialog dialog = null;
        private int width = 100;
        private int height = 117;
        private View contentView;
        private LinearLayout tips_dialog_ll;
        private LoadingView sv_gif;
        private TextView tips_dialog_msg;
        private int code;
        private long delayClose = 0;
        /**
         * Uses the looper of the thread that constructs the Builder. Message 0 dismisses the
         * dialog made by create and is sent only from initData, after that dialog exists.
         */
        private Handler handler = new Handler() {
            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    Builder.this.dialog.dismiss();
                }
            }
        };

        public Builder setCodeMessage(int code, String message) {
            this.code = code;
            this.message = message;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public LoadingDialog create(Context context) {
            this.context = context;
            this.dialog = new LoadingDialog(context, R.style.CustomDialog);
            this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_net_loading_dialog, (ViewGroup) null);
            // -2 is WRAP_CONTENT in both directions. The view is added before initView so that
            // findViewById can find the tip views, and initData relies on the fields initView
            // sets.
            this.dialog.addContentView(this.contentView, new ViewGroup.LayoutParams(-2, -2));
            // 17 is Gravity.CENTER.
            this.dialog.getWindow().getAttributes().gravity = 17;
            initView();
            initData();
            return this.dialog;
        }

        private void initView() {
            this.tips_dialog_ll = this.dialog.findViewById(R.id.tips_dialog_ll);
            this.sv_gif = this.dialog.findViewById(R.id.sv_gif);
            this.tips_dialog_msg = this.dialog.findViewById(R.id.tips_dialog_msg);
        }

        private void initData() {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.tips_dialog_ll.getLayoutParams();
            // Fixes the tip box at 92dp wide while its height wraps the content.
            linearParams.width = LoadingDialog.dp2px(this.context, 92.0f);
            linearParams.height = -2;
            this.tips_dialog_ll.setLayoutParams(linearParams);
            // cancelable has no setter in the Builder, so it stays false and a touch outside does
            // not close the dialog.
            this.dialog.setCanceledOnTouchOutside(this.cancelable);
            // A null or empty message leaves the text view with whatever visibility the layout
            // gives it.
            if (!TextUtils.isEmpty(this.message)) {
                this.tips_dialog_msg.setVisibility(0);
                this.tips_dialog_msg.setText(this.message);
            }
            // Returning here skips the delayed close, so a loading dialog stays open until its
            // owner dismisses it.
            if (this.loading) {
                this.sv_gif.setVisibility(0);
                return;
            }
            if (this.mController != null) {
                this.mController.hide();
            }
            this.sv_gif.setVisibility(8);
            // delayClose defaults to 0, which schedules nothing.
            if (this.delayClose > 0) {
                this.handler.sendEmptyMessageDelayed(0, this.delayClose);
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 7dp at density 1.5 gives 10.5 +
     * 0.5 = 11. If reading the density throws, for example on a null context, the dp value is
     * returned unscaled.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) ((dpValue * scale) + 0.5f);
    }
}
