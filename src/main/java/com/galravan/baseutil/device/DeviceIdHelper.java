/*
 * Derives and persists a device identifier and related ids, keeping each in a public static field
 * backed by the private device_id.xml preferences file. getDeviceId walks a fixed order: in-memory
 * uid, stored uid, stored generated id, MD5 of the IMEI, MD5 of ANDROID_ID, then a fresh random
 * id. It records both the value and its source through setUid. getIMEI, getAndroidIdForUid,
 * getInstanceId and getMMUid each check the static field, then the preferences, then the platform
 * or a random UUID. getSysStr and saveSysValue are this class's only access to the preferences
 * file.
 */
package com.galravan.baseutil.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galravan.baseutil.StringUtils;
import com.galravan.baseutil.app.AppContext;
import com.galravan.baseutil.log.MDLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceIdHelper {
	private static final String TAG = "[DeviceHelper]";

	public static String androidid;

	/**
	 * Keys inside PREFS_FILE; changing any of these strings strands values already stored under
	 * the old key.
	 */
	public static final String KEY_ANDROIDID_CACHE = "_KEY_ANDROIDID_CACHE";
	public static final String KEY_UID_CACHE = "_KEY_UID_CACHE";
	public static final String KEY_UID_TYPE_CACHE = "_KEY_UID_TYPE_CACHE";

	// 通过 getMMUid 方法生成
	public static final String KEY_DEVICE_MMUID = "_KEY_DEVICE_MMUID";

	// 通过 getIMEI 方法生成
	public static final String PUBLIC_PREFERENCE_KEY_IMEI = "_PUBLIC_PREFERENCE_KEY_IMEI";
	// 通过 getInstanceId 方法生成
	public static final String PUBLIC_PREFERENCE_KEY_INSTANCE_ID = "_PUBLIC_PREFERENCE_KEY_INSTANCE_ID";

	/**
	 * 获取 {@link Settings.Secure#ANDROID_ID ANDROID_ID}，获取失败时返回空字符串
	 *
	 * @return ANDROID_ID
	 */
	public static String getAndroidId() {

		String androidId = "";
		Map<String, String> info = new HashMap<String, String>();
		try {
			androidId = Settings.Secure.getString(AppContext.getContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			info.put("android_id", androidId);
		} catch (Throwable e) {
			MDLog.e(TAG, e.getLocalizedMessage());
		}

		return androidId;
	}

	/**
	 * @return 无 imei 时的 androidid String ( assist for getDeviceId)
	 */
	public static String getAndroidIdForUid() {
		// Caches ANDROID_ID in the static field and the preferences. An empty platform result is
		// still saved, but empty counts as a miss, so the next call queries the platform again.
		if (!StringUtils.isEmpty(DeviceIdHelper.androidid)) {
			return DeviceIdHelper.androidid;
		}
		DeviceIdHelper.androidid = getSysStr(KEY_ANDROIDID_CACHE, "");
		if (StringUtils.isEmpty(DeviceIdHelper.androidid)) {
			DeviceIdHelper.androidid = getAndroidId();
			saveSysValue(KEY_ANDROIDID_CACHE, DeviceIdHelper.androidid);
		}
		return DeviceIdHelper.androidid;
	}

	/**
	 * 获取设备ID。<br>
	 * 依次使用：内存缓存、本地缓存的 uid、本地保存的 mmuid、IMEI 的 md5、
	 * ANDROID_ID 的 md5，都没有时生成新的 mmuid。
	 *
	 * @return 设备ID
	 */
	public static String getDeviceId() {
		// A non-empty uid is returned directly. The stored-uid path restores uidType from the
		// file; every other path goes through setUid, which writes both values.
		if (StringUtils.notEmpty(DeviceIdHelper.uid)) {
			return DeviceIdHelper.uid;
		}
		// read from xml
		DeviceIdHelper.uid = getSysStr(KEY_UID_CACHE, "");
		if (StringUtils.notEmpty(DeviceIdHelper.uid)) {
			DeviceIdHelper.uidType = getSysStr(KEY_UID_TYPE_CACHE, "");
			return DeviceIdHelper.uid;
		}
		// get local mmuid
		String mmUid = getSysStr(KEY_DEVICE_MMUID, "");
		if (StringUtils.notEmpty(mmUid)) {
			setUid(mmUid, "mmuid");
			return DeviceIdHelper.uid;
		}
		String imei = getIMEI();
		if (!TextUtils.isEmpty(imei)) {
			setUid(StringUtils.md5(imei), "imei");
			return DeviceIdHelper.uid;
		}
		// if has no imei, use android_id for uid
		String androidid = getAndroidIdForUid();
		if (StringUtils.notEmpty(androidid)) {
			setUid(StringUtils.md5(androidid), "androidid");
			return DeviceIdHelper.uid;
		}
		// generate a new mmuid
		mmUid = getMMUid();
		// If no mmuid could be made, uid becomes "" and is saved, and since empty counts as a
		// miss, the next call runs the whole chain again.
		setUid(StringUtils.notEmpty(mmUid) ? mmUid : "", "mmuid");
		return DeviceIdHelper.uid;
	}

	public static String imei;

	// android 10版本开始不再允许应用访问非重置备份不可变的设备标识符
	public static String getIMEI() {
		String imei = DeviceIdHelper.getStoreIMEI();
		if (!TextUtils.isEmpty(imei)) {
			DeviceIdHelper.imei = imei;
			return DeviceIdHelper.imei;
		}
		try {
			// The hardware id is read only below API 29 with READ_PHONE_STATE granted, and a
			// SecurityException is swallowed. Otherwise imei keeps the empty stored value, and
			// getDeviceId moves on to ANDROID_ID.
			if (Build.VERSION.SDK_INT < 29) {
				if (BaseDeviceUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
					TelephonyManager telephonyManager = (TelephonyManager) AppContext
							.getContext().getSystemService(
									Context.TELEPHONY_SERVICE);
					imei = telephonyManager.getDeviceId();
					if (!TextUtils.isEmpty(imei)) {
						// save
						DeviceIdHelper.saveSysValue(PUBLIC_PREFERENCE_KEY_IMEI,
								imei);
					}
				}
			}
		} catch (SecurityException e) {

		}
		DeviceIdHelper.imei = imei;
		return DeviceIdHelper.imei;
	}

	public static String instanceId;

	/**
	 * @return InstanceId of app, a random token for each install instance.
	 */
	public static String getInstanceId() {
		if (!TextUtils.isEmpty(DeviceIdHelper.instanceId)) {
			return DeviceIdHelper.instanceId;
		}

		DeviceIdHelper.instanceId = getSysStr(PUBLIC_PREFERENCE_KEY_INSTANCE_ID,
				"");
		// The new value is the MD5 of a random UUID plus the current time, so it changes whenever
		// the preferences file is cleared.
		if (StringUtils.isEmpty(DeviceIdHelper.instanceId)) {
			// generate
			DeviceIdHelper.instanceId = StringUtils
					.md5("" + UUID.randomUUID() + System.currentTimeMillis());
			// save
			DeviceIdHelper.saveSysValue(PUBLIC_PREFERENCE_KEY_INSTANCE_ID,
					DeviceIdHelper.instanceId);
		}
		return DeviceIdHelper.instanceId;
	}

	public static String sMMUid;

	public static String getMMUid() {
		String mmuid = getStoreMMUid();
		if (!TextUtils.isEmpty(mmuid)) {
			sMMUid = mmuid;
			return sMMUid;
		}
		try {
			// generate
			mmuid = StringUtils.md5(UUID.randomUUID() + ""
					+ System.currentTimeMillis());
			// save
			saveSysValue(KEY_DEVICE_MMUID, mmuid);
		} catch (Throwable e) {
			MDLog.printErrStackTrace("DeviceUtils", e);
		}
		sMMUid = mmuid;
		return sMMUid;
	}

	public static String getStoreIMEI() {
		return TextUtils.isEmpty(DeviceIdHelper.imei) ? getSysStr(
				PUBLIC_PREFERENCE_KEY_IMEI, "") : DeviceIdHelper.imei;
	}

	public static String getStoreMMUid() {
		return TextUtils.isEmpty(sMMUid) ? getSysStr(KEY_DEVICE_MMUID, "")
				: sMMUid;
	}

	public static final String PREFS_FILE = "device_id.xml";

	/**
	 * An empty stored string is treated as absent, and a null defVal becomes "", so this never
	 * returns null.
	 */
	public static String getSysStr(String key, String defVal) {
		SharedPreferences prefs = AppContext.getContext().getSharedPreferences(
				PREFS_FILE, Context.MODE_PRIVATE);
		String result = prefs.getString(key, null);
		if (StringUtils.isNotEmpty(result)) {
			return result;
		} else {
			return defVal == null ? "" : defVal;
		}

	}

	public static String uid = null;

	public static String uidType;

	public static String getUidType() {
		return uidType;
	}

	public static void saveSysValue(String key, String value) {
		// A null key or value is skipped without notice. commit writes synchronously, so callers
		// wait on disk I/O.
		if (key != null && value != null)
			AppContext
					.getContext()
					.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
					.edit().putString(key, value).commit();
	}

	/**
	 * Writes memory first and then both preference keys, so a later getDeviceId can return the
	 * stored uid and restore its source label.
	 */
	public static void setUid(String input, String type) {
		DeviceIdHelper.uid = input;
		DeviceIdHelper.uidType = type;
		saveSysValue(KEY_UID_CACHE, input);
		saveSysValue(KEY_UID_TYPE_CACHE, DeviceIdHelper.uidType);
	}
	
	public static final String PRAM_UID_TYPE = "_uidType";
}
