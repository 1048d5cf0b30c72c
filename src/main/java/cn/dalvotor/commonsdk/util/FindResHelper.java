package cn.dalvotor.commonsdk.util;

import android.app.Application;

/**
 * Keeps the application whose resources the SDK finds by name.
 */
public class FindResHelper {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
