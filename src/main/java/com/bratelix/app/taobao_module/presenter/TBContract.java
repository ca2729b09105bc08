/*
 * Groups the callback type and the presenter interface through which screens request data. Every
 * request passes its result back as a raw string through returnData, and the caller parses it. The
 * single exception is getTBSearchData, which reports through HomeContract.CallBack instead.
 */
package com.bratelix.app.taobao_module.presenter;

import com.bratelix.app.shop_module.home_presenter.HomeContract;

public interface TBContract {
    /**
     * Carries the unparsed response body, which callers such as the selection fragment turn into
     * beans with Gson.
     */
    interface CallBack{
        void returnData(String result);
    }

    /**
     * Most paged calls take page number and size as strings. getTBHWList and
     * getMaoChaoAndGuojiJingXuanData take them as ints.
     */
    interface Presenter {
        void getTokenData(String param, CallBack callBack);

        void getTbTablayoutData(CallBack callBack);

        void getCainilikeData(String index, CallBack callBack);

        void getTaoBaoBeianData(String type, String pageNum, String pageSize, CallBack callBack);

        void getPDDHotData(String pageNum, String pageSize, CallBack callBack);

        /**
         * Uses the home module's callback type instead of this contract's CallBack.
         */
        void getTBSearchData(String keyword, String minId, String page, String pageSize, HomeContract.CallBack callBack);

        void getTBDetailData(String pesonName, CallBack callBack);

        void getTBHeadData(String pesonName, CallBack callBack);

        void getLimitBuyData(String type, String pageNum, String pageSize, CallBack callBack);

        void getTaobaoBrand(String type, String id, CallBack callBack);

        void getActivity(String type, String id, CallBack callBack);

        void getLimitTimeData(CallBack callBack);

        void getCommentData(String goodsId, String pageNum, String pageSize, CallBack callBack);

        void bindLd(String token, CallBack callBack);

        void getTAgentOperatorsData(CallBack callBack);

        void getTaobaoOtherData(String type, String pageNum, String pageSize, String sort, CallBack callBack);

        void getTaobaoOtherClassifyData(String type, String pageNum, String pageSize, String sort, CallBack callBack);

        void getTBtransferData(String url, String id, CallBack callBack);

        void getBMHWData(String type, String pageNum, CallBack callBack);

        void getTBHWList(int pageNum, int pageSize, CallBack callBack);

        void getTKLTransTKLData(String tklTransTKLUrl, CallBack callBack);

        /**
         * Used by the selection fragment with a page size of "10" and the current page number.
         */
        void getJingXuanLike(String type, String pageNum, String pageSize, CallBack callBack);

        void getTemp(String param, CallBack callBack);

        void getJDWish(String pageNum, CallBack callBack);

        void getMaoChaoAndGuojiJingXuanData(int pageNum, int pageSize, CallBack callBack);

        void TaoBaoSearch(String url, String page, String sort, CallBack callBack);
    }
}
