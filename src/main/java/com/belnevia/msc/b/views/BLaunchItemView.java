/*
 * Shows one launch tile with a title and an icon loaded through the Universal Image Loader
 * singleton. A tap opens the item's URL through LauncherHandler. bindView fills the two views from
 * the model's content. The click handler treats relative and absolute URLs differently.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.app.TItem;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.b_griditem_launch)
public class BLaunchItemView extends BaseItemModel<TItem>
{

    @ViewById TextView tv_grid;
    @ViewById ImageView iv_grid_icon;
    @Bean LauncherHandler launcherHandler;
    @Bean DisplayOption displayOption;

    @Override
    public void bindView()
    {
        tv_grid.setText(model.getContent().getTitle());
        ImageLoader.getInstance().displayImage(model.getContent().getImgUrl(), iv_grid_icon, displayOption.mShortCutImageOptions);
    }

    @Click
    void rl_grid_launch_item(){
        // A URL beginning with "/" is relative, so it is appended to the "webUrl" preference:
        // "/shop/7" becomes that prefix followed by "/shop/7". Only these taps are tracked. Any
        // other URL is opened unchanged.
        if (model.getContent().getUrl().startsWith("/")){
            launcherHandler.start(getContext(), AppUtils.getPrefConfig(getContext(),"webUrl") + model.getContent().getUrl());
            appTrackService.track("商家首页", model.getContent().getTitle());
        }else{
            launcherHandler.start(getContext(), model.getContent().getUrl());
        }
    }

    public BLaunchItemView(Context context) {
        super(context);
    }
}
