/*
 * Supplies the pages of a PosterView's ViewPager, inflating one image page for each PosterEntity
 * and loading the entity's URL through the shared ImageLoader singleton. Each page carries its
 * entity as its view tag. Clicks on a page go back through the owning PosterView's item-click
 * listener, which is looked up at click time. The inflated page view is also the key object handed
 * to the pager, so isViewFromObject compares by identity and destroyItem casts the key back to a
 * View.
 */
package com.belnevia.widget.views.poster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.belnevia.widget.R;

import java.util.List;

public class PosterAdapter extends PagerAdapter implements View.OnClickListener {
    private static final String TAG = "PosterAdapter";

    private List<PosterEntity> mObjects;
    private PosterView mPosterView;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Options for pages without rounded corners; set only by setDisplayOption and null until then.
     */
    private DisplayImageOptions displayImageOptions;
    private Drawable mBackground = null;
    /**
     * Fixed options for rounded mode: memory and disk caching, a 5-pixel corner radius, and the
     * same default photo for loading, failure and an empty URI.
     */
    private DisplayImageOptions mBoardGridDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true)
            .cacheInMemory(true)
            .displayer(new RoundedBitmapDisplayer(5))
            .showImageOnFail(R.drawable.common_item_photo_default)
            .showImageOnLoading(R.drawable.common_item_photo_default)
            .showImageForEmptyUri(R.drawable.common_item_photo_default)
            .build();
    /**
     * Chooses between the two option sets in instantiateItem; fixed at construction.
     */
    private boolean blRoundCorner = false;

    /**
     * A backgroundResource of zero or below means no placeholder; a positive id is resolved once
     * here into one Drawable that every page reuses. The list is kept by reference.
     */
    public PosterAdapter(PosterView posterView, Context context, List<PosterEntity> objects,
                         int backgroundResource, boolean roundCorner) {
        mPosterView = posterView;
        mObjects = objects;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (backgroundResource > 0) {
            mBackground = context.getResources().getDrawable(backgroundResource);
        }
        blRoundCorner = roundCorner;
    }

    /**
     * Defaults to square-cornered loading with displayImageOptions.
     */
    public PosterAdapter(PosterView posterView, Context context, List<PosterEntity> objects,
                         int backgroundResource) {
        this(posterView, context, objects, backgroundResource, false);
    }

    public void setDisplayOption(DisplayImageOptions option) {
        this.displayImageOptions = option;
    }

    /**
     * Swaps the backing list and asks the pager to refresh, so getCount reports the new size
     * afterwards.
     */
    public void setList(List<PosterEntity> objects) {
        mObjects = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return mObjects.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page itself is returned rather than the container,
        // and it is added explicitly below.
        View imageLayout = mInflater.inflate(R.layout.poster_image, container, false);
        PosterEntity object = mObjects.get(position);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.poster_image);
        String url = object.getUrl();
        // The placeholder is used only when the layout gives the ImageView no drawable and a
        // background was configured.
        if (imageView.getDrawable() == null && mBackground != null) {
            imageView.setImageDrawable(mBackground);
        }
        // In rounded mode, any options passed to setDisplayOption are ignored.
        if (blRoundCorner) {
            imageLoader.displayImage(url, imageView, mBoardGridDisplayImageOptions);
        } else {
            imageLoader.displayImage(url, imageView, displayImageOptions);
        }
        // The tag lets onClick recover the entity without tracking positions.
        imageLayout.setTag(object);
        imageLayout.setOnClickListener(this);

        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view returned from instantiateItem, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        PosterEntity object = (PosterEntity) v.getTag();
        // Nothing happens when no listener is set; one set after the pages were built still
        // receives clicks.
        if (mPosterView.getOnItemClickListener() != null) {
            mPosterView.getOnItemClickListener().onItemClickChanged(v, object);
        }
    }

}
