package com.evvanor.game.sdk.util;

import android.content.Context;

import com.evvanor.framework.plugin.PluginApi;

/**
 * Finds a resource of the plugin by its name and type; 0 when there is none.
 */
public class GetResouesId {

    public static int getPluginId(String name, String type) {
        Context context = PluginApi.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
