/*
 * Binds each TheLocalClassifyBean to a row showing its image and name: the selected look
 * (SelectedImage and a bold name) when its checkbox flag is set, and the plain look (TypeImage and
 * normal weight) otherwise. The selection state lives in the beans inside mData, not in the
 * adapter. A tap on an unchecked row sets its flag, clears the flag on every other bean, reports
 * the position to the optional listener and redraws the list, so the earlier choice loses its
 * selected look.
 */
package com.ixbeto.ynfl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TheLocalClassifyBean;
import com.ixbeto.ynfl.utils.GlideLoader;

public class LocalClassifyAdapter extends BaseQuickAdapter<TheLocalClassifyBean, BaseViewHolder> {
    /**
     * Optional callback that stays null until setListener is called; taps still change the
     * selection without it, but nothing is reported.
     */
    private OnItemSelectListener listener;
    public LocalClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheLocalClassifyBean item) {
        bindItem(helper, (TheLocalClassifyBean) item);
    }

    protected void bindItem(BaseViewHolder helper, TheLocalClassifyBean theLocalClassifyBean) {
        //分类图片
        ImageView imgImg = helper.getView(R.id.iv_img);
        //分类名字
        TextView tvName = helper.getView(R.id.tv_name);
        //未选中的分类项
        if(!theLocalClassifyBean.isCheckbox()){
            GlideLoader.loadNoDefault(mContext,theLocalClassifyBean.TypeImage,imgImg);
            //取消加粗
            tvName.getPaint().setFakeBoldText(false);
        }else{
            GlideLoader.loadNoDefault(mContext,theLocalClassifyBean.SelectedImage,imgImg);
            //加粗
            tvName.getPaint().setFakeBoldText(true);
        }
        helper.setText(R.id.tv_name,theLocalClassifyBean.TypeName);
        //点击绑定事件
        helper.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //如果已经选择了分类，就不需要操作了
                if(theLocalClassifyBean.isCheckbox()){

                }else{
                    theLocalClassifyBean.setCheckbox(true);
                    // Clearing every other bean leaves only the tapped row checked; e.g. with
                    // three rows and row 1 tapped, rows 0 and 2 are set false while row 1 keeps
                    // the true set just above.
                    for(int i = 0;i<mData.size();i++){
                        //选择的
                        if(i==helper.getAdapterPosition()){

                        }else{
                            //不是选择的
                            ((TheLocalClassifyBean)mData.get(i)).setCheckbox(false);
                        }
                    }
                    if (listener!=null){
                        // The position reported is the holder's current adapter position, read at
                        // tap time rather than at bind time.
                        listener.onItemSelected(helper.getAdapterPosition());
                    }
                    // A full refresh is needed because the row that was checked before can be
                    // anywhere in the list and must be rebound with its plain image.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
