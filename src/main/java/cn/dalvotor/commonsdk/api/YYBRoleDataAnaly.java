package cn.dalvotor.commonsdk.api;

/**
 * Sharing, for a channel that offers it.
 */
public interface YYBRoleDataAnaly {

    void share(String desc, String callbackInfo);
}
