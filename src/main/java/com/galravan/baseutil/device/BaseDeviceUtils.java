/*
 * Static helpers that read device facts (Android ID, Wi-Fi BSSID and MAC, telephony data, CPU
 * model and frequencies, sensors, Build fields), run vendor checks, and set a status-bar flag by
 * reflection. The platform lookups go through the application context from AppContext. Most
 * lookups catch their own errors and return a fallback such as "", null, 0, -1 or "unknown"
 * instead of throwing. Three int fields cache vendor checks across calls, and manufacturer and
 * model, when non-empty, replace the Build values. readSystemProperty and inVoKeGetLowerCaseName
 * work as a pair: the first chooses reflection or build.prop by SDK level, and the second does the
 * reflective lookup.
 */
package com.galravan.baseutil.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.galravan.baseutil.IOUtils;
import com.galravan.baseutil.app.AppContext;
import com.galravan.baseutil.log.MDLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

/**
 * 设备相关信息
 */
public class BaseDeviceUtils {
	/****************************日志tag****************************/
	private static final String TAG = "[BaseDeviceUtils]";

	/**
	 * Tri-state caches shared by all callers: -1 means not yet decided, 0 means false and 1 means
	 * true. They are public, so outside code can preset them or reset them to -1.
	 */
	public static int hasSmartBar = -1, isFlyme = -1, isMiUiNotchScreen = -1;

	/**
	 * Copies of the TelephonyManager constants; getPhoneTypeByRadio and isCDMAPhone compare
	 * getPhoneType results against these.
	 */
	public static final int PHONE_TYPE_NONE = TelephonyManager.PHONE_TYPE_NONE;
	public static final int PHONE_TYPE_GSM = TelephonyManager.PHONE_TYPE_GSM;
	public static final int PHONE_TYPE_CDMA = TelephonyManager.PHONE_TYPE_CDMA;
	public static final int PHONE_TYPE_SIP = TelephonyManager.PHONE_TYPE_SIP;

	/**
	 * When non-empty, getManufacturer and getModle return these as they are, skipping Build and
	 * the encoding check; nothing in this class assigns them.
	 */
	public static String manufacturer;
	public static String model;

	/**
	 * 获取 Android ID
	 * @return Android ID
	 */
	public static String getAndroidId() {
		// Stays empty if the settings lookup throws; the error is only logged.
		String result = "";
		try {
			result = android.provider.Settings.Secure.getString(
					AppContext.getContext().getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		} catch (Throwable e) {
			MDLog.e(TAG, e.getLocalizedMessage());
		}
		return result;
	}

	/**
	 * @return 切换 wifi 会变化，会显示被切换的 wifi 接入点的 BSSID
	 */
	public static String getBSSID() {
		WifiManager wifi = (WifiManager) AppContext.getContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getBSSID();
	}

	/**
	 * @return 基带版本 获取不到返回null
	 */
	public static String getBaseband() {
		try {
			// SystemProperties is a hidden platform class, so it is reached by reflection. Its
			// get(key, default) call returns the fallback text "no message" when the baseband
			// property is unset, so that text comes back rather than null.
			Class<?> cl = Class.forName("android.os.SystemProperties");
			Object invoker = cl.newInstance();
			Method m = cl.getMethod("get", new Class[]{String.class, String.class});
			Object result = m
					.invoke(invoker, new Object[]{"gsm.version.baseband",
							"no message"});
			if (result != null) {
				return result.toString();
			}
		} catch (Throwable e) {
		}
		// Null is returned only when any Throwable from reflection or the call is swallowed, or
		// when the call itself returns null.
		return null;
	}

	/**
	 * @return 获取当前手机的品牌
	 */
	public static String getBrand() {
		if (TextUtils.isEmpty(android.os.Build.BRAND)) {
			return "unknown";
		}
		return android.os.Build.BRAND;
	}

	/**
	 * 获取摄像头数量
	 * @return
	 */
	public static int getCameraNumbers() {
		int numbers = 0;
		numbers = Camera.getNumberOfCameras();
		return numbers;
	}

	/**
	 * 获取基站标识
	 * @return
	 */
	public static int getCellid() {
		TelephonyManager tm = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getCellLocation is queried again for each instanceof test and cast. A GSM location
		// reports getCid and a CDMA location reports its base-station id; any other type, a null
		// location or any Exception leaves 0.
		int cellId = 0;
		try {
			if (tm.getCellLocation() instanceof GsmCellLocation) {
				GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
				if (location != null) {
					cellId = location.getCid();
				}
			} else if (tm.getCellLocation() instanceof CdmaCellLocation) {
				CdmaCellLocation location = (CdmaCellLocation) tm.getCellLocation();
				if (location != null) {
					cellId = location.getBaseStationId();
				}
			}
		} catch (Exception e) {
		}
		return cellId;
	}

	/**
	 * @return CPU型号 读取文件失败的时候 返回null
	 */
	public static String getCpuName() {
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			// Lines of /proc/cpuinfo are read until a "Processor", "Hardware" or "model name" line
			// is found. Each is split once on the first colon plus whitespace, e.g.
			// "Processor\t: ARMv7" gives "ARMv7".
			String text;
			while ((text = br.readLine()) != null) {
				String[] array = text.split(":\\s+", 2);
				if (array.length < 2) {
					continue;
				}
				String key = array[0].trim();
				if (key.equals("Processor") || key.equals("Hardware") || key.equals("model name")) {
					return array[1];
				}
			}
			// No matching line gives null. Only fr is closed; closing it releases the file under br.
			return null;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;

		} catch (IOException e) {
			e.printStackTrace();
			return null;

		} finally {
			IOUtils.closeQuietly(fr);
		}

	}

