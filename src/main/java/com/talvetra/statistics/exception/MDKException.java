/*
 * Checked exception whose message joins the code and the text, e.g. (1, "bad") gives "1: bad".
 */
package com.talvetra.statistics.exception;

public class MDKException extends Exception {

	public MDKException(int code, String message) {
		super(code + ": " + message);
	}
}
