/*
 * Static helpers for screens: a login check that opens LoginActivity when neither the stored phone
 * number nor the saved login flag is set, builders that put drawables, size spans or colour spans
 * on TextView text, string formatting for amounts, masked phone numbers and punctuation removal,
 * and a copy action that also feeds search history. The helpers share no state and read only their
 * arguments, the application context and stored values. Span helpers each return a new
 * SpannableString or set the TextView text directly, so one call applies one span.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ali.auth.third.core.context.KernelContext;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.ui.activity.login.LoginActivity;
import com.bratelix.app.view.CenterAlignImageSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * T affects only stringReplace, the single instance method; every other member is static and needs
 * no instance.
 */
public class PublicUtils<T> {



    //判断是否登录
    public static boolean isLogin(){
        // Uses the application context, so the check needs no Activity from the caller.
        Context context = MyApplication.getInstance().getApplicationContext();
        // Logged in by the Kotlin flow (a phone number in Api) or the Java flow (preference isLogin).
        // A false result also opens the login screen, so callers should not show their own login
        // prompt as well.
        if (!android.text.TextUtils.isEmpty(Api.getPhone()) || PreferUtils.getBoolean(context, "isLogin")){
            //表示已登录
            return true;
        }else {
            //跳转到登录页面
            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }

    //设置圖片
    public static void setDrawable(@NonNull Context context, @DrawableRes int drawableId, TextView textView
                                    , Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom){
        //获取drawable并设置大小
        Drawable drawable = ContextCompat.getDrawable(context,drawableId);
        // Bounds must be set first because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the bounds already on the drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The four Drawable arguments only pick the sides: each non-null one puts the same
        // drawable loaded from drawableId on that side, and their own images are never drawn.
        textView.setCompoundDrawables(drawableLeft != null ? drawable : null, drawableTop != null ? drawable : null,
                drawableRight != null ? drawable : null, drawableBottom != null ? drawable : null);
    }

    //设置文字前加圖片
    public static void setTextView(Context context,TextView textView,String str,Drawable drawable){
        // The placeholder "[icon]" is six characters, matching the span range 0 to 6 below, so the
        // following space stays visible as a gap before str.
        SpannableString ss = new SpannableString("[icon] "+str);
        //调整drawable大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //设置圖片居中
        ss.setSpan(new CenterAlignImageSpan(drawable,1), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    public static void setSJText(Context context,TextView textView,String str,Drawable drawable){
        SpannableString ss = new SpannableString(str);

        // Only the drawable's width is used, as a first-line indent; the drawable itself is never
        // drawn.
        int drawablePadding = drawable.getIntrinsicWidth();

        // The width goes through dp2px, so a 24-pixel-wide drawable gives a 24dp indent; the
        // second value 0 leaves later lines unindented.
        ss.setSpan(new LeadingMarginSpan.Standard(ConvertUtils.dp2px(drawablePadding), 0), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(ss);

    }

    //设置文字大小
    public static SpannableString changeStringSize(String str, float size, int start, int end) {
        SpannableString ss = new SpannableString(str);
        // size is taken as dp and converted to pixels; start and end must lie within str with
        // start not after end, or setSpan throws.
        ss.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    //设置文字颜色
    public static SpannableString changeStringColor(String content,String color,int start) {
        SpannableString mSpannableString = new SpannableString(content);
        // color must be a string Color.parseColor accepts, such as "#FF0000", or it throws
        // IllegalArgumentException.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    //设置末尾num位文字颜色
    public static SpannableString changeStringColorEnd(String content,String color,int num) {
        SpannableString mSpannableString = new SpannableString(content);
        // The start is length minus num, so "Total 120" with num 3 colours "120"; a num larger
        // than the length gives a negative start and setSpan throws.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), content.length() - num, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    //设置文字颜色
    public static SpannableString changeStringColor(String content,String color,int start,int endNum) {
        SpannableString mSpannableString = new SpannableString(content);
        // endNum is an exclusive end index, not a count of characters.
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    //金额截取
    public static String numFormat(double val){
        // Always two decimals and at least one integer digit, so 0.5 gives "0.50" and 12 gives
        // "12.00"; the decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String amount = df.format(val);
        return amount;
    }

    //隐藏电话 显示前3后3
    public static String hidePhoneNo(String str){
        int length = str.length();  //字符串的长度。
        StringBuilder temp = new StringBuilder();
        for(int i = 0;i < length; i++){
            char c = str.charAt(i);  //str的第i个字符
            // The first three and last three characters are kept, so "13812345678" becomes
            // "138*****678"; strings of six or fewer characters come back unmasked.
            if(i < 3 || i >= length - 3 ){
                temp.append(c);
            }else{
                temp.append("*");
            }
        }
        return temp.toString();
    }

    // 去除特殊字符
    public static String replaceStr(String str1){
        // The class lists ASCII and full-width punctuation plus double quote, newline and space;
        // every match is deleted, so letters, digits and unlisted characters remain.
        String regEx="[\"\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str1);
        return m.replaceAll("");
    }

    // 判断是否为null或空
    public static Boolean isBlank(String str) {
        // Whitespace-only text and the literal "null" count as blank too; the null test comes
        // first so trim is never called on null.
        return str == null || str.trim().isEmpty() || str.length() == 0 || "null".equals(str);
    }

    //一键复制
    public static void copyText(String str){
        //复制到剪贴板并保存到搜索历史
        ClipboardUtils.copyText(str);
        // Every copied string is also added to search history, using the application context from
        // KernelContext.
        SuperSearchHistoryUtil.getInstance(KernelContext.getApplicationContext()).putNewSearch(str);
    }

    public T stringReplace(String str_bizContent){
     // Removes every double quote; the cast to T is unchecked and erased at runtime, so a wrong T
     // only fails where the caller uses the result.
     return (T)str_bizContent.replace("\"","");
    }

}
