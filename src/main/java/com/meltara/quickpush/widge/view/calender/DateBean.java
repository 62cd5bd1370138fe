/*
 * Holds one calendar cell's state and turns it into display values for data binding: formatted
 * date strings, a start/end label, and color resource ids for the background and the day number.
 * Selection and range position are observable fields, so bound views refresh when they change,
 * while the derived getters read them on demand. rangeState is 0 for none, 1 and 3 for the
 * selected range ends, and 2 for days inside a range.
 */
package com.meltara.quickpush.widge.view.calender;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.meltara.quickpush.R;

public class DateBean {
    /**
     * 年份
     */
    private int year = 2018;

    /**
     * 月份
     */
    private int month;
    /**
     * 日期
     */
    private int date;

    /**
     * 星期几
     */
    private int day;

    /**
     * 顶部标签显示文字
     */
    private String label;


    /**
     * 是否高亮
     */
    private boolean highlighted;

    /**
     * 是否选中
     */
    private ObservableBoolean selected = new ObservableBoolean();

    /**
     * 是否为今天
     */
    private boolean today;

    /**
     * 日期备注，可自定义
     */
    private String note;

    /**
     * 位于时间区间内的状态
     * 0:无状态，1:时间区间开始（选中）,2:时间区间中间，3:时间区间结束(选中)
     */
    private ObservableInt rangeState = new ObservableInt();

    /**
     * 日期是否可用
     */
    private boolean enabled = true;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }


    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSelected() {
        return selected.get();
    }

    /**
     * Setting through the observable notifies bound views; the field object itself is never
     * replaced.
     */
    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public int getRangeState() {
        return rangeState.get();
    }

    public void setRangeState(int rangeState) {
        this.rangeState.set(rangeState);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 返回格式为yyyy-MM-dd, month和date小于10，将补0
     *
     * @return 返回当前对象转换的字符串
     */
    public String toDateString() {

        // Numbers below 10 get a leading zero, so month 6 and date 5 become "06" and "05", and
        // both are joined after the year with hyphens.
        String monthDesc = month < 10 ? String.format("0%d", month) : String.format("%d", month);
        String dateDesc = date < 10 ? String.format("0%d", date) : String.format("%d", date);

        return year + "-" + monthDesc + "-" + dateDesc;
    }


    /**
     * 获取日期的年月
     *
     * @return 返回格式为 2018年06月
     */
    public String getYearMonthText() {
        String monthDesc = month < 10 ? String.format("0%d", month) : String.format("%d", month);
        // Uses the same zero padding as toDateString, so month 6 yields the year followed by 年06月.
        return year + "年" + monthDesc + "月";
    }

    /**
     * 获取选中日期的文字描述，开始或结束
     *
     * @return 开始/结束
     */
    public String getRangeStatusText() {
        // Both checks require selection, so a range state of 1 or 3 on an unselected day still
        // gives an empty string.
        if (isSelected() && getRangeState() == 1) {
            return "开始";
        } else if (isSelected() && getRangeState() == 3) {
            return "结束";
        } else {
            return "";
        }
    }

    /**
     * 是否为时间段开始或结束点
     *
     * @return True:是，False：不是
     */
    public boolean isRangeEndpoint() {
        return isSelected() && (getRangeState() == 1 || getRangeState() == 3);
    }

    /**
     * 获取日期的背景颜色
     *
     * @return 颜色资源id
     */
    public int getRangeColor() {
        // White is kept for unselected days and for any range state other than 1, 2 or 3. Range
        // ends use color_red_FC5F46 and days inside the range use the lighter color_red_FFE8E3.
        int colorResId = R.color.white;
        if (isSelected()) {
            switch (getRangeState()) {
                case 1:
                case 3:
                    colorResId = R.color.color_red_FC5F46;
                    break;
                case 2:
                    colorResId = R.color.color_red_FFE8E3;
                    break;
            }
        }
        return colorResId;
    }

    /**
     * 日期数字的颜色
     *
     * @return 颜色资源id
     */
    public int getDayColor() {
        // Reads the range state without checking selection, so an endpoint day is white even when
        // disabled or highlighted. The checks run in priority order: endpoint, then disabled, then
        // highlighted, then the default.
        int rangeColor = getRangeState();
        if (rangeColor == 1 || rangeColor == 3) {
            //起始或结束日期，白色
            return R.color.white;
        }
        if (!enabled) {
            //不可用的日期，灰色
            return R.color.color_gray_C2C2C2;
        }
        if (highlighted) {
            //高亮，红色
            return R.color.color_red_FC5F46;
        } else {
            //默认黑色
            return R.color.common_color_333;
        }
    }

    /**
     * 日期中间位置主要显示的
     *
     * @return 今天或日期数字
     */
    public String getDisplayText() {
        // The today flag replaces the day number with the word 今天.
        return today ? "今天" : String.valueOf(date);
    }

    @Override
    public String toString() {
        return "DateBean{" +
                "year=" + year +
                ", month=" + month +
                ", date=" + date +
                '}';
    }


}
