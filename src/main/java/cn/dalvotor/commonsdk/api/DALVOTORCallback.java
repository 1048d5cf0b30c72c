package cn.dalvotor.commonsdk.api;

/**
 * A plain success callback, such as the end of the splash screen.
 */
public interface DALVOTORCallback {

    void onSuccess(Object obj);
}
