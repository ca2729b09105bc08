/*
 * Screen showing one agreement article as HTML in a WebView. setData sets the title from the
 * intent and asks PublicPresenter for the article. The callback parses the reply as a list and
 * shows the first entry's content. It shows a toast when the list is empty or the reply is not a
 * success.
 */
package com.bratelix.app.ui.setting.ui;

import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.http.svapi.SvapiClient;
import com.bratelix.app.http.svapi.SvapiResponse;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.ui.activity.mine.entity.TestEntity;

import java.util.List;

/**
 * 协议页: the agreement article of extra "id" (1 隐私协议, 2 用户协议) under the extra "title".
 */
public class ProtocolActivity extends BaseActivity {

    private PublicPresenter presenter;

    @Override
    public int getContainerView() {
        return R.layout.activity_protocol;
    }

    @Override
    public void setData() {
        setMiddleTitle(getIntent().getStringExtra("title"));
        // Without an "id" extra, id 1 is requested.
        int id = getIntent().getIntExtra("id", 1);
        presenter = new PublicPresenter();
        presenter.getArticle(id, new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                // The reply is read as an array response, so getListEntity below yields the
                // articles as a list.
                SvapiResponse response = SvapiClient.readResponseArray(data);
                if (SvapiClient.checkSuccess(response)) {
                    List<TestEntity> list = response.getListEntity(TestEntity.class);
                    // Only the first article is shown; any further entries are ignored.
                    if (list.size() > 0) {
                        WebView webView = findViewById(R.id.web_protocol);
                        // The content goes in as HTML text rather than a URL. With a null base
                        // URL, relative links in it have no page to resolve against.
                        webView.loadDataWithBaseURL(null, list.get(0).getContent(), "text/html", "utf-8", null);
                    } else {
                        ToastUtils.showLong("暂无相关协议");
                    }
                } else {
                    // On failure, the message is read from the raw reply text, not from the parsed
                    // response.
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data));
                }
            }
        });
    }
}
