/*
 * Static helpers: regex checks for form input (phone, password, plate, frame number, bank card, ID
 * number, names, waybill codes), number and time formatting into display strings, spans that
 * resize parts of a string, and device queries for screen shape, navigation bar and soft keyboard.
 * The only state kept between calls is the cached full-screen result and the constant tables used
 * for ID checking. The scanning methods form one chain: scanQrCode goes through b_2 with the
 * CAMERA names, then scanQr opens the scanner and routes the scanned text to a merchant API, a
 * browser, the write-off screen or a shop-record submission. The user methods copy server data
 * into the stored UserInfo and bind or unbind a push alias built from the saved user id.
 */
package com.ixbeto.ynfl.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.bertsir.zbar.d_2;

import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.yanzhenjie.permission.b_2;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.write.VerificationCodeDetailEntity;
import com.ixbeto.ynfl.ui.activity.WriteOffCodeActivity;
import com.ixbeto.ynfl.ui.activity.goods_upload.ScanResultAc;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class ToolUtils {
    /**
     * setting HintText Size
     * @param editText
     * @param hintText
     * @param fontSize
     */
    public static void setEditTextHintSize(EditText editText, String hintText, int fontSize){
        // The hint is wrapped in a spannable so the size applies to the hint alone; passing true
        // to AbsoluteSizeSpan makes fontSize a dp value rather than pixels.
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * 表情检测
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {

        // Returns true as soon as one char falls outside the ranges accepted by isEmojiCharacter.
        // Emoji are stored as UTF-16 surrogate pairs whose halves lie in 0xD800–0xDFFF, a gap in
        // those ranges, so "ok😀" returns true while plain Chinese or ASCII text returns false. An
        // empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {

            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {

        // Tests a single UTF-16 char; the last range starts above 0xFFFF, which a char can never
        // reach, so only the earlier tests can match.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    //判断手机号
    public static boolean checkStrPhone(String mobiles) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. Spaces
        // and country prefixes fail; checkPhone applies the same pattern after stripping spaces
        // from an EditText.
        String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return Pattern.matches(telRegex, mobiles);
    }

    public static boolean CheckEmpty(EditText e) {
        // Uses trimSpace, so text made only of spaces counts as empty.
        return ToolUtils.trimSpace(e).isEmpty();
    }


    public static String dateString2formatString(String dateString) {
        // Parses a timestamp with a T separator and a zone designator, then reprints it as
        // yyyy-MM-dd HH:mm:ss in the device's default time zone, so the clock time shifts by the
        // difference in offsets. Any parse failure returns an empty string instead of throwing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateResult;
        try {
            dateResult = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(dateString);
            return sdf.format(dateResult);
        } catch (Exception e) {
            return "";
        }
    }



    //小数点及其后面的文字缩小
    public static SpannableString changTVsize(String edStr){
        // Shrinks from the first "." to the end to 80% size, so "128.50" shows ".50" smaller; a
        // string without a dot comes back unstyled.
        SpannableString spannableString = new SpannableString(edStr);
        if (edStr.contains(".")){
            spannableString.setSpan(new RelativeSizeSpan(0.8f), edStr.indexOf("."), edStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //获取屏幕宽
    public static int getScreenWidth(Context context) {
        // Width in pixels reported by the default display.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;

    }

    //求空格前面数字
    public static SpannableString changSize(String edStr){
        // Shrinks everything before the first space to 80%, so in "12 件" the "12" is smaller; with
        // a leading space the span is empty, and with no space nothing is styled.
        SpannableString spannableString = new SpannableString(edStr);
        if (edStr.contains(" ")){
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, edStr.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //验证密码
    public static Boolean CheckPass(String editName) {

        // The two lookaheads reject all-digit and all-letter strings, so this needs 8–16 ASCII
        // letters and digits with at least one of each: "abc12345" passes, "12345678" and
        // "abcdefgh" fail, and any symbol fails.
        String pass = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

        return Pattern.matches(pass, editName);


    }

    //验证密码
    public static Boolean Checkpass(String editName) {

        // Same mixed letter-and-digit rule as CheckPass but 6–14 long, so "abc123" passes here and
        // fails CheckPass.
        String pass = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,14}$";

        return Pattern.matches(pass, editName);


    }

    //验证车牌
    public static Boolean checkCheP(String editName) {

        // \w matches ASCII letters, digits and underscore by default, so this accepts any run of
        // exactly 7 or 8 of those.
        String pass = "^(\\w{7}|\\w{8})$";

        return Pattern.matches(pass, editName);


    }

    //验证车架
    public static Boolean checkcheJ(String editName) {

        // Exactly 17 ASCII letters and digits, with the lookahead rejecting all-digit or
        // all-letter strings; matches() covers the whole string, so no anchors are needed.
        String pass = "(?!(?:\\d+|[a-zA-Z]+)$)[\\da-zA-Z]{17}";

        return Pattern.matches(pass, editName);


    }

    //商品上传描述格式
    public static Boolean checkDescri(String text) {

        // Whole-string match of three underscore pairs joined by &, where the last pair must be 0
        // or 1 on each side: "red_L&blue_M&1_0" passes, "red_L&blue_M&2_0" fails. The lazy parts
        // may themselves hold _ or &, so extra separators inside fields still match.
        String pass = ".*?_.*?&.*?_.*?&[01]_[01]";

        Pattern p = java.util.regex.Pattern.compile(pass);
        java.util.regex.Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    //上传后天描述
    public static Boolean checkDesHF(String text) {

        // Like checkDescri, but the third pair may hold any text, so "a_b&c_d&e_f" passes; fields
        // may be empty, so "_&_&_" passes too.
        String pass = ".*?_.*?&.*?_.*?&.*?_.*?";

        Pattern p = Pattern.compile(pass);
        java.util.regex.Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        }
        return false;
    }



    //是否存在链接
    public static Boolean checkLink(String text) {

        // find() searches anywhere for a run of 10–16 letters or digits with a non-alphanumeric
        // character right before and right after it. "see (AbC1234567) now" returns true, but a
        // run at the very start or end of the text, or a run of 17 or more, does not.
        String pass = "[^\\dA-Za-z0-9][A-Za-z0-9]{10,16}[^\\dA-Za-z0-9]";

        Pattern p = Pattern.compile(pass);
        java.util.regex.Matcher m = p.matcher(text);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //运单号：去空格后长度10~21，不以LP开头，不含单引号
    public static Boolean checkBillCode(String s) {
        // Length is measured on the space-stripped text, so "12345 67890" counts as 10 and passes.
        // The LP and quote checks read the original string: "LP12345678" is rejected, as is
        // anything containing an apostrophe.
        int length = trimStrSpace(s).length();
        Boolean result = false;
        if (length < 22 && trimStrSpace(s).length() >= 10) {
            if (s.substring(0, 2).equals("LP")) {
                return result;
            }
            if (s.contains("'")) {
                return result;
            }
            return true;
        }
        return result;
    }

    //银行卡
    public static Boolean checkBankCard(String s){

        // 16 to 19 digits with no spaces or separators; no checksum is computed.
        String ss = "[0-9]{16,19}";
        return  Pattern.matches(ss,s);
    }
    //是否存在字母
    public static Boolean chenkHaveLetter(String text) {

        // True when an ASCII letter appears anywhere in the text, e.g. "12a3".
        String pass = ".*[a-zA-Z]+.*";

        Pattern p = Pattern.compile(pass);
        java.util.regex.Matcher m = p.matcher(text);
        if (m.matches()) {
            return true;
        }
        return false;
    }
    /**
     * 待付款后计时
     * @param date
     * @return
     */
    public static String waitPayTime(String date) {
        // Counts down five minutes (300000 ms) from the time in date, which is read as yyyy-MM-dd
        // HH:mm:ss in the local zone. Elapsed milliseconds are subtracted, and a GMT formatter
        // prints the rest as minutes and seconds with no zone offset: 2 minutes elapsed leaves
        // 180000 ms and gives "去支付03分00秒". Once the time is up the text stays at 00分00秒, and an
        // unparseable date gives the same.
        long time = 300000;//计时总时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        try {
            Date date1 = new Date();
            long s = date1.getTime() - simpleDateFormat.parse(date).getTime();//毫秒
            time = time - s;
            if (time < 0) {
                return "去支付" + "00分" + "00秒";
            }
            return "去支付" + formatter.format(time);

        } catch (Exception e) {
            time = 0;
            e.printStackTrace();
        }
        return "去支付" + formatter.format(time);

    }

    /**
     * Cache for isAllScreenDevice: once mHasCheckAllScreen is true, later calls return
     * mIsAllScreenDevice without measuring again; volatile makes one thread's writes visible to
     * others.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;
    /**
     * 判断是否是全面屏
     *
     * @param context 上下文
     * @return 是否是全面屏
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before measuring, so on a pre-Lollipop device, or with no WindowManager,
        // false stays cached for the rest of the process.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes the system bar areas, and the swap below makes the ratio long
            // side over short side in either orientation: 2340×1080 gives about 2.17 and counts as
            // full screen, while 1920×1080 gives about 1.78 and does not.
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }
    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    public static void hidePan(View v, Context c) {
        InputMethodManager manager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is sent only while the input method reports itself active, using the
        // window token of the given view.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void ShowKeyboard(EditText v) {
        // Requests the keyboard for v with no flags; unlike hidePan, it does not check isActive
        // first.
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }


    /**
     * 判断是否有导航栏
     *
     * @return 如果有导航栏返回true，否则返回false
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the framework boolean config_showNavigationBar, looked up by name; a zero id
        // leaves the default false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // android.os.SystemProperties.get is reached by reflection. A qemu.hw.mainkeys value
            // of "1" forces false and "0" forces true; any other value keeps the resource result.
            // Reflection errors are swallowed, so the resource result also stands then.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;


    }


    /**
     * 判断控件是否为空
     *
     * @param view 控件
     * @return 是否为空
     */
    public static boolean isEmpty(View view) {
        // EditText is tested first because it extends TextView. Both branches trim before testing,
        // so whitespace-only text counts as empty, and any other View type returns false.
        if (view instanceof EditText) {//EditText
            if (TextUtils.isEmpty(((EditText) view).getText().toString().trim()))
                return true;
        } else if (view instanceof TextView) {//TextView
            if (TextUtils.isEmpty(((TextView) view).getText().toString().trim()))
                return true;
        }
        return false;
    }

    //去空格
    public static String trimSpace(EditText e) {
        // Trims both ends, then removes every remaining ASCII space; tabs and other whitespace
        // inside the text are kept, so "a b  c" becomes "abc".
        String content = e.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            content = content.trim().replaceAll(" ", "");
        }
        return content;
    }

    //去空格
    public static String trimStrSpace(String s) {
        // Same stripping as trimSpace but on a plain string with no emptiness check, so s must be
        // non-null.
        String content = s.trim().replaceAll(" ", "");
        return content;
    }


    //验证姓名2-5
    public static boolean checkName(String editName) {
        String muser = "[\\u4e00-\\u9fa5]{2,5}";

        return java.util.regex.Pattern.matches(muser, editName);
    }

    //验证省市县
    public static boolean checkAddress(String editName) {

        // Same character range as checkName, with a length of 5 to 30.
        String muser = "[\\u4e00-\\u9fa5]{5,30}";
        return java.util.regex.Pattern.matches(muser, editName);

    }

    //最多两位小数 如: 22.35
    public static String formatDoubleNumber(double value){
        // "#" digits are optional, so trailing zeros are dropped: 3.0 gives "3" and 22.356 gives
        // "22.36".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }

    //最多一位小数 如: 22.3
    public static String formatDoubleOneNumber(double value){
        // 22.36 gives "22.4" and 5.0 gives "5".
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(value);
    }

    //去掉小数点，返回"#"
    public static String formatNullNumber(double num){
        // No fraction digits, with DecimalFormat's default half-even rounding: 2.5 gives "2" and
        // 3.5 gives "4".
        DecimalFormat df = new DecimalFormat("#" );
        return df.format(num);
    }

    //精确到小数点后两位
    public static String formatStringNumber( String num){
        DecimalFormat df = new DecimalFormat("#.##" );
        // num is parsed as a double first, so non-numeric text throws NumberFormatException;
        // "12.5" prints "12.5" and "7.00" prints "7".
        return df.format(Double.valueOf(num));
    }
    //精确到整数
    public static String formatStringNumberZero( String num){
        // "0" forces at least one integer digit and no fraction: "0.4" gives "0" and "12.6" gives
        // "13".
        DecimalFormat df = new DecimalFormat("0" );
        return df.format(Double.valueOf(num));
    }
    //保留一位小数
    public static String forDoubleTwoZero(Double data){
        // Always exactly one fraction digit: 5 gives "5.0" and 2.46 gives "2.5"; data is unboxed,
        // so it must not be null.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(data.doubleValue());
    }
    //截取到3位小数后再保留两位小数
    public static String formatThreeStringNumber( String num){
        //保留3位小数，多余位数直接舍去
        BigDecimal big = new BigDecimal(num).setScale(3, BigDecimal.ROUND_DOWN);
        // The BigDecimal step cuts to three decimals without rounding, then "0.00" rounds to two:
        // "1.23789" becomes 1.237 and then "1.24", and "1.2349" becomes 1.234 and then "1.23". num
        // must be a valid decimal string.
        double df = big.doubleValue();
        DecimalFormat df2 = new DecimalFormat("0.00");
        return df2.format(df);
    }
    //截取到3位小数后再保留两位小数
    public static String formatThreeDoubleNumber(double num){
        // String.valueOf yields the double's shortest decimal text, so truncation works on digits
        // such as "0.1" rather than on the binary expansion; the rest matches
        // formatThreeStringNumber.
        BigDecimal big = new BigDecimal(String.valueOf(num)).setScale(3, BigDecimal.ROUND_DOWN);
        double df = big.doubleValue();
        DecimalFormat df2 = new DecimalFormat("0.00");
        return df2.format(df);
    }

    //前面千位符,没有小数点
    public static String qianweiConut(double value) {
        // Groups every three digits with no decimals: 1234567.8 gives "1,234,568"; the separator
        // characters follow the default locale.
        DecimalFormat format = new DecimalFormat("#,##0");
        return format.format(value);
    }

    //保留两位小数，前面千位符
    public static String qianweifenge(double value) {
        // Up to two decimals, with grouping: 1234.5 gives "1,234.5" and 1234.567 gives "1,234.57".
        DecimalFormat format = new DecimalFormat("#,##0.##");
        return format.format(value);
    }

    //规定文字大小
    public static SpannableString changMoneysize(String edStr){
        SpannableString spannableString = new SpannableString(edStr);
        // Enlarges everything after the first character by 1.4×, leaving a leading symbol such as
        // a currency sign at normal size; the span starts at index 1, so edStr needs at least one
        // character.
        spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, edStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String formartNumber(String num) {
        String result = "";
        // num must parse as an int, or NumberFormatException is thrown. Zero and negatives give
        // "", values below 10000 come back as given, and larger ones are divided by 10000 and
        // rounded half-up to one decimal with 万 appended: "25678" gives "2.6万", and "10000" gives
        // "1.0万" because the double keeps its ".0".
        if (Integer.parseInt(num) > 0) {
            if (Integer.parseInt(num) < 10000) {
                result = num + "";
            } else {
                result = new BigDecimal((double) Integer.parseInt(num) / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            }
        }
        return result;
    }

    /**
     * Two-digit region prefixes of resident ID numbers mapped to names; checkIcNumber uses only
     * the keys, to reject unknown prefixes.
     */
    static final Map<Integer, String> zoneNum = new HashMap<>();

    static {
        zoneNum.put(11, "北京");
        zoneNum.put(12, "天津");
        zoneNum.put(13, "河北");
        zoneNum.put(14, "山西");
        zoneNum.put(15, "内蒙古");
        zoneNum.put(21, "辽宁");
        zoneNum.put(22, "吉林");
        zoneNum.put(23, "黑龙江");
        zoneNum.put(31, "上海");
        zoneNum.put(32, "江苏");
        zoneNum.put(33, "浙江");
        zoneNum.put(34, "安徽");
        zoneNum.put(35, "福建");
        zoneNum.put(36, "江西");
        zoneNum.put(37, "山东");
        zoneNum.put(41, "河南");
        zoneNum.put(42, "湖北");
        zoneNum.put(43, "湖南");
        zoneNum.put(44, "广东");
        zoneNum.put(45, "广西");
        zoneNum.put(46, "海南");
        zoneNum.put(50, "重庆");
        zoneNum.put(51, "四川");
        zoneNum.put(52, "贵州");
        zoneNum.put(53, "云南");
        zoneNum.put(54, "西藏");
        zoneNum.put(61, "陕西");
        zoneNum.put(62, "甘肃");
        zoneNum.put(63, "青海");
        zoneNum.put(64, "宁夏");
        zoneNum.put(65, "新疆");
        zoneNum.put(71, "台湾");
        zoneNum.put(81, "香港");
        zoneNum.put(82, "澳门");
        zoneNum.put(91, "国外");
    }
    static boolean validate(int year, int month, int day) {
        return true;
    }

    /**
     * Check-character table indexed by the weighted digit sum modulo 11; the entries are char
     * codes held as ints, so they compare directly with the card's chars.
     */
    static final int[] PARITYBIT = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Weights for the first 17 digits of an 18-digit number, position by position.
     */
    static final int[] POWER_LIST = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Permission names that scanQrCode passes to b_2 before the scanner opens.
     */
    private static final String[] CAMERA = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    //判断身份号码是否合理
    public static boolean checkIcNumber(String card) {
        // Checks run in this order: length 15 or 18; every char a digit except an X in the last
        // place; a known region prefix; a birth year from 1900 to this year; month 1–12; day 1–31.
        // 15-digit numbers stop there, and 18-digit numbers must also match the check character.
        boolean result = false;
        // 判断长度15位或18位
        if (card == null || (card.length() != 15 && card.length() != 18)) {
            return result;
        }

        //校验位最后位只可以是0~9 或者X
        int power = 0;
        // Upper-casing lets a lowercase x pass. Each digit except the last is multiplied by its
        // POWER_LIST weight and summed; the sum matters only for 18-digit input.
        char[] ai = card.toUpperCase().toCharArray();
        for (int i = 0;
             i < ai.length; i++) {
            if (i == ai.length - 1 && ai[i] == 'X') {
                break;
            }

            if (ai[i] < '0' || ai[i] > '9') {
                return result;
            }

            if (i < ai.length - 1) {
                // 加权因子求和
                power += (ai[i] - '0') * POWER_LIST[i];
            }

        }

        //判断省份是否正确
        if (!zoneNum.containsKey(Integer.valueOf(card.substring(0, 2)))) {
            return result;
        }

        //校验出生日期
        String birth = card.length() == 15 ? "19" + card.substring(6, 8) : card.substring(6, 10);
        int year = Integer.parseInt(birth);
        //大于当前年份，小于1900
        if (year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR)) {
            return result;
        }
        birth = card.length() == 15 ? card.substring(8, 10) : card.substring(10, 12);
        int month = Integer.parseInt(birth);
        if (month < 1 || month > 12) {
            return result;
        }

        birth = card.length() == 15 ? card.substring(10, 12) : card.substring(12, 14);
        int date = Integer.parseInt(birth);
        if (date < 1 || date > 31) {
            return result;
        }
        //校验日期是否存在月份的日期
        if (!validate(year, month, date)) {
            return result;
        }

        if (card.length() == 15) {
            return true;
        }

        //判断最后位是否正确
        result = ai[ai.length - 1] == PARITYBIT[power % 11];

        return result;
    }

    //判断电话号码是否合理
    public static boolean checkPhone(EditText e) {
        // Same pattern as checkStrPhone, but the text comes through trimSpace, so spaces typed
        // between digits are removed first.
        String telRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        String s= trimSpace(e);
        return Pattern.matches(telRegex, s);
    }

    //根据身份证号码计算年龄
    public static Integer getPersonAgeFromIdCard(String idCard){
        Integer iAge;
        // Assumes the 18-digit layout, with the birth date at positions 6–13. Age is the year
        // difference, reduced by one if this month is before the birth month, or is the same month
        // with an earlier day: a year difference of 34, month difference 0 and day difference -5
        // gives 33. A birth year equal to this year returns 0.
        Integer year = Integer.parseInt(idCard.substring(6, 10));
        Integer month = Integer.parseInt(idCard.substring(10, 12));
        Integer day = Integer.parseInt(idCard.substring(12, 14));
        Calendar cal=Calendar.getInstance();
        Integer yearNow = cal.get(Calendar.YEAR);
        Integer monthNow = cal.get(Calendar.MONTH) + 1;
        Integer dayNow = cal.get(Calendar.DATE);
        Integer iAgeYear = yearNow - year;
        Integer iAgeMonth = monthNow - month;
        Integer iAgeDay = dayNow - day;
        if(iAgeYear == 0){
            iAge = 0;
        }else{
            if(iAgeMonth<0){
                iAgeYear = iAgeYear - 1;
            }
            if (iAgeMonth == 0 && iAgeDay < 0){
                iAge = iAgeYear - 1;
            }else{
                iAge = iAgeYear;
            }
        }
        return iAge;
    }
    //身份证号码算年龄
    public static String iddNOToAge(String IdCard){
        String age=null;//年龄


        int len= IdCard.length();//获取身份证号码的长度
        if (len==18) {//对18位身份证号码的处理
            // The age is current year minus birth year, ignoring month and day.
            String sex= IdCard.substring(len-1);//获取第18位数，偶数代表女，奇数代表男
            int s= Character.getNumericValue(sex.charAt(0))%2;
            String year= IdCard.substring(6,10);//获取第6位到第10位，即出生年份
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
            int y=Integer.parseInt(sdf.format(new Date()));
            int yage=Integer.parseInt(year);
            age= String.valueOf(y-yage);
        }//对18位身份证号码的处理
        else{//对15位身份正号码的处理
            // Any length other than 18 returns the raw two-digit birth year at positions 6–7 as
            // text, e.g. "85", not a difference from today.
            String year= String.valueOf(IdCard.substring(6,8));//获取第6位到第8位，即出生年份
            age= year;
        }//对15位身份正号码的处理
        return age;
    }


    //复制到粘贴板
    public static boolean copy(Context context, String str) {
        try {
            // Places str on the clipboard as a plain-text clip labelled "Label"; any exception
            // returns false instead of propagating.
            ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            copy.setPrimaryClip(ClipData.newPlainText("Label", str));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 绑定身份
     */
    public static void bindAlias(Context context) {
        // The alias is the saved UserId plus "_FFUKA"; unBindAlias builds the same string, so both
        // read the same stored id.
        PushManager.getInstance().bindAlias(context, SPUtils.getString("UserId")+"_FFUKA");
    }

    /**
     * 解除绑定身份
     */
    public static void unBindAlias(Context context) {
        // Runs on a new thread and uses the application instance rather than the passed context.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushManager.getInstance().unBindAlias(BaseApp.getInstance(), SPUtils.getString("UserId")+"_FFUKA", true);
            }
        }).start();
    }

    /**
     * 毫秒转 分秒
     * @param time
     * @return
     */
    public static String timeConversion(long time){

        // Formatting in GMT keeps the millisecond count from being shifted by the local offset.
        // Only minutes and seconds are printed, so 3723000 ms (1 h 2 min 3 s) gives "02分03秒".
        SimpleDateFormat format = new SimpleDateFormat("mm分ss秒");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(time);
    }
    /**
     * 商家验证
     */
    public static void scanQrCode(final Activity c, final boolean writeOff) {
        // If b_2.a(c, CAMERA) is true, the scanner opens at once. Otherwise a b_2 chain is built
        // with CAMERA and two callbacks: the first opens the scanner, and the second starts
        // another chain whose callback checks b_2.a(c, CAMERA) again and opens the scanner only if
        // it now returns true.
        if (b_2.a(c, CAMERA)) {
            scanQr(c,writeOff);
        } else {
            b_2.a(c)
                    .a()
                    .a(CAMERA)
                    .a(permissions -> scanQr(c,writeOff))
                    .b(permissions -> b_2.a(c).a().a().a(() -> {
                        if (b_2.a(c, CAMERA)) {
                            scanQr(c,writeOff);
                        }
                    }).b())
                    .s_();
        }
    }
    /**
     * 商家验证
     */
    public static void scanQr(final Activity context, final boolean writeOff) {
        //扫码界面配置
        d_2 config = new d_2.a_2()
                .a("(识别二维码)")
                .d(false)
                .b(true)
                .a(true)
                .c(true)
                .c(-1)
                .b(-1)
                .a(2000)
                .f(1)
                .h(1)
                .g(25)
                .f(true)
                .e(false)
                .g(true)
                .b("扫描二维码")
                .c(writeOff ? "核销码" : "")
                .d(-1)
                .e(0xFF000000)
                .l(R.mipmap.back_ma)
                .h(false).i(false)
                .j(true)
                .i(1)
                .k(false)
                .d("选择要识别的图片")
                .l(false)
                .j(5000)
                .k(1)
                .m(true)
                .n(false)
                .a();
        // Branch order matters: text starting with "https" and containing "code" is handled as a
        // verification code before the general "http" branch, so such links never reach the
        // browser.
        cn.bertsir.zbar.e_2.a().a(config).a(context, result -> {
            if (result != null && !TextUtils.isEmpty(result.content)) {
                if (result.content.startsWith("https") && result.content.contains("code")) {

                    // The code is everything after the first "="; with no "=", indexOf gives -1
                    // and the whole text is sent. Text ending in "code=AB12" sends "AB12".
                    final int indexOf = result.content.indexOf("=");

                    int length = result.content.length();

                    final String code = result.content.substring(indexOf + 1, length);
                    new MerchantApi().getVerificationCodeDetail(code, new ProgressSubscriber<ResultObBean<VerificationCodeDetailEntity>>
                            (new ApiCallback<ResultObBean<VerificationCodeDetailEntity>>() {
                                @Override
                                public void onNext(ResultObBean<VerificationCodeDetailEntity> resultEntity) {
                                    // A true status opens ScanResultAc with the code and the
                                    // returned detail; otherwise the server's message is shown.
                                    if (resultEntity.getStatus()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("code", code);//查询详情所用的参数
                                        intent.putExtra("detail", resultEntity.getData());
                                        intent.setClass(context, ScanResultAc.class);
                                        context.startActivity(intent);
                                    } else {
                                        ToastUtils.showShort(resultEntity.getStatusMessage());
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    ToastUtils.showShort(msg);
                                }
                            }, context));

                } else if (result.content.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(result.content);
                    intent.setData(uri);
                    // The chooser opens only if some installed activity resolves the VIEW intent;
                    // otherwise a toast reports a bad link or a missing browser.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        ToastUtils.showShort("链接错误或无浏览器");
                    }
                } else if (result.type == 3 && result.content.equals("核销码")) {//核销
                    // Reached only when type is 3 and the text is exactly "核销码".
                    WriteOffCodeActivity.start(context);
                } else {//核销
                    // All other text is submitted as a shop record after every "fanscard"
                    // substring is removed, with "1" and an empty string as the other arguments.
                    new FanGatewayApi().submitShopRecord(result.content.replace("fanscard",""), "1", "", new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {
                        @Override
                        public void onNext(ResultObBean resultEntity) {
                            if (resultEntity.getStatus()) {
                                ToastUtils.showShort("核销成功");
                            } else {
                                ToastUtils.showShort(resultEntity.getStatusMessage());
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showShort(msg);

                        }
                    }, context));
                }
            } else {
                // Reached for a null result or empty content.
                ToastUtils.showShort("扫码失败！请重试");
            }
        });
    }
    public static void saveUserInfo(UserInfo userInfo) {
        // A null object, or one with an empty FToken, is skipped without any signal to the caller.
        if (userInfo!=null&&!TextUtils.isEmpty(userInfo.FToken)){

            userInfo.save();
        }
    }
    public static void saveInfo(UserInfo userInfo) {
        if(userInfo==null)return;
        // Copies the listed profile fields onto the instance from UserInfo.get() and saves it;
        // fields not listed, such as FToken, keep their current values. A null argument returns
        // before anything is written.
        UserInfo info = UserInfo.get();
        info.isBlackCard=userInfo.isBlackCard;
        info.taobaoRelationId = userInfo.taobaoRelationId;
        info.nickName = userInfo.nickName;
        info.realName = userInfo.realName;
        info.mobile = userInfo.mobile;
        info.level = userInfo.level;
        info.idCard = userInfo.idCard;
        info.city=userInfo.city;
        info.cityId=userInfo.cityId;
        info.district=userInfo.district;
        info.setDistrictId(userInfo.getDistrictId());
        info.provinceId=userInfo.provinceId;
        info.province=userInfo.province;
        info.inviteCode=userInfo.inviteCode;
        //黑卡字段
        info.blackCardExpireDate=userInfo.blackCardExpireDate;
        info.nickName = userInfo.nickName;
        info.gender=userInfo.gender;
        info.birthday=userInfo.birthday;
        info.userId=userInfo.userId;
        info.levelTitle=userInfo.levelTitle;
        info.cardImageUrl=userInfo.cardImageUrl;
        info.cardLink=userInfo.cardLink;
        UserInfo.get().userImage=userInfo.userImage;
        info.save();

    }
}
