/*
 * Opens the full-size poster viewer when an item body, rather than its icon, is tapped. It passes
 * the tapped adapter position unchanged as "current" and the activity's raw image URL list as
 * "pics".
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.view.View;

import com.bratelix.app.shop_module.home_presenter.OnItemClick;

class ItemClickListener implements OnItemClick {
    final PosterTarget posterTarget;

    ItemClickListener(PosterTarget posterTarget) {
        this.posterTarget = posterTarget;
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        Intent intent = new Intent(posterTarget.owner.getApplicationContext(), PddPosterActivity.class);
        intent.putExtra("current", position);
        intent.putStringArrayListExtra("pics", posterTarget.owner.pics);
        posterTarget.owner.startActivity(intent);
    }
}
