/*
 * Three-level area tree for a picker. Each level shows Name as its picker text and keeps a cityId
 * and a list of the level below it.
 */
package com.ixbeto.ynfl.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class JsonBeanArea implements IPickerViewData {
    public List<SubItemBeanX> SubItem;
    public String cityId;
    public String Name;

    @Override
    public String getPickerViewText() {
        return Name;
    }

    public static class SubItemBeanX implements IPickerViewData {
        public String Name;
        public String cityId;
        public List<SubItemBean> SubItem;

        @Override
        public String getPickerViewText() {
            return Name;
        }

        public static class SubItemBean implements IPickerViewData {
            public String Name;
            public String cityId;
            public String ShortName;

            /**
             * Arguments come in the order cityId, Name, ShortName, which differs from the field
             * order. This is the only constructor, so the innermost level has no no-argument
             * constructor.
             */
            public SubItemBean(String cityId, String Name, String ShortName) {
                this.cityId = cityId;
                this.Name = Name;
                this.ShortName = ShortName;
            }

            @Override
            public String getPickerViewText() {
                return Name;
            }
        }
    }
}
