/*
 * Exposes the views of an input form: an EditText, a count label, a picture RecyclerView, a
 * picture hint label and a submit label. Each is looked up once by id in the inflated root and
 * held in a public final field.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityMindBackBinding extends ViewDataBinding {
    public final EditText edtMind;
    public final TextView tvCount;
    public final RecyclerView rvPicture;
    public final TextView tvPictureHint;
    public final TextView btnSubmit;

    /**
     * A missing id leaves its field null after these lookups.
     */
    protected ActivityMindBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        edtMind = root.findViewById(R.id.edt_mind);
        tvCount = root.findViewById(R.id.tv_count);
        rvPicture = root.findViewById(R.id.rv_picture);
        tvPictureHint = root.findViewById(R.id.tv_picture_hint);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
