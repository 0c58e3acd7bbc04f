/*
 * Audio duration helpers: one reads a file's length in milliseconds and returns 0 for an empty
 * path or any failure, and the other rounds milliseconds to seconds.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

public class MediaUtils {
	/**
	 * 获取音频文件的时长
	 *
	 * @param path 音频路径
	 * @return 音频总时长 ms
	 */
	public static int getDurationFromPath(String path) {
		if (TextUtils.isEmpty(path)) {
			return 0;
		}
		int duration = 0;
		try {
			MediaPlayer mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			duration = mediaPlayer.getDuration();
			// The player is only needed for the duration, so it is released right away.
			mediaPlayer.reset();
			mediaPlayer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return duration;
	}

	/**
	 * 将毫秒时间转换成为秒  四舍五入
	 *
	 * @param milli 毫秒时间
	 * @return 返回秒时间
	 */
	public static int getSecondDuration(int milli) {
		// Adding 500 before integer division rounds half up, so 1499 gives 1 and 1500 gives 2.
		return (milli + 500) / 1000;
	}
}
