/*
 * Looks up the views of a shop-info form once, in the constructor, and keeps them in public final
 * fields. Callers then reach the address, detail address, contact and business-hours views, and
 * three image slots, directly. Each image (business license, store photo, hygiene permit) has a
 * paired delete icon looked up beside it.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutShopinfoShitiBinding extends ViewDataBinding {
    public final LinearLayout offlineInfoLayout;
    public final TextView addressText;
    public final EditText addressDetailEdit;
    public final EditText contactEdit;
    public final TextView businessHoursText;
    public final ImageView businessLicenseImage;
    public final ImageView businessLicenseDelete;
    public final ImageView storePhotoImage;
    public final ImageView storePhotoDelete;
    public final ImageView hygienePermitImage;
    public final ImageView hygienePermitDelete;

    /**
     * Every lookup searches beneath root by resource id. If an id is missing from the inflated
     * layout, that field is null, and because it is final it cannot be filled in later, so callers
     * should allow for null.
     */
    public LayoutShopinfoShitiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        offlineInfoLayout = root.findViewById(R.id.offline_info_layout);
        addressText = root.findViewById(R.id.address_text);
        addressDetailEdit = root.findViewById(R.id.address_detail_edit);
        contactEdit = root.findViewById(R.id.contact_edit);
        businessHoursText = root.findViewById(R.id.business_hours_text);
        businessLicenseImage = root.findViewById(R.id.business_license_image);
        businessLicenseDelete = root.findViewById(R.id.business_license_delete);
        storePhotoImage = root.findViewById(R.id.store_photo_image);
        storePhotoDelete = root.findViewById(R.id.store_photo_delete);
        hygienePermitImage = root.findViewById(R.id.hygiene_permit_image);
        hygienePermitDelete = root.findViewById(R.id.hygiene_permit_delete);
    }
}
