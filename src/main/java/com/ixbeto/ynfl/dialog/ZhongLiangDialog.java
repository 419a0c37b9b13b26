/*
 * Builds a bottom sheet with a goods-type tag grid and a weight grid, preselecting the values
 * passed to the constructor. Taps on either grid overwrite the goodsType and weight fields; the
 * weight adapter can also write weight through its value callback. 确定 validates both fields and
 * only then calls q() and hands them to GoodsCallback.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.adapter.SendWeightAdapter;
import com.ixbeto.ynfl.adapter.TagTypeAdapter;
import com.ixbeto.ynfl.entity.SendWightMultipleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parcel sheet of the express order: the goods type (TagTypeAdapter tags) and the weight
 * (SendWeightAdapter: 1-5 KG tags, 其他, and a field for any other whole number of KG). 确定
 * hands both back; both must be given.
 */
public class ZhongLiangDialog extends BottomPopupView {
    private static final List<String> TYPES = Arrays.asList("文件", "日用品", "数码产品", "衣物", "食品", "其他");
    /**
     * Values for the weight tag cells; the trailing 0 is the 其他 cell, which carries no weight.
     */
    private static final int[] WEIGHTS = {1, 2, 3, 4, 5, 0};

    public interface GoodsCallback {
        void onGoodsSelected(String goodsType, int weight);
    }

    private final GoodsCallback callback;
    private String goodsType;
    private int weight;

    public ZhongLiangDialog(Context context, GoodsCallback callback, String goodsType, int weight) {
        super(context);
        this.callback = callback;
        this.goodsType = goodsType;
        this.weight = weight;
    }

    @Override
    protected void m() {
        super.m();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        root.addView(label("物品类型"));
        TagTypeAdapter typeAdapter = new TagTypeAdapter(TYPES);
        // indexOf returns -1 when goodsType is null or not in TYPES, and that value goes to
        // setSelectedPosition unchanged.
        typeAdapter.setSelectedPosition(TYPES.indexOf(goodsType));
        typeAdapter.setOnItemClickListener((a, view, position) -> {
            goodsType = TYPES.get(position);
            typeAdapter.setSelectedPosition(position);
        });
        root.addView(grid(typeAdapter, null));

        root.addView(label("物品重量"));
        List<SendWightMultipleItem> weights = new ArrayList<>();
        for (int value : WEIGHTS) {
            // Item type 1 marks tag cells, so the list ends with six tags and one type-2 field
            // entry, seven items in all.
            weights.add(new SendWightMultipleItem(1, value));
        }
        weights.add(new SendWightMultipleItem(2, 0));
        // The value callback lets the adapter store a typed weight straight into the field.
        SendWeightAdapter weightAdapter = new SendWeightAdapter(weights, value -> weight = value);
        for (int i = 0; i < WEIGHTS.length; i++) {
            // Only a positive weight that matches a tag is preselected. Weight 3 selects position
            // 2, while weight 0 or 7 selects none, so a typed weight is left unmarked.
            if (WEIGHTS[i] == weight && weight != 0) {
                weightAdapter.setSelectedPosition(i);
            }
        }
        // A child click copies that cell's weight. Tapping 其他 or the field entry sets weight to 0,
        // which onSure rejects until a number arrives through the callback.
        weightAdapter.setOnItemChildClickListener((a, view, position) -> {
            weight = weights.get(position).weight;
            weightAdapter.setSelectedPosition(position);
        });
        root.addView(grid(weightAdapter, weights));

        TextView sure = label("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.WHITE);
        sure.setBackgroundColor(Color.parseColor("#FF5C4F"));
        sure.setOnClickListener(v -> onSure());
        root.addView(sure);
        addView(root);
    }

    private void onSure() {
        // Type is checked before weight, so a tap shows only one toast even when both are missing.
        if (goodsType == null || goodsType.isEmpty()) {
            ToastUtils.showShort("请选择物品类型");
        } else if (weight <= 0) {
            ToastUtils.showShort("请选择物品重量");
        } else {
            q();
            callback.onGoodsSelected(goodsType, weight);
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /** A four-column grid; the weight field (item type 2) takes a whole row. */
    private RecyclerView grid(RecyclerView.Adapter<?> adapter, List<SendWightMultipleItem> weights) {
        RecyclerView list = new RecyclerView(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On a four-column grid span 4 fills a row. The type grid passes null so each tag
                // takes one column; for the weight grid, positions must line up with the weights
                // list.
                return weights != null && weights.get(position).getItemType() == 2 ? 4 : 1;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        return list;
    }
}
