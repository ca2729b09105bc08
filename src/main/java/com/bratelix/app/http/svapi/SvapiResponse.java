/*
 * Wraps one server reply as a code, a message and a payload, which the chosen constructor places
 * in one of three slots: a JSON object, a JSON array with an optional total, or a plain string.
 * The page and list helpers read "page" and "list" from the object. When no object is set, the
 * list helpers use the array instead, and they turn each item into a typed entity through
 * JsonUtils. These parsing helpers catch JSONException and return null or the items gathered so
 * far instead of throwing.
 */
package com.bratelix.app.http.svapi;

import com.bratelix.app.http.entity.SvapiPageEntity;
import com.bratelix.app.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SvapiResponse {

    protected String code;
    protected String msg;
    /**
     * Object payload. When it is non-null, both getListEntity methods read its "list" array and
     * ignore datalist.
     */
    protected JSONObject data;
    protected String datastring;
    protected JSONArray datalist;
    /**
     * Stays 0 unless the four-argument constructor or setTotal sets it.
     */
    protected int total;

    public SvapiResponse() {
        super();
    }

    public SvapiResponse(String code, String msg, JSONObject data) {
        super();
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public SvapiResponse(String code, String msg, JSONArray data) {
        super();
        this.code = code;
        this.msg = msg;
        this.datalist = data;
    }

    public SvapiResponse(String code, String msg, JSONArray data, int total) {
        super();
        this.code = code;
        this.msg = msg;
        this.datalist = data;
        this.total = total;
    }

    public SvapiResponse(String code, String msg, String datastring) {
        super();
        this.code = code;
        this.msg = msg;
        this.datastring = datastring;
    }

    /**
     * Only the code is set, so getListEntity returns an empty list and getPageEntity returns null.
     */
    public SvapiResponse(String code) {
        super();
        this.code = code;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @return the data
     */
    public JSONObject getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(JSONObject data) {
        this.data = data;
    }


    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public JSONObject getSubData(String subTag) {
        JSONObject d = null;

        try {
            // getJSONObject throws when the key is missing or holds a non-object, and the empty
            // catch turns that into null.
            d = data == null ? null : data.getJSONObject(subTag);
        } catch (JSONException e) {
        }

        return d;
    }

    public String getStringData() {
        return this.datastring;
    }

    public JSONArray getJSONArrayData() {
        return this.datalist;
    }

    // 解析服务端返回的DATA数据
    public SvapiPageEntity getPageEntity() {
        SvapiPageEntity page = null;

        try {
            // A missing "page" key throws here, so the method returns null rather than an empty
            // page.
            JSONObject jsonPage = data == null ? null : data.getJSONObject("page");
            if (jsonPage != null) {
                page = JsonUtils.deserialize(jsonPage, SvapiPageEntity.class);
            }
        } catch (JSONException e) {
        }

        return page;
    }

    public <T> List<T> getListEntity(Class<T> type) {
        List<T> list = new ArrayList<T>();

        try {
            // 判断两个数据体是否有值
            JSONArray jsonList = null;
            // Example: a response built with a JSONArray has data null and reads datalist. A
            // response built with a JSONObject that has no "list" key throws at getJSONArray and
            // returns an empty list, even if an array was also supplied.
            if (this.data == null) {
                jsonList = this.datalist;
            } else {
                jsonList = data.getJSONArray("list");
            }

            if (jsonList != null) {
                for (int i = 0; i < jsonList.length(); i++) {
                    // A non-object element throws here and ends the loop, keeping the entities
                    // already added.
                    T en = JsonUtils.deserialize(jsonList.getJSONObject(i), type);
                    list.add(en);
                }
            }
        } catch (JSONException e) {
        }

        return list;
    }

    public List<String> getListEntity() {
        List<String> list = new ArrayList<String>();
        try {
            JSONArray jsonList = null;
            if (this.data == null) {
                jsonList = this.datalist;
            } else {
                jsonList = data.getJSONArray("list");
            }

            if (jsonList != null) {
                for (int i = 0; i < jsonList.length(); i++) {
                    // Each element becomes text; for example [1,"a"] yields "1" and "a", and a
                    // nested object yields its JSON text.
                    String en = jsonList.get(i).toString();
                    list.add(en);
                }
            }
        } catch (JSONException e) {
        }

        return list;
    }

    public <T> T data2Entity(Class<T> type) {
        // Deserializes the whole object payload and does not look at datalist or datastring.
        return JsonUtils.deserialize(data, type);
    }

    public <T> T data2Entity(JSONObject json, Class<T> type) {
        return JsonUtils.deserialize(json, type);
    }

}
