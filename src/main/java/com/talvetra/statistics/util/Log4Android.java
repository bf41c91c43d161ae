/*
 * Writes info-level log lines under a fixed tag.
 */
package com.talvetra.statistics.util;

import android.util.Log;

public class Log4Android {

	private final String tag;

	public Log4Android(String tag) {
		this.tag = tag;
	}

	public void i(String msg) {
		Log.i(tag, msg);
	}
}
