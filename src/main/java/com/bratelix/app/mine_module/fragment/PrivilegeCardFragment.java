/*
 * A web-page screen that only gives BaseWebFragment its layout and a path string starting with "/"
 * through the setUrl hook.
 */
package com.bratelix.app.mine_module.fragment;

import com.bratelix.app.R;
import com.bratelix.app.module.base.BaseWebFragment;

import org.jetbrains.annotations.NotNull;

public class PrivilegeCardFragment extends BaseWebFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege_card;
    }

    @NotNull
    @Override
    protected String setUrl() {
        return "/qiukui/#/pages/vip/vip";
    }
}
