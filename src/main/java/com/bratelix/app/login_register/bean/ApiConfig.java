/*
 * Holds app-wide configuration values as a plain data holder: ApiConfig carries one nested
 * DataBean, and DataBean carries a long list of private fields, mostly String and some Object,
 * reached through getter and setter pairs. No method here computes, validates or converts
 * anything: a setter stores the reference it is given, and the matching getter hands back that
 * same reference. Nothing initializes the fields, so any value never assigned reads as null.
 * Object-typed fields can hold any value, and callers must check the runtime type before casting.
 * Values are shared by reference, so every holder of the same DataBean sees changes made through
 * any one of them.
 */
package com.bratelix.app.login_register.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Adds a single DataBean reference to whatever BaseBean declares, and nothing in this class reads
 * or changes inherited state. Reading a setting takes two steps, getData() and then the DataBean
 * getter, and the first step can yield null.
 */
public class ApiConfig extends BaseBean {

    /**
     * No initializer and no constructor set this field, so it stays null until setData runs or
     * other code assigns it. Example: on a fresh ApiConfig, getData().getConfig_app_name() throws
     * NullPointerException at the first dot, before any DataBean getter is reached.
     */
    private DataBean data;

    /**
     * Returns the held reference itself, not a copy. A caller who calls setNotice_open on the
     * returned DataBean changes the settings this ApiConfig holds, and every other holder of that
     * DataBean sees the change too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean in one assignment, without merging fields. Passing null clears
     * the settings, and later getData() calls then return null. The replaced DataBean is not
     * altered and stays usable by any code that kept a reference to it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it has no hidden link to an enclosing ApiConfig and can be built alone
     * with new ApiConfig.DataBean() through the implicit no-argument constructor. The same
     * instance can be passed to setData on several ApiConfig objects, which then share one set of
     * values. It does not override equals, hashCode or toString, so two DataBeans with identical
     * field values are unequal under equals and must be compared field by field.
     */
    public static class DataBean {

