/*
 * Static file helpers: one builds a File for a path and makes its parent directories, and the
 * other reads a whole file into memory. Each helper prints errors and does not throw them.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
	/**
	 * 如果文件存在，则返回对应路径文件的File对象
	 * 如果文件不存在，则创建文件夹后返回对应路径文件的File对象
	 * @param path 文件路径
	 */
	public static File createFile(String path) {
		File file = new File(path);
		if(!file.exists()){
			try {
				// A path with no parent makes getParent return null, so the File constructor
				// throws and the catch below handles it.
				File fileDir = new File(file.getParent());
				fileDir.mkdirs();
				fileDir.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The same File object is returned whether or not the steps above succeeded.
		return file;
	}

	/**
	 * File转Bytes
	 */
	public static byte[] File2Bytes(File file) {
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			byte[] b = new byte[1024];
			int i;
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
			// Copies in 1024-byte chunks until read returns -1, so a 2500-byte file takes three
			// reads of 1024, 1024 and 452.
			while ((i = fileInputStream.read(b)) != -1) {
				byteArrayOutputStream.write(b, 0, i);
			}
			fileInputStream.close();
			byteArrayOutputStream.close();
			return byteArrayOutputStream.toByteArray();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Reached only after an IOException.
		return null;
	}
}
