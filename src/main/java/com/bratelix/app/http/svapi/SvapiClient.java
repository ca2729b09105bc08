/*
 * Static helpers that parse a JSON reply with code, msg and data keys into an SvapiResponse of
 * several shapes. Each reader catches parse errors and still returns a response built from
 * whatever was read before the failure. Callers therefore get empty strings or null data rather
 * than exceptions. checkSuccess then compares the code with "1".
 */
package com.bratelix.app.http.svapi;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 读取服务器返回的数据
 * </p>
 */
public class SvapiClient {

	/**
	 * 判断的Code
	 */
	public final static String OK_CODE = "1";

	public final static String FAIL_CODE = "404";

	/**
	 * Keys are read in the order code, msg, data, total, and a failure keeps the earlier values.
	 * For example, a reply without total still returns its code, msg and array, with total 0.
	 */
	public final static SvapiResponse readResponseArray(String data) {
		SvapiResponse svapiResponse = null;
		String code = "";
		String msg = "";
		JSONArray jsonData = null;
		int total = 0;
		try {
			final JSONObject object = new JSONObject(data);
			code = object.getString("code");
			msg = object.getString("msg");
			jsonData = object.getJSONArray("data");
			total = object.getInt("total");
		} catch (Exception e) {
			total = 0;
		}
		svapiResponse = new SvapiResponse(code, msg, jsonData, total);
		return svapiResponse;
	}

	/**
	 * Expects data to be an object holding its own data array; any exception, such as non-JSON
	 * input, leaves jsonData null.
	 */
	public final static  SvapiResponse readResponseObjectArray(String data) {
		SvapiResponse svapiResponse = null;
		String code = "";
		String msg = "";
		JSONArray jsonData = null;
		try {
			final JSONObject object = new JSONObject(data);
			code = object.getString("code");
			msg = object.getString("msg");
			JSONObject object1 = object.getJSONObject("data");
			jsonData = object1.getJSONArray("data");
		} catch (Exception e) {

		}
		svapiResponse = new SvapiResponse(code, msg, jsonData);
		return svapiResponse;
	}

	public final static SvapiResponse readResponseObject(String data) {
		SvapiResponse svapiResponse = null;
		String code = "";
		String msg = "";
		JSONObject jsonObject = null;
		try {
			final JSONObject object = new JSONObject(data);
			code = object.getString("code");
			msg = object.getString("msg");
			jsonObject = object.getJSONObject("data");
		} catch (JSONException e) {

		}
		svapiResponse = new SvapiResponse(code, msg, jsonObject);
		return svapiResponse;
	}

	public final static SvapiResponse readResponseString(String data) {
		SvapiResponse svapiResponse = null;
		// Starts at "0", so a reply that fails to parse is never reported with OK_CODE.
		String code = "0";
		String msg = "";
		try {
			final JSONObject object = new JSONObject(data);
			// code只在data读取成功后才生效
			String resultCode = object.getString("code");
			msg = object.getString("msg");
			data = object.getString("data");
			code = resultCode;
		} catch (JSONException e) {

		} catch (NullPointerException e) {
			// On a NullPointerException, data becomes an empty string; after a JSONException it
			// keeps the raw input text.
			data = "";
		}
		svapiResponse = new SvapiResponse(code, msg, data);
		return svapiResponse;
	}

	public final static String readResponseMsg(String data) {
		// Default message returned when the text is not JSON or has no msg key.
		String msg = "分享中";
		try {
			final JSONObject object = new JSONObject(data);
			msg = object.getString("msg");
		} catch (JSONException e) {

		}
		return msg;
	}


	public static final <T extends SvapiResponse> T readResponse(String data,
			Class<T> clazz) {
		String code = "";
		String msg = "";
		JSONObject jsonObject = null;
		T t = null;
		try {
			final JSONObject object = new JSONObject(data);
			code = object.getString("code");
			msg = object.getString("msg");
			jsonObject = object.getJSONObject("data");
		} catch (JSONException e) {
			LogUtils.d(e.getMessage());
		}
		try {
			// clazz needs an accessible no-argument constructor; otherwise the error is printed
			// and null is returned.
			t = clazz.newInstance();
			t.setCode(code);
			t.setData(jsonObject);
			t.setMsg(msg);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 检查服务器返回状态
	 */
	public final static boolean checkSuccess(SvapiResponse data) {
		if (data.getCode().equals(OK_CODE)) {
			return true;
		} else {
			return false;
		}
	}
}