	/**
	 * 获取 CPU 信息，依次为型号、最大频率、最小频率
	 * @return
	 */
	public static String getCpuString() {
		String res = "";

		// An x86 ABI returns a fixed label without reading /proc or sysfs. Otherwise the three
		// parts are joined with single spaces, for example model "ARMv7" with 1800000 and 300000
		// gives "ARMv7 1800000 300000". A failed getCpuName shows as "null" and a frequency
		// IOException shows as "N/A".
		if (android.os.Build.CPU_ABI.equalsIgnoreCase("x86"))
			return "Intel";
		res = getCpuName() + " " + getMaxCpuFreq() + " " + getMinCpuFreq();

		return res;
	}

	/**
	 * Returns an empty string when the connection info is null, its address is empty, or any
	 * Exception is thrown along the way.
	 */
	public static String getMAC() {
		String macID = "";
		try {
			WifiManager wm = (WifiManager) AppContext.getContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi;
			wi = wm.getConnectionInfo();
			if (null != wi && !TextUtils.isEmpty(wi.getMacAddress()))
				macID = wi.getMacAddress();
		} catch (Exception e) {

		}

		return macID;
	}

	/**
	 * 获取设备厂商
	 * @return
	 */
	public static String getManufacturer() {
		// A preset manufacturer field takes priority, and an empty Build value becomes a
		// placeholder. The name is URL-encoded only if needEncode finds a control or non-ASCII
		// character, so "Abc é" becomes "Abc+%C3%A9", while plain "Abc d" is returned unchanged.
		if (!TextUtils.isEmpty(manufacturer))
			return manufacturer;
		String manu = Build.MANUFACTURER;

		if (TextUtils.isEmpty(manu))
			manu = "unknow manufacturer";
		if (needEncode(manu))
			return getUTF8String(manu);
		return manu;
	}

