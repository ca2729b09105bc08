/*
 * Base for fragments that inflate their layout once and reuse it. The first onCreateView inflates
 * getID(), binds ButterKnife fields and calls getData(); later calls return the same cached view.
 */
package com.bratelix.app.mine_module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;


public abstract class BaseFragment extends Fragment {

  private View view;

  /**
   * Returns this class's cached view, which nothing here clears.
   */
  @Nullable
  public View getView() {
    return view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Without this guard each recreation would inflate again and call getData() again.
    if (view == null) {
      view = inflater.inflate(getID(), container, false);
      ButterKnife.bind(this, view);
      getData();
    }
    return view;
  }

  /**
   * Package-private, so subclasses must live in this package.
   */
  abstract void getData();


  abstract int getID();

  public abstract boolean onBackPressed();

}
