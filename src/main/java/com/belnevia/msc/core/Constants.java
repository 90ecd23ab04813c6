/*
 * Holds app-wide constants: a refresh delay, a city code, keys of server-side configuration
 * entries, relative API paths and broadcast action names. It also holds date formats, push and
 * group-message type codes, and the keys for list-item maps. The class is final with a private
 * constructor, so it serves only as a holder of static members.
 */
package com.belnevia.msc.core;

import java.text.SimpleDateFormat;

/**
 * 全局配置<br>
 * a)请勿再此类中定义客制类<br>
 * b)请勿子类继承此类
 * <p/>
 */
public final class Constants {

    public static final String TAG = "Msc";

    // /////////////////////////////////////////////////////////////////////////////////////////////
    // 系统常量部分
    // /////////////////////////////////////////////////////////////////////////////////////////////

    public static final int DELAY_REFRESH_TIME = 500;

    // ///////////////////////////////////////////////////////////////////////////
    // 地域部分
    // ///////////////////////////////////////////////////////////////////////////
    /** 南京市 #320100 */
    public static final int CITY_NANJING = 320100;
    /** 南京市名称 */
    public static final String CITY_NANJING_NAME = "南京";

    // ///////////////////////////////////////////////////////////////////////////
    // API 相关部分
    // ///////////////////////////////////////////////////////////////////////////

    // API配置信息缓存名
    public static final String API_CONFIG_CACHE_NAME = "api_config";
    // 服务端配置项 - 默认访问域名
    public static final String KEY_CONFIG_BASE_URL = "apiUrl";

    // 服务端配置项 - WEB访问链接
    public static final String KEY_CONFIG_WEB_URL = "webUrl";
    // 服务端配置项 - 广告API基础链接
    public static final String KEY_CONFIG_AD_URL = "adUrl";
    // 服务端配置项 - 欢迎界面API基础链接
    public static final String KEY_CONFIG_SPLASH_URL = "splashUrl";

    // 服务端配置项 - 存储服务API基础链接
    public static final String KEY_CONFIG_FS_URL = "fsUrl";
    // 服务端配置项
    public static final String KEY_CONFIG_PT_PREFS = "ptPrefs";

    // ///////////////////////////////////////////////////////////////////////////
    // 平台、系统参数
    public static final Long PARTTIME_BOARD_ID = 84665601422794752L;

    /**
     * These paths are relative and start with a slash, so a base address has to be prefixed before
     * they are requested.
     */
    public static final String URL_GET_OPEN_PT_LIST = "/mbp/pt/list?type=open";
    public static final String URL_GET_TPL = "/mbp/pt/tpl";
    public static final String URL_CHECK_PRIVILAGE = "/mbp/em/checkPrivilage";
    /**
     * Unlike the other paths, this one carries both a query parameter and a fragment, so appending
     * further parameters to its end would land them inside the fragment.
     */
    public static final String URL_SAVE_SUCCESS = "/mbp?__noheader=1#/editresult/0";
    public static final String URL_PT_SAVE = "/mbp/pt/save";
    public static final String URL_PT_TYPE = "/mbp/pt/get";
    public static final String URL_PT_ATTRACTION = "/mbp/pt/getAttractScore";

    /**
     * Action names are prefixed with the package namespace, so a sender and its receivers must use
     * these exact strings for a broadcast to match.
     */
    public static final String BROADCAST_ACTION_LOCATION_RECEIVED = "com.belnevia.msc.action.locationReceived";
    public static final String BROADCAST_ACTION_LOCATION_REQUEST = "com.belnevia.msc.action.locationRequest";


    /**
     * Parses and formats a four-digit year, two-digit month and two-digit day, separated by
     * hyphens.
     */
    public static final SimpleDateFormat BIRTHDAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only the four-digit year is kept, so any month or day in the input is not represented.
     */
    public static final SimpleDateFormat ENTER_YEAR_FORMAT = new SimpleDateFormat("yyyy");


