/*
 * Lets the user pick either a single month or a day range, and writes each pick straight into
 * static Calendar fields held by the calling screens. initData reads the "from" extra and the
 * "purse_choose" preference to choose between day mode (start and end labels) and month mode
 * (start label only), fills the labels from those statics, then calls initPicker. initPicker
 * rebuilds the picker around the current static date, and its selection lambda stores a fresh
 * Calendar and updates the label chosen by pickerTarget. The confirm button returns the label
 * texts rather than the statics, so labels and statics have to move together.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.f.c_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityMoneySelectDateBinding;
import com.ixbeto.ynfl.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker screen. The "from" extra decides whose static calendars are read and overwritten: 0
 * and 2 are MoneyDetailsActivity (income and expense details), 1 is
 * FokaIncomeMainAc.selectedCalendar. The choice goes back to the caller as result extras.
 */
public class MoneySelectDateAc extends BaseVMActivity<ViewModel, ActivityMoneySelectDateBinding> {

    /**
     * Day-mode labels and the "start"/"end" extras use this year-month-day pattern, while month
     * mode uses monthFormat below; both format with the default locale.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");//格式化输出
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");//格式化输出

    /**
     * Replaced by every initPicker call, and the end label's click handler calls into it, so it
     * must be built before that label is tapped.
     */
    private c_2 pickerView;

    /**
     * Read once from the "from" extra, default 0; values 0 and 2 take identical paths in every
     * method, while 1 works on FokaIncomeMainAc.selectedCalendar instead of MoneyDetailsActivity.
     */
    private int fromType;
    //当前选择的日期：1 开始，2 结束
    private int pickerTarget = 1;

    /**
     * Holds the same object as the caller's static calendar, not a copy, and is passed to the
     * picker builder in initPicker.
     */
    private Calendar selectedCalendar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_select_date;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onBindingReady(ActivityMoneySelectDateBinding binding) {

    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        binding.titleBar.titleText.setText("选择时间");
        fromType = getIntent().getIntExtra("from", 0);
        // Day mode shows both labels, with the start in red as the active target and the end in
        // grey; month mode hides the separator and end label and shows year-month only.
        // MoneyDetailsActivity.startDate, and endDate in day mode, must be non-null before this
        // screen starts, since getTime is called on them.
        if (fromType == 0) {
            if (SPUtils.getBoolean("purse_choose")) {
                binding.modeText.setText("按天选择");
                binding.dateSeparator.setVisibility(View.VISIBLE);
                binding.endDateText.setVisibility(View.VISIBLE);
                binding.startDateText.setText(dayFormat.format(MoneyDetailsActivity.startDate.getTime()));
                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                binding.endDateText.setText(dayFormat.format(MoneyDetailsActivity.endDate.getTime()));
                binding.endDateText.setTextColor(Color.parseColor("#999999"));
            } else {
                binding.modeText.setText("按月选择");
                binding.dateSeparator.setVisibility(View.GONE);
                binding.endDateText.setVisibility(View.GONE);
                binding.startDateText.setText(monthFormat.format(MoneyDetailsActivity.startDate.getTime()));
                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
            }
        } else if (fromType == 1) {
            // Screen 1 is month-only: the mode switch is hidden and the label comes from
            // FokaIncomeMainAc.selectedCalendar, which must be non-null here.
            binding.modeText.setText("按月选择");
            binding.dateSeparator.setVisibility(View.GONE);
            binding.endDateText.setVisibility(View.GONE);
            binding.switchModeLayout.setVisibility(View.GONE);
            binding.startDateText.setText(monthFormat.format(FokaIncomeMainAc.selectedCalendar.getTime()));
            binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
        } else {
            // Same handling as fromType 0, reached for 2 and for any value other than 0 or 1.
            if (SPUtils.getBoolean("purse_choose")) {
                binding.modeText.setText("按天选择");
                binding.dateSeparator.setVisibility(View.VISIBLE);
                binding.endDateText.setVisibility(View.VISIBLE);
                binding.startDateText.setText(dayFormat.format(MoneyDetailsActivity.startDate.getTime()));
                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                binding.endDateText.setText(dayFormat.format(MoneyDetailsActivity.endDate.getTime()));
                binding.endDateText.setTextColor(Color.parseColor("#999999"));
            } else {
                binding.modeText.setText("按月选择");
                binding.dateSeparator.setVisibility(View.GONE);
                binding.endDateText.setVisibility(View.GONE);
                binding.startDateText.setText(monthFormat.format(MoneyDetailsActivity.startDate.getTime()));
                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
            }
        }
        // Runs last, so the picker starts from the same statics just shown in the labels.
        initPicker();
    }


