/*
 * Binds each ServiceProvidersEntity to an item_service_providers row. The name, phone and remarks
 * lines are always filled, and the audit status picks the status icon, time label and
 * failure-reason line. Status 1 uses the audit time, 2 the audit time plus the trimmed failure
 * reason, and 0 the creation time under a submission label; any other value touches none of the
 * status views.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ServiceProvidersEntity;

import java.util.List;

public class ServiceProvidersAdapter extends c_2 {

    public ServiceProvidersAdapter(List<ServiceProvidersEntity> data) {
        super(R.layout.item_service_providers, data);
    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindProvider(helper, (ServiceProvidersEntity) item);
    }

    protected void bindProvider(d_2 helper, ServiceProvidersEntity item) {

        helper.a(new int[]{R.id.iv_service_providers_phone_click});
        helper.a(R.id.tv_service_providers_name,"服务商：" + item.getUserName())
                .a(R.id.tv_service_providers_phone,"电话：" + item.getMobile())
                .a(R.id.tv_service_providers_name_remarks,"备注：" + (TextUtils.isEmpty(item.getRemarks())?"":item.getRemarks()));

        switch (item.getAuditStatus()) {

            case 1://已通过
                helper.a(R.id.iv_service_providers_status, false);
                helper.a(R.id.tv_service_providers_name_times,"审核时间：" + item.getAuditTime());
                helper.a(R.id.ll_service_audit_failures, false);

                break;
            case 2://已拒绝
                helper.b(R.id.iv_service_providers_status, true);
                helper.c(R.id.iv_service_providers_status, R.mipmap.audit_status_faile);
                helper.a(R.id.tv_service_providers_name_times, "审核时间：" + item.getAuditTime());
                helper.a(R.id.tv_service_audit_failure, "失败原因: " + (TextUtils.isEmpty(item.getAuditRemarks()) ? "" : item.getAuditRemarks().trim()));

                // The failure-reason row id gets false when there is no reason text and true when
                // there is, matching the empty string put in the label above.
                if(TextUtils.isEmpty(item.getAuditRemarks())){
                    helper.a(R.id.ll_service_audit_failures, false);
                }else{
                    helper.b(R.id.ll_service_audit_failures, true);
                }
                break;

            case 0://未审批，待审核
                helper.b(R.id.iv_service_providers_status, true);
                helper.c(R.id.iv_service_providers_status, R.mipmap.audit_status_wait);
                helper.a(R.id.tv_service_providers_name_times,"提交时间：" + item.getCreateOn());
                helper.a(R.id.ll_service_audit_failures, false);
                break;
        }

    }
}
