/*
 * Toggles the selection of one strip item when its icon is tapped, and keeps the activity's two
 * selection records and the count label in step with that toggle. It reaches all shared state
 * through the poster target's owning activity and redraws through the adapter it was given.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;

import com.bratelix.app.shop_module.adapter.SharePostAdapter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;

class IconClickListener implements OnItemClick {
    final PosterTarget posterTarget;
    private final SharePostAdapter adapter;

    IconClickListener(PosterTarget posterTarget, SharePostAdapter adapter) {
        this.posterTarget = posterTarget;
        this.adapter = adapter;
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // The flag is flipped first, so the check below reads the new state: tapping a selected
        // item unselects it.
        posterTarget.owner.list.get(position).setSelect(!posterTarget.owner.list.get(position).isSelect());
        adapter.notifyDataSetChanged();
        if (posterTarget.owner.list.get(position).isSelect()) {
            posterTarget.owner.choose_poition.put(position, position);
            posterTarget.owner.integerHashSet.add(position);
            posterTarget.owner.tv_choice.setText("已选择" + posterTarget.owner.integerHashSet.size() + "张图片");
        } else {
            posterTarget.owner.choose_poition.remove(Integer.valueOf(position));
            posterTarget.owner.integerHashSet.remove(position);
            // The count shown is always taken from integerHashSet, not from choose_poition.
            posterTarget.owner.tv_choice.setText("已选择" + posterTarget.owner.integerHashSet.size() + "张图片");
        }
    }
}
