/*
 * Carries one plate goods as 28 private fields that only the constructor sets. With getters and no
 * setters, values are fixed once built, and every field, prices, counts and times included, is a
 * String passed through unchanged.
 */
package com.bratelix.app.taobao_module.bean;

/**
 * One goods of a plate (猫超 / 国际精选), built field by field from the plate list reply.
 */
public class MaoChaoBean {
    /**
     * id and goodsId are two separate identifiers; nothing here links one to the other.
     */
    private String id;
    private String goodsId;
    private String itemLink;
    private String title;
    private String dtitle;
    private String desc;
    private String mainPic;
    private String marketingMainPic;
    private String video;
    private String originalPrice;
    private String actualPrice;
    /**
     * commissionRate and commission below are independent strings; this class computes neither
     * from the price.
     */
    private String commissionRate;
    private String couponLink;
    private String couponTotalNum;
    private String couponReceiveNum;
    /**
     * Coupon start and end times stay as text, so comparing them to now needs parsing by the
     * caller.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String couponPrice;
    private String couponConditions;
    /**
     * monthSales, twoHoursSales and dailySales are all text, unlike the long and Long sales fields
     * of the other goods beans in this package.
     */
    private String monthSales;
    private String twoHoursSales;
    private String dailySales;
    private String sellerId;
    private String shopName;
    private String shopLogo;
    private String discounts;
    private String shopType;
    private String commission;

    /**
     * All 28 parameters are Strings in one fixed order, so swapping two arguments, for example
     * originalPrice and actualPrice, still compiles and silently stores each value in the wrong
     * field. Any argument may be null; nothing here checks it.
     */
    public MaoChaoBean(String id, String goodsId, String itemLink, String title, String dtitle,
                       String desc, String mainPic, String marketingMainPic, String video,
                       String originalPrice, String actualPrice, String commissionRate,
                       String couponLink, String couponTotalNum, String couponReceiveNum,
                       String couponStartTime, String couponEndTime, String couponPrice,
                       String couponConditions, String monthSales, String twoHoursSales,
                       String dailySales, String sellerId, String shopName, String shopLogo,
                       String discounts, String shopType, String commission) {
        this.id = id;
        this.goodsId = goodsId;
        this.itemLink = itemLink;
        this.title = title;
        this.dtitle = dtitle;
        this.desc = desc;
        this.mainPic = mainPic;
        this.marketingMainPic = marketingMainPic;
        this.video = video;
        this.originalPrice = originalPrice;
        this.actualPrice = actualPrice;
        this.commissionRate = commissionRate;
        this.couponLink = couponLink;
        this.couponTotalNum = couponTotalNum;
        this.couponReceiveNum = couponReceiveNum;
        this.couponStartTime = couponStartTime;
        this.couponEndTime = couponEndTime;
        this.couponPrice = couponPrice;
        this.couponConditions = couponConditions;
        this.monthSales = monthSales;
        this.twoHoursSales = twoHoursSales;
        this.dailySales = dailySales;
        this.sellerId = sellerId;
        this.shopName = shopName;
        this.shopLogo = shopLogo;
        this.discounts = discounts;
        this.shopType = shopType;
        this.commission = commission;
    }

    /**
     * The getters return the stored strings as given, with no defaults, so a null passed to the
     * constructor comes back as null.
     */
    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getItemLink() {
        return itemLink;
    }

    public String getTitle() {
        return title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * mainPic and marketingMainPic are separate addresses; neither is used as a fallback for the
     * other.
     */
    public String getMainPic() {
        return mainPic;
    }

    public String getMarketingMainPic() {
        return marketingMainPic;
    }

    public String getVideo() {
        return video;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public String getCouponTotalNum() {
        return couponTotalNum;
    }

    public String getCouponReceiveNum() {
        return couponReceiveNum;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public String getTwoHoursSales() {
        return twoHoursSales;
    }

    public String getDailySales() {
        return dailySales;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getShopType() {
        return shopType;
    }

    /**
     * commission is the last constructor parameter and the last field, matching the order every
     * caller must follow.
     */
    public String getCommission() {
        return commission;
    }
}
