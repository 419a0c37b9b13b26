/*
 * Finds the four views of the city apartment screen once, in the constructor, and keeps them in
 * final public fields so callers never search the hierarchy again. Each lookup goes through
 * root.findViewById, so an id missing from the inflated layout leaves that field null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityCityApartMentBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final TextView tvLocationCity;
    public final RecyclerView rvApartment;
    public final LinearLayout layoutEmpty;

    protected ActivityCityApartMentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The generic findViewById result is cast to each field's declared type on assignment, so
        // a layout view of another type throws ClassCastException while the binding is being
        // built.
        etSearch = root.findViewById(R.id.et_search);
        tvLocationCity = root.findViewById(R.id.tv_location_city);
        rvApartment = root.findViewById(R.id.rv_apartment);
        layoutEmpty = root.findViewById(R.id.layout_empty);
    }
}
