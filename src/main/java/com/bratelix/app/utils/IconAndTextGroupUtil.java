/*
 * Puts a platform icon in front of a TextView's text. The text gets a six-character marker prefix
 * that an image span then draws over, and the icon is chosen from a code string.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratelix.app.R;
import com.bratelix.app.view.CenterAlignImageSpan;

public class IconAndTextGroupUtil {
    public static void setTextView(Context context, TextView tv, String content, String code){
        String iconAndText="[icon] "+content;
        SpannableString spannableString = new SpannableString(iconAndText);
        Drawable d;
        // "taobao", "pdd" and "jd" pick their own icons; any other code falls back to the last
        // one, and a null code throws.
        if(code.equals("taobao")){
            d = ContextCompat.getDrawable(context, R.mipmap.taobao_icon);
        }else if(code.equals("pdd")){
            d = ContextCompat.getDrawable(context, R.mipmap.pddicon);
        }else if(code.equals("jd")){
            d = ContextCompat.getDrawable(context, R.mipmap.jingdong_icon);
        }else{
            d = ContextCompat.getDrawable(context, R.mipmap.jingdong_text_icon);
        }

        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new CenterAlignImageSpan(d, CenterAlignImageSpan.ALIGN_BASELINE);
        // Indices 0 to 6 cover exactly "[icon]", so the icon replaces the marker and the following
        // space stays as a gap before the content.
        spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString );
    }
}
