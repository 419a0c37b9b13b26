/*
 * Binds several ImageViews and two LinearLayouts, but unlike the other bindings takes an array of
 * views and treats its first element as the root. The superclass and every lookup use that first
 * element only.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutMainAllBinding extends ViewDataBinding {
    public final LinearLayout layoutEntryTop;
    public final ImageView ivTaskWall;
    public final ImageView ivGiftMoney;
    public final ImageView ivGameArea;
    public final LinearLayout layoutEntryBottom;
    public final ImageView ivTalent;
    public final ImageView ivSharedLink;

    /**
     * An empty array throws ArrayIndexOutOfBoundsException before super returns and a null array
     * throws NullPointerException, so callers must pass at least one view.
     */
    public LayoutMainAllBinding(DataBindingComponent bindingComponent, View[] views) {
        super(bindingComponent, views[0]);
        layoutEntryTop = views[0].findViewById(R.id.layout_entry_top);
        ivTaskWall = views[0].findViewById(R.id.iv_task_wall);
        ivGiftMoney = views[0].findViewById(R.id.iv_gift_money);
        ivGameArea = views[0].findViewById(R.id.iv_game_area);
        layoutEntryBottom = views[0].findViewById(R.id.layout_entry_bottom);
        ivTalent = views[0].findViewById(R.id.iv_talent);
        ivSharedLink = views[0].findViewById(R.id.iv_shared_link);
    }
}
