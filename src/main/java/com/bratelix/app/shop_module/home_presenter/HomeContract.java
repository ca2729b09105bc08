/*
 * Declares the shop data loader. Present lists one request per screen need, each taking its query
 * values and a CallBack, and CallBack carries the reply text back. Requests return nothing
 * directly, so every result arrives only through returnData, as the fragments' lambdas show. Page
 * numbers and ids are strings, so callers convert them, for example with String.valueOf(pageNum).
 */
package com.bratelix.app.shop_module.home_presenter;

/**
 * Contract between the shop, search, goods-detail and mine screens and the shop HomePresenter that
 * loads their data. Every answer comes back as the raw response text through CallBack.
 */
public interface HomeContract {

    /**
     * Members of an interface are implicitly public and static, so screens use
     * HomeContract.Present directly. Every method here returns void and takes its CallBack last.
     */
    interface Present {
        void getHomeFirstNavigationData(HomeContract.CallBack callBack);
        void getHomeBannerData(HomeContract.CallBack callBack);
        void getHomeClassifyData(HomeContract.CallBack callBack);
        void getHomeNewsData(HomeContract.CallBack callBack);
        void getHomeSuperData(String page, String type, String sortName, String sort, String eliteId, HomeContract.CallBack callBack);
        void getHomeSecondNavigationData(HomeContract.CallBack callBack);
        /**
         * HomeOtherFragment sends its "id" argument as cid, with its page as text.
         */
        void getHomeOtherData(String page, String cid, HomeContract.CallBack callBack);
        void getHomeBaseConfigData(HomeContract.CallBack callBack);
        void getHomePersonNumData(HomeContract.CallBack callBack);
        void getFuzzySearchData(String query, HomeContract.CallBack callBack);
        void getHotSearchData(HomeContract.CallBack callBack);
        void getSearchResultData(String keyword, String page, String pagesize, String sortName, String sort, HomeContract.CallBack callBack);
        void shopBuyToast(HomeContract.CallBack callBack);
        void getGoodDetailSkuData(String skuId, HomeContract.CallBack callBack);
        void getGoodDetailData(String keyword, HomeContract.CallBack callBack);
        void turnChainJD(String skuId, String couponUrl, HomeContract.CallBack callBack);
        void getDetailGoodRecommendData(String goodsId, HomeContract.CallBack callBack);
        void getDetailPhotoData(String skuId, HomeContract.CallBack callBack);
        void goodFanKuiData(String content, HomeContract.CallBack callBack);
        void getBigClassifyData(HomeContract.CallBack callBack);
        void getBigRightClassifyData(String id, HomeContract.CallBack callBack);
        /**
         * HomeMsgFragment passes its "type" argument in the id position here.
         */
        void getHomeMsgData(String page, String id, HomeContract.CallBack callBack);
        void getShareQRcodeData(String skuId, String couponUrl, HomeContract.CallBack callBack);
        /**
         * setGoodLikeData, getCurrentProductCopy and setMerchandiseCollection take type as an int,
         * while getHomeSuperData and getFansData take it as a String.
         */
        void setGoodLikeData(String goodsId, int type, HomeContract.CallBack callBack);
        void getGoodLikeData(String page, HomeContract.CallBack callBack);
        void getClassifySecondData(String navbatchId, HomeContract.CallBack callBack);
        void getFansData(String type, String page, HomeContract.CallBack callBack);
        void getFansHeadData(HomeContract.CallBack callBack);
        void getVersionData(String versionCode, HomeContract.CallBack callBack);
        void getPddAuthorityData(HomeContract.CallBack callBack);
        void getPddAgenerateData(HomeContract.CallBack callBack);
        void getPDDLianjieData(String searchId, String goodsSign, HomeContract.CallBack callBack);
        void getPddTitleData(HomeContract.CallBack callBack);
        void getPddListData(String page, String optId, HomeContract.CallBack callBack);
        void getPddListQuery(String keyword, String page, HomeContract.CallBack callBack);
        void getPddDetailData(String goodsSign, HomeContract.CallBack callBack);
        void getPddRelatedGood(String goodsSign, String page, HomeContract.CallBack callBack);
        void getpddsearchdata(String keyword, String page, String sortName, String sort, HomeContract.CallBack callBack);
        void getZeroBuyData(String current, String size, HomeContract.CallBack callBack);
        /**
         * The goods values here, including prices and commission, are passed as text, matching how
         * the beans keep them.
         */
        void getCurrentProductCopy(int type, String goodsId, String goodsName, String selfCommission, String originalPrice, String actualPrice, HomeContract.CallBack callBack);
        void setMerchandiseCollection(int type, String goodsId, HomeContract.CallBack callBack);
    }

    /**
     * Receives the raw response text; parsing is left to the implementer. It is called only after
     * a response arrived, never when the request failed.
     */
    interface CallBack {
        /**
         * With a single method, CallBack can be written as a lambda. HomeMsgFragment and
         * HomeOtherFragment both do this and parse the text themselves.
         */
        void returnData(String data);
    }
}
