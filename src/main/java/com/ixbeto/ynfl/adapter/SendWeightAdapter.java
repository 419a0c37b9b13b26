/*
 * Shows weight choices in two row kinds: view type 1 is a fixed tag whose highlight follows one
 * selected position, and view type 2 is a free-entry EditText whose typed number goes out through
 * WeightCallback. The constructor pairs type 1 with item_tag_send_text and type 2 with
 * item_tag_send_edit, and bindItem switches on the same two numbers. setSelectedPosition moves the
 * highlight and rebinds every row, while typed weights leave only through the callback.
 */
package com.ixbeto.ynfl.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SendWightMultipleItem;

import java.util.List;

public class SendWeightAdapter extends b_2 {
    private SendWeightAdapter.WeightCallback listener;
    /**
     * -1 matches no layout position, so no tag is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;//默认为-1
    public interface WeightCallback {
        void back(int weight);
    }
    public SendWeightAdapter(List<SendWightMultipleItem> data,SendWeightAdapter.WeightCallback weightCallback) {
        super(data);
        this.listener = weightCallback;
        a(1, R.layout.item_tag_send_text);
        a(2, R.layout.item_tag_send_edit);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindItem(helper, (SendWightMultipleItem) item);
    }

    protected void bindItem(d_2 helper, SendWightMultipleItem item) {
        switch(helper.getItemViewType()){
            case 1:
                    //KG 标签
                    helper.a(new int[]{R.id.allview});
                    //重量
                    TextView weight = helper.a(R.id.tv_tag);
                   // A weight of 0 marks the 其他 tag; any other value gets a KG suffix, so 5 shows
                   // as 5KG.
                   if(item.weight==0){
                       weight.setText("其他");
                   }else{
                       weight.setText(item.weight +"KG");
                   }
                    // Only the row whose layout position equals selectedPosition gets the
                    // highlight colors, and every other row is set back to gray, so styling left
                    // on a reused view is cleared.
                    if(selectedPosition == helper.getLayoutPosition()) {
                        weight.setTextColor(ColorUtils.getColor(R.color.color_ff5c4f));
                        weight.setBackground(mContext.getResources().getDrawable(R.drawable.shaper_4_stroke_green));
                    }else{
                        weight.setTextColor(ColorUtils.getColor(R.color.light_black));
                        weight.setBackground(mContext.getResources().getDrawable(R.drawable.shaper_4_stroke_gray));
                    }
                break;
            case 2:
                //重量
                EditText weightok = helper.a(R.id.editnum);
                // The EditText can be reused for another item, so the watcher kept under the
                // editnum tag is removed before setText; otherwise the prefill would fire it and
                // send the value back, and watchers would pile up. The new watcher is added only
                // after setText for the same reason.
                Object oldWatcher = weightok.getTag(R.id.editnum);
                if (oldWatcher instanceof TextWatcher) {
                    weightok.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                if(item.weight==0) {
                    weightok.setText("");
                }else{
                    weightok.setText(String.valueOf(item.weight));
                }
                // 注册文本监听器
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {
                            // Trimmed text is parsed as an int: "12 " reports 12, while empty,
                            // non-numeric or out-of-int-range text throws, is caught and sends no
                            // callback.
                            String edittext_value = s.toString().trim();
                            //回传重量
                            if(listener!=null){
                                listener.back(Integer.parseInt(edittext_value));
                            }

                        }catch (Exception e){

                        }

                    }
                };
                weightok.addTextChangedListener(watcher);
                weightok.setTag(R.id.editnum, watcher);
                break;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
