/*
 * Binds each package row's four text fields to its CommodityPackageEntity so that typing updates
 * the entity directly, with no separate save step. bind keeps each field's current watcher in a
 * view tag and removes it before attaching the next one; without that, a recycled row would keep
 * writing edits into every package it had shown before. Zero prices and zero stock display as
 * empty fields, and text that does not parse is stored as 0.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.write.CommodityPackageEntity;

import java.util.List;

/**
 * Editable package rows of a commodity: name, selling price, settlement price and stock, typed
 * straight into the package; tv_page_delete (a child click) removes the row.
 */
public class PackageAdapter extends c_2<CommodityPackageEntity, d_2> {

    public PackageAdapter(List<CommodityPackageEntity> data) {
        super(R.layout.item_store_package, data);
    }

    @Override
    protected void convert(d_2 helper, CommodityPackageEntity item) {
        // Registered on every bind; removing the package is left to whoever listens for the child
        // click.
        helper.a(new int[]{R.id.tv_page_delete});
        bind(helper.a(R.id.et_standard_name), item.getStandardName(), s -> item.setStandardName(s));
        bind(helper.a(R.id.et_selling_price), price(item.getSellingPrice()), s -> item.setSellingPrice(toDouble(s)));
        bind(helper.a(R.id.et_settlement_price), price(item.getSettlementPrice()), s -> item.setSettlementPrice(toDouble(s)));
        bind(helper.a(R.id.et_stock), item.getStock() == 0 ? "" : String.valueOf(item.getStock()), s -> item.setStock((int) toDouble(s)));
    }

    private interface Setter {
        void set(String text);
    }

    /** Shows value and writes every edit back; the watcher of the row shown before is dropped. */
    private static void bind(EditText field, String value, Setter setter) {
        // R.id.et_stock is used only as the tag key, for all four fields; each EditText has its
        // own tags, so they do not collide.
        Object old = field.getTag(R.id.et_stock);
        if (old instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) old);
        }
        // setText runs after the old watcher is removed and before the new one is added, so
        // showing the value writes it into neither the old package nor the new one.
        field.setText(value == null ? "" : value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored; an emptied field clears a name and becomes 0 for the
                // numeric fields.
                setter.set(s.toString().trim());
            }
        };
        field.addTextChangedListener(watcher);
        field.setTag(R.id.et_stock, watcher);
    }

    private static String price(double value) {
        // A zero price shows as an empty field; 12.5 shows as "12.5" and 12 as "12.0".
        return value == 0 ? "" : String.valueOf(value);
    }

    private static double toDouble(String text) {
        try {
            // Empty or non-numeric text throws NumberFormatException and yields 0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
