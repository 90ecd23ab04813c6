/*
 * Lists the device's image albums and relays the images picked inside one album back to the
 * caller. onCreate reads the bucket name of every external image, removes duplicates with a set,
 * and then queries each album once. That query supplies the album's row count and the path of its
 * newest image, which serves as the cover. The list adapter shows that cover through ImageLoader,
 * with the album name and count beside it. A tap opens ImagePickerActivity for a result, passing
 * through the album name, the files map and the reply flag. An OK result is forwarded unchanged to
 * this screen's own caller, and this screen then finishes.
 */
package com.belnevia.msc.b.activities.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BaseActivity;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.beans.PushMsgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_image_albums)
public class ImageAlbumsActivity extends BaseActivity {
    @ViewById(R.id.list_view)
    ListView listView;

    @SystemService
    LayoutInflater layoutInflater;

    private ImageAlbumsAdapter adapter;

    /**
     * Filled once in onCreate, in HashSet iteration order, so albums appear unsorted; the adapter
     * reads this list directly.
     */
    private List<ImageAlbum> albums = new ArrayList<ImageAlbum>();

    /**
     * Passed through unchanged to the picker, which treats its keys as paths already chosen
     * earlier.
     */
    @Extra
    HashMap<String, File> files;

    /**
     * Forwarded to the picker, where true limits the selection to one image.
     */
    @Extra
    boolean isReply = false;

    /**
     * Matched by onResult so that only the picker's result is handled there.
     */
    public final static int PICK_IMAGE_REQUEST_CODE = 0x70;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMediaAlbums returns one row per image, so the set collapses them to distinct albums:
        // three images in one bucket and two in another give two names.
        Cursor cursor = MediaDao.getMediaAlbums(getApplicationContext());
        Set<String> names = new HashSet<String>();
        while (cursor.moveToNext()) {
            // Index 1 is BUCKET_DISPLAY_NAME because of the projection order in getMediaAlbums.
            names.add(cursor.getString(1));
        }
        cursor.close();

        for (String name : names) {
            ImageAlbum album = new ImageAlbum();
            Cursor c = MediaDao.getMediaAlbum(getBaseContext(), name);
            // getMediaAlbum sorts by DATE_TAKEN descending, so the first row is the newest image,
            // and its DATA column (index 1) becomes the cover path.
            c.moveToFirst();
            album.photoCount = c.getCount();
            album.name = name;
            album.path = c.getString(1);
            this.albums.add(album);
            c.close();
        }
        // Created here, but attached only in afterViews, because listView is injected after the
        // layout is set.
        adapter = new ImageAlbumsAdapter();
    }

    @AfterViews
    void afterViews() {
        listView.setAdapter(adapter);
    }

    @ItemClick(R.id.list_view)
    void listItemClicked(ImageAlbum album) {
        // Uses the generated intent builder, and startForResult routes the picker's answer to
        // onResult.
        ImagePickerActivity_.intent(this).albumName(album.name).files(files).isReply(isReply).startForResult(PICK_IMAGE_REQUEST_CODE);
    }

    @OnActivityResult(PICK_IMAGE_REQUEST_CODE)
    void onResult(int resultCode, Intent data) {
        // A cancelled pick leaves this album list open, so the user can choose another album.
        if (resultCode == Activity.RESULT_OK) {
            // Copies the list into a new intent under the same key, so callers of either screen
            // read the result the same way.
            ArrayList<String> paths = data.getStringArrayListExtra("key_path_list");
            Intent intent = new Intent();
            intent.putStringArrayListExtra(
                    "key_path_list", paths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Caches the row's child views in the view tag, so recycled rows skip findViewById.
     */
    static class AlbumViewHolder {
        public ImageView thumbnail;
        public TextView tvFolderName;
        public TextView tvCount;
    }

    class ImageAlbumsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the ImageAlbum object's hashCode; ImageAlbum does not override it.
            return albums.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageAlbum album = (ImageAlbum) getItem(position);
            View view;
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.image_album_item, parent, false);
            } else {
                view = convertView;
            }

            // A recycled convertView already carries its holder; only freshly inflated rows build
            // one.
            AlbumViewHolder holder = (AlbumViewHolder) view.getTag();
            if (holder == null) {
                holder = new AlbumViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
                holder.tvFolderName = (TextView) view.findViewById(R.id.tv_folder_name);
                holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
                view.setTag(holder);
            }
            String path = "file://" + albums.get(position).path;

            ImageLoader.getInstance().displayImage(path, holder.thumbnail);

            holder.tvFolderName.setText(album.name);
            // Shows the count in brackets, for example "(12)" for twelve photos.
            holder.tvCount.setText("(" + album.photoCount + ")");
            return view;
        }
    }

    @Override
    protected void handlePushReceive(Intent intent, PushMsgBean pushMsgBean, List<String> msgIds) {
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setLeftActionImage(R.drawable.com_bt_ttb_back);
        titleBar.setTitleName(R.string.album_list);
    }

}
