package com.bratelix.app.shop_module.bean;

/**
 * Related goods of a PDD goods. PddDetailActivity declares a field of this type and never fills it.
 */
public class PddRelateBean {
}
