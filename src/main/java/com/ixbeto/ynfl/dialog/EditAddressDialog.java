/*
 * Centered form that creates a new address or updates an existing one, depending on whether an
 * AddressModel was passed in. The overridden m() runs the superclass version, creates OrderApi in
 * initData, then lets initView bind the views, pre-fill them in edit mode and attach listeners.
 * The region picker in showPicker writes the province, city and district names and districtId.
 * validateAndSave checks the inputs in a fixed order and stops at the first failure. It then calls
 * addAddress or editAddress, which send the request through a ProgressSubscriber whose handler
 * shows a toast, notifies AddressSavedListener on success and calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.JsonBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.List;

/**
 * 编辑地址对话框
 * 用于添加或编辑用户的收货地址信息
 * 
 * 功能说明：
 * - 支持添加新地址和编辑已有地址
 * - 提供姓名、手机号、详细地址等基本信息输入
 * - 集成省市区三级联动选择器
 * - 提供表单验证功能
 * - 保存后同步更新到用户信息中
 */
public class EditAddressDialog extends CenterPopupView {

    /** 姓名输入框 */
    public EditText nameEdit;
    
    /** 手机号输入框 */
    public EditText phoneEdit;
    
    /** 详细地址输入框 */
    public EditText detailEdit;
    
    /** 省市区选择显示文本 */
    public TextView selectAddressText;
    
    /** 上下文环境 */
    private Context context;
    
    /** 保存按钮 */
    public TextView saveButton;
    
    /** 待编辑的地址信息，为null表示添加新地址 */
    private AddressModel address;
    
    /** 清空按钮，用于清空姓名输入框 */
    public ImageView clearButton;
    
    /** 地址保存监听器，用于保存成功后的回调 */
    private AddressSavedListener listener;
    
    /** 省市区三级地址数据源 */
    public List<JsonBean> provinces;
    /**
     * cities and districts are indexed in step with provinces. cities.get(i) holds the cities of
     * provinces.get(i), and districts.get(i).get(j) holds the districts of cities.get(i).get(j).
     * None of the three lists is filled in this class, so they must be assigned before showPicker
     * runs.
     */
    public List<List<JsonBean.ChildrenBeanX>> cities;
    public List<List<List<JsonBean.ChildrenBeanX.ChildrenBean>>> districts;
    
    /** 选中的省份名称 */
    public String province;
    
    /** 选中的城市名称 */
    public String city;
    
    /** 选中的区县名称 */
    public String district;
    
    /** 选中区县的ID，用于API提交 */
    public String districtId;
    
    /** 是否设置为默认地址标识，目前固定为false */
    private boolean isDefault;
    
    /** 地址接口，处理地址新增和编辑请求 */
    public OrderApi addressRepository;
    
    private static boolean debugFlag;

    /**
     * 地址保存回调接口
     * 用于地址保存成功后的界面刷新
     */
    public interface AddressSavedListener {
        /**
         * 地址保存成功回调
         * 用于通知调用方刷新地址列表
         */
        void onAddressSaved();
    }

    /**
     * 构造函数
     */
    public EditAddressDialog(Context context, AddressModel address, AddressSavedListener listener) {
        super(context);
        this.context = context;
        this.address = address;
        this.listener = listener;
    }

    @Override
    protected void m() {
        super.m();
        initData();
        initView();
    }

    /**
     * 初始化数据
     * 创建地址接口实例
     */
    private void initData() {
        addressRepository = new OrderApi();
    }

