/*
 * Shows a bottom popup that lists a fixed set of labels, chosen by type, as tappable TextViews.
 * The label equal to selected is drawn in the accent colour. Tapping a row recolours the rows and
 * sends the label, with its index shifted down by one, to IconChooseCallback. It then calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;

import java.util.ArrayList;
import java.util.List;

public class IconmeSelectDialog extends BottomPopupView {

    private Context context;
    private LinearLayout itemContainer;
    private ImageView closeIcon;
    /**
     * Filled once in the constructor. Both lists start with the same entry, and that first row is
     * reported with index -1.
     */
    private List<String> items = new ArrayList<>();
    private String type;
    private String selected;
    private String selectedName;
    private IconChooseCallback listener;

    public IconmeSelectDialog(@NonNull Context context, String type, String selected, IconChooseCallback listener) {
        super(context);
        this.selected = selected;
        this.type = type;
        this.context = context;
        this.listener = listener;
        items.clear();
        // type must not be null. "1" picks the five-entry list, and any other value picks the
        // three-entry list.
        if (type.equals("1")) {
            items.add("全部");
            items.add("淘宝");
            items.add("京东");
            items.add("拼多多");
            items.add("特色商城");
        } else {
            items.add("全部");
            items.add("自购返利");
            items.add("推客");
        }
    }

    @Override
    protected void m() {
        super.m();
        itemContainer = findViewById(R.id.ll_add);
        closeIcon = findViewById(R.id.iv_close);
        itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(items.get(i));
            // Labels are compared by text, so a null or unmatched selected leaves every row in the
            // default colour.
            if(items.get(i).equals(selected)){
                textView.setTextColor(ColorUtils.getColor(R.color.colorAccent));
            }else {
                textView.setTextColor(ColorUtils.getColor(R.color.color_333333));
            }
            textView.setTextSize(16);
            // Padding values are in pixels, so the row height does not scale with screen density.
            textView.setPadding(0, 30, 0, 30);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(ColorUtils.getColor(R.color.white));
            itemContainer.addView(textView);
        }
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            // Copied into a final local so that each lambda keeps its own row index.
            final int j = i;
            itemContainer.getChildAt(i).setOnClickListener(view -> {
                onItemClick(j, view);
            });
        }
        closeIcon.setOnClickListener(this::onCloseClick);
    }

    private void onItemClick(int pos, View view) {
        // The loop stops at the tapped row. Rows above it are reset to the default colour, and
        // rows below it keep their colour.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if(pos == i){
                ((TextView)itemContainer.getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.colorAccent));
                // The index is shifted by one. With type "1", tapping the third row (i = 2)
                // reports "京东" with pos 1.
                listener.onChooseBack(items.get(pos), i-1);
                q();
                break;
            }else {
                ((TextView)itemContainer.getChildAt(i)).setTextColor(ColorUtils.getColor(R.color.color_333333));
            }
        }
        // Recorded only after the callback and q() have already run.
        selectedName = items.get(pos);
    }

    private void onCloseClick(View view) {
        q();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_iconm_select;
    }

    public interface IconChooseCallback {
        void onChooseBack(String icon, int pos);
    }

}
