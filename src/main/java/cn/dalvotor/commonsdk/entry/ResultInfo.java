package cn.dalvotor.commonsdk.entry;

import com.evvanor.framework.plugin.msg.commonsdk.model.CommonResultInfo;

/**
 * A server answer as the common SDK hands it on.
 */
public class ResultInfo extends CommonResultInfo {
}
