/*
 * Small working replacement of Android-PickerView's OptionsPickerView: up to three linked wheels
 * (the second and third follow the first and second); confirm reports the three positions.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.a.a_2;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, null, true, builder.title, builder.submitColor, builder.cancelColor);
        listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new WheelView(context);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> refresh(level + 1));
            content.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** setPicker */
    public void a(List<?> options1) {
        a(options1, null, null);
    }

    /** setPicker */
    public void a(List<?> options1, List<? extends List<?>> options2) {
        a(options1, options2, null);
    }

    /** setPicker */
    public void a(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new a_2<>(options1));
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refresh(1);
    }

    private static List<?> at(List<?> list, int index) {
        Object item = list != null && index >= 0 && index < list.size() ? list.get(index) : null;
        return item instanceof List ? (List<?>) item : null;
    }

    private void refresh(int level) {
        int first = wheels[0].getCurrentItem();
        if (level <= 1 && options2 != null) {
            wheels[1].setAdapter(new a_2<>(at(options2, first)));
        }
        if (level <= 2 && options3 != null) {
            wheels[2].setAdapter(new a_2<>(at(at(options3, first), wheels[1].getCurrentItem())));
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            // The view passed is the picker's root, where the library passes the confirm button
            // that was clicked.
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), root);
        }
    }
}
