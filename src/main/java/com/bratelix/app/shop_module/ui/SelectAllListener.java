/*
 * Marks every strip item selected and records every index in both selection structures; because
 * both are keyed by index, repeated taps add no duplicates. After the loop the label count equals
 * the list size, e.g. four for a poster plus three URLs.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;

import com.bratelix.app.shop_module.adapter.SharePostAdapter;

class SelectAllListener implements View.OnClickListener {
    final PosterTarget posterTarget;
    private final SharePostAdapter adapter;

    SelectAllListener(PosterTarget posterTarget, SharePostAdapter adapter) {
        this.posterTarget = posterTarget;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < posterTarget.owner.list.size(); i++) {
            posterTarget.owner.list.get(i).setSelect(true);
            posterTarget.owner.choose_poition.put(i, i);
            posterTarget.owner.integerHashSet.add(i);
            posterTarget.owner.tv_choice.setText("已选择" + posterTarget.owner.integerHashSet.size() + "张图片");
            adapter.notifyDataSetChanged();
        }
    }
}
