/*
 * Small working replacement of BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter under its
 * obfuscated name b_2: rows take the layout registered with a(type, layout) for their item's type.
 */
package com.chad.library.a.a;

import java.util.List;

public abstract class b_2<T, K extends d_2> extends c_2<T, K> {
    public b_2(List<T> data) {
        super(data);
    }
}
