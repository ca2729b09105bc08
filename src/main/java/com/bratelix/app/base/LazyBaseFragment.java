package com.bratelix.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId() and runs initData() once, after the view exists (subclasses bind with
 * getView() there). With setFragmentTarget() true that waits until the fragment is first shown to
 * the user (a pager page made visible, a shown fragment, a resumed one); false loads it as soon as
 * the view is created.
 */
public abstract class LazyBaseFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract int getLayoutId();

    protected abstract boolean setFragmentTarget();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (!setFragmentTarget()) {
            loadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a new view gets its data again
        isViewCreated = false;
        isLoaded = false;
    }

    private void loadOnce() {
        if (isViewCreated && !isLoaded && getView() != null) {
            isLoaded = true;
            initData();
        }
    }
}
