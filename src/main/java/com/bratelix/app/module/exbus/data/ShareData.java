/*
 * Keeps home-page data in static fields so any class can read what another stored: navigation
 * config, the layout rule set, headlines, bottom margins, navigation-bar colours and the banner
 * string. Each setter stores the passed reference as is and each getter returns it without
 * copying, so changes made to a returned list or JSONArray are seen by every other reader. Every
 * field starts null and stays null until its setter runs, so a getter called first returns null.
 */
package com.bratelix.app.module.exbus.data;

import com.bratelix.app.home_module.bean.HomeNavationBean;
import com.bratelix.app.home_module.bean.HotReportBean;

import java.util.List;

import org.json.JSONArray;

public class ShareData {
    private static HomeNavationBean HomeNavigationData = null;   //用于首页导航配置数据
    private static JSONArray HomepageLayoutRuleDataSet = null;   //用于首页布局规则数据集
    private static HotReportBean Headlines = null;
    private static List<Integer> marginAtTheBottomOfTheHomepageStore = null;
    private static List<String> HomeNavigationBarColorValue = null;

    public static List<Integer> getMarginAtTheBottomOfTheHomepageStore() {
        return marginAtTheBottomOfTheHomepageStore;
    }

    public static void setMarginAtTheBottomOfTheHomepageStore(List<Integer> marginAtTheBottomOfTheHomepageStore) {
        ShareData.marginAtTheBottomOfTheHomepageStore = marginAtTheBottomOfTheHomepageStore;
    }

    public static String getHeadFocusMapBanner() {
        return headFocusMapBanner;
    }

    public static void setHeadFocusMapBanner(String headFocusMapBanner) {
        ShareData.headFocusMapBanner = headFocusMapBanner;
    }

    /**
     * Declared after its accessors, which does no harm: the static initializer still sets it to
     * null before any outside call can reach them.
     */
    private static String headFocusMapBanner = null;

    public static HotReportBean getHeadlines() {
        return Headlines;
    }

    public static void setHeadlines(HotReportBean headlines) {
        Headlines = headlines;
    }

    public static List<String> getHomeNavigationBarColorValue() {
        return HomeNavigationBarColorValue;
    }

    public static void setHomeNavigationBarColorValue(List<String> homeNavigationBarColorValue) {
        HomeNavigationBarColorValue = homeNavigationBarColorValue;
    }

    public static JSONArray getHomepageLayoutRuleDataSet() {
        return HomepageLayoutRuleDataSet;
    }

    public static void setHomepageLayoutRuleDataSet(JSONArray homepageLayoutRuleDataSet) {
        HomepageLayoutRuleDataSet = homepageLayoutRuleDataSet;
    }

    public static HomeNavationBean getHomeNavigationData() {
        return HomeNavigationData;
    }

    public static void setHomeNavigationData(HomeNavationBean homeNavigationData) {
        HomeNavigationData = homeNavigationData;
    }
}
