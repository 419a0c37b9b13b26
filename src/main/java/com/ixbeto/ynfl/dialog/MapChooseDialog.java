/*
 * Shows a bottom popup that lists mapNames in a RecyclerView through MapTypeAdapter. Tapping a row
 * passes that row's item and the mapApps map to MapUtils.invoke. Cancel calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MapTypeAdapter;
import com.ixbeto.ynfl.utils.MapUtils;

import java.util.List;
import java.util.Map;

public class MapChooseDialog extends BottomPopupView {

    private RecyclerView recycler;
    private TextView cancelText;
    private Map<String, String> mapApps;
    private List<String> mapNames;
    private MapTypeAdapter adapter;

    public MapChooseDialog(@NonNull Context context, Map<String, String> mapApps, List<String> mapNames) {
        super(context);
        this.mapApps = mapApps;
        this.mapNames = mapNames;
    }

    @Override
    protected void m() {
        super.m();
        recycler = findViewById(R.id.recycle);
        cancelText = findViewById(R.id.tv_cancel);
        adapter = new MapTypeAdapter(mapNames);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        cancelText.setOnClickListener(this::onCancelClick);
    }

    private void onItemClick(c_2 adapter, View view, int position) {
        // Uses this.adapter because the parameter named adapter, of type c_2, hides the field.
        // Unlike cancel, this path does not call q().
        MapUtils.getInstance().invoke(mapApps, (String) this.adapter.getItem(position));
    }

    private void onCancelClick(View view) {
        q();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_map_type;
    }
}
