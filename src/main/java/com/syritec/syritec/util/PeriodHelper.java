package com.syritec.syritec.util;

import android.text.TextUtils;

import com.syritec.syritec.model.dto.Period;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Working hours text from a restaurant's periods. A period's day is the weekday number the server
 * sends, 0 for Sunday to 6 for Saturday, and its time is the hour and minute as HHmm (e.g. 0930),
 * as in opening hours of map places. Periods of one day are shown together.
 */
public class PeriodHelper {

    private static final String PERIODS_SEPARATOR = ", ";

    /**
     * Today's opening hours, e.g. "09:30 - 14:00, 18:00 - 23:00"; empty when the restaurant has
     * no period starting today.
     */
    public static String getTodayPeriod(List<Period> periods) {
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        List<String> times = new ArrayList<>();
        for (Period period : periods) {
            if (period.getOpen() != null && today.equals(period.getOpen().getDay())) {
                times.add(getOpenCloseTime(period));
            }
        }
        return TextUtils.join(PERIODS_SEPARATOR, times);
    }

    /**
     * One row per day that has periods, in the order the days first appear.
     */
    public static List<ItemPeriod> getConvertedPeriodItems(List<Period> periods) {
        Map<String, List<String>> timesByDay = new LinkedHashMap<>();
        for (Period period : periods) {
            if (period.getOpen() == null) {
                continue;
            }
            String day = period.getOpen().getDay();
            if (!timesByDay.containsKey(day)) {
                timesByDay.put(day, new ArrayList<String>());
            }
            timesByDay.get(day).add(getOpenCloseTime(period));
        }
        List<ItemPeriod> items = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : timesByDay.entrySet()) {
            items.add(new ItemPeriod(getDayName(entry.getKey()), TextUtils.join(PERIODS_SEPARATOR, entry.getValue())));
        }
        return items;
    }

    /**
     * "09:30 - 14:00"; only the opening time when the period has no closing time.
     */
    private static String getOpenCloseTime(Period period) {
        String open = formatTime(period.getOpen().getTime());
        if (period.getClose() == null || period.getClose().getTime() == null) {
            return open;
        }
        return open + " - " + formatTime(period.getClose().getTime());
    }

    private static String formatTime(String time) {
        if (time != null && time.length() == 4 && TextUtils.isDigitsOnly(time)) {
            return time.substring(0, 2) + ":" + time.substring(2);
        }
        return time;
    }

    /**
     * Weekday name in the device language.
     */
    private static String getDayName(String day) {
        if (day != null && day.length() == 1 && TextUtils.isDigitsOnly(day) && Integer.parseInt(day) <= 6) {
            return DateFormatSymbols.getInstance().getWeekdays()[Integer.parseInt(day) + Calendar.SUNDAY];
        }
        // Not a weekday number: shown as sent.
        return day;
    }

    /**
     * One row of the working hours list.
     */
    public static class ItemPeriod {

        private final String dayName;
        private final String openCloseTime;

        ItemPeriod(String dayName, String openCloseTime) {
            this.dayName = dayName;
            this.openCloseTime = openCloseTime;
        }

        public String getDayName() {
            return dayName;
        }

        public String getOpenCloseTime() {
            return openCloseTime;
        }
    }
}
