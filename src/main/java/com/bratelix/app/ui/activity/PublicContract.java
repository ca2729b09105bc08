/*
 * Pairs a callback with a presenter for shared app requests. Each Presenter method takes a
 * CallBack, which receives the reply as one String.
 */
package com.bratelix.app.ui.activity;

public interface PublicContract {
    interface CallBack{
        void returnData(String data);
    }

    interface Presenter {

        void getUserInfo(CallBack callBack);

        void getAppConfigAllFront(CallBack callBack);

        void getVipCenter(CallBack callBack);

        void getRevenue(CallBack callBack);

        void getNavContent(int id, int i, CallBack callBack);

        void setWxCode(String id, CallBack callBack);

        void getArticle(int i, CallBack callBack);

        void completeTask(String i, CallBack callBack);

        void userTask(String i, CallBack callBack);
    }
}
