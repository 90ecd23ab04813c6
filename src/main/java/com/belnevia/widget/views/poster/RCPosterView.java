/*
 * Works like PosterView, but setDatasource builds the adapter in rounded-corner mode, so pages
 * always use the adapter's fixed rounded options. Options from setDisplayOption are never passed
 * on. The indicator's visibility and listener wiring follow the same rules as the parent.
 */
package com.belnevia.widget.views.poster;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class RCPosterView extends PosterView {

    public RCPosterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RCPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCPosterView(Context context) {
        super(context);
    }

    @Override
    public void setDatasource(List<PosterEntity> datasource) {

        mPostercount = datasource.size();
        if (mPostercount > SHOW_INDICATOR_NUM) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }

        mAdapter = new PosterAdapter(this, mContext, datasource, mBackgroundResource, true);
        mPager.setAdapter(mAdapter);
        // The adapter is already attached here, so setList on the same list only triggers a
        // refresh of the pager.
        mAdapter.setList(datasource);
        mIndicator.setViewPager(mPager);
        mIndicator.notifyDataSetChanged();

        mIndicator.setOnPageChangeListener(this);
    }

}
