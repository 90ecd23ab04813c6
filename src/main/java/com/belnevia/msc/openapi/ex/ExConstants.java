/*
 * Defines the integer result codes shared by the openapi layer. Code 0 means success and every
 * other value reports a specific condition. The codes fall into numeric bands, and the bands do
 * not follow declaration order: -1 to -3, general faults 1 to 10, argument and entity errors 49 to
 * 64, messages 80 to 82, invite and credit checks 100 to 111, user and account errors 201 to 223,
 * part-time, ticket, practice and question errors 243 to 280, rating 301 to 302 and payment 350 to
 * 351. Each value appears only once, so a new code needs a number that is unused anywhere in the
 * file, and that means scanning every band. These are static final ints, so their values are
 * compiled into callers, and changing one means rebuilding the callers too.
 */
package com.belnevia.msc.openapi.ex;

/**
 * 错误码定义
 * 0 表示成功，其余数字表示出错
 */
public class ExConstants {


    // 0（成功）
    public static final int SUCCEED = 0;

    // 未知异常
    public static final int CLIENT_EX = -1;

    // 通信异常
    public static final int NETWORK_EX = -2;

    // 无Session错误
    public static final int NO_SESSION = -3;

    // 服务器内部错误
    public static final int SERVER_EX = 1;

    // 空指针异常
    public static final int NPE_EX = 2;

    // IO异常
    public static final int IO_EX = 3;

    // 数据库错误
    public static final int DB_EX = 4;

    // 内存不足
    public static final int OOM_ERROR = 8;

    // 栈溢出
    public static final int SOF_ERROR  = 9;

    // 未实现
    public static final int NOT_IMPL  = 10;

    // 不支持
    public static final int UN_SUPPORTED = 7;

    // 安全异常
    public static final int SECURITY_EX = 49;

    // 无权限
    public static final int NO_PERMISSON = 50;

    // 非法状态
    public static final int ILLEGAL_STATE = 51;

    // 非法参数
    public static final int ILLEGAL_ARG = 52;

    // 非法格式
    public static final int ILLEGAL_ARG_FORMAT = 53;

    // 参数缺失
    public static final int MISSING_ARG = 54;

    // 实体异常
    public static final int ENTITY_EX = 55;

    // 记录不存在
    public static final int ENTITY_NOT_FOUND = 56;

    // 记录已存在
    public static final int ENTITY_EXISTS = 57;

    // 无Id
    public static final int ENTITY_NO_ID = 58;

    // 验证错误
    public static final int VALIDATION_EX = 60;

    //  敏感词
    public static final int SENSITIVE_WORD = 61;

    // 无内容
    public static final int EMPTY_CONTENT = 62;

    // 需要升级
    public static final int NEED_UPGRADE = 63;

    // 状态改变
    public static final int STATE_CHANGED = 64;


    //  提示信息
    public static final int MESSAGE_TIP = 80;

    // 警告信息
    public static final int MESSAGE_ALERT = 81;

    // 提示连接
    public static final int MESSAGE_URL = 82;




    // 未注册用户
    public static final int USER_NOT_FOUND = 201;

    // Session无效
    public static final int SESSION_INVALID = 202;

    // 需要登录
    public static final int NEED_LOGIN = 203;

    // 无效用户
    public static final int USER_INVALID = 204;

    // 用户密码错误
    public static final int PASSWORD_ERROR = 205;

    // 禁止注册
    public static final int REGISTER_DISABLED = 206;

    // 无效的真实姓名
    public static final int NAME_INVALID = 207;

    // 姓名已使用
    public static final int NAME_EXIST = 208;

    // SMS验证无效
    public static final int VERIFY_SMS_INVALID = 209;

    // 验证Token无效
    public static final int VERIFY_TOKEN_INVALID = 210;

    // 手机号已存在
    public static final int MOBILE_EXIST = 211;

    // 邮箱已存在
    public static final int EMAIL_EXIST = 212;

    // 用户信息不完整
    public static final int USER_INFO_LACK = 213;

    // SNS出错
    public static final int SNS_ERROR = 214;

    // 内容重复
    public static final int CONTENT_DUPLICATE = 215;

    // 提交太频繁
    public static final int CONTENT_FAST = 216;

    // 达到投票限额
    public static final int VOTE_LIMIT_OVERFLOW = 217;

    // 已投过票
    public static final int ALREADY_VOTED = 218;

