/*
 * Builds two update prompts from layouts and forwards button taps to an UpdateDialogListener.
 * showUpdateDialog has a cancel button and an update button; showForcedUpdateDialog has only the
 * update button. Each returns the dialog it showed, and the listener receives that dialog along
 * with the tapped view's tag.
 */
package com.ixbeto.ynfl.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixbeto.ynfl.R;

public class UpdateDialogs {

    public interface UpdateDialogListener {
        void onDialogAction(Dialog dialog, int status, Object data, int position);
        void onDialogConfirm(Dialog dialog, Object data);
    }

    /**
     * Touching outside is always turned off, so cancelable governs only the back key. Neither this
     * method nor the click handlers dismiss the dialog, so closing it is left to the listener.
     */
    public static Dialog showUpdateDialog(String message, Activity activity, boolean cancelable, UpdateDialogListener listener) {
        Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setOwnerActivity(activity);
        LayoutInflater cartLayInflater = LayoutInflater.from(activity);
        View conView = cartLayInflater.inflate(R.layout.update_dialog_layout, null);

        TextView btnCancel = conView.findViewById(R.id.tv_update_cancel);
        TextView btnConfirm = conView.findViewById(R.id.tv_update_version);
        TextView contentView = conView.findViewById(R.id.tv_new_version);

        contentView.setText(message);

        btnCancel.setOnClickListener(view -> onCancelClicked(listener, dialog, view));
        btnConfirm.setOnClickListener(view -> onUpdateClicked(listener, dialog, view));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.setContentView(conView);
        dialog.show();

        return dialog;
    }

    /**
     * The cancel button reports through onDialogConfirm rather than onDialogAction, passing the
     * button's tag as data.
     */
    private static void onCancelClicked(UpdateDialogListener listener, Dialog dialog, View view) {
        listener.onDialogConfirm(dialog, view.getTag());
    }

    /**
     * Both update buttons call onDialogAction with status 0. The last argument is 0 here and 1
     * from the forced dialog, which is how a listener tells the two apart.
     */
    private static void onUpdateClicked(UpdateDialogListener listener, Dialog dialog, View view) {
        listener.onDialogAction(dialog, 0, view.getTag(), 0);
    }

    public static Dialog showForcedUpdateDialog(String message, Activity activity, boolean cancelable, UpdateDialogListener listener) {
        Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setOwnerActivity(activity);
        LayoutInflater cartLayInflater = LayoutInflater.from(activity);
        View conView = cartLayInflater.inflate(R.layout.update_dialog_no_cancel_layout, null);

        TextView btnConfirm = conView.findViewById(R.id.tv_update_version);
        TextView contentView = conView.findViewById(R.id.tv_new_version);

        contentView.setText(message);

        btnConfirm.setOnClickListener(v -> onForcedUpdateClicked(listener, dialog, v));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.setContentView(conView);
        dialog.show();

        return dialog;
    }

    /**
     * Position 1 marks a tap from the dialog that has no cancel button.
     */
    private static void onForcedUpdateClicked(UpdateDialogListener listener, Dialog dialog, View v) {
        listener.onDialogAction(dialog, 0, v.getTag(), 1);
    }

}