        /**
         * The fields below have no initializers, so each starts as null. String fields hold text
         * exactly as assigned: nothing here trims it, changes its case or rejects blank text, so a
         * reader has to tell null, empty and blank apart itself.
         */
        private String config_app_name;
        private String config_app_logo;
        private String config_app_guide;
        private String config_app_top_name;
        private String config_app_overall_search;
        private String config_app_login;
        /**
         * Held as text. If a caller compares it with another string, equals gives only an exact
         * match, and compareTo orders "10" before "9" because it compares character by character,
         * so any ordering check must split the text and parse the parts.
         */
        private String config_app_audit_version;
        /**
         * Typed Object while its neighbours are String, so its getter returns whatever was stored:
         * a String, a number, a collection or null. Casting without an instanceof check throws
         * ClassCastException when the stored type differs, for example a (String) cast on a stored
         * List.
         */
        private Object config_app_application_update;
        private String config_app_api_userphone;
        /**
         * These two String fields are read through getTutor_user_level and getTutor_wx_num, whose
         * accessors sit far down the class after the notice accessors. The order of methods in the
         * source has no effect on behaviour, so search by name rather than by position.
         */
        private String tutor_user_level;
        private String tutor_wx_num;
        /**
         * From here through jd_zip_ios the fields are typed Object, and OSS_Domain starts the
         * String run again. Each accessor passes the reference through unchanged, so the runtime
         * type depends entirely on whoever assigns the value. Test with instanceof, or against
         * null, before using any of them as text.
         */
        private Object pkgName;
        private Object alias;
        private Object androidPwd;
        private Object aliasPwd;
        private Object androidP12;
        private Object jd_zip;
        private Object appIds;
        private Object iosPwd;
        private Object ios_team_id;
        private Object provision;
        private Object downfile;
        private Object iosP12;
        private Object native_ios_safe;
        private Object jd_zip_ios;
        /**
         * The capitals carry into the accessor names, giving getOSS_Domain and setOSS_Domain
         * rather than a camel-case form. Keep the field and its accessors in step if either is
         * renamed, since callers reach the value only through the accessor names.
         */
        private String OSS_Domain;
        /**
         * Held as a String with no conversion. A caller that needs a number must parse it, and
         * Integer.parseInt(null) throws NumberFormatException, so check for null first.
         */
        private String categorytype;
        private String content_mask;
        private String config_app_content;
        private String app_basic;
        /**
         * Although named like a default, no getter in this class falls back to it: each getter
         * returns only its own field, null included.
         */
        private String config_app_default;
        /**
         * Separate per-platform strings. Nothing here picks one for the running platform, so the
         * caller chooses which getter to read.
         */
        private String config_app_android_address;
        private String config_app_ios_address;
        /**
         * Stored as given, with no check that the text forms a valid address. A caller building a
         * java.net.URI from it must be ready for URISyntaxException, and for a null value.
         */
        private String share_self_url;
        private String share_kuaizhan_url;
        /**
         * The userconter_ prefix runs through userconter_message_systerimg and is spelled the same
         * way in each accessor name, so a search must use this exact spelling.
         */
        private String userconter_user_home;
        private String userconter_user_Invite_code;
        private String userconter_user_upgrade;
        private String userconter_audit_earnings;
        private String userconter_data_statistics;
        private String userconter_user_balance_left;
        private String userconter_user_balance_under;
        private String userconter_mechat_appkey;
        /**
         * These colour and image fields are Strings. Nothing converts them into a colour value or
         * an image, so a malformed string fails only where a caller parses or loads it, not when
         * it is set.
         */
        private String userconter_top_color;
        private String userconter_user_balance_color;
        private String userconter_user_balance_img;
        private String userconter_top_img;
        /**
         * Typed String, not boolean: a stored "1" and a stored "true" are different values, and
         * Boolean.parseBoolean("1") returns false. Readers must compare against the exact text the
         * supplier sends.
         */
        private String userconter_show_earnings;
        private String userconter_show_team;
        private String userconter_show_wxphone;
        private String userconter_wxalert;
        private String userconter_top_backgroundimg;
        /**
         * Two independent fields. Setting the image does not change the show field, nor the
         * reverse, so a reader must check both.
         */
        private String userconter_settlement_show;
        private String userconter_settlement_topimg;
        /**
         * The three tb comparison fields and the one pdd comparison field are separate Strings.
         * The combined tb_pdd pair is declared at the end of the field list, not next to these.
         */
        private String userconter_tb_comparison_type;
        private String userconter_tb_comparison_text;
        private String userconter_tb_comparison_url;
        private String userconter_pdd_comparison_type;
        private String userconter_paypwd_show;
        private String userconter_message_img;
        private String userconter_message_systerimg;
        /**
         * Share settings are split: share_self_url and share_kuaizhan_url sit earlier in the list,
         * and this block holds the rest. All are plain Strings with no default.
         */
        private String share_share_type;
        private String share_share_require;
        private String share_phone_wx;
        private String share_small_domain_type;
        private String share_app_sharecontent;
        /**
         * Four String fields. call_wxnum and call_qqnum are kept as text, so leading zeros and
         * symbols survive unchanged; parsing them into a numeric type would drop them.
         */
        private String call_wxnum;
        private String call_qqnum;
        private String call_page_backgroup;
        private String call_self_text;
        /**
         * The largest single-prefix block, running to goodsdetails_advertising. Each value passes
         * through its own setter unchanged, and there is no bulk copy method, so an update means
         * calling the matching setter for each field.
         */
        private String goodsdetails_history_trend;
        private String goodsdetails_function_menu;
        private String goodsdetails_goodsdetails;
        private String goodsdetails_comment;
        private String goodsdetails_alert;
        private String goodsdetails_upgrade;
        private String goodsdetails_upgrade_set;
        private String goodsdetails_upgrade_text;
        /**
         * Text, not an int. Integer.parseInt("5") gives 5, but text with a decimal point such as
         * "5.0" makes parseInt throw NumberFormatException.
         */
        private String goodsdetails_present_integral;
        private String goodsdetails_page_style;
        /**
         * The share and buy colour and text pairs are stored separately, so one can be set without
         * the other, and nothing keeps them consistent.
         */
        private String goodsdetails_share_color;
        private String goodsdetails_buy_color;
        private String goodsdetails_share_text;
        private String goodsdetails_buy_text;
        /**
         * If this text is a decimal amount, keeping it as a String avoids rounding until the
         * reader converts it. new java.math.BigDecimal("9.90") keeps both decimals, whereas
         * Double.parseDouble yields the nearest binary double. A null value makes either
         * conversion throw.
         */
        private String goodsdetails_buy_money;
        private String goodsdetails_goods_title;
        private String goodsdetails_self_alert;
        private String goodsdetails_advertising;
        /**
         * diyinvite_self_sensitive_words is a single String, not a list. If it carries several
         * entries, splitting them is left to the reader.
         */
        private String diyinvite_level;
        private String diyinvite_self_sensitive_words;
        private String diyinvite_content;
        /**
         * The alert-text fields for tb, pdd and app are three independent Strings. Setting one
         * leaves the others as they were, including null.
         */
        private String diyarticle_commission_content;
        private String diyarticle_group_second_fans;
        private String diyarticle_group_fans_after;
        private String diyarticle_tb_alert_text;
        private String diyarticle_pdd_alert_text;
        private String diyarticle_app_alert_text;
        /**
         * notice_open is a String like the rest, so testing it needs a text comparison.
         * "1".equals(getNotice_open()) is null-safe, whereas getNotice_open().equals("1") throws
         * NullPointerException when the value was never set.
         */
        private String notice_open;
        private String notice_content;
        /**
         * The double underscore carries into getNotice__font_color and setNotice__font_color. A
         * name with a single underscore refers to no member of this class.
         */
        private String notice__font_color;
        private String notice_bj_color;
        /**
         * Stored as text. If a caller needs a fraction, Float.parseFloat("0.5") gives 0.5f, and
         * non-numeric text makes it throw NumberFormatException.
         */
        private String notice_bj_transparent;
        private String notice_jump_url;
        /**
         * These four Strings are independent. Setting the image without the jump URL leaves the
         * URL at its earlier value, possibly null.
         */
        private String advertiseyh_alert_open;
        private String advertiseyh_page_title;
        private String advertiseyh_advertise_img;
        private String advertiseyh_jump_url;
        private String search_top_function_open;
        private String search_top_self_img;
        private String search_top_jump;
        /**
         * Colour and image settings in this block are stored unparsed, as in the userconter block.
         */
        private String material_top_bgcolor;
        private String material_top_fontcolor;
        private String material_share_bg;
        private String material_share_font_color;
        private String material_user_img;
        private String material_user_name;
        /**
         * Independent String fields with no enumeration constraining them, so any text is accepted
         * and passed through to the reader as is.
         */
        private String order_team_user_hide_open;
        private String order_team_usergoods_hide_open;
        private String order_find_order_open;
        private String order_draw_order_open;
        private String order_self_comparison;
        private String school_level_prompt;
        private String school_share_url;
        /**
         * Two separate values held as text. Comparing them numerically needs both parsed first,
         * since String.compareTo orders "100" before "20".
         */
        private String shop_company_enter_money;
        private String shop_personal_enter_money;
        private String shop_draw_content;
        private String shop_enter_agreement;
        /**
         * Seven String settings. The related prerogative_banner_images field is declared much
         * later and typed Object, so it cannot be read the same way as these.
         */
        private String prerogative_privilege_open;
        private String prerogative_privilege_title;
        private String prerogative_privilege_name;
        private String prerogative_logo_style;
        private String prerogative_goodslogo_style;
        private String prerogative_goodslogo_bgcolor;
        private String prerogative_goodslogo_boxcolor;
        private String member_register_rule;
        /**
         * All six withdraw_ values are Strings, including the limits. Example: with
         * withdraw_num_limit "3" and withdraw_multiple_limit "100", a reader must call
         * Integer.parseInt on each to get 3 and 100 before using them in arithmetic. The bean
         * itself performs no check against them.
         */
        private String withdraw_draw_audit;
        private String withdraw_close_prompt;
        /**
         * There is no enum here, so an unexpected value reaches the reader unchanged and must be
         * handled there.
         */
        private String withdraw_draw_type;
        private String withdraw_num_limit;
        private String withdraw_multiple_limit;
        private String withdraw_draw_content;
        /**
         * The download and self-domain fields are declared here, after the withdraw block, while
         * their accessors sit near the top with the other config_app_ methods.
         */
        private String config_app_download_type;
        private String config_app_download_address;
        private String config_app_self_realmname;
        /**
         * Two related strings set independently. Nothing checks that both are present, so a reader
         * needing both must check each for null.
         */
        private String config_app_selfcdn_realmname;
        private String config_app_selfcdn_host;
        /**
         * Each sharetype field is paired with a self_address field by name only. The bean stores
         * them separately and enforces no link between them.
         */
        private String config_app_webposter_sharetype;
        private String config_app_self_address_poster;
        private String config_app_webgoods_sharetype;
        private String config_app_self_address_goods;
        private String config_app_webgoods_guide;
        private String config_app_activity_share_page;
        /**
         * Typed Object, so its content may be a list, a map, a single string or null, depending on
         * what was assigned. Iterate only after confirming the type, for example with instanceof
         * java.util.List.
         */
        private Object prerogative_banner_images;
        /**
         * Plain String fields. Nothing relates the Android and iOS variants to each other.
         */
        private String android_icon;
        private String ios_icon;
        private String start_bg;
        private String start_center;
        private String start_bottom;
        /**
         * The native_ settings mix types. native_status, both launch images, native_page_show and
         * native_android_safe are Object, while the ad types, interval, bottom and extends are
         * String, and native_ios_safe is declared with the earlier Object block. Check each
         * field's declared type before reading it.
         */
        private Object native_status;
        private String native_ad_type_ios;
        private String native_ad_type_android;
        /**
         * Held as text, so a numeric interval must be parsed: Long.parseLong("30") gives 30L. No
         * unit is recorded anywhere in this class.
         */
        private String native_interval;
        private String native_ad_bottom;
        private Object native_launch1_image;
        private Object native_launch6_image;
        /**
         * A single String. If it carries structured text, parsing it is left entirely to the
         * reader, since this bean stores it raw.
         */
        private String native_extends;
        private Object native_page_show;
        private Object native_android_safe;
        /**
         * These three fields have the first accessors in the class. Accessor order does not follow
         * field order, which has no effect at runtime.
         */
        private String zero_share_title;
        private String zero_share_content;
        private String zero_share_top_image;

