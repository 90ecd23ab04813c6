/*
 * Visit statuses, each carrying a fixed integer code that getValue exposes through TEnum and that
 * findByValue turns back into the constant.
 */
package com.belnevia.msc.openapi.crm;

import org.apache.thrift.TEnum;

/**
 * 
 * 拜访状态
 *
 */
public enum TVisitStatus implements TEnum {
        // 初始化
		INIT(0),
        // 拜访中
		VISITING(1),
        // 拜访完成
		VISITED(2),
        // 已提交
		SUBMITTED(3);
	
	private final int value;
	private TVisitStatus(int value){
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}

    /**
     * Inverse of getValue. Codes 0 to 3 return the matching constant, and any other value, such as
     * 4 or -1, returns null, so callers must check the result.
     */
    public static TVisitStatus findByValue(int value) {
        TVisitStatus ret = null;
        switch (value) {
            case 0:
                ret = INIT;
                break;
            case 1:
                ret = VISITING;
                break;
            case 2:
                ret = VISITED;
                break;
            case 3:
                ret = SUBMITTED;
                break;

            default:
                ret = null;
                break;
        }

        return ret;
    }

}
