package com.bratelix.app.shop_module.itemdecoration;

import com.bratelix.app.module.view.SpacesItemDecoration;

/**
 * Even spacing around the rows of a goods list: left, right and bottom space on every row, top
 * space on the first (SpacesItemDecoration); space is in pixels.
 */
public class ItemOther extends SpacesItemDecoration {
    public ItemOther(int space) {
        super(space);
    }
}
