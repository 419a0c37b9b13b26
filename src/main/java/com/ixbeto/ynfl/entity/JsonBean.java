/*
 * Three-level name and id tree for a picker. Each level implements IPickerViewData and returns its
 * name as the displayed text.
 */
package com.ixbeto.ynfl.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class JsonBean implements IPickerViewData {
    public String name;
    public String id;
    /**
     * Holds the second level; each second-level entry's children hold the third.
     */
    public List<ChildrenBeanX> children;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBeanX implements IPickerViewData {
        public String name;
        public String id;
        public List<ChildrenBean> children;

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ChildrenBean implements IPickerViewData {
            public String name;
            public String id;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
