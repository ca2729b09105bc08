/*
 * Shows a five-column grid of icon entries passed in through the "list" argument, and opens an
 * entry's destination when it is tapped. onCreate reads the list from the arguments, and
 * onCreateView inflates and binds the layout. initView then attaches JinGangQuItemAdapter with a
 * click listener. The listener copies the entry's level limit and title onto its jump data before
 * handing it to JumpUtils.
 */
package com.bratelix.app.home_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.home_module.adapter.JinGangQuItemAdapter;
import com.bratelix.app.home_module.bean.JinGangquBean;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.JumpUtils;

import java.util.ArrayList;

public class JinGangQuFragment extends Fragment {

    private Context context;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private View view;
    private ArrayList<JinGangquBean.IconBean.ListBean> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
        Bundle bundle = this.getArguments();
        // Without arguments, list stays null and the adapter receives null.
        if (bundle != null) {
            //强转类型
            list = (ArrayList<JinGangquBean.IconBean.ListBean>) bundle.getSerializable("list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.iconbelowfragment, container, false);
        ButterKnife.bind(this, view);
        // Five columns, so ten entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recycle.setLayoutManager(gridLayoutManager);
        initView();

        return view;
    }

    private void initView() {
        JinGangQuItemAdapter adapter = new JinGangQuItemAdapter(context, list);
        recycle.setAdapter(adapter);
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                try {
                    // level_limit and title are copied from the tapped list item onto its jump
                    // data before the jump.
                    JumpUtils.JumpActivityData jumpac = list.get(position).getFunction();
                    jumpac.setLevel_limit(list.get(position).getLevel_limit());
                    jumpac.setTitle(list.get(position).getTitle());
                    JumpUtils jump = new JumpUtils();
                    jump.jumpActivity(context, jumpac);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
