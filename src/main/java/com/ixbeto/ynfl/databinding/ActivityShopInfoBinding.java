/*
 * Gathers references to an inflated layout's views: image and text views, five EditTexts,
 * containers with a RecyclerView, and one nested binding obtained through bindInclude. All of them
 * are filled once in the constructor from the root handed in, so later code reads these fields
 * rather than searching the tree.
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

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutShopinfoShitiBinding;

public abstract class ActivityShopInfoBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TextView logoHintText;
    public final EditText shopNameEdit;
    public final EditText shopFullNameEdit;
    public final TextView shopTypeText;
    public final EditText shopDescriptionEdit;
    public final LayoutShopinfoShitiBinding offlineShopInfo;
    public final LinearLayout linkListLayout;
    public final RecyclerView linkRecycler;
    public final LinearLayout otherLinkLayout;
    public final EditText otherLinkNameEdit;
    public final EditText otherLinkEdit;

    protected ActivityShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        logoImage = root.findViewById(R.id.logo_image);
        logoHintText = root.findViewById(R.id.logo_hint_text);
        shopNameEdit = root.findViewById(R.id.shop_name_edit);
        shopFullNameEdit = root.findViewById(R.id.shop_full_name_edit);
        shopTypeText = root.findViewById(R.id.shop_type_text);
        shopDescriptionEdit = root.findViewById(R.id.shop_description_edit);
        // The nested binding is created between plain lookups. It receives the same binding
        // component, the view found under the include id, and the layout resource for that
        // include.
        offlineShopInfo = bindInclude(bindingComponent, root.findViewById(R.id.offline_shop_info), R.layout.layout_shopinfo_shiti);
        linkListLayout = root.findViewById(R.id.link_list_layout);
        linkRecycler = root.findViewById(R.id.link_recycler);
        // otherLinkNameEdit and otherLinkEdit are searched from root, not from otherLinkLayout.
        otherLinkLayout = root.findViewById(R.id.other_link_layout);
        otherLinkNameEdit = root.findViewById(R.id.other_link_name_edit);
        otherLinkEdit = root.findViewById(R.id.other_link_edit);
    }
}
