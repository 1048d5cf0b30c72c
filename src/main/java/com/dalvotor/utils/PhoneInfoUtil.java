/*
 * Collects device, network and app details for an Android client, mostly as plain strings with
 * fixed fallback values instead of exceptions. Identifier lookups share one chain: the OAID held
 * in memory by OaidUtil, then the copy stored under the "dalvotor_oaid" preference key (pushed
 * back into OaidUtil when found), then a digit string built from Build fields. Manifest meta-data
 * readers go through ManifestUtil. A private preferences file keeps one notice on/off flag that
 * the getter and setter share.
 */
package com.dalvotor.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.dalvotor.commonsdk.util.SpUtils;
import cn.dalvotor.commonsdk.util.log.FLogger;
import com.dalvotor.utils.util.LocationUtil;
import com.evvanor.framework.plugin.utils.PermissionUtil;
import com.evvanor.game.sdk.util.futils.ManifestUtil;

public class PhoneInfoUtil {
	/**
	 * Read once when the class loads, and usable without an instance, unlike the two instance
	 * fields below.
	 */
	public static String brand = android.os.Build.BRAND;
	public static String model = android.os.Build.MODEL;
	/**
	 * Instance fields, so a PhoneInfoUtil object must be created to read them.
	 */
	public int androidLevel = android.os.Build.VERSION.SDK_INT;
	public String androidVersion = android.os.Build.VERSION.RELEASE;

	/**
	 * Returns the label the package manager resolves for this app, or null when the lookup throws,
	 * since verName stays unset.
	 */
	public static synchronized String getAppName(Context context) {
		String verName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
			verName = applicationInfo.loadLabel(packageManager).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verName;
	}

	public static String getImeiFitstCode(Context mContext) {
		// Without READ_PHONE_STATE the telephony service is not touched and the result comes
		// straight from the OAID chain.
		if(!PermissionUtil.checkPermission(mContext,Manifest.permission.READ_PHONE_STATE)){
			if(!TextUtils.isEmpty(OaidUtil.getInstance().getOaid())){
				return OaidUtil.getInstance().getOaid();
			}

			String oaidLocal = SpUtils.getStringValue(mContext,"dalvotor_oaid");
			if(TextUtils.isEmpty(oaidLocal) == false){
				OaidUtil.getInstance().setOaid(oaidLocal);
				return oaidLocal;
			}

			return getCustomImei(mContext);
		}
		TelephonyManager telephonymanager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = "";
		try {
			if (telephonymanager != null) {
				// API levels above 28 use getImei, older ones getDeviceId.
				if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.P){
					imei = telephonymanager.getImei();
				}else{
					imei = telephonymanager.getDeviceId();
				}

				FLogger.d("imei:" + imei);
				// An empty or null device id is treated like a denied permission and falls back to
				// the OAID chain.
				if(TextUtils.isEmpty(imei)){
					if(!TextUtils.isEmpty(OaidUtil.getInstance().getOaid())){
						return OaidUtil.getInstance().getOaid();
					}

					String oaidLocal = SpUtils.getStringValue(mContext,"dalvotor_oaid");
					if(TextUtils.isEmpty(oaidLocal) == false){
						OaidUtil.getInstance().setOaid(oaidLocal);
						return oaidLocal;
					}

					return getCustomImei(mContext);
				}
				return imei;
			}
		} catch (Exception e) {
			FLogger.d("Exception while get imei: " + e.getMessage());
		}

		// Reached when the telephony service is null or the lookup threw.
		if(!TextUtils.isEmpty(OaidUtil.getInstance().getOaid())){
			return OaidUtil.getInstance().getOaid();
		}

