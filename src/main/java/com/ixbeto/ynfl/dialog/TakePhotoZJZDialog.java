/*
 * Bottom sheet offering camera, picture or cancel, which reports 1, 2 or -1 to PhotoSelectListener
 * and then calls q(). layoutMode 1, set only through the three-argument constructor, hides the
 * camera row, its divider and the top block, leaving only the picture and cancel choices. Any
 * other value shows all the rows.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

public class TakePhotoZJZDialog extends BottomPopupView {
    private TextView cameraText;
    private TextView picText;
    private TextView cancelText;
    private ConstraintLayout topLayout;
    private View lineView;
    /**
     * Defaults to 0; only the value 1 changes the layout in m().
     */
    private int layoutMode=0;
    public PhotoSelectListener listener;
    public TakePhotoZJZDialog(Context context, PhotoSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public TakePhotoZJZDialog(Context context, PhotoSelectListener listener,int layoutMode) {
        super(context);
        this.listener = listener;
        this.layoutMode=layoutMode;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_take_photo_zjz;
    }

    @Override
    protected void m() {
        super.m();
        cameraText=findViewById(R.id.tv_camera);
        topLayout=findViewById(R.id.cl_top);
        picText=findViewById(R.id.tv_pic);
        lineView=findViewById(R.id.tv_line);
        cancelText=findViewById(R.id.tv_cancel);

        // The camera handler is still attached after this, but its view is GONE and cannot be
        // tapped.
        if(layoutMode==1){
            cameraText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
        }

        cameraText.setOnClickListener(this::onCameraClick);
        picText.setOnClickListener(this::onPicClick);
        cancelText.setOnClickListener(this::onCancelClick);
    }

    private void onCameraClick(View view) {
        listener.select(1);
        q();
    }

    private void onPicClick(View view) {
        listener.select(2);
        q();
    }

    private void onCancelClick(View view) {
        // Cancel is reported as -1 rather than skipped, so the listener hears about every exit
        // through these buttons.
        listener.select(-1);
        q();
    }
    public interface PhotoSelectListener{
        void select(int photoType);
    }
}
