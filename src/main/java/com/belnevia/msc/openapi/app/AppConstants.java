package com.belnevia.msc.openapi.app;

/**
 * 生活服务展现的位置,分为如下三类
 * <li>{@value AppConstants#MENU_LIFE_TOP}</li>
 * <li>{@value AppConstants#MENU_LIFE_CENTER}</li>
 * <li>{@value AppConstants#MENU_LIFE_BOTTOM}</li>
 */
public class AppConstants {

    /**
     * 客户端,接口接入的应用菜单
    */
    public static final String MENU_MSB_SERVICE = "msb.service";

    /**
     * 轮播广告
    */
    public static final String MENU_AD = "ad";
    
   /**
     * 轮播广告
    */
    public static final String MENU_MSB_AD = "msb.ad";

    /**
     * 常用服务(我的)
     */
    public static final String MENU_MY = "my";

    /**
     * 创新体验
     */
    public static final String MENU_OPERATION = "operation";

    /**
     * 快捷入口
     */
    public static final String MENU_SHORTCUT = "shortcut";

    /**
     * 推荐服务
     */
    public static final String MENU_PT_BEST = "pt-best";

    /**
     * 服务
     */
    public static final String MENU_SERVICE = "service";

    /**
     * 校园生活-主
     */
    public static final String MENU_LIFE_TOP = "life-top";

    /**
     * 校园生活-中
     */
    public static final String MENU_LIFE_CENTER = "life-center";

    /**
     * 校园生活-下
     */
    public static final String MENU_LIFE_BOTTOM = "life-bottom";

    /**
     * 公告广告
     */
    public static final String MENU_BOARD_AD = "board-ad";
    
    /**
     * 公告运营
     */
    public static final String MENU_BOARD_OP = "board-op";
}
