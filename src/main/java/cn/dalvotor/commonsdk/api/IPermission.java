package cn.dalvotor.commonsdk.api;

/**
 * Permission results, for a channel that asks for permissions.
 */
public interface IPermission {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