		String oaidLocal = SpUtils.getStringValue(mContext,"dalvotor_oaid");
		if(TextUtils.isEmpty(oaidLocal) == false){
			OaidUtil.getInstance().setOaid(oaidLocal);
			return oaidLocal;
		}
		return getCustomImei(mContext);
	}


	/**
	 * Same first two steps as the identifier fallback, but ends with an empty string instead of a
	 * generated id, so callers can tell that no OAID is known.
	 */
	public static String getOaidCode(Context mContext) {
		if(!TextUtils.isEmpty(OaidUtil.getInstance().getOaid())){
			return OaidUtil.getInstance().getOaid();
		}

		String oaidLocal = SpUtils.getStringValue(mContext,"dalvotor_oaid");
		if(TextUtils.isEmpty(oaidLocal) == false){
			OaidUtil.getInstance().setOaid(oaidLocal);
			return oaidLocal;
		}
		return "";
	}

	private static String getCustomImei(Context context) {
		// Each Build field adds its length modulo 10 as one digit after the fixed prefix; for
		// example a BOARD of length 12 adds "2" and a MODEL of length 7 adds "7". The result
		// depends only on the build, so repeated calls on one device give the same string.
		String m_szDevIDShort = "zjwl" + android.os.Build.BOARD.length() % 10 + android.os.Build.BRAND.length() % 10
				+ android.os.Build.CPU_ABI.length() % 10 + android.os.Build.DEVICE.length() % 10
				+ android.os.Build.DISPLAY.length() % 10 + android.os.Build.HOST.length() % 10
				+ android.os.Build.ID.length() % 10 + android.os.Build.MANUFACTURER.length() % 10
				+ android.os.Build.MODEL.length() % 10 + android.os.Build.PRODUCT.length() % 10
				+ android.os.Build.TAGS.length() % 10 + android.os.Build.TYPE.length() % 10
				+ android.os.Build.USER.length() % 10; // 13 digits
		return m_szDevIDShort;
	}

	
	/**
	 * Returns whatever WifiInfo reports, or an empty string if the service lookup or call throws.
	 */
	public static String getMacAddress(Context mContext) {
		try {
			WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();

			return info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	// 获取手机分辨率
	public static String getDisplay(Context mContext) {
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Formatted as width*height in pixels, for example "1080*2340".
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static String getPhoneType() {
		try {
			return Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getOper(Context mContext) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			// An empty operator code falls through to the "4" fallback, as does any exception.
			String imsi = telephonyManager.getSimOperator();

			if (imsi.length() > 0)
				return imsi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "4";
	}

	public static String getLocation(Context mContext) {

		try {
			Location location = LocationUtil.getLocations(mContext);
			if (location != null) {
				// Returned as "latitude,longitude"; "0,0" covers both no fix and a failed lookup.
				return location.getLatitude() + "," + location.getLongitude();
			}
		} catch (Exception e) {
		}
		return "0,0";
	}

	/**
	 * 获取手机网络类型
	 *
	 * @param ctx
	 * @return 1 移动网络(类型3/5/6/8/12)，2 其他移动网络，3 WiFi，4 无网络或获取失败
	 */
	public static String getNet(Context ctx) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			State mobile = mobileInfo.getState();
			State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

			// Mobile is checked first, so with both mobile and WiFi connected the result is a
			// mobile code. For example an LTE subtype is not among the five listed cases and gives
			// "2".
			if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
				int nType = mobileInfo.getSubtype();
				switch (nType) {
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return "1";
				default:
					return "2";
				}
			} else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
				return "3";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "4";
	}

	/**
	 * 渠道id, from the meta-data DALVOTOR_PLATFORM_CHANLEID; -1 when it is absent or not a number.
	 */
	public static int getplatformChanleId(Context mContext) {
		try {
			// Whitespace around the meta-data value is trimmed before parsing, so " 12 " yields
			// 12.
			return Integer.parseInt(ManifestUtil.getMetaString(mContext, "DALVOTOR_PLATFORM_CHANLEID").trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean getHasLogo(Context mContext) {
		// Only the exact lowercase string "true" counts; any other value or no value gives false.
		return "true".equals(ManifestUtil.getMetaString(mContext, "DALVOTOR_HAS_LOGO"));
	}

	public static String getRealAppid(Context mContext) {
		return ManifestUtil.getMetaString(mContext, "DALVOTOR_REAL_APPID");
	}

	public static boolean getNoticeState(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences("kkk_notice_state", Context.MODE_PRIVATE);

		// Defaults to true when the flag has never been stored.
		return sp.getBoolean("notice_state", true);
	}

	public static void setNoticeState(Context mContext, boolean state) {
		SharedPreferences sp = mContext.getSharedPreferences("kkk_notice_state", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("notice_state", state);
		// commit writes synchronously, so getNoticeState sees the new value as soon as this
		// returns.
		editor.commit();
	}
}