        /**
         * Declared apart from the other userconter_ fields, with their getters and setters placed
         * right after the zero_share accessors. The trailing t and u in the names are part of the
         * accessor names as written.
         */
        private String userconter_tb_pdd_comparison_t;
        private String userconter_tb_pdd_comparison_u;
        /**
         * Declared last, away from the other shop_ fields, and given the last accessor pair. It is
         * a String like them.
         */
        private String shop_user_group;

        /**
         * Each getter returns the stored reference, and each setter overwrites it with no check,
         * so passing null erases an earlier value. No field is volatile and no accessor is
         * synchronized, so a value set on one thread is guaranteed visible to another only through
         * outside synchronization, such as a synchronized block or a concurrent queue.
         */
        public String getZero_share_title() {
            return zero_share_title;
        }

        public void setZero_share_title(String zero_share_title) {
            this.zero_share_title = zero_share_title;
        }

        public String getZero_share_content() {
            return zero_share_content;
        }

        public void setZero_share_content(String zero_share_content) {
            this.zero_share_content = zero_share_content;
        }

        public String getZero_share_top_image() {
            return zero_share_top_image;
        }

        public void setZero_share_top_image(String zero_share_top_image) {
            this.zero_share_top_image = zero_share_top_image;
        }

        /**
         * Accessors for the two late-declared userconter_tb_pdd fields. The suffixes t and u must
         * be spelled exactly as here in calls.
         */
        public String getUserconter_tb_pdd_comparison_t() {
            return userconter_tb_pdd_comparison_t;
        }

        public void setUserconter_tb_pdd_comparison_t(String userconter_tb_pdd_comparison_t) {
            this.userconter_tb_pdd_comparison_t = userconter_tb_pdd_comparison_t;
        }

        public String getUserconter_tb_pdd_comparison_u() {
            return userconter_tb_pdd_comparison_u;
        }

        public void setUserconter_tb_pdd_comparison_u(String userconter_tb_pdd_comparison_u) {
            this.userconter_tb_pdd_comparison_u = userconter_tb_pdd_comparison_u;
        }

        /**
         * A null result means the value was never assigned or was set to null, and the bean cannot
         * tell which.
         */
        public String getConfig_app_name() {
            return config_app_name;
        }

        public void setConfig_app_name(String config_app_name) {
            this.config_app_name = config_app_name;
        }

        public String getConfig_app_content() {
            return config_app_content;
        }

        public void setConfig_app_content(String config_app_content) {
            this.config_app_content = config_app_content;
        }

        public String getConfig_app_logo() {
            return config_app_logo;
        }

        public void setConfig_app_logo(String config_app_logo) {
            this.config_app_logo = config_app_logo;
        }

        public String getConfig_app_guide() {
            return config_app_guide;
        }

        public void setConfig_app_guide(String config_app_guide) {
            this.config_app_guide = config_app_guide;
        }

        public String getConfig_app_top_name() {
            return config_app_top_name;
        }

        public void setConfig_app_top_name(String config_app_top_name) {
            this.config_app_top_name = config_app_top_name;
        }

        public String getConfig_app_overall_search() {
            return config_app_overall_search;
        }

        public void setConfig_app_overall_search(String config_app_overall_search) {
            this.config_app_overall_search = config_app_overall_search;
        }

        public String getConfig_app_login() {
            return config_app_login;
        }

        public void setConfig_app_login(String config_app_login) {
            this.config_app_login = config_app_login;
        }

        public String getConfig_app_audit_version() {
            return config_app_audit_version;
        }

        public void setConfig_app_audit_version(String config_app_audit_version) {
            this.config_app_audit_version = config_app_audit_version;
        }

        /**
         * Returns Object. Cast only after an instanceof check, since a mismatched cast throws
         * ClassCastException at the call site, not here.
         */
        public Object getConfig_app_application_update() {
            return config_app_application_update;
        }

        /**
         * Accepts any object, so the compiler cannot catch a wrongly typed assignment. The mistake
         * shows up later, when a reader casts the value.
         */
        public void setConfig_app_application_update(Object config_app_application_update) {
            this.config_app_application_update = config_app_application_update;
        }

        /**
         * The accessors from here down to getConfig_app_activity_share_page serve fields declared
         * near the end of the field list. They are grouped here by prefix.
         */
        public String getConfig_app_download_type() {
            return config_app_download_type;
        }

        public void setConfig_app_download_type(String config_app_download_type) {
            this.config_app_download_type = config_app_download_type;
        }

        public String getConfig_app_download_address() {
            return config_app_download_address;
        }

        public void setConfig_app_download_address(String config_app_download_address) {
            this.config_app_download_address = config_app_download_address;
        }

        public String getConfig_app_self_realmname() {
            return config_app_self_realmname;
        }

        public void setConfig_app_self_realmname(String config_app_self_realmname) {
            this.config_app_self_realmname = config_app_self_realmname;
        }

        public String getConfig_app_selfcdn_realmname() {
            return config_app_selfcdn_realmname;
        }

        public void setConfig_app_selfcdn_realmname(String config_app_selfcdn_realmname) {
            this.config_app_selfcdn_realmname = config_app_selfcdn_realmname;
        }

        public String getConfig_app_selfcdn_host() {
            return config_app_selfcdn_host;
        }

        public void setConfig_app_selfcdn_host(String config_app_selfcdn_host) {
            this.config_app_selfcdn_host = config_app_selfcdn_host;
        }

        public String getConfig_app_webposter_sharetype() {
            return config_app_webposter_sharetype;
        }

