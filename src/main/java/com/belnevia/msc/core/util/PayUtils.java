/*
 * Maps payment-related enum values to Chinese display labels for channels, account types,
 * transaction statuses and transaction types. Each method switches on its enum and returns the
 * label for a matched constant, or null for a constant without a case.
 */
package com.belnevia.msc.core.util;

import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TTChannel;
import com.belnevia.msc.openapi.pay.TTStatus;
import com.belnevia.msc.openapi.pay.TTType;

public final class PayUtils {
    /**
     * A null channel throws NullPointerException at the switch; a channel with no case returns
     * null.
     */
    public static String getChannelName(TTChannel tChannel) {
        String channelName = null;
        switch (tChannel) {
            case TXBB:
                channelName = "帮帮钱包";
                break;
            case ALIPAY:
                channelName = "支付宝";
                break;
            case WEIXIN:
                channelName = "微信";
                break;
            case UNIONPAY:
                channelName = "银联";
                break;
        }
        return channelName;
    }

    /**
     * The four account types here each get a label; any other value returns null, and a null
     * argument throws NullPointerException.
     */
    public static String getAccountTypeName(TAType tType) {
        String typeName = null;
        switch (tType) {
            case WALLET:
                typeName = "钱包";
                break;
            case TRUST:
                typeName = "诚意金";
                break;
            case WALLET_EMP:
                typeName = "企业钱包";
                break;
            case TRUST_EMP:
                typeName = "企业诚意金";
                break;
        }
        return typeName;
    }

    /**
     * Statuses are matched one by one; a status without its own case returns null rather than a
     * default label.
     */
    public static String getStatusName(TTStatus tStatus) {
        String statusName = null;
        switch (tStatus) {
            case COMPLETED:
                statusName = "完成";
                break;
            case AUDITING:
                statusName = "审核中";
                break;
            case PENDING:
                statusName = "处理中";
                break;
            case FREEZING:
                statusName = "冻结中";
                break;
            case CANCELED:
                statusName = "取消";
                break;
            case CLOSED:
                statusName = "关闭";
                break;
            case DISABLED:
                statusName = "停用";
                break;
            case DELETED:
                statusName = "删除";
                break;
            case CHARGEING:
                statusName = "充值中";
                break;
            case PAYING:
                statusName = "付款中";
                break;
            case PAYED:
                statusName = "已付款";
                break;
            case REFUNDING:
                statusName = "退款中";
                break;
            case REFUNDED:
                statusName = "已退款";
                break;
        }
        return statusName;
    }

    /**
     * Types outside the six cases return null, so callers that display the result need their own
     * fallback text.
     */
    public static String getTypeName(TTType tType) {
        String typeName = null;
        switch (tType) {
            case INCOME:
                typeName = "收入";
                break;
            case PAY:
                typeName = "支出";
                break;
            case WITHDRAW:
                typeName = "提现";
                break;
            case CHARGE:
                typeName = "充值";
                break;
            case REFUND:
                typeName = "退款";
                break;
            case TRANSFER:
                typeName = "转账";
                break;
        }
        return typeName;
    }
}
