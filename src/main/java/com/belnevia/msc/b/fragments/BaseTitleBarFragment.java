package com.belnevia.msc.b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.b.views.TitleBar_;

/**
 * Fragment with its own title bar above the layout given to setContentView (call it in
 * onCreateView before super.onCreateView). The view is built once and kept: when the fragment is
 * shown again its old view comes back, and hasLoaded() then tells the view set-up that it already
 * ran.
 */
public class BaseTitleBarFragment extends BaseFragment implements TitleBar.OnActionChangedListener {

    private int layoutResId;

    private View rootView;

    private TitleBar titleBar;

    private boolean loaded;

    protected void setContentView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            loaded = true;
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        loaded = false;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = TitleBar_.build(getActivity(), null);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(getActivity());
        if (layoutResId != 0) {
            inflater.inflate(layoutResId, content, true);
        }
        root.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView = root;
        initTitleBar(titleBar);
        return rootView;
    }

    /**
     * Sets up the title bar; this fragment gets its actions unless a subclass sets another
     * listener.
     */
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setOnActionChangedListener(this);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * True when the current view is the kept one from an earlier showing.
     */
    protected boolean hasLoaded() {
        return loaded;
    }

    @Override
    public void onLeftActionChanged() {
    }

    @Override
    public void onRightActionChanged() {
    }

    @Override
    public void onLeftToggleDomainAction() {
    }

    @Override
    public void onRightSecondryAction() {
    }
}