    /**
     * 初始化视图
     * 设置输入框监听器和按钮点击事件，如果是编辑模式则填充现有数据
     */
    private void initView() {
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        detailEdit = findViewById(R.id.et_detail);
        selectAddressText = findViewById(R.id.tv_select_address);
        saveButton = findViewById(R.id.tv_save);
        clearButton = findViewById(R.id.iv_delete);
        
        // 编辑模式：填充现有地址数据
        if (address != null) {
            nameEdit.setText(address.Name);
            detailEdit.setText(address.Address);
            phoneEdit.setText(address.Mobile);
            selectAddressText.setText(address.Province + " " + address.City + " " + address.District);
            // Edit mode restores districtId from the model, so saving without reopening the picker
            // still passes the region check. The province and city fields are not restored here.
            districtId= address.DistrictId;
            district=address.District;
        }
        selectAddressText.setOnClickListener(this::onSelectAddressClick);
        saveButton.setOnClickListener(this::onSaveClick);
        clearButton.setOnClickListener(this::onClearClick);
        
        // 姓名输入框文本监听：控制清空按钮显示状态
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown exactly while the name field holds at least one
                // character; onClearClick also hides it after emptying the field.
                if (s.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 选择地址按钮点击事件处理
     * @param view 点击的视图
     */
    private void onSelectAddressClick(View view) {
        // 点击选择地址，显示三级联动选择器
        showPicker();
    }

    /**
     * 保存按钮点击事件处理
     * @param view 点击的视图
     */
    private void onSaveClick(View view) {
        validateAndSave();
    }

    /**
     * 清空按钮点击事件处理
     * 清空姓名输入框内容并隐藏清空按钮
     * @param view 点击的视图
     */
    private void onClearClick(View view) {
        nameEdit.setText("");
        clearButton.setVisibility(View.GONE);
    }

    /**
     * 验证并保存地址信息
     * 对所有输入字段进行校验，通过后根据编辑/新增模式调用对应方法
     */
    private void validateAndSave() {
        // Each check shows one toast and returns, so only the first failing field is reported.
        // Emptiness is tested on the raw text, while the request later sends trimmed values.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.showShort("请正确输入收货人姓名");
            return;
        }
        // The phone must be non-empty and must also pass ToolUtils.checkPhone on the field.
        if (TextUtils.isEmpty(phoneEdit.getText().toString()) || !ToolUtils.checkPhone(phoneEdit)) {
            ToastUtils.showShort("请正确输入收货人手机号");
            return;
        }

        // districtId is set either by the picker callback or by the edit-mode pre-fill; empty
        // means no region has been chosen yet.
        if (TextUtils.isEmpty(districtId)) {
            ToastUtils.showShort("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(detailEdit.getText().toString())) {
            ToastUtils.showShort("请输入地址");
            return;
        }

        // The length is counted on the raw text, so "ab c" (4 characters) passes while "abc" is
        // rejected.
        if(detailEdit.getText().toString().length()<4){
            ToastUtils.showShort("您输入的地址太短！");
            return;
        }


        // A non-null address means edit mode, and its AddressId identifies the record to update.
        if (null != address) {
            editAddress();
        } else {
            // 添加新地址
            addAddress();
        }
    }

    /**
     * 添加新地址
     * 调用API创建地址信息，成功后触发回调
     */
    public void addAddress() {
        // Name, phone and detail are sent through ToolUtils.trimSpace, together with districtId
        // and the isDefault field.
        addressRepository.addAddress(ParamsUtil.addAddressBody(ToolUtils.trimSpace(nameEdit), ToolUtils.trimSpace(phoneEdit), districtId, ToolUtils.trimSpace(detailEdit), isDefault), new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean resultObBean) {
                // 如果设置为默认地址，同步更新用户信息
                if (isDefault) {
                    UserInfo.get().HomeAddress = districtId + ToolUtils.trimSpace(detailEdit);
                    UserInfo.get().realName = ToolUtils.trimSpace(nameEdit);
                    UserInfo.get().AgentMobile = ToolUtils.trimSpace(phoneEdit);
                }
                // On failure the server's status message is shown. q() runs after both outcomes,
                // but the listener is notified only on success.
                if (resultObBean.getStatus()) {
                    ToastUtils.showShort("添加成功");
                    listener.onAddressSaved();
                } else {
                    ToastUtils.showShort(resultObBean.getStatusMessage());
                }
                q();
            }

            @Override
            public void onError(int code, String msg) {
                // This error path only shows the message. Unlike the onError in editAddress, it
                // does not call q().
                ToastUtils.showShort(msg);
            }
        }, context));
    }

    /**
     * 编辑已有地址
     * 调用API更新地址信息，成功后更新本地用户信息并触发回调
     */
    private void editAddress() {
        addressRepository.updateAddress(ParamsUtil.editAddressBody(address.AddressId, ToolUtils.trimSpace(nameEdit), ToolUtils.trimSpace(phoneEdit), districtId, ToolUtils.trimSpace(detailEdit), isDefault), new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean resultObBean) {
                if (resultObBean.getStatus()) {
                    // Local user info is updated only when the server reports success, using the
                    // shown province/city/district text joined with the detail.
                    UserInfo.get().HomeAddress = selectAddressText.getText().toString() + ToolUtils.trimSpace(detailEdit);
                    UserInfo.get().realName = ToolUtils.trimSpace(nameEdit);
                    UserInfo.get().AgentMobile = ToolUtils.trimSpace(phoneEdit);
                    ToastUtils.showShort("编辑成功");
                    listener.onAddressSaved();
                } else {
                    ToastUtils.showShort(resultObBean.getStatusMessage());
                }
                // As in addAddress, q() follows both success and a rejected update.
                q();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                // A transport or API error also ends with q(), after its message is shown.
                q();
            }
        }, context));
    }

    /**
     * 显示省市区三级联动选择器
     * 使用 PickerView 库构建三级选择器，监听用户选择结果
     */
    public void showPicker() {
        // The callback receives the selected index at each of the three levels, and each level
        // falls back to "" when its list is empty. For example, options1=2, options2=0, options3=1
        // yields provinces[2], cities[2][0].name and districts[2][0][1].name joined by single
        // spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = provinces.size() > 0 ?
                    provinces.get(options1).getPickerViewText()
                    : "";
            String tx_1="";
            if(provinces.size() > 0)
                 tx_1 = provinces.get(options1).id;
            String tx1 = cities.size() > 0
                    && cities.get(options1).size() > 0 ?
                    cities.get(options1).get(options2).name
                    : "";
            String tx1_1="";
            if(cities.size() > 0
                    && cities.get(options1).size() > 0)
                tx1_1= cities.get(options1).get(options2).id;
            // The district name and id are read only when the chosen city has a non-empty district
            // list; otherwise both stay "".
            String tx2 = cities.size() > 0
                    && districts.get(options1).size() > 0 &&
                    districts.get(options1).get(options2).size() > 0 ?
                    districts.get(options1).get(options2).get(options3).name
                    : "";
            String tx2_1 = cities.size() > 0
                    && districts.get(options1).size() > 0 &&
                    districts.get(options1).get(options2).size() > 0 ?
                    districts.get(options1).get(options2).get(options3).id
                    : "";
            String str = tx + " " + tx1 + " " + tx2;
            com.e.a.a_2.a((Object) str);
            // 没有区县ID时使用城市ID
            if(TextUtils.isEmpty(tx2_1)){
                // When the chosen city has no districts, tx2_1 is empty and the city id is stored
                // instead, so regions without a third level still pass the districtId check.
                districtId=tx1_1;
            }else{
                districtId=tx2_1;
            }
            // The names are kept in fields, but saving sends only districtId. After a successful
            // edit, HomeAddress is built from the text set on selectAddressText below.
            province=tx;
            city=tx1;
            district=tx2;
            selectAddressText.setText(str);
        })
                .a("城市选择")
                .a(context.getResources().getColor(R.color.colorAccent))
                .b(context.getResources().getColor(R.color.color_999999))
                .d(Color.BLACK)
                .e(Color.BLACK)
                .c(20)
                .a();

        pvOptions.a(provinces, cities, districts);//三级选择器
        pvOptions.d();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_address_dialog;
    }

}
