package com.bratelix.app.taobao_module.bean;

/**
 * Taobao "猜你喜欢" goods list: the shape of TaobaoBrandBean.
 */
public class JingxuanBean extends TaobaoBrandBean {
}