        public void setConfig_app_webposter_sharetype(String config_app_webposter_sharetype) {
            this.config_app_webposter_sharetype = config_app_webposter_sharetype;
        }

        public String getConfig_app_self_address_poster() {
            return config_app_self_address_poster;
        }

        public void setConfig_app_self_address_poster(String config_app_self_address_poster) {
            this.config_app_self_address_poster = config_app_self_address_poster;
        }

        public String getConfig_app_webgoods_sharetype() {
            return config_app_webgoods_sharetype;
        }

        public void setConfig_app_webgoods_sharetype(String config_app_webgoods_sharetype) {
            this.config_app_webgoods_sharetype = config_app_webgoods_sharetype;
        }

        public String getConfig_app_self_address_goods() {
            return config_app_self_address_goods;
        }

        public void setConfig_app_self_address_goods(String config_app_self_address_goods) {
            this.config_app_self_address_goods = config_app_self_address_goods;
        }

        public String getConfig_app_webgoods_guide() {
            return config_app_webgoods_guide;
        }

        public void setConfig_app_webgoods_guide(String config_app_webgoods_guide) {
            this.config_app_webgoods_guide = config_app_webgoods_guide;
        }

        public String getConfig_app_activity_share_page() {
            return config_app_activity_share_page;
        }

        public void setConfig_app_activity_share_page(String config_app_activity_share_page) {
            this.config_app_activity_share_page = config_app_activity_share_page;
        }

        public String getConfig_app_api_userphone() {
            return config_app_api_userphone;
        }

        public void setConfig_app_api_userphone(String config_app_api_userphone) {
            this.config_app_api_userphone = config_app_api_userphone;
        }

        /**
         * The userconter_ accessors follow. None derives one value from another, so setting
         * userconter_top_color, for example, has no effect on userconter_top_img.
         */
        public String getUserconter_user_home() {
            return userconter_user_home;
        }

        public void setUserconter_user_home(String userconter_user_home) {
            this.userconter_user_home = userconter_user_home;
        }

        public String getUserconter_user_Invite_code() {
            return userconter_user_Invite_code;
        }

        public void setUserconter_user_Invite_code(String userconter_user_Invite_code) {
            this.userconter_user_Invite_code = userconter_user_Invite_code;
        }

        public String getUserconter_user_upgrade() {
            return userconter_user_upgrade;
        }

        public void setUserconter_user_upgrade(String userconter_user_upgrade) {
            this.userconter_user_upgrade = userconter_user_upgrade;
        }

        public String getUserconter_audit_earnings() {
            return userconter_audit_earnings;
        }

        public void setUserconter_audit_earnings(String userconter_audit_earnings) {
            this.userconter_audit_earnings = userconter_audit_earnings;
        }

        public String getUserconter_data_statistics() {
            return userconter_data_statistics;
        }

        public void setUserconter_data_statistics(String userconter_data_statistics) {
            this.userconter_data_statistics = userconter_data_statistics;
        }

        public String getUserconter_user_balance_left() {
            return userconter_user_balance_left;
        }

        public void setUserconter_user_balance_left(String userconter_user_balance_left) {
            this.userconter_user_balance_left = userconter_user_balance_left;
        }

        public String getUserconter_user_balance_under() {
            return userconter_user_balance_under;
        }

        public void setUserconter_user_balance_under(String userconter_user_balance_under) {
            this.userconter_user_balance_under = userconter_user_balance_under;
        }

        public String getUserconter_mechat_appkey() {
            return userconter_mechat_appkey;
        }

        public void setUserconter_mechat_appkey(String userconter_mechat_appkey) {
            this.userconter_mechat_appkey = userconter_mechat_appkey;
        }

        public String getUserconter_top_color() {
            return userconter_top_color;
        }

        public void setUserconter_top_color(String userconter_top_color) {
            this.userconter_top_color = userconter_top_color;
        }

        public String getUserconter_user_balance_color() {
            return userconter_user_balance_color;
        }

        public void setUserconter_user_balance_color(String userconter_user_balance_color) {
            this.userconter_user_balance_color = userconter_user_balance_color;
        }

        public String getUserconter_user_balance_img() {
            return userconter_user_balance_img;
        }

        public void setUserconter_user_balance_img(String userconter_user_balance_img) {
            this.userconter_user_balance_img = userconter_user_balance_img;
        }

        public String getUserconter_top_img() {
            return userconter_top_img;
        }

        public void setUserconter_top_img(String userconter_top_img) {
            this.userconter_top_img = userconter_top_img;
        }

        public String getUserconter_show_earnings() {
            return userconter_show_earnings;
        }

        public void setUserconter_show_earnings(String userconter_show_earnings) {
            this.userconter_show_earnings = userconter_show_earnings;
        }

        public String getUserconter_show_team() {
            return userconter_show_team;
        }

        public void setUserconter_show_team(String userconter_show_team) {
            this.userconter_show_team = userconter_show_team;
        }

        public String getUserconter_show_wxphone() {
            return userconter_show_wxphone;
        }

        public void setUserconter_show_wxphone(String userconter_show_wxphone) {
            this.userconter_show_wxphone = userconter_show_wxphone;
        }

        public String getUserconter_wxalert() {
            return userconter_wxalert;
        }

        public void setUserconter_wxalert(String userconter_wxalert) {
            this.userconter_wxalert = userconter_wxalert;
        }

        public String getUserconter_top_backgroundimg() {
            return userconter_top_backgroundimg;
        }

        public void setUserconter_top_backgroundimg(String userconter_top_backgroundimg) {
            this.userconter_top_backgroundimg = userconter_top_backgroundimg;
        }

        public String getUserconter_settlement_show() {
            return userconter_settlement_show;
        }

        public void setUserconter_settlement_show(String userconter_settlement_show) {
            this.userconter_settlement_show = userconter_settlement_show;
        }

        public String getUserconter_settlement_topimg() {
            return userconter_settlement_topimg;
        }

        public void setUserconter_settlement_topimg(String userconter_settlement_topimg) {
            this.userconter_settlement_topimg = userconter_settlement_topimg;
        }

        public String getUserconter_tb_comparison_type() {
            return userconter_tb_comparison_type;
        }

        public void setUserconter_tb_comparison_type(String userconter_tb_comparison_type) {
            this.userconter_tb_comparison_type = userconter_tb_comparison_type;
        }

        public String getUserconter_tb_comparison_text() {
            return userconter_tb_comparison_text;
        }

        public void setUserconter_tb_comparison_text(String userconter_tb_comparison_text) {
            this.userconter_tb_comparison_text = userconter_tb_comparison_text;
        }

        public String getUserconter_tb_comparison_url() {
            return userconter_tb_comparison_url;
        }

