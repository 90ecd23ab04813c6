/*
 * Shows the images of one album in a selectable grid and returns the ticked file paths. Every
 * onResume shows a progress indicator and starts a background task. That task opens the album
 * cursor and looks up a mini-thumbnail path for each row. onPostExecute then runs on the UI
 * thread: on the first load it builds the adapter, seeding it with the reply flag and the
 * already-chosen paths, and on later loads it only swaps the cursor. The Done button returns the
 * adapter's selection under "key_path_list". onDestroy cancels the background task and closes the
 * cursor.
 */
package com.belnevia.msc.b.activities.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.BaseActivity;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.widget.utils.ProgressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

@EActivity(R.layout.activity_image_picker)
public class ImagePickerActivity extends BaseActivity {
    @ViewById
    GridView gridView;

    @Extra
    String albumName;

    /**
     * Written by the background task and read on the UI thread; closed in onDestroy.
     */
    private Cursor cursor = null;

    private PhotoSelectCursorAdapter gridAdapter;

    @Extra
    HashMap<String, File> files;

    @Extra
    boolean isReply = false;

    /**
     * Thumbnail paths in cursor row order, so entry i belongs to row i; an entry is null when no
     * mini thumbnail exists.
     */
    List<String> thumbnails = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProgressUtils.showProgress(this);
        // Runs on every resume, so returning to this screen reloads the album.
        loadCursorBackground();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.setLeftActionImage(R.drawable.com_bt_ttb_back);
        titleBar.setTitleName(albumName);
        titleBar.setRightButtonText(R.string.action_done);
        titleBar.showRightText();
    }

    @Override
    public void onRightActionChanged() {
        // With nothing ticked, finishing without setResult leaves the result as cancelled, so the
        // album list stays open.
        if (!gridAdapter.hasSelectedItems()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(
                "key_path_list", gridAdapter.getSelectedFilePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handlePushReceive(Intent intent, PushMsgBean pushMsgBean, List<String> msgIds) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The id matches the @Background id; true also interrupts a task that is already running.
        BackgroundExecutor.cancelAll("load cursor", true);
        if (cursor != null) {
            cursor.close();
        }
    }

    @Background(id = "load cursor")
    void loadCursorBackground() {
        cursor = MediaDao.getMediaAlbum(getApplicationContext() ,albumName);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    // May add null; the adapter then falls back to the original image path.
                    thumbnails.add(MediaDao.getThumbnailUri(getApplicationContext(), imageId));
                } while (cursor.moveToNext());
            }

        }
        // Being @UiThread, this call is posted to the main thread rather than run here.
        onPostExecute();
    }

    @UiThread
    void onPostExecute() {
        ProgressUtils.hideProgress();
        if (cursor != null) {
            if (gridAdapter == null) {
                gridAdapter = new PhotoSelectCursorAdapter(ImagePickerActivity.this, cursor);
                List<String> paths = new ArrayList<String>();
                // Paths chosen in an earlier visit count toward the nine-image limit without being
                // ticked here.
                paths.addAll(files.keySet());
                gridAdapter.initParams(isReply, paths);
                // The adapter indexes thumbnails by cursor position, so it needs one entry per row
                // before the grid binds.
                gridAdapter.thumbnails.clear();
                gridAdapter.thumbnails.addAll(thumbnails);
                gridView.setAdapter(gridAdapter);
                // The adapter also listens to scrolling, so it can pause image loading while the
                // grid flings.
                gridView.setOnScrollListener(gridAdapter);
            } else {
                // CursorAdapter.changeCursor closes the previous cursor.
                gridAdapter.changeCursor(cursor);
            }
        }
    }

}
