package com.belnevia.share;

/**
 * 生成类,配置时需要
 * 
 * @hide
 *
 */
public final class R {
    public static final class attr {
        public static final int backActionStyle = 0x7f010001;

        public static final int contentActionStyle = 0x7f010003;

        public static final int contentDeleteActionStyle = 0x7f010004;

        public static final int dialogBottomStyle = 0x7f010006;
        public static final int dialogTopStyle = 0x7f010007;
        public static final int import_content = 0x7f010058;
        public static final int qq_app_id = 0x7f010059;
        public static final int qq_secret = 0x7f01005a;
        public static final int renren_app_id = 0x7f01005e;
        public static final int renren_key = 0x7f01005f;
        public static final int renren_secret = 0x7f010060;
        public static final int share_way = 0x7f010063;
        public static final int shareUiStyle = 0x7f01000e;
        public static final int wchat_app_id = 0x7f010061;
        public static final int wchat_secret = 0x7f010062;
        public static final int belnevia_domain_key = 0x7f010064;
        public static final int belnevia_app_key = 0x7f010065;
        public static final int sharePropertyStyle = 0x7f01000d;
        public static final int submitActionStyle = 0x7f010010;
        public static final int titleActionStyle = 0x7f010011;
        public static final int titlebarStyle = 0x7f010012;
        public static final int sina_redirect_url = 0x7f01005d;
        public static final int sina_app_id = 0x7f01005b;
        public static final int sina_secret = 0x7f01005c;

    }

    public static final class id {
        public static final int all = 0x7f0d0013;
        public static final int client = 0x7f0d001a;
        public static final int qq = 0x7f0d0014;
        public static final int qq_friend = 0x7f0d0015;
        public static final int renren = 0x7f0d0016;
        public static final int server = 0x7f0d001b;
        public static final int share_back = 0x7f0d0002;
        public static final int share_content = 0x7f0d0003;
        public static final int share_content_count = 0x7f0d0004;
        public static final int share_grid = 0x7f0d0226;
        public static final int share_submit = 0x7f0d0005;
        public static final int share_title_name = 0x7f0d0006;
        public static final int sina = 0x7f0d0017;
        public static final int source_iv = 0x7f0d0224;
        public static final int source_tv = 0x7f0d0225;
        public static final int wchat = 0x7f0d0018;
        public static final int wchat_friend = 0x7f0d0019;

    }

    public static final class string {
        public static final int share_authorize_failed = 0x7f07018c;
        public static final int share_authorize_success = 0x7f07018d;
        public static final int share_authorizing;
        public static final int share_category_title = 0x7f07018f;
        public static final int share_install_app = 0x7f070190;
        public static final int share_qq_client_is_not_installed_correctly;
        public static final int share_reason_hint = 0x7f070192;
        public static final int share_renren;
        public static final int share_select_to = 0x7f070194;
        public static final int share_share_failed;
        public static final int share_share_success;
        public static final int share_share_wchat_friend;
        public static final int share_sharing;
        public static final int share_sina;
        public static final int share_sina_client_is_not_installed_correctly;
        public static final int share_tencent;
        public static final int share_tencent_friend;
        public static final int share_to_thirdparty;
        public static final int share_wait;
        public static final int share_wchat;
        public static final int share_wechat_client_is_not_installed_correctly;

        static {
            share_authorizing = 0x7f07018e;
            share_qq_client_is_not_installed_correctly = 0x7f070191;
            share_renren = 0x7f070193;
            share_share_failed = 0x7f070195;
            share_share_success = 0x7f070196;
            share_share_wchat_friend = 0x7f070197;
            share_sharing = 0x7f070198;
            share_sina = 0x7f070199;
            share_sina_client_is_not_installed_correctly = 0x7f07019a;
            share_tencent = 0x7f07019b;
            share_tencent_friend = 0x7f07019c;
            share_to_thirdparty = 0x7f07019d;
            share_wait = 0x7f07019e;
            share_wchat = 0x7f07019f;
            share_wechat_client_is_not_installed_correctly = 0x7f0701a0;
        }

    }

    public static final class style {
        public static final int ShareDialogStyle = 0x7f09001c;

    }

    public static final class styleable {
        public static final int[] Share;
        public static final int Share_import_content;
        public static final int Share_qq_app_id;
        public static final int Share_qq_secret;
        public static final int Share_renren_app_id;
        public static final int Share_renren_key;
        public static final int Share_renren_secret;
        public static final int Share_share_way;
        public static final int Share_sina_app_id;
        public static final int Share_sina_redirect_url;
        public static final int Share_sina_secret;
        public static final int Share_wchat_app_id;
        public static final int Share_wchat_secret;
        public static final int Share_belnevia_app_key;
        public static final int Share_belnevia_domain_key;

        static {

            Share = new int[]{R.attr.import_content, R.attr.qq_app_id, R.attr.qq_secret,
                    R.attr.sina_app_id, R.attr.sina_secret, R.attr.sina_redirect_url, R.attr.renren_app_id,
                    R.attr.renren_key, R.attr.renren_secret, R.attr.wchat_app_id, R.attr.wchat_secret,
                    R.attr.share_way, R.attr.belnevia_domain_key, R.attr.belnevia_app_key};

            Share_import_content = 0;

            Share_qq_app_id = 1;

            Share_qq_secret = 2;

            Share_renren_app_id = 6;

            Share_renren_key = 7;

            Share_renren_secret = 8;

            Share_share_way = 11;

            Share_sina_app_id = 3;

            Share_sina_redirect_url = 5;

            Share_sina_secret = 4;

            Share_wchat_app_id = 9;

            Share_wchat_secret = 10;

            Share_belnevia_app_key = 13;

            Share_belnevia_domain_key = 12;

        }

    }

    public static final class anim {

        public static final int grow_from_topleft_to_bottomright;

        static {
            grow_from_topleft_to_bottomright = 0x7f050000;
        }

    }

    public static final class drawable {
        public static final int com_ic_moments_normal;
        public static final int com_ic_qzone_normal;
        public static final int com_ic_renren_normal;
        public static final int com_ic_sina_normal;
        public static final int com_ic_tencent_normal;
        public static final int com_ic_wechat_normal;

        public static final int logon_ic_close;
        public static final int logon_ic_close_normal;
        public static final int logon_ic_close_pressed;
        public static final int share_grid_item_bg;
        public static final int share_items_bg_focused;
        public static final int share_items_bg_normal;
        public static final int share_items_bg_pressed;

        static {
            com_ic_moments_normal = 0x7f020060;
            com_ic_qzone_normal = 0x7f020062;
            com_ic_renren_normal = 0x7f020063;
            com_ic_sina_normal = 0x7f020067;
            com_ic_tencent_normal = 0x7f020068;
            com_ic_wechat_normal = 0x7f020069;
            logon_ic_close = 0x7f020119;
            logon_ic_close_normal = 0x7f02011a;
            logon_ic_close_pressed = 0x7f02011b;
            share_grid_item_bg = 0x7f020157;
            share_items_bg_focused = 0x7f020158;
            share_items_bg_normal = 0x7f020159;
            share_items_bg_pressed = 0x7f02015a;

        }

    }

    public static final class layout {
        public static final int share_grid_item;
        public static final int share_page;
        public static final int share_selection_dialog;

        static {
            share_grid_item = 0x7f04006c;
            share_page = 0x7f04006d;
            share_selection_dialog = 0x7f04006e;

        }

    }

}