        public void setUserconter_tb_comparison_url(String userconter_tb_comparison_url) {
            this.userconter_tb_comparison_url = userconter_tb_comparison_url;
        }

        public String getUserconter_pdd_comparison_type() {
            return userconter_pdd_comparison_type;
        }

        public void setUserconter_pdd_comparison_type(String userconter_pdd_comparison_type) {
            this.userconter_pdd_comparison_type = userconter_pdd_comparison_type;
        }

        public String getUserconter_paypwd_show() {
            return userconter_paypwd_show;
        }

        public void setUserconter_paypwd_show(String userconter_paypwd_show) {
            this.userconter_paypwd_show = userconter_paypwd_show;
        }

        public String getUserconter_message_img() {
            return userconter_message_img;
        }

        public void setUserconter_message_img(String userconter_message_img) {
            this.userconter_message_img = userconter_message_img;
        }

        public String getUserconter_message_systerimg() {
            return userconter_message_systerimg;
        }

        public void setUserconter_message_systerimg(String userconter_message_systerimg) {
            this.userconter_message_systerimg = userconter_message_systerimg;
        }

        public String getShare_share_type() {
            return share_share_type;
        }

        public void setShare_share_type(String share_share_type) {
            this.share_share_type = share_share_type;
        }

        public String getShare_share_require() {
            return share_share_require;
        }

        public void setShare_share_require(String share_share_require) {
            this.share_share_require = share_share_require;
        }

        public String getShare_phone_wx() {
            return share_phone_wx;
        }

        public void setShare_phone_wx(String share_phone_wx) {
            this.share_phone_wx = share_phone_wx;
        }

        public String getShare_small_domain_type() {
            return share_small_domain_type;
        }

        public void setShare_small_domain_type(String share_small_domain_type) {
            this.share_small_domain_type = share_small_domain_type;
        }

        public String getShare_app_sharecontent() {
            return share_app_sharecontent;
        }

        public void setShare_app_sharecontent(String share_app_sharecontent) {
            this.share_app_sharecontent = share_app_sharecontent;
        }

        public String getCall_wxnum() {
            return call_wxnum;
        }

        public void setCall_wxnum(String call_wxnum) {
            this.call_wxnum = call_wxnum;
        }

        public String getCall_qqnum() {
            return call_qqnum;
        }

        public void setCall_qqnum(String call_qqnum) {
            this.call_qqnum = call_qqnum;
        }

        public String getCall_page_backgroup() {
            return call_page_backgroup;
        }

        public void setCall_page_backgroup(String call_page_backgroup) {
            this.call_page_backgroup = call_page_backgroup;
        }

        public String getCall_self_text() {
            return call_self_text;
        }

        public void setCall_self_text(String call_self_text) {
            this.call_self_text = call_self_text;
        }

        public String getGoodsdetails_history_trend() {
            return goodsdetails_history_trend;
        }

        public void setGoodsdetails_history_trend(String goodsdetails_history_trend) {
            this.goodsdetails_history_trend = goodsdetails_history_trend;
        }

        public String getGoodsdetails_function_menu() {
            return goodsdetails_function_menu;
        }

        public void setGoodsdetails_function_menu(String goodsdetails_function_menu) {
            this.goodsdetails_function_menu = goodsdetails_function_menu;
        }

        public String getGoodsdetails_goodsdetails() {
            return goodsdetails_goodsdetails;
        }

        public void setGoodsdetails_goodsdetails(String goodsdetails_goodsdetails) {
            this.goodsdetails_goodsdetails = goodsdetails_goodsdetails;
        }

        public String getGoodsdetails_comment() {
            return goodsdetails_comment;
        }

        public void setGoodsdetails_comment(String goodsdetails_comment) {
            this.goodsdetails_comment = goodsdetails_comment;
        }

        public String getGoodsdetails_alert() {
            return goodsdetails_alert;
        }

        public void setGoodsdetails_alert(String goodsdetails_alert) {
            this.goodsdetails_alert = goodsdetails_alert;
        }

        public String getGoodsdetails_upgrade() {
            return goodsdetails_upgrade;
        }

        public void setGoodsdetails_upgrade(String goodsdetails_upgrade) {
            this.goodsdetails_upgrade = goodsdetails_upgrade;
        }

        public String getGoodsdetails_upgrade_set() {
            return goodsdetails_upgrade_set;
        }

        public void setGoodsdetails_upgrade_set(String goodsdetails_upgrade_set) {
            this.goodsdetails_upgrade_set = goodsdetails_upgrade_set;
        }

        public String getGoodsdetails_upgrade_text() {
            return goodsdetails_upgrade_text;
        }

        public void setGoodsdetails_upgrade_text(String goodsdetails_upgrade_text) {
            this.goodsdetails_upgrade_text = goodsdetails_upgrade_text;
        }

        public String getGoodsdetails_present_integral() {
            return goodsdetails_present_integral;
        }

        public void setGoodsdetails_present_integral(String goodsdetails_present_integral) {
            this.goodsdetails_present_integral = goodsdetails_present_integral;
        }

        public String getGoodsdetails_page_style() {
            return goodsdetails_page_style;
        }

        public void setGoodsdetails_page_style(String goodsdetails_page_style) {
            this.goodsdetails_page_style = goodsdetails_page_style;
        }

        public String getGoodsdetails_share_color() {
            return goodsdetails_share_color;
        }

        public void setGoodsdetails_share_color(String goodsdetails_share_color) {
            this.goodsdetails_share_color = goodsdetails_share_color;
        }

        public String getGoodsdetails_buy_color() {
            return goodsdetails_buy_color;
        }

        public void setGoodsdetails_buy_color(String goodsdetails_buy_color) {
            this.goodsdetails_buy_color = goodsdetails_buy_color;
        }

        public String getGoodsdetails_share_text() {
            return goodsdetails_share_text;
        }

        public void setGoodsdetails_share_text(String goodsdetails_share_text) {
            this.goodsdetails_share_text = goodsdetails_share_text;
        }

        public String getGoodsdetails_buy_text() {
            return goodsdetails_buy_text;
        }

        public void setGoodsdetails_buy_text(String goodsdetails_buy_text) {
            this.goodsdetails_buy_text = goodsdetails_buy_text;
        }

        public String getGoodsdetails_buy_money() {
            return goodsdetails_buy_money;
        }

        public void setGoodsdetails_buy_money(String goodsdetails_buy_money) {
            this.goodsdetails_buy_money = goodsdetails_buy_money;
        }

        public String getGoodsdetails_goods_title() {
            return goodsdetails_goods_title;
        }

        public void setGoodsdetails_goods_title(String goodsdetails_goods_title) {
            this.goodsdetails_goods_title = goodsdetails_goods_title;
        }

        public String getGoodsdetails_self_alert() {
            return goodsdetails_self_alert;
        }

