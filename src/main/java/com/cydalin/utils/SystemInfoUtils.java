/*
 * Reads memory figures by running cat on /proc/meminfo, picking the MemTotal or MemFree line and
 * formatting its kB count as a G, M or K string. execCommand returns the process's standard output
 * with a newline after each line read, or an empty string after an IOException.
 */
package com.cydalin.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SystemInfoUtils {
	/**
	 * 执行命令，并通过StringBuilder返回结果
	 */
	public static String execCommand(String cmd) {

		Process process = null;
		try {
			process = Runtime.getRuntime().exec(cmd);
			InputStream inputStream = process.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			StringBuilder stringBuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line).append("\n");
			}
			return stringBuilder.toString();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Ends the process and closes its streams.
			if (process != null)
				process.destroy();
		}
		return "";
	}

	/**
	 * 获取手机总内存
	 */
	public static String getMemTotal() {
		String result = execCommand("/system/bin/cat /proc/meminfo");
		String[] split = result.split("\n");
		for (String tmp : split) {
			// Stripping spaces turns "MemTotal:   3915112 kB" into "MemTotal:3915112kB", so the
			// text after the colon is "3915112kB".
			tmp = tmp.replaceAll(" ", "");
			if (tmp.startsWith("MemTotal")) {
				result = tmp.substring(tmp.indexOf(":") + 1);
				break;
			}
		}

		return formatMemory(result);
	}

	// Converts a kB value from /proc/meminfo into a G/M/K display string.
	private static String formatMemory(String result) {
		int memory = Integer.parseInt(result.toUpperCase().replace("KB", "")
				.trim());
		// For example, 3915112 kB exceeds 1048576 and prints "3.73 G". 524288 prints "512 M" by
		// integer division. 1024 is not above 1024, so it falls to the K branch.
		if (memory > 1024 * 1024) {
			return String.format("%.2f G", (float) (memory * 1.0 / 1048576));
		} else if (memory > 1024) {
			return String.format("%d M", (memory / 1024));
		} else {
			return String.format("%d K", memory);
		}
	}

	/**
	 * 获取手机剩余内存
	 */
	public static String getMemFree() {
		String result = execCommand("/system/bin/cat /proc/meminfo");
		String[] split = result.split("\n");
		for (String tmp : split) {
			tmp = tmp.replaceAll(" ", "");
			if (tmp.startsWith("MemFree")) {
				result = tmp.substring(tmp.indexOf(":") + 1);
				break;
			}
		}

		return formatMemory(result);
	}
}
