/*
 * Plain holder whose seven fields PayInfoUtil copies one by one into the order request, under the
 * same names.
 */
package com.fenmetix.libsupersdk.model;

/** The game's order request, which the SDK server turns into a PayInfo. */
public class PaymentData {
	public String amount;
	public String productId;
	public String roleId;
	public String roleName;
	public String roleGrade;
	public String roleBalance;
	public String serverId;
}
