/*
 * Base for support-library fragments. It inflates the subclass's layout, then, once the host
 * activity is created, runs the subclass's view, data and listener setup in that order. It calls
 * releaseResources in onDestroy.
 */
package com.mobile.videonews.li.sdk.frag;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mobile.videonews.li.sdk.app.BaseApplication;

public abstract class BaseFragment extends Fragment {
  protected final String tag = getClass().getSimpleName();
  protected View rootView;


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    rootView = inflater.inflate(getLayoutId(), container, false);
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so rootView is set and findViewById works inside these methods.
    this.initView();
    this.initData();
    this.initListener();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    releaseResources();
  }

  public abstract int getLayoutId();

  /**
   * Valid only after onCreateView has set rootView.
   */
  protected View findViewById(int id) {
    return rootView.findViewById(id);
  }

  public abstract void initView();

  public abstract void initData();

  public abstract void initListener();

  public abstract void releaseResources();

	public abstract void refreshData();
	public abstract void lazyLoad();
	/**
	 * Subclasses override this to opt in to lazy loading.
	 */
	public  boolean isLazyLoadEnabled() {
		return false;
	};

  protected void showToast(final String msg) {
    // Uses the application context, so the fragment need not be attached.
    Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
  }

  protected void showToastById(final int resid) {
    showToast(getResources().getString(resid));
  }

}
