/*
 * Visit types with fixed integer codes: getValue gives the code and findByValue turns it back into
 * a constant.
 */
package com.belnevia.msc.openapi.crm;

import org.apache.thrift.TEnum;

/**
 * 
 * 拜访类型
 *
 */
public enum TVisitType implements TEnum {
        // 延长招聘
		EXTEND_JOBS(0),
        // 提醒应收
		REMIND_REPAYMENT(1),
        // 促签合同
		SIGN_CONTRACT(2);
	
	private final int value;
	private TVisitType(int value){
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}

    /**
     * Codes 0 to 2 map to constants. Anything else, such as 3, yields null rather than an
     * exception.
     */
    public static TVisitType findByValue(int value) {
        TVisitType ret = null;
        switch (value) {
            case 0:
                ret = EXTEND_JOBS;
                break;
            case 1:
                ret = REMIND_REPAYMENT;
                break;
            case 2:
                ret = SIGN_CONTRACT;
                break;

            default:
                ret = null;
                break;
        }

        return ret;
    }

}