    // 用户已被封禁
    public static final int USER_BLOCKED = 219;

    // 需要实名认证
    public static final int NEED_REAL_USER = 220;

    // 登录云系统失败
    public static final int CLOUD_LOGIN_ERROR = 221;

    // 设备已经投过票了
    public static final int DEVICE_ALREADY_VOTED = 222;

    // 需要先完成实名认证
    public static final int NEED_REAL_CERT = 223;

    // 无效的邀请码
    public static final int INVITE_CODE_ERROR = 100;

    // 邀请码已使用
    public static final int INVITE_CODE_USED = 101;

    // 邀请码已失效
    public static final int INVITE_CODE_EXPIRED = 102;

    // 需要成为正式用户
    public static final int NEED_ALPHA_USER = 103;

    // 需要支付宝芝麻信用授权
    public static final int ALIPAY_ZM_NEED_AUTH = 110;

    // 芝麻信用评分不足
    public static final int ALIPAY_ZM_LOW = 111;


    /**
     * 重复评分
     */
    public static final int DUPLICATED_RATE = 302;

    /**
     * Belongs to the rating band with DUPLICATED_RATE but sits one below it, so the two rating
     * codes take 301 and 302. Declaration position says nothing about numeric order here, so look
     * codes up by value.
     */
    public static final int INVALID_RATE = 301;

    /**
     * 没有完整的简历
     */
    public static final int NEED_COMPLETED_RESUME = 270;


    // 兼职全部领完
    public static final int PARTTIME_ALREADY_CLEARED = 247;

    // 二维码无效
    public static final int PARTTIME_QRCODE_PATCH = 248;

    // 二维码过期
    public static final int PARTTIME_QRCODE_EXPIRED = 249;

    // 兼职名额已满
    public static final int PARTTIME_FULL = 250;

    // 兼职结束
    public static final int PARTTIME_CLOSED = 251;

    // 兼职不允许多次预约
    public static final int PARTTIME_RE_ORDER = 252;

    // 当前用户兼职性别不符
    public static final int PARTTIME_WRONG_GENDER = 253;


    // 工作日期无效
    public static final int PARTTIME_WORKDAY_INVALID = 254;

    // 工作日期不连续
    public static final int PARTTIME_WORKDAY_NOT_SEQ = 255;

    // 该兼职"暂不可用"
    public static final int PARTTIME_NOT_AVAILABLE = 256;

    // 该兼职"未开始"
    public static final int PARTTIME_NOT_OPEN = 257;

    // 该兼职"信用积分过低"
    public static final int PARTTIME_LOW_CREDIT = 258;

    // 该兼职"非应聘职位"
    public static final int PARTTIME_NOT_ROLE = 259;

    // 该练习"已预约"
    public static final int PRACTICE_RE_ORDER = 272;

    // 该练习不可用
    public static final int PRACTICE_NOT_AVAILABLE = 274;

    // 该练习性别不符
    public static final int PRACTICE_WRONG_GENDER = 273;

    // 该练习已结束
    public static final int PRACTICE_CLOSED = 271;






    /**
     * 门票已满
     */
    public static final int TICKET_FULL = 260;

    /**
     * 该门票类别已经过期
     */
    public static final int TICKET_CLOSED = 261;


    /**
     * 重复预约门票
     */
    public static final int TICKET_RE_ORDER = 262;

    /**
     * 门票预约失败
     */
    public static final int TICKET_ORDER_FAIL = 263;


    /**
     * 已经回答过问题
     */
    public static final int QUESTION_ALREADY_ANSWERED = 280;






    /**
     * 余额不足
     */
    public static final int PAY_INSUFFICIENT_BALANCE = 350;

    /**
     * Pairs with PAY_INSUFFICIENT_BALANCE to form the 350 payment band. It is the highest value in
     * the class, so no number above 351 collides with anything declared here.
     */
    public static final int PAY_LIMITED = 351;


    /**
     * 用户信用等级不够, 请完善学生信息
     */
    public static final int EMP_CREDIT_UPGRADE = 243;

    /**
     * 用户信用等级不够, 请重新认证
     */
    public static final int EMP_NOT_REAL = 244;


    /**
     * 重新认证
     */
    public static final int EMP_NOT_REAL_AND_TRUST = 245;

    /**
     * 兼职信用过低, 请提升用户信用
     */
    public static final int PARTTIME_NEED_TRUST = 246;

}
