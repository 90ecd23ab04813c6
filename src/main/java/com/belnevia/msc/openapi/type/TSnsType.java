package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

/**
 * The social networks a tweet can be shared to; the same platforms, in the same order, as the
 * share module's TThirdparty. The numbers, not the ordinals, go on the wire.
 */
public enum TSnsType implements TEnum {
    /**
     * Sina weibo (0)
     */
    SINA_WEIBO(0),

    /**
     * QQ zone (1)
     */
    QQ_QZONE(1),

    /**
     * QQ weibo (2)
     */
    QQ_WEIBO(2),

    /**
     * Renren (3)
     */
    RENREN(3),

    /**
     * Weixin (4)
     */
    WEIXIN(4);

    private final int value;

    /**
     * 构造器
     * 
     * @param val
     */
    private TSnsType(int val) {
        this.value = val;
    }

    /**
     * 枚举转换
     * 
     * @return
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * 枚举
     * 
     * @param value
     * @return
     */
    public static TSnsType findByValue(int value) {
        // Numbers with no constant return null.
        switch (value) {
        case 0:
            return SINA_WEIBO;
        case 1:
            return QQ_QZONE;
        case 2:
            return QQ_WEIBO;
        case 3:
            return RENREN;
        case 4:
            return WEIXIN;
        default:
            return null;
        }
    }
}
