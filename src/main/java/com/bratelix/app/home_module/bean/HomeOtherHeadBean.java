package com.bratelix.app.home_module.bean;

/**
 * Sub-categories of one home category (Taobao/getCidsList with parent_id): the shape of
 * HomeNavationBean.
 */
public class HomeOtherHeadBean extends HomeNavationBean {
}
