/*
 * Declares the home module's request contract. Presenter lists the requests, each of which takes a
 * CallBack, and CallBack receives a reply as one String. HomePresenter implements it.
 */
package com.bratelix.app.home_module.presenter;

public interface HomeContract {

    interface Presenter{
        /**
         * Every argument is a String, so numbers such as page ids and sizes must be formatted by
         * the caller before the call.
         */
        void getHomeTemplateData(String groupDataStr, String templateId, HomeContract.CallBack callBack);
        void getHomeNavationClassifyData( String parentIdStr, String search_from, HomeContract.CallBack callBack);
        void getHomeOtherHeadData( String parentIdStr, HomeContract.CallBack callBack);
        void getHomeOtherListData( String pageIdStr, String pageSizeStr, String sortStr,String cids, HomeContract.CallBack callBack);
        void getHomeOtherSecondListData( String pageIdStr, String pageSizeStr, String sortStr,String cids, HomeContract.CallBack callBack);
        void getBaoBaoData(String pageIdStr, String pageSizeStr, HomeContract.CallBack callBack);
        void getJDList(String page, HomeContract.CallBack callBack);
        void getHotReportData(HomeContract.CallBack callBack);
        void getLimitData(String roundTime, HomeContract.CallBack callBack);
        void getHorScrollViewData(String plate_id, String pageId, HomeContract.CallBack callBack);
        void getSearchResultData(String keyword , String page, String pageSize, String sortName,String sort, HomeContract.CallBack callBack);
        void checkUpdate(HomeContract.CallBack callBack);
        void modifyUserInformation(String username , String nickname, String bio,String avatar, HomeContract.CallBack callBack);
    }

    /**
     * Receives the reply as a String, and parsing it is left to the implementer. HomePresenter
     * calls it only on success and never on failure.
     */
    interface CallBack {
        void returnData(String data);
    }
}
