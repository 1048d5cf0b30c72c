package cn.dalvotor.commonsdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
    /**
     * The format of the downtime window that the server sends.
     */
    public static final String DOWN_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * True while now lies between start and end, both included; false when either can't be read.
     */
    public static boolean checkDownTime(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DOWN_TIME_FORMAT, Locale.CHINA);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            Date now = new Date();
            return !now.before(start) && !now.after(end);
        } catch (ParseException e) {
            Logger.d("commonsdk", "宕机时间格式错误 " + startTime + " - " + endTime);
            return false;
        }
    }

    /**
     * The name of this process, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
