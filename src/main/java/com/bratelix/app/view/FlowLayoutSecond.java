/*
 * One FlowLayout, created in the constructor to fill the width, does all the work. Both setup
 * calls are forwarded to it: the listener is adapted from this class's OnItem to
 * FlowLayout.OnItem, and each bean is reduced to its name before the tags are built.
 */
package com.bratelix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bratelix.app.shop_module.bean.HotSerachBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of FlowLayout for the hot search words: one tag per word name.
 */
public class FlowLayoutSecond extends FrameLayout {
    private final FlowLayout flowLayout;

    public interface OnItem {
        void OnItemClick(String keyword);
    }

    public FlowLayoutSecond(Context context) {
        this(context, null);
    }

    public FlowLayoutSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        flowLayout = new FlowLayout(context);
        addView(flowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnClickListener(OnItem onItem) {
        // A method reference wraps the given listener, so a tap passes the tag text straight
        // through.
        flowLayout.setOnClickListener((FlowLayout.OnItem) onItem::OnItemClick);
    }

    /**
     * add keeps the tags already shown, otherwise they are replaced.
     */
    public void setLables(List<HotSerachBean.DataDTO> lables, boolean add) {
        List<String> names = new ArrayList<>();
        for (HotSerachBean.DataDTO lable : lables) {
            // List order is kept, so the tags appear in the order of the beans.
            names.add(lable.getName());
        }
        flowLayout.setLables(names, add);
    }
}
