/*
 * A grid adapter over an image cursor in which each cell shows a thumbnail and a tick box. tick
 * maps a row position to the original file path, in click order. A reply allows one tick in this
 * screen. Otherwise totalSize counts the earlier-chosen photos plus each new, distinct tick, and
 * the limit is nine. During a fling, cells only use images already in the memory cache; loading
 * resumes when scrolling goes idle. After construction, initParams must be called and thumbnails
 * filled with one entry per row before binding.
 */
package com.belnevia.msc.b.activities.imagepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class PhotoSelectCursorAdapter extends CursorAdapter implements
        OnScrollListener
{
    private LayoutInflater inflater = null;
    /**
     * False while flinging; bindView then uses only cached bitmaps or the placeholder.
     */
    private boolean shouldLoadImages = true;
    /**
     * The row position is the key and the original path the value; the LinkedHashMap keeps tick
     * order for getSelectedFilePath.
     */
    public LinkedHashMap<Integer, String> tick;
    private Context mContext;
    /**
     * Resolved once in the constructor, so later cursors must keep the same projection.
     */
    private final int dataIndex;
    private int columnWidth;
    private List<String> haveSelectedPhotos = new ArrayList<String>(); // 已经从本地选择好的图片路径
    private boolean mIsReply;
    /**
     * 9 normally and 1 for replies, set in initParams.
     */
    private int MAX_SIZE = 9;

    /**
     * Counts images toward the limit. For example, with 3 earlier paths, ticking 2 new images
     * gives 5; ticking an earlier path leaves it at 5.
     */
    private int totalSize = 0;

    public DisplayImageOptions mMsgDisplayImageOptions;
    {
        // Caches on disk and in memory, and shows the default photo while loading or on failure.
        DisplayImageOptions.Builder msgBuilder = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .showImageOnLoading(R.mipmap.com_bt_defaultphoto_normal)
                .showImageOnFail(R.mipmap.com_bt_defaultphoto_normal)
                .showImageForEmptyUri(R.mipmap.login_ic_defaultavatar);
        mMsgDisplayImageOptions = msgBuilder.build();
    }

    /**
     * Filled by the activity; index i must be the thumbnail for cursor row i.
     */
    public List<String> thumbnails = new ArrayList<String>();

    public PhotoSelectCursorAdapter(Context context,
            Cursor c) {
        // true turns on auto-requery.
        super(context, c, true);
        this.mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tick = new LinkedHashMap<Integer, String>();
        dataIndex = c
                .getColumnIndex(MediaColumns.DATA);
        final int numOfColumns = 4;
        // Screen width minus both side paddings and three gaps, divided by four with integer
        // division. For example, (1080 - 2*16 - 3*8) / 4 = 256.
        columnWidth = (MsbApplication.getInstance().screenWidth
                - (int) context.getResources().getDimension(
                        R.dimen.grid_padding_h) * 2 - (int) context
                .getResources().getDimension(R.dimen.grid_spacing_h)
                * (numOfColumns - 1)) / numOfColumns;
        // Stays false until initParams sets the real mode.
        mIsReply = false;
    }

    public void initParams(boolean isReply, List<String> photos) {
        // Appends, so a second call would add to the earlier paths.
        haveSelectedPhotos.addAll(photos);
        mIsReply = isReply;
        if (mIsReply) {
            MAX_SIZE = 1;
        } else {
            MAX_SIZE = 9;
        }
        // Starts the count at the earlier-chosen total, so those photos use up part of the nine.
        totalSize = photos.size();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
            shouldLoadImages = true;
            // Rebinding the visible cells turns their placeholders into real loads once scrolling
            // stops.
            notifyDataSetChanged();
            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            // A finger-driven scroll keeps whatever state the last fling or idle set.
            break;
        case OnScrollListener.SCROLL_STATE_FLING:
            shouldLoadImages = false;
            break;
        default:
            break;
        }
    }

    public ArrayList<String> getSelectedFilePath() {
        // Copies the values in tick order; the map itself stays unchanged.
        ArrayList<String> intetnalPhotos = new ArrayList<String>();

        for (Iterator iter = tick.values().iterator(); iter
                .hasNext();) {
            String tmp = (String) iter.next();
            intetnalPhotos.add(tmp);
        }
        return intetnalPhotos;

    }

    public boolean hasSelectedItems() {
        int i = tick.size();
        return i > 0;
    }

    public int getSelectedItemsCount() {
        return tick.size();
    }

    @Override
    public void bindView(final View parentView, Context context,
            final Cursor cursor) {
        final ViewHolder holder = (ViewHolder) parentView.getTag();
        // getItem moves the adapter's cursor to this position and reads the row's thumbnail,
        // falling back to the original path when it is null.
        final String thumbPath = getItem(cursor.getPosition()).thumbPath;
        String uri = null;
        if (thumbPath != null) {
            uri = "file://" + thumbPath;
        } else {
            uri = "file://" + getItem(cursor.getPosition()).oriPath;
        }

        // Stored under the imageViewThumb key so the async load can check that the recycled view
        // still wants this URI.
        holder.image.setTag(R.id.imageViewThumb, uri);
        if (shouldLoadImages) {
            loadImage(holder.image, uri);
        } else {
            Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(uri);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageResource(R.mipmap.com_bt_defaultphoto_normal);
            }
        }

        // Reapplied on every bind because recycled cells carry the previous row's tick state.
        setChecked(holder.tick, (tick.containsKey(cursor.getPosition())));
        // The row position travels on the view, so the click handler finds its own row even after
        // recycling.
        holder.tick.setTag(Integer.valueOf(cursor.getPosition()));
        holder.tick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageView imgView = (ImageView) v;
                Integer index = (Integer) imgView.getTag();

                if (tick.containsKey(index)) {
                    // Only ticks that were counted are subtracted, so removing an earlier-chosen
                    // path keeps the count unchanged.
                    if (!mIsReply && !haveSelectedPhotos.contains(tick.get(index))) {
                        totalSize--;
                    }
                    tick.remove(index);
                    setChecked(imgView, false);
                } else {
                    if (mIsReply) {
                        // Replies count only this screen's ticks and ignore earlier paths.
                        if (tick.size() == MAX_SIZE) {
                            ToastUtils.show(mContext,
                                    "回复最多只能添加一张图片");
                            return;
                        }
                    } else {
                        // Checked before counting, so at 9 even re-ticking an earlier path is
                        // refused.
                        if (totalSize == MAX_SIZE) {
                            ToastUtils.show(mContext,
                                    "最多只能添加9张图片");
                            return;
                        }
                        // 如果添加已经选择好的，就不加了
                        if (!haveSelectedPhotos.contains(getItem(index).oriPath)) {
                            totalSize++;
                        }
                    }
                    // Stores the original path, not the thumbnail.
                    tick.put(index, getItem(index).oriPath);
                    setChecked(imgView, true);
                }
            }
        });

        // This Integer tag sits in the default slot, apart from the keyed URI tag, so both
        // survive.
        holder.image.setTag(Integer.valueOf(cursor.getPosition()));
        // Tapping the image toggles the same way as tapping the tick, but updates the tick through
        // the captured holder.
        holder.image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageView imgView = (ImageView) v;
                Integer index = (Integer) imgView.getTag();
                if (tick.containsKey(index)) {
                    if (!mIsReply && !haveSelectedPhotos.contains(tick.get(index))) {
                        totalSize--;
                    }
                    tick.remove(index);
                    setChecked(holder.tick, false);
                } else {
                    if (mIsReply) {
                        if (tick.size() == MAX_SIZE) {
                            ToastUtils.show(mContext,
                                    "回复最多只能添加一张图片");
                            return;
                        }
                    } else {
                        if (totalSize == MAX_SIZE) {
                            ToastUtils.show(mContext, "最多只能添加9张图片");
                            return;
                        }
                        // 如果添加已经选择好的，就不加了
                        if (!haveSelectedPhotos.contains(getItem(index).oriPath)) {
                            totalSize++;
                        }

                    }
                    tick.put(index, getItem(index).oriPath);
                    setChecked(holder.tick, true);
                }
            }
        });
    }

    /**
     * Decodes the image at 100x100 asynchronously. The bitmap is applied only if the view's URI
     * tag still matches, so a recycled cell never shows another row's image.
     */
    private void loadImage(final ImageView image, String path) {
        final String uriString = path;


        ImageLoader.getInstance().loadImage(uriString,
                new ImageSize(100, 100), mMsgDisplayImageOptions,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                            FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                            Bitmap loadedImage) {
                        if (uriString.equals(image.getTag(R.id.imageViewThumb))) {
                            image.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingRegionComplete(String imageUri,
                            View view, Object billboards) {

                    }

                });
    }

    private void setChecked(ImageView tview, boolean checked) {
        if (checked) {
            tview
                    .setImageResource(com.belnevia.msc.b.R.mipmap.com_checkbox_selected);
        } else {
            tview
                    .setImageResource(com.belnevia.msc.b.R.mipmap.com_checkbox_normal);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without a parent, so the square size comes from the explicit layout params
        // below.
        View retval = inflater.inflate(
                R.layout.image_picker_grid_item, null);
        retval.setBackgroundColor(context.getResources().getColor(
                R.color.qa_color_b9b9b9));
        // The 2-pixel padding lets the grey background show as a border around the image.
        retval.setPadding(2, 2, 2, 2);
        retval.setLayoutParams(new AbsListView.LayoutParams(columnWidth,
                columnWidth));
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) retval.findViewById(
                R.id.imageViewThumb);
        holder.tick = (ImageView) retval.findViewById(
                R.id.imageTick);
        retval.setTag(holder);
        return retval;
    }

    public static class ViewHolder {
        public ImageView image;
        public ImageView tick;
    }

    @Override
    public ImageBean getItem(int position) {
        ImageBean bean = new ImageBean();
        Cursor c = getCursor();
        c.moveToPosition(position);
        bean.oriPath = c.getString(dataIndex);
        bean.id = c.getLong(c.getColumnIndex(MediaColumns._ID));
        bean.thumbPath = thumbnails.get(position);
        Log.e("imagepicker", "thumnail: " + bean.thumbPath);
        return bean;
    }

    /**
     * A per-call snapshot of one row: the original path, the media id and the thumbnail path,
     * which may be null.
     */
    class ImageBean {
        public String oriPath;
        public long id;
        public String thumbPath;
    }
}