    // ///////////////////////////////////////////////////////////////////////////
    // 推送相关部分start

    public static class DEF_PUSH_TYPE {

        // 普通通知
        public static final int   NORMAL                  =  0;
        // 1:通知
        public static final int   NOTICE                  =  1;
        // 2: 新消息
        public static final int   NEW_MSG                 =  2;
        // 3: 关注
        public static final int   NEW_FANS                =  3;

        /**
         * These codes overlap with the ones above: TYPE_NEW_MESSAGE equals NEW_MSG (2) and
         * TYPE_NEW_FANS equals NEW_FANS (3), so either name matches the same incoming value.
         */
        public static final int   TYPE_GROUP_CHAT_AT = 8;
        public static final int   TYPE_NEW_MESSAGE=2;
        public static final int   TYPE_NEW_FANS=3;
        public static final int   TYPE_NOTICE_AT = 4;
        public static final int   TYPE_NOTICE_COMMENT = 5;
        public static final int   TYPE_NOTICE_GOOD = 6;
        public static final int   TYPE_RED_POINT=7;
    }

    // 推送相关部分end
    // ///////////////////////////////////////////////////////////////////////////

    // ///////////////////////////////////////////////////////////////////////////
    // 预约常量项
    public static final int ROLL_REPEAT_MINUTE = 3;

    /**
     * Keys used when list items are carried as maps; the code that writes an entry and the code
     * that reads it must use the same constant for the value to be found.
     */
    public static class DEF_MAP_KEY {

        /**
         * Every key string here is distinct, so two entries in one map never collide.
         */
        public static final String TAG                 = "tag";               // 类类型
        public static final String INDEX               = "index";            // 索引
        public static final String L_ID                = "id";                // 唯一标识
        public static final String S_TEXT              = "text";              // 文本
        public static final String S_TIME              = "time";             // 时间
        public static final String B_SHOW_TIME         = "show_time";     // 是否显示时间
        public static final String L_TIME_TAG          = "time_tag";
        public static final String S_COME_FROM_VIEW = "come_from_view";
        public static final String B_SHOW_TAG_NEW   = "show_tag";
        public static final String I_CATEGORY       = "category";
        public static final String I_COLOR          = "color";
        public static final String I_PADDING        = "padding";
        public static final String B_HIDE_CHECKBOX  = "show_checkbox";
        public static final String B_QA             = "is_qa";

        public static final String S_URL_CONTENT    = "url";

        public static final String REAL_USER           = "real_user";

    }

    // 折半分页默认每页的条目数
    public static final int LIMIT_PER_PAGE = 20;
    // 其他
    public static final String COME_FROM_VIEW  = "comeFromView";
    /**
     * These three markers are stored as string values, so comparisons against them must use equals
     * rather than reference identity.
     */
    public static final String POSITION_SINGLE = "position_single";
    public static final String POSITION_START  = "position_start";
    public static final String POSITION_END    = "position_end";
    /**
     * A generic key for passing a payload, shared by any caller that uses this name.
     */
    public static final String DATA = "data";


    // 群提醒 类型
    /** 新公告 */
    public static final int GROUP_CHAT_MSG_TYPE_NEW_NOTICE = 1;
    /** 您已被禁言 */
    public static final int GROUP_CHAT_MSG_TYPE_BAN        = 2;
    /** 您已取消禁言 */
    public static final int GROUP_CHAT_MSG_TYPE_UNBAN      = 3;

    /**
     * The numeric order differs from the declaration order here (AT is 5 while DISSOLVE is 4), so
     * match these codes by value and do not rely on their sequence.
     */
    public static final int GROUP_CHAT_MSG_TYPE_AT      = 5;

    public static final int GROUP_CHAT_MSG_TYPE_DISSOLVE   = 4;


    /**
     * The private constructor blocks instantiation, so members are reached only statically.
     */
    private Constants() {
    }


}
