/*
 * Binds each FukaMerchantBean.ChildsBean in the list to an item_shop_list row with name, phone,
 * district, remarks, three card counts and the creation time through TimeUtil.mmddHHmm. The list
 * must hold ChildsBean objects, or the cast in convert fails.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.utils.TimeUtil;

import java.util.List;

/**
 * 门店列表
 */
public class ShopListAdapter extends c_2 {
    /**
     * roleType is assigned only here, so the name line always takes the 商户： prefix and the 区县合伙人：
     * branch is never reached.
     */
    private int roleType=1;
    public ShopListAdapter(List data ) {
        super(R.layout.item_shop_list, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindChild(helper, (FukaMerchantBean.ChildsBean) item);
    }

    protected void bindChild(d_2 helper, FukaMerchantBean.ChildsBean item) {
        //点击事件
        helper.a(new int[]{R.id.tv_fk,R.id.tv_phone});
        helper.a(R.id.tv_name,roleType==1?("商户："+ item.UserName):("区县合伙人："+ item.UserName))
                .a(R.id.tv_phone,"电话：" + item.Mobile)
                .a(R.id.tv_district,"地区：" + item.District)
                .a(R.id.tv_address,"备注："+item.Remarks)
                .a(R.id.tv1,item.FukaTotalCount)
                .a(R.id.tv2,item.FukaActiveCount)
                .a(R.id.tv3,item.FukaUnActiveCount)
                .a(R.id.tv_time,"创建时间："+ TimeUtil.mmddHHmm(item.CreateOn));



    }

}
