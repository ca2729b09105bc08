/*
 * Static helpers that open a goods-detail screen after checking a stored login flag. When the flag
 * reads false, they open the login screen instead and stop. Every Intent gets
 * FLAG_ACTIVITY_NEW_TASK, so a Context that is not an Activity can still start it.
 */
package com.bratelix.app.shop_module.common;

import android.content.Context;
import android.content.Intent;

import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.shop_module.ui.PddDetailActivity;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.utils.PreferUtils;

public class JumpActvityManager {
    public static void jumpToGoodDetail(Context context, String id) {
        // The key isLogin must match the one written at login. If it reads false, the user lands
        // on login and the requested item is not carried along, so it is not reopened afterwards.
        boolean islogin = PreferUtils.getBoolean(context, "isLogin");
        if (!islogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, GoodDetailActivity.class);
        // The detail screen receives the item under the extra key id. jumpToPddDetail uses the key
        // sign instead, so a receiving screen must read the matching key.
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpToPddDetail(Context context, String sign) {
        boolean islogin = PreferUtils.getBoolean(context, "isLogin");
        if (!islogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, PddDetailActivity.class);
        intent.putExtra("sign", sign);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpTBGoodDetail(Context context, String id, String activeType) {
        boolean islogin = PreferUtils.getBoolean(context, "isLogin");
        if (!islogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Intent intent = new Intent(context, TabBaoGoodDetailActivity.class);
        intent.putExtra("id", id);
        // Both id and activeType are passed exactly as given, null included, and the receiving
        // screen reads them by these keys.
        intent.putExtra("activeType", activeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
