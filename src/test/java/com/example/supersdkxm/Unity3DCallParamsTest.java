/*
 * Checks that a call string of semicolon-separated key=value pairs yields its funName, the param
 * values in order, and null params when none are given.
 */
package com.example.supersdkxm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Unity3DCallParamsTest {

	@Test
	public void parsesTheNameAndTheParamsInOrder() {
		Unity3DCallParams call = new Unity3DCallParams("funName=buy;param=gem;param=6");
		assertEquals("buy", call.getFunName());
		assertArrayEquals(new Object[] { "gem", "6" }, call.getParams());
		assertNull(new Unity3DCallParams("funName=quit").getParams());
	}
}