	/**
	 * @return CPU最大频率
	 */
	public static String getMaxCpuFreq() {
		String result = "";
		try {
			String[] cmd = {
					"/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
			// Runs cat on cpu0's cpufreq file as a child process and appends its stdout in 24-byte
			// chunks. The value is the kernel's figure in kHz, only cpu0 is read, and the final
			// trim drops the trailing newline.
			ProcessBuilder pb = new ProcessBuilder(cmd);
			Process p = pb.start();
			InputStream ir = p.getInputStream();
			byte[] buffer = new byte[24];
			while (ir.read(buffer) != -1) {
				result = result + new String(buffer);
			}
			ir.close();
		} catch (IOException e) {
			e.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * @return CPU最小频率
	 */
	public static String getMinCpuFreq() {
		// Uses the same process-and-read steps as getMaxCpuFreq, on the minimum-frequency file.
		String result = "";
		try {
			String[] cmd = {
					"/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
			ProcessBuilder pb = new ProcessBuilder(cmd);
			Process p;
			p = pb.start();

			InputStream ir = p.getInputStream();
			byte[] buffer = new byte[24];
			while (ir.read(buffer) != -1) {
				result = result + new String(buffer);
			}
			ir.close();

		} catch (IOException e) {
			e.printStackTrace();
			result = "N/A";
		}
		return result.trim();
	}

	/**
	 * 获取设备型号
	 * @return
	 */
	public static String getModle() {
		// Follows the same order as getManufacturer: the preset model field, then "unknown" for an
		// empty Build.MODEL, then URL-encoding only when a control or non-ASCII character is
		// present.
		if (!TextUtils.isEmpty(model))
			return model;
		if (TextUtils.isEmpty(Build.MODEL))
			return "unknown";
		if (needEncode(android.os.Build.MODEL))
			return getUTF8String(android.os.Build.MODEL);
		else
			return android.os.Build.MODEL;
	}

	/**
	 * 获取操作系统版本
	 * @return
	 */
	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getOperatorStrForReferee() {
		// Maps the SIM's MCC+MNC code to a short label using the code table listed on
		// getSimOperatorNumber; an empty or unlisted code gives "other".
		String simOperator = getSimOperatorNumber();
		if ("46001".equals(simOperator) || "46006".equals(simOperator)) {
			return "cnc";
		} else if ("46000".equals(simOperator) || "46002".equals(simOperator)
				|| "46007".equals(simOperator)) {
			return "cmcc";
		} else if ("46003".equals(simOperator) || "46005".equals(simOperator)) {
			return "ctc";
		} else {
			return "other";
		}
	}

	/**
	 * @Description：获取电话号码
	 * @return String
	 */
	public static String getPhoneNumber() {
		TelephonyManager telephonyManager = (TelephonyManager) AppContext
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			return telephonyManager.getLine1Number();
		}
		return "";
	}

	/**
	 * 获取设备当前的网络制式
	 * {@link TelephonyManager#PHONE_TYPE_NONE}
	 * {@link TelephonyManager#PHONE_TYPE_GSM} {@link TelephonyManager#PHONE_TYPE_CDMA}
	 * {@link TelephonyManager#PHONE_TYPE_SIP}，获取不到时返回 -1
	 */
	public static int getPhoneType() {
		TelephonyManager tm = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		if (tm != null) {
			return tm.getPhoneType();
		}

		// -1 is outside the PHONE_TYPE_* values, so callers can tell a missing telephony service
		// apart from PHONE_TYPE_NONE.
		return -1;
	}

	/**
	 * @see {@link #getPhoneType()}
	 * @return {@link #PHONE_TYPE_NONE} {@link #PHONE_TYPE_SIP}
	 *         {@link #PHONE_TYPE_GSM} {@link #PHONE_TYPE_CDMA}
	 */
	public static String getPhoneTypeByRadio() {
		// Both -1 and PHONE_TYPE_NONE fall through to "UNKNOW".
		String phoneType = "UNKNOW";
		int type = getPhoneType();
		if (type == PHONE_TYPE_CDMA) {
			phoneType = "CDMA";
		} else if (type == PHONE_TYPE_GSM) {
			phoneType = "GSM";
		} else if (type == PHONE_TYPE_SIP) {
			phoneType = "SIP";
		}
		return phoneType;
	}

	// 获取当前网络类型
	public static String getRadioDetail() {
		TelephonyManager tm = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns the raw TelephonyManager network-type integer as decimal text, so 13 becomes
		// "13".
		int type = tm.getNetworkType();
		return "" + type;
	}

	/**
	 * @return SDK版本
	 */
	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取传感器信息 获取失败时返回 unknown
	 * @return 前两个传感器的名称，获取失败时返回 unknown
	 */
	public static String getSensorInfo() {
		String result = "unknown";
		try {
			SensorManager sm = (SensorManager) AppContext.getContext()
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
			String info = "";
			// Joins the names of at most the first two sensors with no separator, so names "A" and
			// "B" give "AB". With no sensors or only empty names, the result stays "unknown".
			if (sensors != null && sensors.size() > 0) {
				for (int j = 0; j < sensors.size() && j < 2; j++) {
					info += sensors.get(j).getName();
				}
			}
			if (!TextUtils.isEmpty(info)) {
				result = info;
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取运营商名称，获取不到时返回 UNKNOW
	 * @return String
	 */
	public static String getSimOperatorName() {
		String simOperator = "UNKNOW";
		TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			simOperator = telephonyManager.getNetworkOperatorName();
		}
		return simOperator;
	}

	/**
	 * 运营商号码 <br>
	 *      中国移动:46000 中国移动:46002 中国移动:46007 中国联通:46001 中国电信:46003
	 *      中国联通:46006 中国电信:46005
	 * @return
	 */
	public static String getSimOperatorNumber() {
		String simOperator = "";
		TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			simOperator = telephonyManager.getSimOperator();
		}
		return simOperator;
	}

	/**
	 * sim卡的国际移动用户识别码(IMSI)
	 * @return String
	 */
	public static String getSimSubscriberId() {
		TelephonyManager telephonyManager = (TelephonyManager) AppContext
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String simSubscriberId = "";
		if (telephonyManager != null) {
			simSubscriberId = telephonyManager.getSubscriberId();
		}
		return simSubscriberId;
	}

	/**
	 * @return unicom、mobile、telecom，未知运营商返回空字符串
	 */
	public static String getSmsPayOperator() {
		// Uses the same code table as getOperatorStrForReferee with different labels; unknown
		// codes give "" rather than "other".
		String simOperator = getSimOperatorNumber();
		if ("46001".equals(simOperator) || "46006".equals(simOperator)) {
			return "unicom";
		} else if ("46000".equals(simOperator) || "46002".equals(simOperator)
				|| "46007".equals(simOperator)) {
			return "mobile";
		} else if ("46003".equals(simOperator) || "46005".equals(simOperator)) {
			return "telecom";
		} else {
			return "";
		}
	}

	public static boolean needEncode(String info) {
		if (TextUtils.isEmpty(info)) {
			return false;
		}

		char[] cs = info.toCharArray();

		for (char c : cs) {
			if (c <= 31 || c >= 127) {
				return true;
			}
		}

		return false;
	}

	public static String getUTF8String(String str) {
		// The fixed fallback is returned whenever encoding throws. A null str makes URLEncoder
		// throw, so null also yields the fallback.
		String encoded = "momo";
		try {
			encoded = java.net.URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
		}
		return encoded;
	}

	/**
	 * 6.0以下直接返回true，否则判断是否已获得该权限
	 */
	public static boolean hasPermission(String permission) {
		// Below API 23 permissions are granted at install, so true is returned without asking the
		// platform. From 23 on, the runtime grant state is checked and logged.
		if (Build.VERSION.SDK_INT < 23) {
			return true;
		} else {
			int hasPermission = ContextCompat.checkSelfPermission(
					AppContext.getContext(), permission);
			MDLog.i(TAG, " == >> hasPermission " + permission + " :"
					+ hasPermission);

			return hasPermission == PackageManager.PERMISSION_GRANTED;
		}
	}

	/**
	 * @Description: 是否有 SmartBar
	 * @return boolean
	 */
	public static boolean hasSmartBar() {
		// The result is decided once. Reflection on Build.hasSmartBar sets 1 or 0. If that fails,
		// only the listed device names set the cache; any other device leaves it at -1, so the
		// probe runs again on the next call and returns false meanwhile.
		if (hasSmartBar == -1) {
			// 新型號可用反射調用Build.hasSmartBar()
			try {
				Method method = Class.forName("android.os.Build")
						.getMethod("hasSmartBar");
				hasSmartBar = ((Boolean) method.invoke(null)).booleanValue() ? 1
						: 0;
			} catch (Throwable e) {
				// 反射失敗則調用舊的方法
				if (Build.DEVICE.equals("mx2")) {
					hasSmartBar = 1;
				} else if (Build.DEVICE.equals("mx")
						|| Build.DEVICE.equals("m9")) {
					hasSmartBar = 0;
				}
			}
		}

		return hasSmartBar == 1;
	}

	/**
	 * @Description: getProperty 方法没读到的数据，用 SystemProperties 的 get 方法再读一次
	 * @return 小写的属性值，读不到时返回null
	 */
	public static String inVoKeGetLowerCaseName(Properties properties,
			Method method, String key) {
		// The Properties lookup runs first, and only a null result falls back to invoking method
		// statically with key. A reflection failure leaves null. Any value found is lower-cased,
		// so "ABC" comes back as "abc".
		String value = properties.getProperty(key);
		if (value == null) {
			try {
				value = (String) method.invoke(null, key);
			} catch (Exception e) {
			}
		}
		return value != null ? value.toLowerCase() : value;
	}

	/**
	 * @Description: 是否是 CDMA 手机
	 * @return boolean
	 */
	public static boolean isCDMAPhone() {
		return getPhoneType() == PHONE_TYPE_CDMA;
	}

	/**
	 * @Description: 是否是魅族手机
	 * @return boolean
	 */
	public static boolean isFlyme() {
		// The cache is set to 0 before reading, so a missing or unreadable build.prop is cached as
		// false and never retried.
		if (isFlyme != -1)
			return isFlyme == 1;
		else {
			isFlyme = 0;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(new File(
					Environment.getRootDirectory(),
					"build.prop")
			);
			Properties prop = new Properties();
			prop.load(in);

			String manu = prop.getProperty("ro.product.manufacturer", null);
			String brand = prop.getProperty("ro.product.brand", null);
			// The manufacturer and brand properties are compared exactly and case-sensitively with
			// one fixed vendor name; a match on either sets 1.
			if (TextUtils.equals(manu, "Meizu")
					|| TextUtils.equals(brand, "Meizu")) {
				isFlyme = 1;
			}

		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(in);
		}
		return isFlyme == 1;
	}

	/**
	 * @Description: 判断手机是否有sim卡
	 * @return boolean
	 */
	public static boolean isHasSimCard() {
		TelephonyManager telephonyManager = (TelephonyManager) AppContext
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		// A missing service counts as no SIM. Every SIM state other than ABSENT, including unknown
		// or locked, counts as having one.
		return telephonyManager != null
				&& telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
	}

	public static boolean isHoneycomb() {
		return Build.VERSION.SDK_INT >= 11;
	}

	/**
	 * Compares Build.MANUFACTURER case-insensitively on each call with no cache; the other
	 * single-vendor checks below work the same way.
	 */
	public static boolean isHuaWei() {
		return Build.MANUFACTURER.equalsIgnoreCase("huawei");
	}

	public static boolean isJBVsersion() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * @Description: 是否是小米手机
	 * @return boolean
	 */
	public static boolean isMIUI() {
		// setMiuiStatusBarDarkMode proceeds only when this returns true.
		return Build.MANUFACTURER.equalsIgnoreCase("xiaomi");
	}

	/**
	 * 是否开启mock机制
	 * @return 仅在Android6.0以前有效
	 */
	public static boolean isMockLocationSet() {
		// The ALLOW_MOCK_LOCATION setting is deprecated from API 23, so false is returned there
		// without reading it. Below 23, only the exact string "1" counts as enabled.
		if (Build.VERSION.SDK_INT >= 23)
			return false;
		boolean isMock = false;
		if ("1".equals(Settings.Secure.getString(AppContext.getContentResolver(),
				Settings.Secure.ALLOW_MOCK_LOCATION))) {
			isMock = true;
		}
		return isMock;
	}

	/**
	 * 是否是 MIUI 刘海屏手机
	 * @return
	 */
	public static boolean isNotchScreenForMiUi() {
		// Cached after the first call. The property must equal "1" exactly; any other value,
		// including an absent one (null default), caches 0.
		if (isMiUiNotchScreen >= 0)
			return isMiUiNotchScreen == 1;
		String val = BaseDeviceUtils.readSystemProperty("ro.miui.notch", null);
		if (!TextUtils.isEmpty(val) && "1".equals(val)) {
			isMiUiNotchScreen = 1;
		} else {
			isMiUiNotchScreen = 0;
		}
		return isMiUiNotchScreen == 1;
	}

	/**
	 * @Description: 是否是oppo手机
	 * @return boolean
	 */
	public static boolean isOppo() {
		return Build.MANUFACTURER.equalsIgnoreCase("oppo");
	}

	/**
	 * @Description: 是否是vivo手机
	 * @return boolean
	 */
	public static boolean isVivo() {
		return Build.MANUFACTURER.equalsIgnoreCase("vivo");
	}

	/**
	 * 是否禁用状态栏颜色设置，始终返回 false
	 * @return
	 */
	public static boolean disableStatusColor() {
		return false;
	}

	public static String readSystemProperty(String propName, String defVal) {
		Properties prop = new Properties();
		// From API 26, the one-argument SystemProperties.get is reflected. The Properties passed
		// to inVoKeGetLowerCaseName is empty, so the value always comes from reflection and is
		// lower-cased. Below 26, /system/build.prop is parsed and the raw value is returned.
		// defVal is returned on any failure, and on 26+ also when the value is empty.
		if (Build.VERSION.SDK_INT >= 26) {
			Method method;
			try {
				method = Class.forName("android.os.SystemProperties")
						.getDeclaredMethod("get", String.class);
				String value = inVoKeGetLowerCaseName(prop, method, propName);
				if (!TextUtils.isEmpty(value)) {
					defVal = value;
				}
			} catch (Exception e) {
				MDLog.printErrStackTrace("COMMON", e);
			}
		} else {
			InputStream in = null;
			try {
				in = new FileInputStream(new File(
						Environment.getRootDirectory(),
						"build.prop")
				);
				prop.load(in);
				defVal = prop.getProperty(propName, defVal);
			} catch (IOException e) {
				MDLog.printErrStackTrace("COMMON", e);
			} finally {
				IOUtils.closeQuietly(in);
			}
		}
		return defVal;
	}

	/**
	 * @Description: 设置状态栏字体颜色为深色，如果支持的话
	 * @return boolean
	 */
	@SuppressWarnings("rawtypes")
	public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {

		// 只有 5.0 以上支持
		if (!BaseDeviceUtils.isMIUI() || Build.VERSION.SDK_INT < 21) {
			return false;
		}

		// Reads the extra-flag constant from a vendor LayoutParams class and calls the window's
		// setExtraFlags(flags, mask) by reflection. Dark mode passes the flag as both arguments;
		// light mode passes 0 with the flag as mask, clearing only that bit. Any missing class,
		// field or method lands in the catch and returns false.
		Class<? extends Window> clazz = activity.getWindow().getClass();
		try {
			int darkModeFlag = 0;
			Class layoutParams = Class
					.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams
					.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags",
					int.class, int.class);
			if (darkmode) {
				extraFlagField
						.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);// 设置黑色字体
			} else {
				extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);// 清除黑色字体
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
