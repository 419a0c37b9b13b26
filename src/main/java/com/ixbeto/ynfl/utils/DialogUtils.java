/*
 * Builds and shows the app's popups: phone-call prompts, confirm and cancel prompts, image and tip
 * cards, a card-range input form, a map-app picker and a custom toast. Most methods inflate a
 * layout into a new android Dialog, wire its buttons to dismiss it and often to call a callback,
 * then show it immediately. Results go back to callers through the small callback interfaces at
 * the end of the class; FokaStatisticsGrDialog is the only method that returns its dialog.
 * Instance methods are reached through the lazily created singleton from getInstance. The only
 * state they share is the dialog field, replaced by OrderCopyShowDialog, TipGeneralDialog and
 * TipInfoDialog, and mHandler, set by showProgressDialog and used when ShareTipDialog hides the
 * progress indicator.
 */
package com.ixbeto.ynfl.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.CollectionUtils;
import com.lxj.xpopup.XPopup;
import com.network.error.ProgressDialogHandler;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.dialog.MapChooseDialog;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.RechargeBrandBeen;
import com.ixbeto.ynfl.entity.SearchNameBean;
import com.ixbeto.ynfl.ui.activity.CardActivationAc;
import com.ixbeto.ynfl.ui.activity.OpenPayActivity;
import com.ixbeto.ynfl.ui.activity.SearchWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.weight.TextInputHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUtils {

    /**
     * Holds the handler from the most recent showProgressDialog call; dismissProgressDialog sends
     * its hide message to this handler, and does nothing while it is still null.
     */
    public ProgressDialogHandler mHandler;
    /**
     * Created on the first getInstance call and reused after that, so the dialog and mHandler
     * fields are shared by every caller of the instance methods.
     */
    public static DialogUtils instance;
    /**
     * Despite its name, the array holds only the CALL_PHONE permission, which the ACTION_CALL
     * intent in PhoneShowDialog requires.
     */
    static final String[] READ_CALL_LOG_PERMISSIONS = {"android.permission.CALL_PHONE"};
    /**
     * Only OrderCopyShowDialog, TipGeneralDialog and TipInfoDialog replace this field. Each
     * dismisses the old value first, so at most one of their dialogs is held here at a time;
     * onOrderCopyClick dismisses whatever the field holds when it runs.
     */
    private Dialog dialog;

    private DialogUtils() {

    }

    /**
     * The null check is repeated inside the class lock so that two threads racing on the first
     * call do not both construct an instance.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /*
    * 拨打电话的自定义弹框
    * */
    public void PhoneShowDialog(final Context context, final String phone, String content) {
        // Shows the phone number as the title and the caller's text below it. Tapping the call
        // button places the call directly instead of opening the dialer, so the intent is only
        // started inside the onGranted callback.
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView textv = inflate.findViewById(R.id.ture);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText(content);
        tv.setVisibility(View.VISIBLE);
        textv.setText("呼叫");
        textv.setTextColor(context.getResources().getColor(R.color.color_FF5C4F));
        title.setText(phone);
        // Cancel only closes the popup; no callback is involved.
        cancel.setOnClickListener(view -> dialog.dismiss());

        textv.setOnClickListener(view -> PermissionUtils.a(context, READ_CALL_LOG_PERMISSIONS)
                .a(chain -> chain.a(true)).a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // ACTION_CALL starts the call without showing the dialer, which is why it
                        // sits behind the CALL_PHONE grant. On denial the callback is empty, so
                        // the popup stays open and no call is made.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        context.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                }).b());
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Static, so callers do not need the singleton. An empty or null number shows a toast and
     * returns before any dialog is built.
     */
    public static void telDialog(Context context, String name, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("号码不存在！");
            return;
        }
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tel, null, false);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView tel = inflate.findViewById(R.id.tv_tel);
        title.setText(name);
        // Groups the digits for display only, and the dial intent still gets the raw string. For
        // example, 11 digits "12345678901" show as "123-4567-8901" and 10 digits "1234567890" show
        // as "123-456-7890". Any other length is shown unchanged.
        if (phone.length() == 11) {
            tel.setText(phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7, 11));
        } else if (phone.length() == 10) {
            tel.setText(phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6, 10));
        } else {
            tel.setText(phone);
        }
        TextView textv = inflate.findViewById(R.id.ture);
        cancel.setOnClickListener(view -> dialog.dismiss());

        textv.setOnClickListener(view -> {
            dialog.dismiss();
            // ACTION_DIAL only opens the dialer with the number filled in, so unlike
            // PhoneShowDialog no permission request is needed here.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Static, and uses window.setContentView, so its views are looked up through the window rather
     * than through an inflated view.
     */
    public static void messageTaoBaoBlackDialog(Context context, RechargeBrandBeen bean) {

        final Dialog dialog = new Dialog(context, R.style.tranDialog);
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_black_card_taobao);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window width to 80% of the screen width. For example, a 1080-pixel-wide display
        // gives (int) 864.0 = 864 pixels.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);

        ImageView img_close = (ImageView) window.findViewById(R.id.img_close);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        TextView tv_shuoming = (TextView) window.findViewById(R.id.tv_shuoming);
        LinearLayout ll_copy = (LinearLayout) window.findViewById(R.id.ll_copy);

        tv_content.setText(bean.Command);
        tv_shuoming.setText(bean.CommandDescription);
        ll_copy.setOnClickListener(view -> {
            // The copy button first checks, through ApkUtil.checkInstall, whether the named app
            // package is installed. If it is, the dialog is dismissed, bean.Command goes to the
            // clipboard, and then b_2.a is called with the same package name. If it is not, the
            // user gets a toast and the dialog still closes.
            if (ApkUtil.checkInstall(com.blankj.utilcode.util.Utils.a(), "com.taobao.taobao")) {
                dialog.dismiss();
                ClipboardUtils.copyText(bean.Command);
                b_2.a("com.taobao.taobao");
            } else {
                ToastUtils.showShort("请安装淘宝客户端！");
                dialog.dismiss();
            }
        });
        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * The cancel argument is used as the title text, not as a button label. On confirm, sure runs
     * before the dialog is dismissed.
     */
    public void showCancleDialog(final Context context, String cancel, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView cancel_tv = inflate.findViewById(R.id.cancel);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView textv = inflate.findViewById(R.id.ture);
        title.setText(cancel);
        textv.setOnClickListener(view -> {
                    showOneInterface.sure();
                    dialog.dismiss();
                }
        );
        cancel_tv.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(inflate);
        dialog.show();
    }


    /**
     * Uses the same layout as showCancleDialog, but with fixed texts and the body line made
     * visible. Here the dialog is dismissed before sure runs.
     */
    public void showCanclelog(final Context context, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView cancel_tv = inflate.findViewById(R.id.cancel);
        TextView tv = inflate.findViewById(R.id.tv);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView textv = inflate.findViewById(R.id.ture);
        tv.setVisibility(View.VISIBLE);
        textv.setText("确定");
        cancel_tv.setText("取消");
        tv.setText("确认取消订单?");
        title.setText("取消后无法恢复,\n优惠券可退还");
        textv.setOnClickListener(view -> {
                    dialog.dismiss();
                    showOneInterface.sure();
                }
        );
        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Identical to showCanclelog except for the shorter title text.
     */
    public void showCancelOrder(final Context context, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView cancel_tv = inflate.findViewById(R.id.cancel);
        TextView tv = inflate.findViewById(R.id.tv);
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView textv = inflate.findViewById(R.id.ture);
        tv.setVisibility(View.VISIBLE);
        textv.setText("确定");
        cancel_tv.setText("取消");
        tv.setText("确认取消订单?");
        title.setText("取消后无法恢复");
        textv.setOnClickListener(view -> {
                    dialog.dismiss();
                    showOneInterface.sure();
                }
        );
        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Each of the two buttons starts its own activity and then dismisses the dialog. The
     * transparent background lets the layout's own shape show without the default dialog frame.
     */
    public void showFanDialog(final Context context) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_fan, null, false);
        View jihuo = inflate.findViewById(R.id.tv_jihuo);
        View tv_kaitong = inflate.findViewById(R.id.tv_kaitong);

        jihuo.setOnClickListener(view -> {
            Intent intent = new Intent(context, CardActivationAc.class);
            context.startActivity(intent);
            dialog.dismiss();
        });
        tv_kaitong.setOnClickListener(view -> {

            Intent intent = new Intent(context, OpenPayActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflate);
        dialog.show();


    }

    /**
     * Reuses the dialog_fan layout with both buttons hidden. isAvteve only selects which
     * background image appears. The popup cannot be dismissed by back or by an outside touch, so
     * the only way out is tapping llParent, which always calls sure.
     */
    public void showActiveDialog(final Context context, boolean isAvteve,final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_fan, null, false);
        ImageView bgImage = inflate.findViewById(R.id.image_bg);
        if(isAvteve){
            bgImage.setImageResource(R.mipmap.active_img);
        }else{
            bgImage.setImageResource(R.mipmap.xufeichenggong);
        }
        View jihuo = inflate.findViewById(R.id.tv_jihuo);
        View tv_kaitong = inflate.findViewById(R.id.tv_kaitong);
        jihuo.setVisibility(View.GONE);
        tv_kaitong.setVisibility(View.GONE);
        inflate.findViewById(R.id.llParent).setOnClickListener(view -> {
            showOneInterface.sure();
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();


    }

    /**
     * Tapping the image opens bean.Url in SystemWebActivity and dismisses without calling sure.
     * Dialog.dismiss does not fire the cancel listener, so sure runs only when the user backs out
     * or touches outside.
     */
    public void showFristDialog(final Context context, BannerBean bean, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_fan, null, false);
        ImageView bgImage = inflate.findViewById(R.id.image_bg);
        GlideLoader.loadFristImage(context, bean.Image, bgImage);
        inflate.findViewById(R.id.llParent).setOnClickListener(view -> {
            SystemWebActivity.startWebPage(context, bean.Url);
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showOneInterface.sure();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * One-button notice. This overload is chosen by its three arguments; the five-argument
     * tipDialog further down is a different popup.
     */
    public void tipDialog(final Context context, String str, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_broad_cast_order, null, false);
        TextView text = inflate.findViewById(R.id.dlog_message);
        TextView text2 = inflate.findViewById(R.id.dlog_sure);
        text.setText(str);
        text2.setOnClickListener(view -> {
                    showOneInterface.sure();
                    dialog.dismiss();
                }
        );
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Shows a fixed success message. The dialog is not cancelable, so sure is always reached
     * through the button before it closes.
     */
    public void WelfaretipDialog(final Context context, final ShowOneInterface showOneInterface) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_broad_cast_order, null, false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView text = inflate.findViewById(R.id.dlog_message);
        TextView text2 = inflate.findViewById(R.id.dlog_sure);
        text.setText("发布成功");
        text2.setOnClickListener(view -> {
                    showOneInterface.sure();
                    dialog.dismiss();
                }
        );
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 订单页面几个平台选择的
     */
    public void OrderCopyShowDialog(final Context context, final String str, final String title, final ShowLinkInterface listener) {
        // The previous dialog held in the shared field, from this method or from TipGeneralDialog
        // or TipInfoDialog, is dismissed before the field is overwritten.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.customDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_copy, null, false);
        ImageView imageView = inflate.findViewById(R.id.dlog_close);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_taobao = inflate.findViewById(R.id.tv_taobao);
        TextView tv_jingdong = inflate.findViewById(R.id.tv_jingdong);
        TextView tv_pdd = inflate.findViewById(R.id.tv_pinduoduo);
        TextView dlog_konw = inflate.findViewById(R.id.tv_konw);
        tv_content.setText(str);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        imageView.setOnClickListener(view -> dialog.dismiss());
        // The three platform buttons report indexes 0, 1 and 2. A non-empty title routes each tap
        // to listener.title, and an empty one to listener.Link. For index 0 only the callback
        // runs.
        tv_taobao.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(title)) {
                listener.title(0);
            } else {
                listener.Link(0);
            }

            dialog.dismiss();

        });
        tv_jingdong.setOnClickListener(new DialogUtilsClickListener(this, title, context, str, listener));
        // When a title is present, index 2 also opens SearchWelfareActivity with ItemFrom "2" and
        // the text as SearchTitle, posts a SearchNameBean on the default EventBus, and clears the
        // clipboard before reporting title(2).
        tv_pdd.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(title)) {
                Intent intent = new Intent(context, SearchWelfareActivity.class);
                intent.putExtra("ItemFrom", "2");
                intent.putExtra("SearchTitle", str);
                context.startActivity(intent);
                EventBus.getDefault().post(new SearchNameBean(str, "2", 1));
                ClipboardUtils.clearClipboard();
                listener.title(2);
            } else {
                listener.Link(2);
            }
            dialog.dismiss();
        });
        dlog_konw.setOnClickListener(view -> {
            dialog.dismiss();
        });
        imageView.setOnClickListener(view -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflate);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Back or an outside touch reports -1 to both callbacks, so the listener cannot tell link
        // mode from title mode on cancel. The button taps go through dismiss, which does not
        // trigger this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.Link(-1);
                listener.title(-1);
            }
        });
        dialog.show();

    }

    /**
     * tv_jingdong's click in OrderCopyShowDialog (index 1), through DialogUtilsClickListener.
     */
    void onOrderCopyClick(String title, Context context, String str, ShowLinkInterface listener, View view) {
        // Mirrors the index 2 branch of OrderCopyShowDialog with ItemFrom "1" and index 1. It
        // dismisses the shared dialog field rather than a local dialog.
        if (!TextUtils.isEmpty(title)) {

            Intent intent = new Intent(context, SearchWelfareActivity.class);
            intent.putExtra("ItemFrom", "1");
            intent.putExtra("SearchTitle", str);
            context.startActivity(intent);
            EventBus.getDefault().post(new SearchNameBean(str, "1", 1));
            ClipboardUtils.clearClipboard();
            listener.title(1);
        } else {
            listener.Link(1);
        }
        dialog.dismiss();
    }

    /**
     * Reuses the dialog_order_copy layout with the platform section and close icon hidden and the
     * ll_no section shown, so the confirm button is the only way to close it apart from back or an
     * outside touch.
     */
    public void OrderCopyErroShowDialog(final Context context, final String str) {
        final Dialog dialog = new Dialog(context, R.style.customDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_copy, null, false);
        LinearLayout ll_have = inflate.findViewById(R.id.ll_have);
        LinearLayout ll_no = inflate.findViewById(R.id.ll_no);
        TextView dlog_konw = inflate.findViewById(R.id.tv_konw);
        ImageView imageView = inflate.findViewById(R.id.dlog_close);
        ll_have.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        ll_no.setVisibility(View.VISIBLE);
        dlog_konw.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Unlike tipDialog, this uses the layout's title view, makes it visible, and has no callback.
     */
    public void orderDialog(Context context, String title, String str) {
        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_broad_cast_order, null, false);
        TextView text = inflate.findViewById(R.id.dlog_message);
        TextView text2 = inflate.findViewById(R.id.dlog_sure);
        TextView tv_title = inflate.findViewById(R.id.tv_title);

        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        text.setText(str);
        text2.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * The whole ll_parent area dismisses on tap. Java picks between this overload and the callback
     * one further down by the type of the third argument, so a bare null literal there would not
     * compile.
     */
    public void FokaStatisticsDialog(final Context context, String title, String content) {

        final Dialog dialog = new Dialog(context, R.style.customDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_foka_statis, null, false);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        inflate.findViewById(R.id.ll_parent).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.show();
    }

    public void InfoDialog(Context context, String title, String content) {
        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_title.setText(title);
        // The title is set but then hidden, so only the content text appears.
        tv_title.setVisibility(View.GONE);
        tv_content.setText(content);
        inflate.findViewById(R.id.ll_parent).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.show();
    }

    public void payChareDialog(final Context context, final ShowOneInterface showOneInterface) {
        // The views are looked up only after show(). A Dialog subclass that sets its content in
        // onCreate has no views to find before its first show.
        CancelPayDialog dialog = new CancelPayDialog(context);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView dlog_konw = dialog.findViewById(R.id.tv_know);
        dlog_konw.setText("确定");
        tv_content.setText("您取消了支付");
        tv_title.setVisibility(View.GONE);
        dlog_konw.setOnClickListener(view -> {
            showOneInterface.sure();
            dialog.dismiss();
        });
    }

    /**
     * Same layout as FokaStatisticsDialog, with the title hidden and no callback.
     */
    public void WelfareDialog(Context context, String content) {
        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_foka_statis, null, false);
        View tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_title.setVisibility(View.GONE);
        tv_content.setText(content);
        inflate.findViewById(R.id.ll_parent).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * The title is fixed, and a tap anywhere on ll_parent calls sure before dismissing.
     */
    public void FokaStatisticsDialog(final Context context, String content, final ShowOneInterface showOneInterface) {

        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_foka_statis, null, false);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_title.setText("福卡余量不足");
        tv_content.setText(content);
        inflate.findViewById(R.id.ll_parent).setOnClickListener(view -> {
            showOneInterface.sure();
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Collects a start number, end number and trimmed remark. The callback receives the two
     * numbers as the raw typed text.
     */
    public Dialog FokaStatisticsGrDialog(Context context, String str, String title, final ShowCardCallBackInterface showCallBackInterface) {

        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_foka_statis_zk, null, false);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_tip_number = inflate.findViewById(R.id.tv_tip_number);
        LinearLayout ll_tip = inflate.findViewById(R.id.ll_tip);
        EditText et_number = inflate.findViewById(R.id.et_number);
        EditText et_end_number = inflate.findViewById(R.id.et_end_number);
        EditText edit_bz = inflate.findViewById(R.id.et_bz);
        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        TextView sure = inflate.findViewById(R.id.tv_sure);
        tv_title.setText(str);
        cancel.setOnClickListener(view -> dialog.dismiss());
        // Ties the tip view to both number fields through TextInputHelper. The boolean passed to
        // the listener below comes from that helper.
        new TextInputHelper.ButtonEnabler(tv_tip_number).watch(et_number, et_end_number);
        TextInputHelper.setListener(s -> {
            // The card-count tip shows only when the listener flag is true and the end number is
            // strictly greater than the start. For example, start 100 and end 105 give 105 - 100 +
            // 1 = "共6张卡", counting both ends. Equal numbers hide the tip. Both fields must parse
            // as long, because Long.parseLong throws on text outside that range.
            if (s && Long.parseLong(et_end_number.getText().toString()) > Long.parseLong(et_number.getText().toString())) {
                tv_tip_number.setText("共" + (Long.parseLong(et_end_number.getText().toString()) - Long.parseLong(et_number.getText().toString()) + 1) + "张卡");
                ll_tip.setVisibility(View.VISIBLE);
            } else {
                ll_tip.setVisibility(View.GONE);
            }
        });

        // The checks run in order: empty start, empty end, start above end, then a span limit. A
        // difference of 9999 passes, so start 1 and end 10000 is accepted and end 10001
        // is rejected. On success the dialog stays open; it is returned so the caller can dismiss
        // it.
        sure.setOnClickListener(view -> {
            String number = et_number.getText().toString();
            String end_number = et_end_number.getText().toString();
            if (TextUtils.isEmpty(et_number.getText().toString())) {
                ToastUtils.showShort("请输入开始卡号");
            } else if (TextUtils.isEmpty(et_end_number.getText().toString())) {
                ToastUtils.showShort("请输入结束卡号");
            } else if (Long.parseLong(et_number.getText().toString()) > Long.parseLong(et_end_number.getText().toString())) {
                ToastUtils.showShort("请输入正确卡号范围");
            } else if (Long.parseLong(et_end_number.getText().toString()) - Long.parseLong(et_number.getText().toString()) >= 10000) {
                ToastUtils.showShort("最高制卡数量10000张");
            } else {
                showCallBackInterface.CallBack(number, end_number, edit_bz.getText().toString().trim());
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Loads a fixed rule page into the layout's WebView. After showing, it sends the hide message
     * to the progress handler, if one was created by showProgressDialog.
     */
    public void ShareTipDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_tip, null, false);
        inflate.findViewById(R.id.ll_parent).setOnClickListener(view -> dialog.dismiss());
        WebView webView = (WebView) inflate.findViewById(R.id.llwebView);
        webView.loadUrl("https://protocol.example/FukaSharedRule.html");
        dialog.setContentView(inflate);
        dialog.show();
        dismissProgressDialog();
    }

    public void showProgressDialog(Context context) {//设置ProgressDialog
        // Builds a new handler on every call, replacing the previous reference, so a later hide
        // message reaches only the newest one.
        mHandler = new ProgressDialogHandler(context, () -> {

        }, true, "");
        if (mHandler != null) {
            // 1: show the progress dialog
            mHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Only ShareTipDialog calls this in the shown code.
     */
    private void dismissProgressDialog() {
        if (mHandler != null) {
            // 2: dismiss the progress dialog
            mHandler.obtainMessage(2).sendToTarget();

        }
    }

    /**
     * The card-number line is filled in but hidden, so only the activation code line shows. Copy
     * takes the TextView's text as displayed, so the "激活码：" prefix is copied along with the code.
     */
    public void FokaCopyDialog(final Context context, String number, final String str) {
        final Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_foka_copy, null, false);
        TextView tv_content = inflate.findViewById(R.id.tv_kb);
        TextView tv_km = inflate.findViewById(R.id.tv_km);
        tv_content.setText("卡号：" + number);
        tv_content.setVisibility(View.GONE);
        tv_km.setText("激活码：" + str);
        inflate.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.copy(context, tv_km.getText().toString());
                ToastUtils.showShort("复制成功");
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 公用的转转信息提示框
     */
    public static void messageTranDialog(Context context, String msg) {

        // Displays the inflated view as a custom toast through ToastUtils.make().show, so it is
        // not a Dialog, needs no dismissal, and disappears on its own. The context parameter is
        // not used for inflation.
        View inflate = LayoutInflater.from(com.blankj.utilcode.util.Utils.a()).inflate(R.layout.dialog_tran_message, null, false);
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        tv_message.setText(msg);
        ToastUtils.make().show(inflate);
    }

    /**
     * 重点提示的dialog
     */
    public void TipGeneralDialog(final Context context, final String str, final String title) {
        // Shares the dialog field with OrderCopyShowDialog and TipInfoDialog. Dismissing the held
        // dialog first ensures that switching between these methods never leaves two of them on
        // screen.
        if (this.dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_general_tip, null, false);
        TextView dlog_konw = inflate.findViewById(R.id.tv_sure);
        TextView tv = inflate.findViewById(R.id.tv_1);
        TextView tv_2 = inflate.findViewById(R.id.tv_2);
        tv.setText(title);
        tv_2.setText(str);

        dlog_konw.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflate);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    /**
     * Same replacement rule as TipGeneralDialog, but with only the body text set.
     */
    public void TipInfoDialog(final Context context, final String str) {
        if (this.dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_info_tip, null, false);
        TextView dlog_konw = inflate.findViewById(R.id.tv_sure);
        TextView tv = inflate.findViewById(R.id.tv_1);
        TextView tv_2 = inflate.findViewById(R.id.tv_2);
        tv_2.setText(str);

        dlog_konw.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflate);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }


    /**
     * Save and cancel each dismiss the dialog before calling the listener. Back or an outside
     * touch closes it without calling either method.
     */
    public void cancelTitleConcern(final Context context, final String title, final ShowTwoInterface listener) {

        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_zjz, null, false);
        TextView titles = inflate.findViewById(R.id.tv_title);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView textv = inflate.findViewById(R.id.ture);

        titles.setText(title);
        cancel.setText("取消");
        textv.setText("保存");
        cancel.setOnClickListener(view -> {
                    dialog.dismiss();
                    listener.cancle();
                }
        );

        textv.setOnClickListener(view -> {
            dialog.dismiss();
            listener.sure();
        });
        dialog.setContentView(inflate);
        dialog.show();


    }

    /**
     * 通用的提示弹窗
     */
    public void tipDialog(final Context context, final String title, final String cancel, final String sure, final ShowTwoInterface listener) {

        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_canceel_zjz, null, false);
        TextView titles = inflate.findViewById(R.id.tv_title);
        TextView cancels = inflate.findViewById(R.id.cancel);
        TextView sures = inflate.findViewById(R.id.ture);
        cancels.setOnClickListener(view -> {
                    dialog.dismiss();
                    listener.cancle();
                }
        );
        sures.setOnClickListener(view -> {
            dialog.dismiss();
            listener.sure();
        });


        titles.setText(title);
        cancels.setText(cancel);
        sures.setText(sure);

        dialog.setContentView(inflate);
        dialog.show();


    }

    /**
     * Not cancelable, so the listener always hears either sure or cancle.
     */
    public void PayChareDialog(final Context context, final ShowTwoInterface listener) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_chare_pay, null, false);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView sure = inflate.findViewById(R.id.ture);

        cancel.setOnClickListener(view -> {
                    dialog.dismiss();
                    listener.cancle();
                }
        );
        sure.setOnClickListener(view -> {
            dialog.dismiss();
            listener.sure();
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Inside this method, MapUtils.getInstance() refers to the MapUtils class, not to this method,
     * because Java keeps type and method names apart. init returns the available map choices. An
     * empty list shows a toast. A single entry is opened directly with the coordinate map. Two or
     * more open MapChooseDialog in an XPopup so the user can choose.
     */
    public void MapUtils(Context context, String gd_lng, String gd_lat, String destination) {
        List<String> list = MapUtils.getInstance().init();
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.showShort("请安装地图应用");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("gd_lng", gd_lng);
            params.put("gd_lat", gd_lat);
            params.put("destination", destination);
            if (list.size() == 1) {
                MapUtils.getInstance().invoke(params, list.get(0));
            } else {
                new XPopup.Builder(context)
                        .asCustom(new MapChooseDialog(context, params, list))
                        .h();
            }
        }
    }

    //打开定位服务
    public void LocationDialog(Context context, final ShowTwoInterface listener) {
        // Width is 85% of the screen, so 1080 pixels give (int) 918.0 = 918. The dialog is not
        // cancelable, so one of the two buttons must be tapped.
        final Dialog dialog = new Dialog(context, R.style.tranDialog);
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_loaction);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);

        TextView tv_cannel = (TextView) window.findViewById(R.id.tv_cannel);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();


        // Listeners are attached after show() without risk, because taps are delivered later on
        // the main thread. Confirm calls sure before dismissing; cancel dismisses first.
        tv_sure.setOnClickListener(view -> {
            listener.sure();
            dialog.dismiss();
        });
        tv_cannel.setOnClickListener(view -> {
            dialog.dismiss();
            listener.cancle();
        });
    }


    /**
     * Rules card with the same 85% width. It is not cancelable, so only the close icon dismisses
     * it.
     */
    public void closeDialog(Context context) {

        final Dialog dialog = new Dialog(context, R.style.tranDialog);
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_income_rules);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);

        ImageView img_close = (ImageView) window.findViewById(R.id.iv_close);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Same layout and closing rule as closeDialog, with the caller's two texts filled into tv_1
     * and tv_2.
     */
    public void showOrderDialog(Context context, String tv1, String tv2) {

        final Dialog dialog = new Dialog(context, R.style.tranDialog);
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_income_rules);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);

        TextView tv1_ = (TextView) window.findViewById(R.id.tv_1);
        TextView tv2_ = (TextView) window.findViewById(R.id.tv_2);
        tv1_.setText(tv1);
        tv2_.setText(tv2);
        ImageView img_close = (ImageView) window.findViewById(R.id.iv_close);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Single confirm callback. In showFristDialog it fires on cancel rather than on a tap.
     */
    public interface ShowOneInterface {

        void sure();
    }

    /**
     * Two-button callback. Most callers dismiss before calling cancle; LocationDialog calls sure
     * before dismissing.
     */
    public interface ShowTwoInterface {

        void sure();

        void cancle();
    }

    public interface ShowCallBackInterface {
        void CallBack(String str1, String str2);
    }

    public interface ShowSelectInterface {
        void sure(int position);
    }

    /**
     * Receives the platform index 0 to 2 from OrderCopyShowDialog, or -1 on both methods when the
     * dialog is cancelled.
     */
    public interface ShowLinkInterface {
        void Link(int position);

        void title(int position);
    }

    /**
     * Receives the start and end numbers as typed, plus the trimmed remark, after
     * FokaStatisticsGrDialog's range checks pass.
     */
    public interface ShowCardCallBackInterface {
        void CallBack(String number, String end_number, String edBz);
    }

}