    @Override
    protected void initListeners() {
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> MoneySelectDateAc.this.exitActivity());
        // Flips the stored purse_choose flag, which initData reads again on the next visit, and
        // resets the labels to the "请选择" placeholder instead of a date.
        binding.switchMode.setOnClickListener(v -> {//切换按天/按月选择
            int f = fromType;
            if (f == 0) {
                if (SPUtils.getBoolean("purse_choose")) {
                    SPUtils.putBoolean("purse_choose", false);
                    binding.modeText.setText("按月选择");
                    binding.dateSeparator.setVisibility(View.GONE);
                    binding.endDateText.setVisibility(View.GONE);
                    // Until a new date is picked the label holds this placeholder, and confirm
                    // returns it as the "start" extra.
                    binding.startDateText.setText("请选择");
                    binding.startDateText.setTextColor(Color.parseColor("#999999"));
                } else {
                    SPUtils.putBoolean("purse_choose", true);
                    binding.modeText.setText("按天选择");
                    binding.dateSeparator.setVisibility(View.VISIBLE);
                    binding.endDateText.setVisibility(View.VISIBLE);
                    binding.startDateText.setText("请选择");
                    binding.startDateText.setTextColor(Color.parseColor("#999999"));
                    binding.endDateText.setText("请选择");
                    binding.endDateText.setTextColor(Color.parseColor("#999999"));
                    // Entering day mode always makes the start label the active target; the grey
                    // set just above is overridden so start ends up red and end grey.
                    pickerTarget = 1;
                    binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                    binding.endDateText.setTextColor(Color.parseColor("#999999"));
                }
                // Rebuilt so the flag array passed to the builder is recomputed from the new
                // purse_choose value.
                initPicker();
            } else if (f == 2) {
                if (SPUtils.getBoolean("purse_choose")) {
                    SPUtils.putBoolean("purse_choose", false);
                    binding.modeText.setText("按月选择");
                    binding.dateSeparator.setVisibility(View.GONE);
                    binding.endDateText.setVisibility(View.GONE);
                    binding.startDateText.setText("请选择");
                    binding.startDateText.setTextColor(Color.parseColor("#999999"));
                } else {
                    SPUtils.putBoolean("purse_choose", true);
                    binding.modeText.setText("按天选择");
                    binding.dateSeparator.setVisibility(View.VISIBLE);
                    binding.endDateText.setVisibility(View.VISIBLE);
                    binding.startDateText.setText("请选择");
                    binding.startDateText.setTextColor(Color.parseColor("#999999"));
                    binding.endDateText.setText("请选择");
                    binding.endDateText.setTextColor(Color.parseColor("#999999"));
                    pickerTarget = 1;
                    binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                    binding.endDateText.setTextColor(Color.parseColor("#999999"));
                }
                initPicker();
            } else {
                // Reached for fromType 1 and any value other than 0 or 2; it only forces month
                // mode and does not rebuild the picker.
                SPUtils.putBoolean("purse_choose", false);
                binding.dateSeparator.setVisibility(View.GONE);
                binding.endDateText.setVisibility(View.GONE);
            }
        });
        binding.startDateText.setOnClickListener(v -> {
            // Only retargets later picks to the start date; unlike the end label handler, no
            // picker call is made here.
            pickerTarget = 1;
            binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
            binding.endDateText.setTextColor(Color.parseColor("#999999"));
        });
        binding.endDateText.setOnClickListener(v -> {
            pickerTarget = 2;
            // Passes MoneyDetailsActivity.startDate to the picker whatever fromType is, so screen
            // 1's calendar is not used here.
            pickerView.a(MoneyDetailsActivity.startDate);
            binding.startDateText.setTextColor(Color.parseColor("#999999"));
            binding.endDateText.setTextColor(Color.parseColor("#FF5C4F"));
        });
        binding.confirmButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The mode is recovered from the mode label's text, so these strings must match those
            // set in initData and the switch handler exactly. Type 1 sends a day range with
            // "start" and "end", type 2 a month with "start" only; if neither matches, the result
            // carries no extras.
            if (binding.modeText.getText().toString().equals("按天选择")) {
                intent.putExtra("start", binding.startDateText.getText().toString());
                intent.putExtra("end", binding.endDateText.getText().toString());
                intent.putExtra("type", 1);
            } else if (binding.modeText.getText().toString().equals("按月选择")) {
                intent.putExtra("type", 2);
                intent.putExtra("start", binding.startDateText.getText().toString());
            }
            // RESULT_OK is sent whatever the labels show, including the placeholder.
            setResult(Activity.RESULT_OK, intent);
            exitActivity();
        });
    }

    /**
     * Builds a new picker on each call; selectedCalendar is re-read from the statics first so the
     * rebuilt picker reflects any earlier picks.
     */
    private void initPicker() {
        //init picker

        if (fromType == 0) {
            selectedCalendar = MoneyDetailsActivity.startDate;
        } else if (fromType == 2) {
            selectedCalendar = MoneyDetailsActivity.startDate;
        } else {
            selectedCalendar = FokaIncomeMainAc.selectedCalendar;
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 here is February; hour, minute and second keep
        // the current time of day because only year, month and day are set.
        startDate.set(2018, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // For any fromType but 0 the upper bound becomes midnight on the 1st of the previous
        // month: in January MONTH is 0, so 0 - 1 = -1 and the lenient Calendar rolls back to
        // December of the prior year. For fromType 0 the bound stays at the current moment.
        if (fromType != 0) {
            endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 1, 1, 0, 0, 0);
        }
        //时间选择器
        pickerView = new b_2(this, (date, v) -> {//选中事件回调
        })
                .a(date -> {
                    // Each pick builds a new Calendar and assigns it to the static, so earlier
                    // references such as selectedCalendar keep the old date.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    if (fromType == 0) {
                        // In day mode pickerTarget decides whether the start or end static and
                        // label are updated; month mode always writes the start date.
                        if (SPUtils.getBoolean("purse_choose")) {
                            if (pickerTarget == 1) {
                                MoneyDetailsActivity.startDate = calendar;
                                binding.startDateText.setText(dayFormat.format(date));
                                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                            } else {
                                MoneyDetailsActivity.endDate = calendar;
                                binding.endDateText.setText(dayFormat.format(date));
                                binding.endDateText.setTextColor(Color.parseColor("#FF5C4F"));
                            }
                        } else {
                            MoneyDetailsActivity.startDate = calendar;
                            binding.startDateText.setText(monthFormat.format(date));
                            binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));

                        }
                    } else if (fromType == 2) {
                        // Identical to the fromType 0 branch.
                        if (SPUtils.getBoolean("purse_choose")) {
                            if (pickerTarget == 1) {
                                MoneyDetailsActivity.startDate = calendar;
                                binding.startDateText.setText(dayFormat.format(date));
                                binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));
                            } else {
                                MoneyDetailsActivity.endDate = calendar;
                                binding.endDateText.setText(dayFormat.format(date));
                                binding.endDateText.setTextColor(Color.parseColor("#FF5C4F"));
                            }
                        } else {
                            MoneyDetailsActivity.startDate = calendar;
                            binding.startDateText.setText(monthFormat.format(date));
                            binding.startDateText.setTextColor(Color.parseColor("#FF5C4F"));

                        }
                    } else {
                        // For screen 1 the static month and the start label are updated.
                        FokaIncomeMainAc.selectedCalendar = calendar;
                        binding.startDateText.setText(monthFormat.format(date));
                    }

                })
                .a(selectedCalendar)
                .a(startDate, endDate)
                .a(R.layout.item_pickerview_custom, v -> {
                    // 使用自定义布局,该回调会返回当前view，可以实现更多功能

                })
                .a(new boolean[]{true, true, SPUtils.getBoolean("purse_choose"), false, false, false})
                .b(false)
                .c(Color.parseColor("#EAEAEA"))
                .a(binding.pickerContainer)
                .a();
        pickerView.b(false);
        pickerView.a(false);
    }
}
