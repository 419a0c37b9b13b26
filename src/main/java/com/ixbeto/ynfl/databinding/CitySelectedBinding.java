/*
 * Caches ten views of a layout, among them an EditText, two RecyclerViews and a SideIndexBar from
 * the citypicker library. Each is looked up once under the root by an id spelled the same as its
 * field.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.view.SideIndexBar;
import com.ixbeto.ynfl.R;

public abstract class CitySelectedBinding extends ViewDataBinding {
    public final EditText i;
    public final ImageView h;
    public final LinearLayout t;
    public final TextView s;
    public final LinearLayout r;
    public final ImageView k;
    public final RecyclerView n;
    public final RecyclerView c;
    public final TextView f;
    public final SideIndexBar g;

    /**
     * Each id must exist in the generated R class for this code to compile. The lookup still
     * returns null if this particular layout's tree lacks that id.
     */
    protected CitySelectedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        i = root.findViewById(R.id.i);
        h = root.findViewById(R.id.h);
        t = root.findViewById(R.id.t);
        s = root.findViewById(R.id.s);
        r = root.findViewById(R.id.r);
        k = root.findViewById(R.id.k);
        n = root.findViewById(R.id.n);
        c = root.findViewById(R.id.c);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
    }
}
