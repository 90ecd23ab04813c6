/*
 * Gathers Chinese page labels as public String constants, one per screen, with no methods or
 * state. Each value is distinct, so a label maps back to exactly one constant.
 */
package com.belnevia.msc.core.util;

/**
 * Every field is a compile-time constant String, so the Java compiler copies its value into each
 * class that reads it. A changed label takes effect there only after those classes are recompiled.
 * Names don't always match labels: PAGE_PARTNERS holds 报名列表, and PAGE_COMPLETE_USER_TAGS holds
 * 完善个人标签 rather than the wording of its Javadoc. Compare by value when matching recorded labels.
 */
public class TrackConstants {

	/** 登录页 */
	public static final String PAGE_LOGIN = "登录";

	/** 注册页 */
	public static final String PAGE_REGISTER = "注册";

	/** 忘记密码页 */
	public static final String PAGE_FORGET_PASSWORD = "忘记密码";

	/** 获取短信页 */
	public static final String PAGE_GET_SMS = "短信";

	/** 首页 */
	public static final String PAGE_B_MAIN = "首页";
	/** 职位 */
	public static final String PAGE_JOB = "职位";
	/** 问答 */
	public static final String PAGE_QA = "问答";
	/** 好友动态 */
	public static final String PAGE_FRIEND_DYNAMIC = "好友动态";
	/** 我 */
	public static final String PAGE_ME = "我";
	/** 引导页 */
	public static final String PAGE_GUIDE = "引导页";
	/** 选择城市 */
	public static final String PAGE_CHOOSE_CITY = "选择城市";
	/** 选择学校 */
	public static final String PAGE_CHOOSE_SCHOOL = "选择学校";
	/** 选择学院 */
	public static final String PAGE_CHOOSE_COLLEGE = "选择学院";
	/** 完善用户标签 */
	public static final String PAGE_COMPLETE_USER_TAGS = "完善个人标签";
	/** 完善个人意向 */
	public static final String PAGE_COMPLETE_USER_INTENTION = "完善个人意向";
	/** 完善个人信息页面 */
	public static final String PAGE_COMPLETE_USER_INFO = "完善个人信息页面";

	/** 岗位雷达 */
	public static final String PAGE_JOB_RADAR = "岗位雷达";

	/** 实习搜索 */
	public static final String PAGE_PR_SEARCH = "实习搜索";
	/** 实习详情 */
	public static final String PAGE_PR_DETAIL = "实习详情";

	/** 实习列表 */
	public static final String PAGE_PR_LIST = "实习列表";

	/** 兼职搜索 */
	public static final String PAGE_PT_SEARCH = "兼职搜索";
	/** 兼职详情 */
	public static final String PAGE_PT_DETAIL = "兼职详情";
	/** 兼职评价 */
	public static final String PAGE_PT_EVALUATE = "兼职评价";
	/** 兼职偏好设置页面 */
	public static final String PAGE_PT_PREFS = "兼职偏好设置页面";
	/** 兼职列表 */
	public static final String PAGE_PT_LIST = "兼职列表";

	/**
	 * This constant has no Javadoc; its value is 私信会话页面, the label for a private-message session
	 * page.
	 */
	public static final String PAGE_PRI_MSG_SESSION = "私信会话页面";

	/** 活动页 */
	public static final String PAGE_ACTIVITY = "活动页";

	/** 订单详情 */
	public static final String PAGE_ORDER_DETAIL = "订单详情";

	/** 订单列表 */
	public static final String PAGE_ORDER_LIST = "订单列表";

	/** 报名信息 */
	public static final String PAGE_SIGN_UP_INFOMATION = "报名信息";

	/** 报名列表 */
	public static final String PAGE_PARTNERS = "报名列表";

	/** 报名成功 */
	public static final String PAGE_SIGN_UP_SUCCESS = "报名成功";

	/** 专题页 */
	public static final String PAGE_SUBJECT = "专题页";

	/** 公司详情 */
	public static final String PAGE_COMPANY_DETAIL = "公司详情";

	/** 能力专区 */
	public static final String PAGE_ABILITY_ZONE = "能力专区";

	/** 猜你喜欢 */
	public static final String PAGE_GENIUS = "猜你喜欢";

	/** 问题详情 */
	public static final String PAGE_QUESTION_DETAIL = "问题详情";

	/** 发布岗位 */
	public static final String PAGE_PUBLISH_JOB = "发布岗位";

	/** 用户详情 */
	public static final String PAGE_USER_DETAIL = "用户详情";

	/** 回复、@和赞 */
	public static final String PAGE_REPLY_AT_FAV = "回复、@和赞";

	/** 回答详情 */
	public static final String PAGE_ANSWER_DETAIL = "回答详情";

	/** 新鲜事详情 */
	public static final String PAGE_TWEET_DETAIL = "新鲜事详情";

	/** 板块详情 */
	public static final String PAGE_BOARD_DETAIL = "板块详情";

	/** 话题 */
	public static final String PAGE_TOPIC = "话题";

	/** 消息 */
	public static final String PAGE_MESSAGE = "消息";

}
