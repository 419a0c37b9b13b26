/*
 * Binds a data preview screen: an included title bar, a search row, a block of count texts, and a
 * paged tab area. The constructor runs once and fills every field from the root view, so callers
 * read the fields directly afterwards. Any id absent from the layout leaves its field null, and a
 * view of an unexpected type fails the constructor with ClassCastException.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDataPreviewBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final LinearLayout searchLayout;
    public final ImageView backButton;
    public final EditText searchInput;
    public final TextView searchButton;
    public final LinearLayout summaryLayout;
    public final TextView totalCountText;
    public final TextView receiveCountText;
    public final TextView normalReceiveText;
    public final TextView sharedReceiveText;
    public final TextView validCountText;
    public final TextView normalValidText;
    public final TextView sharedValidText;
    public final MagicIndicator tabLayout;
    public final ViewPager viewPager;

    /**
     * The superclass is given the component and root first, then the lookups run in declaration
     * order; none depends on another, so their order carries no meaning.
     */
    protected ActivityDataPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The include is not stored as a plain View: bindInclude gets the component, the included
        // root and its layout resource, and the nested binding it returns is kept, so callers
        // reach the title's own views through titleBar.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        searchLayout = root.findViewById(R.id.search_layout);
        backButton = root.findViewById(R.id.back_button);
        searchInput = root.findViewById(R.id.search_input);
        searchButton = root.findViewById(R.id.search_button);
        summaryLayout = root.findViewById(R.id.summary_layout);
        // The seven summary texts are separate fields; filling them in is left to the caller, so
        // updating one count never touches another.
        totalCountText = root.findViewById(R.id.total_count_text);
        receiveCountText = root.findViewById(R.id.receive_count_text);
        normalReceiveText = root.findViewById(R.id.normal_receive_text);
        sharedReceiveText = root.findViewById(R.id.shared_receive_text);
        validCountText = root.findViewById(R.id.valid_count_text);
        normalValidText = root.findViewById(R.id.normal_valid_text);
        sharedValidText = root.findViewById(R.id.shared_valid_text);
        // tabLayout has the type MagicIndicator, not a platform TabLayout, so its tabs come from
        // that library's navigator API and not from TabLayout methods.
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
