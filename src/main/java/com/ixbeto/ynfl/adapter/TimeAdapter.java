/*
 * Binds a selectable list of day or time-slot entries for item_time. The selection sets the text
 * colour. Entries with getDataTime are shown as days, with relative labels for the first two
 * positions. All other entries are time slots, hidden when they fall earlier today.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.TimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeAdapter extends c_2<TimeBean, d_2> {

    /**
     * Both formats are parsed and formatted only during binding. dayFormat also truncates a full
     * timestamp to its date.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public TimeAdapter(List<TimeBean> data) {
        super(R.layout.item_time, data);
    }

    @Override
    protected void convert(d_2 helper, TimeBean item) {
        if (item.isSelect) {
            helper.d(R.id.tv_name, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            helper.d(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
        }


        if (!TextUtils.isEmpty(item.getDataTime())) {
            try {
                // 有具体时间
                int adapterPostion = helper.getAdapterPosition();
                // Labels come from adapter position, not from the date. Rows 0 and 1 read as today
                // and tomorrow, whatever their data says.
                switch (adapterPostion) {
                    case 0:
                        helper.a(R.id.tv_name, "今天");
                        break;
                    case 1:
                        helper.a(R.id.tv_name,"明天");
                        break;
                    default:
                        // parse(String) reads only the date prefix and ignores the rest.
                        // Formatting back therefore yields just "yyyy-MM-dd".
                        long timeL = dayFormat.parse(item.getDataTime()).getTime();
                        helper.a(R.id.tv_name, dayFormat.format(timeL));
                }



            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // 有时间段
            if (item.startTime.equals("全天")) {
                helper.a(R.id.tv_name,true);
                helper.a(R.id.tv_name, item.startTime);

            } else {
                try {
                    // 判断是否是今天
                    long startTimeL = dayFormat.parse(item.startTime).getTime();
                    String startTimeS = dayFormat.format(startTimeL);
                    String currenTime = dayFormat.format(new Date().getTime());
                    if (startTimeS.equals(currenTime)) {
                        // 今天
                        int currenHour = new Date().getHours();
                        // Slots today pass true only when their start hour is after the current
                        // hour. At hour 14, a 15:xx start passes true, but 14:xx passes false with
                        // no text.
                        if (minuteFormat.parse(item.startTime).getHours() > currenHour) {
                            helper.a(R.id.tv_name,true);
                            // The label keeps only the hours after the space. "… 09:30" and "…
                            // 11:15" become "09:00 至 11:00", so both times need a space and a
                            // colon.
                            helper.a(R.id.tv_name, item.startTime.split(" ")[1].split(":")[0] + ":00 至 " + item.endTime.split(" ")[1].split(":")[0] + ":00");
                        } else {
                            helper.a(R.id.tv_name,false);
                        }
                    } else {
                        helper.a(R.id.tv_name,true);
                        helper.a(R.id.tv_name, item.startTime.split(" ")[1].split(":")[0] + ":00 至 " + item.endTime.split(" ")[1].split(":")[0] + ":00");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
