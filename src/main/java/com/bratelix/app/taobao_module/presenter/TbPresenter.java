/*
 * Wraps each server call of the Taobao, PDD and JD screens in one method of the
 * TBContract.Presenter interface. Every method builds a new LinkedHashMap of form fields, passes
 * it with an address and an anonymous ResultCallback to OkHttpUtils.postMap, and returns at once;
 * the reply comes later through that callback. No field is kept, so one instance can run any
 * number of requests together and its methods can be called in any order. Callers parse the raw
 * reply text themselves, by its code and data, as the fragments of this module do.
 */
package com.bratelix.app.taobao_module.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.shop_module.home_presenter.HomeContract;

import java.util.LinkedHashMap;

/**
 * The Taobao screens' requests. Each one posts its form fields, hands the reply text to the callback
 * on success and shows a toast on failure (the callback is not called then).
 */
public class TbPresenter implements TBContract.Presenter {

    /**
     * Exchanges the code of the Taobao authorisation redirect for an access token
     * (top_auth_token_create_response.token_result).
     */
    @Override
    public void getTokenData(String code, TBContract.CallBack callBack) {
        // LinkedHashMap keeps the fields in the order they are put; here the only field is the
        // code from the redirect.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("code", code);
        // postMap returns before the reply arrives, and nothing is handed back to the caller to
        // wait on or cancel.
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getAccessToken", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // response arrives as Object and is passed on as its toString text; a null
                    // response throws NullPointerException here, which is logged and dropped, so
                    // the callback never sees it. A NullPointerException thrown inside the
                    // caller's own returnData is caught the same way, and every method below
                    // repeats this pattern.
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception itself is neither logged nor passed on; the user sees one fixed
                // network-error message whatever the cause.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Taobao top categories (data[]{id, cname, cpic}), the same list TaoBaoFragment shows as tabs.
     */
    @Override
    public void getTbTablayoutData(TBContract.CallBack callBack) {
        // An empty map, not null, is passed, and it goes to a different host from most methods
        // here, the same one getTBHeadData uses.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        OkHttpUtils.postMap("http://api.example/tbSelelbrary/dtk/dtkgetcategory", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 猜你喜欢: page index of the Taobao goods list.
     */
    @Override
    public void getCainilikeData(String pageId, TBContract.CallBack callBack) {
        // Only the page comes from the caller; the page size is fixed at 20, unlike
        // getJingXuanLike and getTaobaoOtherData, which post to the same address with a size the
        // caller gives.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("pageId", pageId);
        param.put("pageSize", "20");
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * The Taobao authorisation (备案) page for the logged-in user: data is its address. Callers pass the
     * Taobao session's avatar, nick and auth code.
     */
    @Override
    public void getTaoBaoBeianData(String headImg, String nickName, String sessionId, TBContract.CallBack callBack) {
        // The three arguments go out under snake_case names: headImg as head_img, nickName as
        // nick_name and sessionId as session_id. With an all-String signature, swapping two
        // arguments still compiles and posts the wrong values.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("head_img", headImg);
        param.put("nick_name", nickName);
        param.put("session_id", sessionId);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getPublisherAuthUrl", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * PDD best sellers (data[] of PDDBean.DataDTO), one page.
     */
    @Override
    public void getPDDHotData(String pageNum, String pageSize, TBContract.CallBack callBack) {
        // This endpoint takes page and page_size, not the pageId and pageSize of most Taobao
        // calls; PDDHotFragment passes its page counter and "10".
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("page", pageNum);
        param.put("page_size", pageSize);
        OkHttpUtils.postMap("https://shop-api.example/api/pdd/getTopGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Taobao goods matching a text (the clipboard search): code "200", data[] of goods with their coupon
     * links.
     */
    @Override
    public void getTBSearchData(String keyword, String minId, String page, String pageSize, HomeContract.CallBack callBack) {
        // min_id is passed through as given, next to keyword, page and pageSize.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("keyword", keyword);
        param.put("min_id", minId);
        param.put("page", page);
        param.put("pageSize", pageSize);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getSuperSearchGoods", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The only method here that reports through HomeContract.CallBack instead of
                    // TBContract.CallBack, used the same way through returnData with the reply
                    // text.
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Detail of one Taobao goods by its goodsId.
     */
    @Override
    public void getTBDetailData(String goodsId, TBContract.CallBack callBack) {
        // Posts goodsId alone; its address shares a path prefix with getActivity and
        // getMaoChaoAndGuojiJingXuanData rather than with the other Taobao calls.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("goodsId", goodsId);
        OkHttpUtils.postMap("https://shop-api.example/api/tksource/Tkgoods/getTbGoodsDeails", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Sub-categories (data[]{id, cname, cpic}) of the Taobao category with this id.
     */
    @Override
    public void getTBHeadData(String id, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // id is a top category id, as listed by getTbTablayoutData; both calls go to the same
        // host.
        param.put("id", id);
        OkHttpUtils.postMap("http://api.example/tbSelelbrary/dtk/dtkgetsubcategory", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * One page of the goods of the rush-buy round starting at roundTime (data[] shaped like
     * TaobaoBrandBean). The caller passes page, size, round in this order.
     */
    @Override
    public void getLimitBuyData(String pageNum, String pageSize, String roundTime, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Parameter names differ from field names: pageNum goes out as pageId. Example:
        // getLimitBuyData("2", "10", r) posts pageId=2, pageSize=10, roundTime=r; roundTime is
        // sent as given, with no check against any round list.
        param.put("pageId", pageNum);
        param.put("pageSize", pageSize);
        param.put("roundTime", roundTime);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getDdqRoundGoods", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 品牌好货: one page of brand goods (data[] shaped like TaobaoBrandBean).
     */
    @Override
    public void getTaobaoBrand(String type, String pageId, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // type and pageId come from the caller while pageSize is fixed at "10";
        // TaobaoBrandFragment passes type "1" and its page counter.
        param.put("type", type);
        param.put("pageId", pageId);
        param.put("pageSize", "10");
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getBrandGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * The link of an activity (JumpUtils type "5"): data{type_data, link, is_auth}. JumpUtils passes
     * the activity's id first.
     */
    @Override
    public void getActivity(String id, String type, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // id goes first and type second, both as given; with two String parameters a swapped call
        // compiles and just posts the wrong values.
        param.put("id", id);
        param.put("type", type);
        OkHttpUtils.postMap("https://shop-api.example/api/tksource/Tkgoods/getActivity", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Today's rush-buy rounds: data[]{ddqTime, status} with status 1 for the round on now.
     */
    @Override
    public void getLimitTimeData(TBContract.CallBack callBack) {
        // No fields are sent, so nothing in this call picks a day or a round.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getDdqRounds", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * One page of a goods' comments. The caller passes page, size, goods id in this order.
     */
    @Override
    public void getCommentData(String pageNum, String pageSize, String goodsId, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Fields are put in another order than the parameters, goodsId first. Example:
        // getCommentData("1", "10", "g") posts goodsId=g, pageNum=1, pageSize=10. This is the only
        // page call here that sends pageNum rather than pageId or page.
        param.put("goodsId", goodsId);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getGoodsComment", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Binds the Taobao relation_id to the logged-in user (code "1", msg "绑定成功").
     */
    @Override
    public void bindLd(String relationId, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // relationId is sent as relation_id and nothing else; this method posts no user id of its
        // own.
        param.put("relation_id", relationId);
        OkHttpUtils.postMap("https://shop-api.example/api/User/bindingTbRid", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Names of the agent and operator levels: data{"kind-level": {name}}.
     */
    @Override
    public void getTAgentOperatorsData(TBContract.CallBack callBack) {
        // One of three methods here that post no fields, with getTbTablayoutData and
        // getLimitTimeData.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        OkHttpUtils.postMap("https://shop-api.example/api/user/getAgentOperatorsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * One sorted page of the Taobao goods of a category (type = its cat_code).
     */
    @Override
    public void getTaobaoOtherData(String type, String pageNum, String pageSize, String sort, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Same address as getTaobaoOtherClassifyData; the two differ only in the key type goes
        // under, cids here versus subcid there, so a sub-category id passed here is filtered under
        // the wrong key. sort goes out as given.
        param.put("pageId", pageNum);
        param.put("pageSize", pageSize);
        param.put("sort", sort);
        param.put("cids", type);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * One sorted page of the Taobao goods of a sub-category (type = its id).
     */
    @Override
    public void getTaobaoOtherClassifyData(String type, String pageNum, String pageSize, String sort, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("pageId", pageNum);
        param.put("pageSize", pageSize);
        param.put("sort", sort);
        // type goes out as subcid and pageNum as pageId; pageSize and sort match
        // getTaobaoOtherData.
        param.put("subcid", type);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * The privilege (coupon) link of a goods for the logged-in user: code 1 with
     * data{couponClickUrl, shortUrl, tpwd}; 402 while the user has no Taobao authorisation. Callers
     * pass the goods id first.
     */
    @Override
    public void getTBtransferData(String goodsId, String id, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Both values are posted as given under goodsId and id, in that order.
        param.put("goodsId", goodsId);
        param.put("id", id);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getPrivilegeLink", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Whatever the code, 1 or 402, the text goes to the callback unchanged; this
                    // method never inspects it, so the caller must tell the no-authorisation case
                    // apart.
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 必买好物, first page: the caller passes page and size ("1", "10").
     */
    @Override
    public void getBMHWData(String pageNum, String pageSize, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Same address and fields as getTBHWList; this one takes page and size as strings, that
        // one as ints.
        param.put("pageId", pageNum);
        param.put("pageSize", pageSize);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getBmhwGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 必买好物, one page (a list reply read by SvapiClient).
     */
    @Override
    public void getTBHWList(int pageNum, int pageSize, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // String.valueOf turns the ints into decimal text, so getTBHWList(2, 10) posts pageId=2
        // and pageSize=10; no range check is made, and a zero or negative page goes out unchanged.
        param.put("pageId", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(pageSize));
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getBmhwGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 超级转链: turns a pasted Taobao link or password into the user's own (code "200", data.shortUrl).
     */
    @Override
    public void getTKLTransTKLData(String content, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // content is the pasted text, posted as is with no trimming or checks.
        param.put("content", content);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTklTrans", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 精选猜你喜欢: one page of the Taobao goods list.
     */
    @Override
    public void getJingXuanLike(String type, String pageNum, String pageSize, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Posts to the goods-list address also used by getCainilikeData, getTaobaoOtherData and
        // getTaobaoOtherClassifyData; of these, only this method sends a type field.
        param.put("type", type);
        param.put("pageId", pageNum);
        param.put("pageSize", pageSize);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getTbGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Registers the authorised Taobao account as publisher with its access token
     * (tbk_sc_publisher_info_save_response.data.relation_id, or error_response).
     */
    @Override
    public void getTemp(String accessToken, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // The access token goes out under the key session, the only field sent.
        param.put("session", accessToken);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/savePublisherInfo", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * 如你所愿: one page of JD goods (data[] of JDWishBean.DataDTO).
     */
    @Override
    public void getJDWish(String pageNum, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // A JD list that uses page, not pageId, with pageSize fixed at "10"; only the page number
        // comes from the caller.
        param.put("page", pageNum);
        param.put("pageSize", "10");
        OkHttpUtils.postMap("https://shop-api.example/api/jingdong/getWishGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * One page of the goods of a plate (猫超 / 国际精选) with the plate itself. The caller passes the
     * plate id first and the page second.
     */
    @Override
    public void getMaoChaoAndGuojiJingXuanData(int plateId, int pageNum, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Both ints become decimal text, so (5, 2) posts plate_id=5 and pageId=2; unlike most list
        // calls here, no pageSize is sent.
        param.put("plate_id", String.valueOf(plateId));
        param.put("pageId", String.valueOf(pageNum));
        OkHttpUtils.postMap("https://shop-api.example/api/tksource/Tkgoods/getTkGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }

    /**
     * Taobao goods matching a keyword (code 1, data[]{goods_id, img_url, goods_name, ...}).
     */
    @Override
    public void TaoBaoSearch(String keyword, String page, String sort, TBContract.CallBack callBack) {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // keyword, page and sort are posted as given, with no page size and under page rather than
        // pageId.
        param.put("keyword", keyword);
        param.put("page", page);
        param.put("sort", sort);
        OkHttpUtils.postMap("https://shop-api.example/api/Taobao/getSearchGoodsList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, param);
    }
}
