/*
 * Binds a screen that has an included title bar, an ImageView, four TextViews for pixel and print
 * sizes, three tab labels and a preview TextView. Each is looked up once under the root in the
 * constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityZjzEditPhotoBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final ImageView photoImage;
    public final TextView pixelWidthText;
    public final TextView pixelHeightText;
    public final TextView printWidthText;
    public final TextView printHeightText;
    public final TextView bgTab;
    public final TextView beautyTab;
    public final TextView clothesTab;
    public final TextView previewButton;

    protected ActivityZjzEditPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The title include is resolved through bindInclude rather than findViewById, so this
        // field holds a LayoutTitleBinding. If the id were missing from the tree, bindInclude
        // would receive null.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        photoImage = root.findViewById(R.id.photo_image);
        pixelWidthText = root.findViewById(R.id.pixel_width_text);
        pixelHeightText = root.findViewById(R.id.pixel_height_text);
        printWidthText = root.findViewById(R.id.print_width_text);
        printHeightText = root.findViewById(R.id.print_height_text);
        bgTab = root.findViewById(R.id.bg_tab);
        beautyTab = root.findViewById(R.id.beauty_tab);
        clothesTab = root.findViewById(R.id.clothes_tab);
        previewButton = root.findViewById(R.id.preview_button);
    }
}
