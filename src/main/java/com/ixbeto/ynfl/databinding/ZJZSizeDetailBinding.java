/*
 * Binds a size detail page: an included title bar, a preview image, text fields for name, pixel
 * and print sizes, resolution, file size and description, a list, and price and photo texts.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ZJZSizeDetailBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvPixelSize;
    public final TextView tvPrintSize;
    public final TextView tvPpi;
    public final TextView tvFileSize;
    public final TextView tvDescription;
    public final RecyclerView recyclerView;
    public final TextView tvPrice;
    public final TextView tvPhoto;

    protected ZJZSizeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // includeTitle is the LayoutTitleBinding returned by bindInclude for the include_title
        // view and the layout_title id, so the title's widgets are read through it.
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        ivImage = root.findViewById(R.id.iv_image);
        tvName = root.findViewById(R.id.tv_name);
        tvPixelSize = root.findViewById(R.id.tv_pixel_size);
        tvPrintSize = root.findViewById(R.id.tv_print_size);
        tvPpi = root.findViewById(R.id.tv_ppi);
        tvFileSize = root.findViewById(R.id.tv_file_size);
        tvDescription = root.findViewById(R.id.tv_description);
        // The list has no adapter attached here; the using code supplies one.
        recyclerView = root.findViewById(R.id.recycler_view);
        tvPrice = root.findViewById(R.id.tv_price);
        tvPhoto = root.findViewById(R.id.tv_photo);
    }
}
