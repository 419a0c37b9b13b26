/*
 * Builds an order bottom sheet in code: a name line, a horizontal background preview list,
 * optional option rows, a 换正装 checkbox and two buttons. init() has to be called before m(),
 * because m() reads showNet and noClothesCode only once. setBgList may be called at any time. A
 * name given before nameView exists is held in photoName and applied when m() creates the view.
 * The option rows only record indices in sizeType and bgType; submit calls q() and then passes
 * both indices to PayListener.onSubmit.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.adapter.PreviewAdapter;
import com.ixbeto.ynfl.entity.IdentityBg;

import java.util.ArrayList;
import java.util.List;

/**
 * ID photo order sheet: the photo on its backgrounds, the product (电子照, or 电子照+冲印 when the
 * size can be printed), the backgrounds wanted (one, or all when there are several), and 换正装
 * (the clothes version of the photo). 修改背景 goes back to editing; 提交订单 hands the choices on.
 */
public class ZJZPayDialog extends BottomPopupView {

    /**
     * Callbacks supplied by the host; each is invoked from a click or check change wired in m().
     */
    public interface PayListener {
        /** sizeType: 0 electronic, 1 electronic and print; bgType: 0 the chosen background, 1 all. */
        void onSubmit(int sizeType, int bgType);

        /**
         * Invoked after q() when 修改背景 is tapped.
         */
        void onEditBg();

        /** true: the clothes version; false: without clothes. */
        void onBgSourceChanged(boolean type);
    }

    private final PayListener listener;
    /**
     * Only the value 1 adds the 电子照/电子照+冲印 row; with any other value sizeType stays 0.
     */
    private final int printFlag;
    private final List<IdentityBg> backgrounds = new ArrayList<>();
    /**
     * The adapter wraps backgrounds itself, so updates clear and refill this list instead of
     * replacing it.
     */
    private final PreviewAdapter previewAdapter = new PreviewAdapter(backgrounds);
    private boolean noClothesCode;
    private boolean showNet;
    /**
     * Both start at 0 and change only through option taps, so an untouched or hidden row always
     * submits 0.
     */
    private int sizeType;
    private int bgType;
    /**
     * Null until m() runs; setBgList checks it, so earlier calls only store the name.
     */
    private TextView nameView;
    private String photoName;

    public ZJZPayDialog(Context context, PayListener listener, int printFlag) {
        super(context);
        this.listener = listener;
        this.printFlag = printFlag;
    }

    /** noClothesCode: the photo is without clothes; isShowNet: offer all backgrounds. */
    public void init(boolean noClothesCode, boolean isShowNet) {
        this.noClothesCode = noClothesCode;
        this.showNet = isShowNet;
    }

    public void setBgList(List<IdentityBg> bgList, String photoName) {
        this.photoName = photoName;
        if (nameView != null) {
            nameView.setText(photoName);
        }
        setNetPhotoView(bgList);
    }

    public void setNetPhotoView(List<IdentityBg> bgList) {
        backgrounds.clear();
        // A null list simply empties the previews.
        if (bgList != null) {
            backgrounds.addAll(bgList);
        }
        previewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void m() {
        super.m();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        nameView = text(photoName, "#333333");
        root.addView(nameView);
        RecyclerView previews = new RecyclerView(getContext());
        previews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        previews.setAdapter(previewAdapter);
        root.addView(previews);
        if (printFlag == 1) {
            root.addView(choice(new String[]{"电子照", "电子照+冲印"}, 0, true));
        }
        if (showNet) {
            root.addView(choice(new String[]{"当前背景", "全部背景"}, 0, false));
        }
        CheckBox clothes = new CheckBox(getContext());
        clothes.setText("换正装");
        // The box starts checked unless the photo is without clothes. The listener is attached
        // afterwards, so only later toggles reach onBgSourceChanged.
        clothes.setChecked(!noClothesCode);
        clothes.setOnCheckedChangeListener((button, checked) -> listener.onBgSourceChanged(checked));
        root.addView(clothes);
        LinearLayout buttons = new LinearLayout(getContext());
        TextView edit = text("修改背景", "#333333");
        edit.setOnClickListener(v -> {
            q();
            listener.onEditBg();
        });
        TextView submit = text("提交订单", "#FFFFFF");
        submit.setBackgroundColor(Color.parseColor("#FF5C4F"));
        submit.setOnClickListener(v -> {
            q();
            listener.onSubmit(sizeType, bgType);
        });
        buttons.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        addView(root);
    }

    /**
     * Shared factory for labels and option cells: centred, padded text in the given hex colour.
     */
    private TextView text(String text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        return view;
    }

    /** A row of options, one chosen (in red); the chosen index goes to sizeType or bgType. */
    private LinearLayout choice(String[] options, int chosen, boolean isSize) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < options.length; i++) {
            TextView option = text(options[i], i == chosen ? "#FF5C4F" : "#999999");
            // Copied to a final local so each lambda captures its own iteration's index.
            final int index = i;
            // A tap recolours every child of the row by index, leaving exactly one red. For
            // example, tapping 全部背景 makes child 1 red and child 0 grey, and sets bgType to 1.
            option.setOnClickListener(v -> {
                for (int k = 0; k < row.getChildCount(); k++) {
                    ((TextView) row.getChildAt(k)).setTextColor(Color.parseColor(k == index ? "#FF5C4F" : "#999999"));
                }
                if (isSize) {
                    sizeType = index;
                } else {
                    bgType = index;
                }
            });
            row.addView(option, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
