/*
 * Renders the city list as a mix of plain rows and nested three-column grids, choosing each
 * entry's view type from its runtime class. The located and hot entries in data therefore only
 * mark where the grids go; their cells come from the separate locatedCities and hotCities lists.
 * Taps from rows and cells all go through click to the single CityClickListener. The activity
 * keeps this adapter in step through updateData, updateLocateState and setLayoutManager, and
 * scrollToSection does nothing until a layout manager has been given.
 */
package com.ixbeto.ynfl.ui.city_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.CityListBean;
import com.ixbeto.ynfl.ui.city_search.CityClickListener;
import com.ixbeto.ynfl.ui.city_search.been.CityLocatedBean;
import com.ixbeto.ynfl.ui.city_search.been.HotCityListBean;

import java.util.List;

/**
 * The city list: the located/recent entry (a CityLocatedBean) and the hot entry (a
 * HotCityListBean) are shown as grids of those cities, every other entry as a row. The located
 * city (the first located cell) can be picked only once located (state 132).
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOCATED = 1;
    private static final int TYPE_HOT = 2;
    private static final int TYPE_CITY = 3;
    /**
     * Compared with locateState only when the first located cell is tapped.
     */
    private static final int LOCATED = 132;

    private final Context context;
    private List<CityListBean> data;
    private final List<HotCityListBean> hotCities;
    /**
     * Kept by reference, so updateLocateState changes the caller's own list.
     */
    private final List<CityLocatedBean> locatedCities;
    private int locateState;
    private boolean autoLocate;
    private CityClickListener listener;
    private LinearLayoutManager layoutManager;

    public CityListAdapter(Context context, List<CityListBean> data, List<HotCityListBean> hotCities,
                           List<CityLocatedBean> locatedCities, int locateState) {
        this.context = context;
        this.data = data;
        this.hotCities = hotCities;
        this.locatedCities = locatedCities;
        this.locateState = locateState;
    }

    /** Whether the activity locates the user by itself (it does); only recorded here. */
    public void setAutoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setOnCityClickListener(CityClickListener listener) {
        this.listener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void updateData(List<CityListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateLocateState(CityLocatedBean located, int state) {
        locateState = state;
        if (locatedCities != null && !locatedCities.isEmpty()) {
            // Only the first located cell is replaced; with a null or empty list only the state
            // changes. The full refresh rebinds the located grid, so its cells and its tap guard
            // use the new values.
            locatedCities.set(0, located);
        }
        notifyDataSetChanged();
    }

    /** Scrolls the section of the index bar's letter (or 定位/热门) to the top. */
    public void scrollToSection(String section) {
        if (layoutManager == null || section == null || section.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Only first characters are compared, so an index label 定位 finds 定位/最近访问 and 热门 finds
            // 热门城市; the first matching entry is scrolled to the top.
            if (data.get(i).getSection().substring(0, 1).equals(section.substring(0, 1))) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        CityListBean item = data.get(position);
        if (item instanceof CityLocatedBean) {
            return TYPE_LOCATED;
        }
        // This is a subclass check rather than a field: any CityLocatedBean becomes a located grid
        // wherever it sits in data.
        return item instanceof HotCityListBean ? TYPE_HOT : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CITY) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_type_list, parent, false)) {
            };
        }
        // Grid types get a fresh RecyclerView as their item view, as wide as the parent and as
        // tall as its content.
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityListBean item = data.get(position);
        int type = getItemViewType(position);
        if (type == TYPE_CITY) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getFULL_NAME());
            // The position is read at tap time, not at bind time, so it stays correct after items
            // move.
            holder.itemView.setOnClickListener(v -> click(holder.getAdapterPosition(), item));
            return;
        }
        List<? extends CityListBean> cities = type == TYPE_LOCATED ? locatedCities : hotCities;
        // A new object is built on each bind and set as the nested grid's adapter over the chosen
        // list, so a rebind after updateLocateState shows the new located city.
        c_2<CityListBean, d_2> cells = new c_2<CityListBean, d_2>(R.layout.item_map_type_list, (List<CityListBean>) cities) {
            @Override
            protected void convert(d_2 helper, CityListBean city) {
                helper.a(R.id.tv_name, city.getFULL_NAME());
            }
        };
        cells.setOnItemClickListener((c_2.c_3) (a, view, index) -> {
            // Example: while locateState is anything but 132, a tap on index 0 of the located grid
            // is ignored, yet index 1 there and every hot cell still reach the listener.
            boolean locating = type == TYPE_LOCATED && index == 0 && locateState != LOCATED;
            if (!locating) {
                // For grid taps the listener receives the index inside that grid, not the outer
                // adapter position.
                click(index, cities.get(index));
            }
        });
        ((RecyclerView) holder.itemView).setAdapter(cells);
    }

    private void click(int position, CityListBean city) {
        if (listener != null) {
            listener.onCityClick(position, city);
        }
    }
}