        public void setGoodsdetails_self_alert(String goodsdetails_self_alert) {
            this.goodsdetails_self_alert = goodsdetails_self_alert;
        }

        public String getGoodsdetails_advertising() {
            return goodsdetails_advertising;
        }

        public void setGoodsdetails_advertising(String goodsdetails_advertising) {
            this.goodsdetails_advertising = goodsdetails_advertising;
        }

        public String getDiyinvite_level() {
            return diyinvite_level;
        }

        public void setDiyinvite_level(String diyinvite_level) {
            this.diyinvite_level = diyinvite_level;
        }

        public String getDiyinvite_self_sensitive_words() {
            return diyinvite_self_sensitive_words;
        }

        public void setDiyinvite_self_sensitive_words(String diyinvite_self_sensitive_words) {
            this.diyinvite_self_sensitive_words = diyinvite_self_sensitive_words;
        }

        public String getDiyinvite_content() {
            return diyinvite_content;
        }

        public void setDiyinvite_content(String diyinvite_content) {
            this.diyinvite_content = diyinvite_content;
        }

        public String getDiyarticle_commission_content() {
            return diyarticle_commission_content;
        }

        public void setDiyarticle_commission_content(String diyarticle_commission_content) {
            this.diyarticle_commission_content = diyarticle_commission_content;
        }

        public String getDiyarticle_group_second_fans() {
            return diyarticle_group_second_fans;
        }

        public void setDiyarticle_group_second_fans(String diyarticle_group_second_fans) {
            this.diyarticle_group_second_fans = diyarticle_group_second_fans;
        }

        public String getDiyarticle_group_fans_after() {
            return diyarticle_group_fans_after;
        }

        public void setDiyarticle_group_fans_after(String diyarticle_group_fans_after) {
            this.diyarticle_group_fans_after = diyarticle_group_fans_after;
        }

        public String getDiyarticle_tb_alert_text() {
            return diyarticle_tb_alert_text;
        }

        public void setDiyarticle_tb_alert_text(String diyarticle_tb_alert_text) {
            this.diyarticle_tb_alert_text = diyarticle_tb_alert_text;
        }

        public String getDiyarticle_pdd_alert_text() {
            return diyarticle_pdd_alert_text;
        }

        public void setDiyarticle_pdd_alert_text(String diyarticle_pdd_alert_text) {
            this.diyarticle_pdd_alert_text = diyarticle_pdd_alert_text;
        }

        public String getDiyarticle_app_alert_text() {
            return diyarticle_app_alert_text;
        }

        public void setDiyarticle_app_alert_text(String diyarticle_app_alert_text) {
            this.diyarticle_app_alert_text = diyarticle_app_alert_text;
        }

        public String getNotice_open() {
            return notice_open;
        }

