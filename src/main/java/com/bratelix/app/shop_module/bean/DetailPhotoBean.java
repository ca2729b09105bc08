package com.bratelix.app.shop_module.bean;

/**
 * Detail pictures of a JD goods. GoodDetailActivity declares a field of this type and never fills it.
 */
public class DetailPhotoBean {
}
