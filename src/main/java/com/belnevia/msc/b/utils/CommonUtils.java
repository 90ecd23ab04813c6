/*
 * Static helpers that convert dp to pixels, pick drawable and view-id calls by API level, turn
 * null text into empty text, join text with newlines, and group dates into runs of consecutive
 * days. The date grouping takes its "month.day" labels from DateUtils.getMDFromDate.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.util.TextUtils;

public class CommonUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private CommonUtils() {
    }

    public static int dp2px(float dpValue, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3.3 dp at density 2.0 gives
        // 7.1, which becomes 7.
        return (int) (dpValue * density + 0.5f);
    }


    /**
     * 获取最近一次每段日期。
     * 逻辑：相邻的时间合并，相邻指的是间隔一天，
     */
    public static List<String> getNearPieceDate(List<Date> dates){
        // Null or empty input returns this list empty, and a single date gives one label with no
        // range.
        List<String> result = new ArrayList<>();

        if(dates == null || dates.size() == 0){

        } else if(dates.size() == 1){
            result.add(DateUtils.getMDFromDate(dates.get(0)));
        } else {
            // This sorts a copy of the caller's list.
            dates = new ArrayList<>(dates);
            Collections.sort(dates);

            int begin = 0;
            int end = 0;
            // The appended current time marks the end, so the final run is closed inside the loop.
            // For example, 1 Mar, 2 Mar and 5 Mar at midnight yield "3.1~3.2" and then "3.5".
            dates.add(new Date());  //方便循环处理

            for(int i=0; i< dates.size() - 1; i++){
                long timeDiff = dates.get(i + 1).getTime() - dates.get(i).getTime();
                //一个区间的最后
                if(timeDiff == 86400000L){
                    end = i + 1;
                } else {
                    //单段
                    if(begin == end){
                        String item = DateUtils.getMDFromDate(dates.get(begin));
                        result.add(item);
                        begin = i + 1;
                        end = i + 1;
                    } else {
                        //多段
                        String item = DateUtils.getMDFromDate(dates.get(begin)) + "~" + DateUtils.getMDFromDate(dates.get(end));
                        result.add(item);
                        begin = i + 1;
                        end = i + 1;
                    }
                }
            }

        }

        return result;
    }

    public static Drawable compactGetDrawable(Context context, int resid) {
        final int version = Build.VERSION.SDK_INT;
        // API 21 added the theme-aware overload, and older levels only have the single-argument
        // form.
        if (version >= 21) {
            return context.getResources().getDrawable(resid, context.getTheme());
        } else {
            return context.getResources().getDrawable(resid);
        }
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Below API 17 this method hands out ids from 1 to 0x00FFFFFF itself. The compare-and-set loop
     * retries whenever another thread moved the counter between get and set, so each caller gets a
     * distinct value until the counter wraps.
     */
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < 17) {
            for (;;) {
                final int result = sNextGeneratedId.get();
                    // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    };

    /**
     * if str is null used empty str instead
     */
    public static CharSequence getNotNullStr (CharSequence str){
        return str == null ? "" : str;
    }

    /**
     * 换行聚合
     */
    public static String getLineText(String origin, String newStr){
        // An origin that is null, empty or only whitespace is replaced by newStr. Otherwise newStr
        // goes on a new line, so "a" and "b" give "a\nb".
        if(TextUtils.isEmpty(origin) || origin.trim().length() == 0){
            origin = newStr;
        } else {
            origin = origin + "\n" + newStr;
        }
        return origin;
    }
}