        public void setNotice_open(String notice_open) {
            this.notice_open = notice_open;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public String getNotice__font_color() {
            return notice__font_color;
        }

        public void setNotice__font_color(String notice__font_color) {
            this.notice__font_color = notice__font_color;
        }

        public String getNotice_bj_color() {
            return notice_bj_color;
        }

        public void setNotice_bj_color(String notice_bj_color) {
            this.notice_bj_color = notice_bj_color;
        }

        public String getNotice_bj_transparent() {
            return notice_bj_transparent;
        }

        public void setNotice_bj_transparent(String notice_bj_transparent) {
            this.notice_bj_transparent = notice_bj_transparent;
        }

        public String getNotice_jump_url() {
            return notice_jump_url;
        }

        public void setNotice_jump_url(String notice_jump_url) {
            this.notice_jump_url = notice_jump_url;
        }

        public String getTutor_user_level() {
            return tutor_user_level;
        }

        public void setTutor_user_level(String tutor_user_level) {
            this.tutor_user_level = tutor_user_level;
        }

        public String getTutor_wx_num() {
            return tutor_wx_num;
        }

        public void setTutor_wx_num(String tutor_wx_num) {
            this.tutor_wx_num = tutor_wx_num;
        }

        public String getAdvertiseyh_alert_open() {
            return advertiseyh_alert_open;
        }

        public void setAdvertiseyh_alert_open(String advertiseyh_alert_open) {
            this.advertiseyh_alert_open = advertiseyh_alert_open;
        }

        public String getAdvertiseyh_page_title() {
            return advertiseyh_page_title;
        }

        public void setAdvertiseyh_page_title(String advertiseyh_page_title) {
            this.advertiseyh_page_title = advertiseyh_page_title;
        }

        public String getAdvertiseyh_advertise_img() {
            return advertiseyh_advertise_img;
        }

        public void setAdvertiseyh_advertise_img(String advertiseyh_advertise_img) {
            this.advertiseyh_advertise_img = advertiseyh_advertise_img;
        }

        public String getAdvertiseyh_jump_url() {
            return advertiseyh_jump_url;
        }

        public void setAdvertiseyh_jump_url(String advertiseyh_jump_url) {
            this.advertiseyh_jump_url = advertiseyh_jump_url;
        }

        public String getSearch_top_function_open() {
            return search_top_function_open;
        }

        public void setSearch_top_function_open(String search_top_function_open) {
            this.search_top_function_open = search_top_function_open;
        }

        public String getSearch_top_self_img() {
            return search_top_self_img;
        }

        public void setSearch_top_self_img(String search_top_self_img) {
            this.search_top_self_img = search_top_self_img;
        }

        public String getSearch_top_jump() {
            return search_top_jump;
        }

        public void setSearch_top_jump(String search_top_jump) {
            this.search_top_jump = search_top_jump;
        }

        public String getMaterial_top_bgcolor() {
            return material_top_bgcolor;
        }

        public void setMaterial_top_bgcolor(String material_top_bgcolor) {
            this.material_top_bgcolor = material_top_bgcolor;
        }

        public String getMaterial_top_fontcolor() {
            return material_top_fontcolor;
        }

        public void setMaterial_top_fontcolor(String material_top_fontcolor) {
            this.material_top_fontcolor = material_top_fontcolor;
        }

        public String getMaterial_share_bg() {
            return material_share_bg;
        }

        public void setMaterial_share_bg(String material_share_bg) {
            this.material_share_bg = material_share_bg;
        }

        public String getMaterial_share_font_color() {
            return material_share_font_color;
        }

        public void setMaterial_share_font_color(String material_share_font_color) {
            this.material_share_font_color = material_share_font_color;
        }

        public String getMaterial_user_img() {
            return material_user_img;
        }

        public void setMaterial_user_img(String material_user_img) {
            this.material_user_img = material_user_img;
        }

        public String getMaterial_user_name() {
            return material_user_name;
        }

        public void setMaterial_user_name(String material_user_name) {
            this.material_user_name = material_user_name;
        }

        public String getOrder_team_user_hide_open() {
            return order_team_user_hide_open;
        }

        public void setOrder_team_user_hide_open(String order_team_user_hide_open) {
            this.order_team_user_hide_open = order_team_user_hide_open;
        }

        public String getOrder_team_usergoods_hide_open() {
            return order_team_usergoods_hide_open;
        }

        public void setOrder_team_usergoods_hide_open(String order_team_usergoods_hide_open) {
            this.order_team_usergoods_hide_open = order_team_usergoods_hide_open;
        }

        public String getOrder_find_order_open() {
            return order_find_order_open;
        }

        public void setOrder_find_order_open(String order_find_order_open) {
            this.order_find_order_open = order_find_order_open;
        }

        public String getOrder_draw_order_open() {
            return order_draw_order_open;
        }

        public void setOrder_draw_order_open(String order_draw_order_open) {
            this.order_draw_order_open = order_draw_order_open;
        }

        public String getOrder_self_comparison() {
            return order_self_comparison;
        }

        public void setOrder_self_comparison(String order_self_comparison) {
            this.order_self_comparison = order_self_comparison;
        }

        public String getShop_company_enter_money() {
            return shop_company_enter_money;
        }

        public void setShop_company_enter_money(String shop_company_enter_money) {
            this.shop_company_enter_money = shop_company_enter_money;
        }

        public String getShop_personal_enter_money() {
            return shop_personal_enter_money;
        }

        public void setShop_personal_enter_money(String shop_personal_enter_money) {
            this.shop_personal_enter_money = shop_personal_enter_money;
        }

        public String getShop_draw_content() {
            return shop_draw_content;
        }

        public void setShop_draw_content(String shop_draw_content) {
            this.shop_draw_content = shop_draw_content;
        }

        public String getShop_enter_agreement() {
            return shop_enter_agreement;
        }

        public void setShop_enter_agreement(String shop_enter_agreement) {
            this.shop_enter_agreement = shop_enter_agreement;
        }

        public String getPrerogative_privilege_open() {
            return prerogative_privilege_open;
        }

        public void setPrerogative_privilege_open(String prerogative_privilege_open) {
            this.prerogative_privilege_open = prerogative_privilege_open;
        }

        public String getPrerogative_privilege_title() {
            return prerogative_privilege_title;
        }

        public void setPrerogative_privilege_title(String prerogative_privilege_title) {
            this.prerogative_privilege_title = prerogative_privilege_title;
        }

        public String getPrerogative_privilege_name() {
            return prerogative_privilege_name;
        }

        public void setPrerogative_privilege_name(String prerogative_privilege_name) {
            this.prerogative_privilege_name = prerogative_privilege_name;
        }

        public String getPrerogative_logo_style() {
            return prerogative_logo_style;
        }

        public void setPrerogative_logo_style(String prerogative_logo_style) {
            this.prerogative_logo_style = prerogative_logo_style;
        }

        public String getPrerogative_goodslogo_style() {
            return prerogative_goodslogo_style;
        }

        public void setPrerogative_goodslogo_style(String prerogative_goodslogo_style) {
            this.prerogative_goodslogo_style = prerogative_goodslogo_style;
        }

        public String getPrerogative_goodslogo_bgcolor() {
            return prerogative_goodslogo_bgcolor;
        }

        public void setPrerogative_goodslogo_bgcolor(String prerogative_goodslogo_bgcolor) {
            this.prerogative_goodslogo_bgcolor = prerogative_goodslogo_bgcolor;
        }

        public String getPrerogative_goodslogo_boxcolor() {
            return prerogative_goodslogo_boxcolor;
        }

        public void setPrerogative_goodslogo_boxcolor(String prerogative_goodslogo_boxcolor) {
            this.prerogative_goodslogo_boxcolor = prerogative_goodslogo_boxcolor;
        }

        public String getMember_register_rule() {
            return member_register_rule;
        }

        public void setMember_register_rule(String member_register_rule) {
            this.member_register_rule = member_register_rule;
        }

        /**
         * Returns the text as stored. A caller converting it to a number should handle null and
         * NumberFormatException, since a missing value reaches it as null.
         */
        public String getWithdraw_draw_audit() {
            return withdraw_draw_audit;
        }

        public void setWithdraw_draw_audit(String withdraw_draw_audit) {
            this.withdraw_draw_audit = withdraw_draw_audit;
        }

        public String getWithdraw_close_prompt() {
            return withdraw_close_prompt;
        }

        public void setWithdraw_close_prompt(String withdraw_close_prompt) {
            this.withdraw_close_prompt = withdraw_close_prompt;
        }

        public String getWithdraw_draw_type() {
            return withdraw_draw_type;
        }

        public void setWithdraw_draw_type(String withdraw_draw_type) {
            this.withdraw_draw_type = withdraw_draw_type;
        }

        public String getWithdraw_num_limit() {
            return withdraw_num_limit;
        }

        public void setWithdraw_num_limit(String withdraw_num_limit) {
            this.withdraw_num_limit = withdraw_num_limit;
        }

        public String getWithdraw_multiple_limit() {
            return withdraw_multiple_limit;
        }

        public void setWithdraw_multiple_limit(String withdraw_multiple_limit) {
            this.withdraw_multiple_limit = withdraw_multiple_limit;
        }

        public String getWithdraw_draw_content() {
            return withdraw_draw_content;
        }

        public void setWithdraw_draw_content(String withdraw_draw_content) {
            this.withdraw_draw_content = withdraw_draw_content;
        }

        public String getSchool_share_url() {
            return school_share_url;
        }

        public void setSchool_share_url(String school_share_url) {
            this.school_share_url = school_share_url;
        }

        public String getSchool_level_prompt() {
            return school_level_prompt;
        }

        public void setSchool_level_prompt(String school_level_prompt) {
            this.school_level_prompt = school_level_prompt;
        }

        /**
         * The upper-case prefix is kept exactly, so a call spelled getOss_Domain would not
         * compile.
         */
        public String getOSS_Domain() {
            return OSS_Domain;
        }

        public void setOSS_Domain(String OSS_Domain) {
            this.OSS_Domain = OSS_Domain;
        }

        public String getCategorytype() {
            return categorytype;
        }

        public void setCategorytype(String categorytype) {
            this.categorytype = categorytype;
        }

        public String getApp_basic() {
            return app_basic;
        }

        public void setApp_basic(String app_basic) {
            this.app_basic = app_basic;
        }

        public String getConfig_app_default() {
            return config_app_default;
        }

        public void setConfig_app_default(String config_app_default) {
            this.config_app_default = config_app_default;
        }

        public String getConfig_app_android_address() {
            return config_app_android_address;
        }

        public void setConfig_app_android_address(String config_app_android_address) {
            this.config_app_android_address = config_app_android_address;
        }

        public String getConfig_app_ios_address() {
            return config_app_ios_address;
        }

        public void setConfig_app_ios_address(String config_app_ios_address) {
            this.config_app_ios_address = config_app_ios_address;
        }

        public String getShare_self_url() {
            return share_self_url;
        }

        public void setShare_self_url(String share_self_url) {
            this.share_self_url = share_self_url;
        }

        public String getShare_kuaizhan_url() {
            return share_kuaizhan_url;
        }

        public void setShare_kuaizhan_url(String share_kuaizhan_url) {
            this.share_kuaizhan_url = share_kuaizhan_url;
        }

        /**
         * The returned reference is the stored object itself. If it is a mutable collection,
         * changing it through the caller also changes what this DataBean holds.
         */
        public Object getPrerogative_banner_images() {
            return prerogative_banner_images;
        }

        public void setPrerogative_banner_images(Object prerogative_banner_images) {
            this.prerogative_banner_images = prerogative_banner_images;
        }

        public String getAndroid_icon() {
            return android_icon;
        }

        public void setAndroid_icon(String android_icon) {
            this.android_icon = android_icon;
        }

        public String getIos_icon() {
            return ios_icon;
        }

        public void setIos_icon(String ios_icon) {
            this.ios_icon = ios_icon;
        }

        public String getStart_bg() {
            return start_bg;
        }

        public void setStart_bg(String start_bg) {
            this.start_bg = start_bg;
        }

        public String getStart_center() {
            return start_center;
        }

        public void setStart_center(String start_center) {
            this.start_center = start_center;
        }

        public String getStart_bottom() {
            return start_bottom;
        }

        public void setStart_bottom(String start_bottom) {
            this.start_bottom = start_bottom;
        }

        /**
         * Returned as Object, so equals against a String matches only when the stored value is a
         * String. "1".equals(getNative_status()) is false for a stored Integer 1.
         */
        public Object getNative_status() {
            return native_status;
        }

        public void setNative_status(Object native_status) {
            this.native_status = native_status;
        }

        public String getNative_ad_type_ios() {
            return native_ad_type_ios;
        }

        public void setNative_ad_type_ios(String native_ad_type_ios) {
            this.native_ad_type_ios = native_ad_type_ios;
        }

        public String getNative_ad_type_android() {
            return native_ad_type_android;
        }

        public void setNative_ad_type_android(String native_ad_type_android) {
            this.native_ad_type_android = native_ad_type_android;
        }

        public String getNative_interval() {
            return native_interval;
        }

        public void setNative_interval(String native_interval) {
            this.native_interval = native_interval;
        }

        public String getNative_ad_bottom() {
            return native_ad_bottom;
        }

        public void setNative_ad_bottom(String native_ad_bottom) {
            this.native_ad_bottom = native_ad_bottom;
        }

        /**
         * Object-typed like the other launch image, so code that handles images must check the
         * runtime type before use.
         */
        public Object getNative_launch1_image() {
            return native_launch1_image;
        }

        public void setNative_launch1_image(Object native_launch1_image) {
            this.native_launch1_image = native_launch1_image;
        }

        public Object getNative_launch6_image() {
            return native_launch6_image;
        }

        public void setNative_launch6_image(Object native_launch6_image) {
            this.native_launch6_image = native_launch6_image;
        }

        public String getNative_extends() {
            return native_extends;
        }

        public void setNative_extends(String native_extends) {
            this.native_extends = native_extends;
        }

        public Object getNative_page_show() {
            return native_page_show;
        }

        public void setNative_page_show(Object native_page_show) {
            this.native_page_show = native_page_show;
        }

        public Object getNative_android_safe() {
            return native_android_safe;
        }

        public void setNative_android_safe(Object native_android_safe) {
            this.native_android_safe = native_android_safe;
        }

        /**
         * The accessors from here to getJd_zip_ios, apart from the content_mask pair, deal in
         * Object. Each returns what was stored with no conversion, or null if nothing was.
         */
        public Object getPkgName() {
            return pkgName;
        }

        public void setPkgName(Object pkgName) {
            this.pkgName = pkgName;
        }

        public Object getAlias() {
            return alias;
        }

        public void setAlias(Object alias) {
            this.alias = alias;
        }

        public Object getAndroidPwd() {
            return androidPwd;
        }

        public void setAndroidPwd(Object androidPwd) {
            this.androidPwd = androidPwd;
        }

        public Object getAliasPwd() {
            return aliasPwd;
        }

        public void setAliasPwd(Object aliasPwd) {
            this.aliasPwd = aliasPwd;
        }

        public Object getAndroidP12() {
            return androidP12;
        }

        public void setAndroidP12(Object androidP12) {
            this.androidP12 = androidP12;
        }

        public Object getJd_zip() {
            return jd_zip;
        }

        public void setJd_zip(Object jd_zip) {
            this.jd_zip = jd_zip;
        }

        public Object getAppIds() {
            return appIds;
        }

        public void setAppIds(Object appIds) {
            this.appIds = appIds;
        }

        public Object getIosPwd() {
            return iosPwd;
        }

        public void setIosPwd(Object iosPwd) {
            this.iosPwd = iosPwd;
        }

        public Object getIos_team_id() {
            return ios_team_id;
        }

        public void setIos_team_id(Object ios_team_id) {
            this.ios_team_id = ios_team_id;
        }

        /**
         * A String accessor placed among the Object ones. Its value needs no cast, unlike its
         * neighbours.
         */
        public String getContent_mask() {
            return content_mask;
        }

        public void setContent_mask(String content_mask) {
            this.content_mask = content_mask;
        }

        public Object getProvision() {
            return provision;
        }

        public void setProvision(Object provision) {
            this.provision = provision;
        }

        public Object getDownfile() {
            return downfile;
        }

        public void setDownfile(Object downfile) {
            this.downfile = downfile;
        }

        public Object getIosP12() {
            return iosP12;
        }

        public void setIosP12(Object iosP12) {
            this.iosP12 = iosP12;
        }

        public Object getNative_ios_safe() {
            return native_ios_safe;
        }

        public void setNative_ios_safe(Object native_ios_safe) {
            this.native_ios_safe = native_ios_safe;
        }

        public Object getJd_zip_ios() {
            return jd_zip_ios;
        }

        public void setJd_zip_ios(Object jd_zip_ios) {
            this.jd_zip_ios = jd_zip_ios;
        }

        /**
         * The last accessor pair, a plain pass-through like the others with no default, so an
         * unassigned value reads as null.
         */
        public String getShop_user_group() {
            return shop_user_group;
        }

        public void setShop_user_group(String shop_user_group) {
            this.shop_user_group = shop_user_group;
        }
    }
}
