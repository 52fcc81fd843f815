/*
 * Decodes base64 image text and writes the bytes to a file path.
 */
package com.dalrezo.rabbit.utils;

import java.io.File;
import java.io.IOException;
import java.util.Base64;

import org.apache.commons.io.FileUtils;

/**
 * Base64图片
 */
public class Base64Utils {

	/** 把base64内容解码后写到path，成功返回true */
	public static boolean GenerateImage(String imgStr, String path) {
		try {
			// The MIME decoder skips line breaks in the text, and commons-io creates missing
			// parent directories.
			FileUtils.writeByteArrayToFile(new File(path), Base64.getMimeDecoder().decode(imgStr));
			return true;
		} catch (IOException | IllegalArgumentException e) {
			// A null imgStr throws NullPointerException, which this catch does not handle.
			e.printStackTrace();
			return false;
		}
	}
}
