/*
 * Check statuses with fixed wire integers 0 to 4. findByValue maps each integer back through an
 * if-else chain and otherwise returns null, which readers of these structs store as an unset
 * status.
 */
package com.belnevia.msc.openapi.parttime;

import org.apache.thrift.TEnum;

public enum TPtCheckStatus implements TEnum{
	BEFORE_CHECKIN(0),
	CHECKIN(1),
	BEFORE_CHECKOUT(2),
	CHECKOUT(3),
	ALREADY_CHECKOUT(4);
	
	private final int value;
	
	private TPtCheckStatus(int value) {
	    this.value = value;
	}
	
	public int getValue() {
	    return value;
	}
	
	public static TPtCheckStatus findByValue(int value) { 
		TPtCheckStatus status = null;
		if (value == 0)
			status = BEFORE_CHECKIN;
		else if (value == 1)
			status = CHECKIN;
		else if (value == 2)
			status = BEFORE_CHECKOUT;
		else if (value == 3)
			status = CHECKOUT;
		else if (value == 4)
			status = ALREADY_CHECKOUT;
		return status;
	}
}
