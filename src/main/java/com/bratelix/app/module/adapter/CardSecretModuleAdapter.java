/*
 * Lays out each image of a CardSecretModule in a row and loads it with rounded corners. Its height
 * comes from the available width and the image's own width-to-height ratio.
 */
package com.bratelix.app.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratelix.app.R;
import com.bratelix.app.module.base.BaseModuleAdapter;
import com.bratelix.app.module.bean.CardSecretModule;
import com.bratelix.app.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CardSecretModuleAdapter extends BaseModuleAdapter<CardSecretModule.ValueBean> {
    public CardSecretModuleAdapter(Context c, List<CardSecretModule.ValueBean> lDates) {
        super(c, lDates, R.layout.multiphotoadapter);
    }

    @Override
    public void dataFlowOperation(@NotNull View v, int position) {
        ImageView Ivs = v.findViewById(R.id.roundIv);
        CardSecretModule.ValueBean o = getList().get(position);

        String w = o.getWidth();
        String y = o.getHeight();

        // A lone image gets the full width: with getWidth() 1000, w "500" and y "250" the ratio is
        // 2, so the height is 500. Otherwise the width is split over the item count, capped at 5:
        // 900 across 3 items is 300 each, height 150, and 8 items use 5 columns. w and y must be
        // numeric strings, or Double.valueOf throws.
        if (getList().size() == 1) {
            double x = ((getWidth() / (Double.valueOf(w) / Double.valueOf(y))));
            ViewGroup.LayoutParams ls1 = Ivs.getLayoutParams();
            ls1.height = (int) x;
            Ivs.setLayoutParams(ls1);
        } else {
            double x = ((getWidth() / (getList().size() <= 5 ? getList().size() : 5) / (Double.valueOf(w) / Double.valueOf(y))));
            ViewGroup.LayoutParams ls1 = Ivs.getLayoutParams();
            ls1.height = (int) x;
            Ivs.setLayoutParams(ls1);
        }

        GlideUtil.setRoundImageView(10, o.getImage(), Ivs, getContext());
    }


}
