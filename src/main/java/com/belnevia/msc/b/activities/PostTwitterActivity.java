/*
 * Composes and sends either a new board post through the tweet service or a comment through the
 * comment service, with text, emoji and attached images. afterViews sets the text and image limits
 * from operationType. Picked images pass from onResult through compressBitmaps on a background
 * thread to addImagesToScreen on the UI thread. The post action runs onRightActionChanged, then
 * postTweetIfHavePhotos, then uploadImages in the background, then postTweet on the UI thread,
 * whose callbacks set the result and finish. The uploadFiles map is the shared state behind the
 * attachment tiles, the size check, the upload list and the gallery's delete flow.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.imagepicker.ImageAlbumsActivity_;
import com.belnevia.msc.b.beans.UploadFileBean;
import com.belnevia.msc.b.utils.DataParsingAdapter;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.ImageUploadService;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.views.AttachmentsView;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Constants;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.util.LogUtil;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentService;
import com.belnevia.msc.openapi.tweet.TTweet;
import com.belnevia.msc.openapi.tweet.TTweetService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.emoji.Emoji;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.emoji.EmojiLayout;
import com.belnevia.widget.utils.BitmapUtils;
import com.belnevia.widget.utils.DecodeUtils;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.DialogUtil;
import com.belnevia.widget.utils.EnviromentUtils;
import com.belnevia.widget.utils.NetWorkUtil;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;
import org.apache.http.Header;

@EActivity(R.layout.activity_post_twitter)
public class PostTwitterActivity extends BaseActivity implements MenuDialog.OnMenuClick,
		EmojiLayout.OnCorpusSelectedListener {

	/**
	 * Action of the broadcast sent after a post succeeds, so other screens can refresh;
	 * DATA_RESULT is the extra key holding the returned TTweet.
	 */
	public static final String ACTION_POST_TWEET = "action_post_tweet";

	public static final String DATA_RESULT = "data_result";

	private static final int COLUM_SIZE = 3;

	private static final int SURE_ABANDON_DIALOG_ID = 17;

	private static final int REQUEST_VIEW_FOR_DELETE = 113;
	private static final int REQUEST_CHOOSE_TOPIC = 114;

	/**
	 * Tracks which input surface is showing under the text field: the system soft keyboard or the
	 * emoji panel.
	 */
	enum KeyBoardType {
		SOFT, EMOJI
	}

	/**
	 * Starts as SOFT in the constructor. Each path that hides or shows the emoji panel updates it,
	 * so btn_expression toggles from the right state.
	 */
	private KeyBoardType keyboardType;

	/**
	 * POST sends through tweetService with boardId; any other value sends a comment through
	 * commentService with tBiz and bizId.
	 */
	public enum OperationType {
		POST, REPLY
	}

	/**
	 * Target of a comment; postTweet reads it only in the non-POST branch, together with tBiz.
	 */
	@Extra
	long bizId;
	@Extra
	long boardId;

	/**
	 * When non-empty, it is appended to the input, and after a successful post the screen opens
	 * the board at Constants.PARTTIME_BOARD_ID instead of returning a result.
	 */
	@Extra
	String firstApplyParttimePrefillString;

	/**
	 * Hint used only for replies; when null or empty, the default post hint is shown.
	 */
	@Extra
	String hintString;

	@Extra
	TBiz tBiz;

	@Extra
	OperationType operationType;

	/**
	 * Echoed unchanged as the "comeFromView" extra of the success broadcast, so receivers can tell
	 * which screen started the post.
	 */
	@Extra
	String comeFromView = "";

	/**
	 * Topic text appended to the input after any prefill when the screen opens.
	 */
	@Extra
	String topic;

	/**
	 * Initial text; when set, the cursor is placed at its end.
	 */
	@Extra
	String textString;

	/**
	 * Pixel sizes read from dimension resources; onCreate uses both to size the image tiles.
	 */
	@DimensionPixelSizeRes
	int post_image_item_margin;
	@DimensionPixelSizeRes
	int post_layout_screen_margin;

	/**
	 * Cleared by any upload failure callback during uploadImages and read once after the loop, so
	 * only failures reported before the loop ends stop the post.
	 */
	private boolean blUploadSuccess;

	@App
	MsbApplication application;

	@Inject
	TCommentService.AsyncIface commentService;
	@Inject
	TTweetService.AsyncIface tweetService;

	@ViewById
	ImageButton btn_expression;// 表情按钮
	@ViewById
	ImageButton btn_at;// @好友按钮
	@ViewById
	ImageButton btn_topic;// 话题按钮
	@ViewById
	ImageButton btn_overstep;// 超过字符个数提示
	@ViewById
	TextView tv_overstep;

	@ViewById
	RelativeLayout layout_overstep;

	@Bean
	DisplayOption displayOption;

	@ViewById
	EmojiLayout emoji_view;
	@ViewById
	EditText edit_input;
	@ViewById
	AttachmentsView atts_view;

	@Bean
	ImageUploadService imageUploadService;

	@Bean
	LauncherHandler launcherHandler;

	/**
	 * Static and rewritten by afterViews to 3000 for posts or 500 for replies, so the last screen
	 * to run afterViews sets it for every instance.
	 */
	private static int MAX_LENGTH = 3000;

	private static final int MAX_POST_TEXT_LENGTH_LIMIT = 3000;// 发帖子字数限制
	private static final int MAX_REPLY_TEXT_LENGTH_LIMIT = 500;// 回复评论字数限制

	private ImageView btnAddPic;

	/**
	 * Side length in pixels of each square attachment tile, computed in onCreate.
	 */
	private int viewSize;
	/**
	 * Image limit, 9 for posts and 1 for replies. Once uploadFiles reaches it, the add-picture
	 * tile is no longer shown.
	 */
	private int IMAGE_MAX_LIMIT = MAX_POST_IMAGE_COUNT;

	private static final int PICK_ALBUM_REQUEST_CODE = 111;
	private static final int PICK_FRIEND_REQUEST_CODE = 112;

	private static final int MAX_POST_IMAGE_COUNT = 9;
	private static final int MAX_REPLY_IMAGE_COUNT = 1;

	/**
	 * How many characters the text is over MAX_LENGTH, shown as a negative count.
	 */
	private int overStepCount = 0;

	/**
	 * While true, the post action only shows the over-limit toast and sends nothing.
	 */
	private boolean blTextOverStep = false;

	/**
	 * Set by any text change or image add; after that, Back asks for confirmation instead of
	 * finishing at once.
	 */
	private boolean blShowNoticeBeforeExit = false;

	public PostTwitterActivity() {
		super();
		keyboardType = KeyBoardType.SOFT;
	}

	/**
	 * Keys are the picked source paths, or the file's own path for onReturnBitmap; values are the
	 * files to upload. Insertion order gives the tile, gallery and upload order, and the keys let
	 * a repeated pick be recognized and skipped.
	 */
	private LinkedHashMap<String, File> uploadFiles = new LinkedHashMap<String, File>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Splits the width left after the margins on both sides into three columns, using integer
		// division. For example, a 1080 px screen with margins 10 and 15 gives (1080 - 2 * 25) / 3
		// = 343 px.
		viewSize = (application.screenWidth - 2
				* (post_image_item_margin + post_layout_screen_margin))
				/ COLUM_SIZE;
	}

	@Override
	protected void initTitleBar(final TitleBar titleBar) {

		super.initTitleBar(titleBar);

		titleBar.setMode(7);
		titleBar.showRightText();
		titleBar.setRightButtonText(R.string.action_post);

		// Post-like targets get one title, a comment target gets the reply title, and anything
		// else, including a null tBiz, gets the new-post title.
		if (tBiz == TBiz.TWEET || tBiz == TBiz.ACTIVITY || tBiz == TBiz.POST
				|| tBiz == TBiz.ANSWER) {
			titleBar.setTitleName(R.string.setting_remind_comment);
		} else if (tBiz == TBiz.COMMENT) {
			titleBar.setTitleName(R.string.post_detail_comment_menu_more_reply);
		} else {
			titleBar.setTitleName(R.string.title_post_twitter);
		}
	}

	/**
	 * Once the user has typed or added an image, Back opens the abandon dialog; its positive
	 * button (id 17) finishes.
	 */
	@Override
	public void onBackPressed() {
		if (blShowNoticeBeforeExit) {
			showSncStyleDialog(SURE_ABANDON_DIALOG_ID,
					R.string.sure_abandon_message, R.string.action_ok,
					R.string.action_cancel);
		} else {
			finish();
		}
	}

	@Override
	protected void onClickDialogNegativeButton(final int id) {

	}

	/**
	 * Handles the title bar's post button: network check first, then the over-limit check, then
	 * the empty check, then sending.
	 */
	@Override
	public void onRightActionChanged() {

		// Returning here skips the disable below, so the button stays usable when there is no
		// network.
		if (!NetWorkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.show(getApplicationContext(), R.string.no_network);
			return;
		}

		// 防止双击产生两条回复/帖子
		mTitleBar.setRightActionEnable(false);

		// Text over the limit wins over every other check. Empty text with no images only shows a
		// toast, and anything else goes on to be sent.
		if (blTextOverStep) {
			ToastUtils.show(application,getResources().getString(R.string.text_overstep, MAX_LENGTH));
		} else if (uploadFiles.isEmpty() && edit_input.getText().toString().isEmpty()) {
			ToastUtils.show(application, R.string.please_input_content);
		} else {
			postTweetIfHavePhotos();
		}

		// The button is re-enabled 500 ms later whatever the outcome. This keeps a double tap from
		// sending twice, while a toast-only path leaves the button usable again.
		mTitleBar.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTitleBar.setRightActionEnable(true);
			}
		}, 500);
	}

	/**
	 * Shows the progress dialog first, with a different message when the attachments reach the
	 * size threshold, and then sends text directly or uploads the images.
	 */
	private void postTweetIfHavePhotos() {
		if (fileSizeOverstep()) {
			ProgressUtils.showProgress(this, R.string.file_size_overstep);
		} else {
			ProgressUtils.showProgress(this, R.string.text_sending);
		}

		if (uploadFiles.isEmpty()) {// 纯文本发帖，限制5个字
			// A text-only post needs more than 5 characters: "hello" (5) is refused and "hello!"
			// (6) is sent. Replies have no minimum here.
			if ((edit_input.length() <= 5)
					&& (operationType == OperationType.POST)) {
				ToastUtils.show(getApplicationContext(),
						R.string.content_too_short);
				ProgressUtils.hideProgress();
			} else {
				postTweet(null);
			}
		} else {// 有图片发帖
			uploadImages();
		}
	}

	/*
	 * 判断附件总大小是否达到300k
	 */
	private boolean fileSizeOverstep() {
		// Sums the byte lengths of all files to upload against 300 * 1024 = 307200. For example,
		// files of 200000 and 107200 bytes total exactly 307200 and count as over. An empty map
		// returns false.
		boolean overstep = false;

		if (!uploadFiles.isEmpty()) {
			long size = 0;
			for (File file : uploadFiles.values()) {
				size += file.length();
			}
			if (size >= 300 * 1024) {
				overstep = true;
			}
		}
		return overstep;
	}

	/**
	 * Runs on a background thread. It uploads each file in map order, collects the returned ids,
	 * then hands them to the UI thread for posting.
	 */
	@Background
	void uploadImages() {

		// Copies the values, so the loop does not iterate the live map while uploads run.
		List<File> files = new ArrayList<File>();
		files.addAll(uploadFiles.values());

		final List<Long> fileIds = new ArrayList<Long>();
		// Reset before every upload round, so a failure from an earlier attempt does not block a
		// retry.
		blUploadSuccess = true;
		for (File file : files) {

			// Each success parses the response body into an UploadFileBean and appends its id. A
			// failure hides the progress dialog and clears the success flag; later files are still
			// attempted.
			imageUploadService.uploadImageSync(file, "tweet",
					new AsyncHttpResponseHandler() {
						public void onSuccess(final int arg0,
								final Header[] arg1, final byte[] responseBody) {
							String stResponse = new String(responseBody);
							UploadFileBean bean = DataParsingAdapter
									.obtainUploadBean(stResponse);
							fileIds.add(Long.valueOf(bean.getId()));
							return;
						}

						public void onFailure(final int arg0,
								final Header[] arg1, final byte[] arg2,
								final Throwable arg3) {

							ProgressUtils.hideProgress();
							blUploadSuccess = false;
							return;

						}
					});// 上传单个文件

		}

		// If any upload failed, the collected ids are discarded and only a toast is shown.
		if (blUploadSuccess) {// 上传图片OK,调用发帖子的接口
			postTweetAfterUploadImages(fileIds);
		} else {// 上传图片错误，给出提示
			showToast(R.string.upload_file_error);
		}
	}

	/**
	 * Runs on the UI thread, because uploadImages calls it from the background thread.
	 */
	@UiThread
	void showToast(final int stringRes) {
		ToastUtils.show(getApplicationContext(), stringRes);
	}

	/**
	 * Moves the post call back to the UI thread, because postTweet reads edit_input.
	 */
	@UiThread
	void postTweetAfterUploadImages(final List<Long> fileIds) {
		postTweet(fileIds);
	}

	/**
	 * fileIds is null for text-only posts and holds the uploaded image ids otherwise.
	 */
	private void postTweet(final List<Long> fileIds) {

		if (fileIds != null) {
			Log.d("Msc", fileIds.toString());
		}

		// A post sends the text, image ids and boardId. Any other operation type sends a comment
		// on tBiz/bizId, and the same text and ids.
		if (operationType == OperationType.POST) {
			tweetService.postTweet(edit_input.getText().toString(), // content
					fileIds, // fileIds
					null,
					boardId, // boardId
					new Callback<TTweet>() {

						public void onError(final AppException ex) {
							ProgressUtils.hideProgress();
						}

						public void onComplete(final TTweet result) {

							// 发帖成功，显示提示信息获取积分
							if (result.getPoint() > 0) {
								// Shows the points toast only when the returned TTweet reports a
								// positive point count.
								ToastUtils.showSuper(
										PostTwitterActivity.this,
										getString(R.string.send_success_point,
												result.getPoint()));
							}

							// 为了让BoardActivity知道发帖成功而刷新数据
							Intent broadIntent = new Intent(
									PostTwitterActivity.ACTION_POST_TWEET);
							// The broadcast carries the new TTweet and the caller tag. setPackage
							// limits delivery to this app's own receivers.
							broadIntent.putExtra(
									PostTwitterActivity.DATA_RESULT,
									result);
							broadIntent.putExtra("comeFromView", comeFromView);
							broadIntent.setPackage(getPackageName());

							sendBroadcast(broadIntent);

							// 带有兼职预填内容时跳转到兼职版，否则直接返回结果
							if (TextUtils.isEmpty(firstApplyParttimePrefillString)) {
								// Without a prefill, the new tweet is returned to the caller under
								// "tweet" with RESULT_OK.
								ProgressUtils.hideProgress();

								Intent intent = new Intent();
								intent.putExtra("tweet", result);
								setResult(RESULT_OK, intent);
								finish();

							} else {
								// With a prefill, the screen opens the board through an app URL
								// and closes without setting a result.
								String url = "msc://board/"
										+ Constants.PARTTIME_BOARD_ID;
								launcherHandler.start(
										PostTwitterActivity.this, url);
								finish();
							}

						}
					});
		} else {
			LogUtil.d("ylm", "TBiz: " + tBiz.toString());
			// The comment is sent with the same text and optional image ids. An error only hides
			// the progress dialog, so the screen stays open for another try.
			commentService.postComment(tBiz, // :TBiz
					bizId, // bizId :Long
					edit_input.getText().toString(), // content :String
					fileIds, // fileIds :List<Long>
					new Callback<TComment>() {
						public void onError(final AppException ex) {
							LogUtil.d("ylm", "error: " + ex.getCode());
							// 无论如何都需要hide掉
							ProgressUtils.hideProgress();
						}

						public void onComplete(final TComment result) {
							// 回复成功，显示提示信息获取积分
							if (result != null && result.getPoint() > 0) {
								// result is null-checked here before reading points; on success
								// the comment is returned under "comment" with RESULT_OK.
								ToastUtils.showSuper(
										PostTwitterActivity.this,
										getString(
												R.string.comment_success_point,
												result.getPoint()));
							}
							ProgressUtils.hideProgress();
							Log.d("ylm", "回复成功 ");

							Intent intent = new Intent();
							intent.putExtra("comment", result);
							setResult(RESULT_OK, intent);
							finish();
						}
					});

		}
	}

	/**
	 * Runs after every edit. It marks the draft as changed and shows or hides the over-limit
	 * counter.
	 */
	@AfterTextChange(R.id.edit_input)
	void afterTextChange() {
		blShowNoticeBeforeExit = true;

		if (edit_input.length() > MAX_LENGTH) {
			blTextOverStep = true;
			// For example, 3005 characters against a 3000 limit gives overStepCount 5, shown as
			// "-5".
			overStepCount = edit_input.length() - MAX_LENGTH;
			layout_overstep.setVisibility(View.VISIBLE);
			tv_overstep.setText("-" + overStepCount);
		} else {
			blTextOverStep = false;
			layout_overstep.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStop() {

		super.onStop();
		// Leaving with the emoji panel open hides it and resets to SOFT, so the panel is not still
		// showing when the screen comes back.
		if (keyboardType == KeyBoardType.EMOJI) {
			hideEmojiKeyboard();
			keyboardType = KeyBoardType.SOFT;
		}

	}

	@Click(R.id.btn_topic)
	void btn_topic() {
	}

	@Click(R.id.btn_at)
	void btn_at() {
	}

	/**
	 * Toggles between the emoji panel and the soft keyboard, and keeps keyboardType in step with
	 * what is shown.
	 */
	@Click(R.id.btn_expression)
	void btn_expression() {
		if (keyboardType == KeyBoardType.EMOJI) {
			hideEmojiKeyboard();
			keyboardType = KeyBoardType.SOFT;
		} else {
			showEmojiKeyboard();
			keyboardType = KeyBoardType.EMOJI;
		}
	}

	private void showEmojiKeyboard() {
		// The IME is hidden first and the panel is made visible 50 ms later, rather than in the
		// same step.
		DeviceUtil.hideIME(getApplicationContext(), edit_input);
		emoji_view.postDelayed(new Runnable() {

			@Override
			public void run() {
				emoji_view.setVisibility(View.VISIBLE);
			}
		}, 50);
		btn_expression.setImageResource(R.drawable.com_ic_input_keyboard);
	}

	private void hideEmojiKeyboard() {

		// Hides the panel at once and requests the IME on the next post to the view's queue. The
		// button icon changes back to the expression icon.
		emoji_view.setVisibility(View.GONE);

		emoji_view.post(new Runnable() {

			@Override
			public void run() {
				DeviceUtil.showIME(getApplicationContext(), edit_input);
			}
		});
		btn_expression.setImageResource(R.drawable.com_ic_input_expression);
	}

	@Click
	void btn_overstep() {
		showOneKeyCleanDialog();
	}

	@Click
	void tv_overstep() {
		showOneKeyCleanDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		DeviceUtil.hideIME(application, edit_input);
	}

	private static final int TEXT_OVERSTEP_DIALOG_ID = 16;

	/**
	 * The positive button of this dialog (id 16) clears the whole input, which also clears the
	 * over-limit state through afterTextChange.
	 */
	private void showOneKeyCleanDialog() {
		showSncStyleDialog(TEXT_OVERSTEP_DIALOG_ID,
				R.string.onekey_delete_alert, R.string.action_ok,
				R.string.action_cancel);
	}

	@Override
	protected void onClickDialogPositiveButton(final int id) {

		// Dialog ids tell the two confirmations apart: 16 clears the text and 17 abandons the
		// draft.
		switch (id) {
		case TEXT_OVERSTEP_DIALOG_ID:
			edit_input.setText("");
			break;
		case SURE_ABANDON_DIALOG_ID:
			finish();
			break;
		default:
			break;
		}
	}

	@AfterViews
	void afterViews() {

		// Posts get 9 images, 3000 characters and the topic button. Replies get 1 image, 500
		// characters, a hidden but still laid-out topic button, and the caller's hint if given.
		if (operationType == OperationType.POST) {// 发帖
			IMAGE_MAX_LIMIT = MAX_POST_IMAGE_COUNT;
			MAX_LENGTH = MAX_POST_TEXT_LENGTH_LIMIT;
			edit_input.setHint(R.string.hint_post_twitter);

			btn_topic.setVisibility(View.VISIBLE);
		} else {// 回复
			MAX_LENGTH = MAX_REPLY_TEXT_LENGTH_LIMIT;

			btn_topic.setVisibility(View.INVISIBLE);

			IMAGE_MAX_LIMIT = MAX_REPLY_IMAGE_COUNT;
			if (hintString != null && !hintString.isEmpty()) {
				edit_input.setHint(hintString);
			} else {
				edit_input.setHint(R.string.hint_post_twitter);
			}
		}

		// Text is filled in this order: textString replaces the content, then the prefill and the
		// topic are appended after it.
		if (!TextUtils.isEmpty(textString)) {
			edit_input.setText(textString);
			edit_input.setSelection(edit_input.getText().length());
		}

		// Tiles must get their size before any item is added.
		atts_view.setChildViewSize(viewSize);
		// The add-picture tile is a plain ImageView kept in a field, so it can be removed and
		// re-added as the last tile whenever images change.
		btnAddPic = new ImageView(getApplicationContext());
		btnAddPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// With no SD card available, the photo menu is not opened. Otherwise the menu's
				// clicks arrive in onMenuClickChanged.
				if (!EnviromentUtils.checkSDCard()) {
					ToastUtils.show(application,
							R.string.widget_sdcard_not_exist);
				} else {
					DialogUtil.showMenuDialog(PostTwitterActivity.this,
							R.array.choose_photo_options_array,
							PostTwitterActivity.this);
				}
			}
		});

		// 带有兼职预填内容时，自动添加到输入框
		if (!TextUtils.isEmpty(firstApplyParttimePrefillString)) {
			edit_input.append(firstApplyParttimePrefillString);
		}

		// 从话题界面过来 自动添加topic
		if (topic != null && !topic.isEmpty()) {
			edit_input.append(topic);
		}

		btnAddPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		btnAddPic.setImageResource(R.drawable.album_bt_defaultphoto);
		// Added last, so it is the trailing tile after all image tiles.
		atts_view.addItem(btnAddPic);
		emoji_view.setOnCorpusSelectedListener(this);
	}

	/**
	 * Result of the gallery opened by an image tile. "ToBeRemove" lists paths to drop; a null or
	 * empty list leaves everything as it is.
	 */
	@OnActivityResult(REQUEST_VIEW_FOR_DELETE)
	void onViewForDeleteResult(final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			ArrayList<String> toBeDeleteList = data
					.getStringArrayListExtra("ToBeRemove");
			LogUtil.d("ylm", "return: " + toBeDeleteList);
			LogUtil.e("ylm", uploadFiles.keySet().toString());
			// All tiles are cleared and rebuilt from what remains, instead of finding and removing
			// single views.
			if (toBeDeleteList != null && !toBeDeleteList.isEmpty()) {// 不为空则删除所有控件以及文件
				// 先全部删除
				atts_view.removeAllItems();

				// 然后重建需要的ImageView
				Collection<File> files = uploadFiles.values();
				// Removing through the values() view also removes the matching entry from
				// uploadFiles, because values() is a live view of the map. Matching uses File
				// equality on the returned path.
				for (String path : toBeDeleteList) {
					File file = new File(path);
					if (files.contains(file)) {
						files.remove(file);
					}
				}

				for (File imageFile : files) {
					// 加入当前的view中
					addImageView(imageFile);
				}

				// After a delete, the add-picture tile comes back once the count is below the
				// limit again.
				if (uploadFiles.size() < IMAGE_MAX_LIMIT) {
					// 如果小于最大限制， 再加入btnAddPic
					atts_view.addItem(btnAddPic);
				}
			}
		}
	}

	/**
	 * 返回从相册中选择的所有图片
	 *
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(PICK_ALBUM_REQUEST_CODE)
	void onResult(final int resultCode, final Intent data) {
		// Only paths not already in uploadFiles count toward the limit. For example, with 7
		// attached and 4 picked of which 2 are known, 7 + 2 = 9 still fits a post.
		if (resultCode == RESULT_OK) {
			ArrayList<String> list = data
					.getStringArrayListExtra("key_path_list");
			int newCount = getMatchNew(list);
			if (uploadFiles.size() + newCount > IMAGE_MAX_LIMIT) {

				ToastUtils.show(application,
						getResources()
								.getString(R.string.image_count_overstep, IMAGE_MAX_LIMIT));
			} else {

				// When the pick fits, the draft counts as changed and compression starts behind a
				// progress dialog; when it does not fit, the whole pick is refused.
				blShowNoticeBeforeExit = true;
				ProgressUtils.showProgress(this);
				compressBitmaps(list);
			}
		}
	}

	@OnActivityResult(REQUEST_CHOOSE_TOPIC)
	void onChooseTopicResult(final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			String topic = data.getStringExtra("Topic");
			// Inserts the chosen topic at the cursor rather than appending it.
			edit_input.getText().insert(edit_input.getSelectionStart(), topic);
		}
	}

	/**
	 * Serial "compress" makes compression batches run one after another in the background, never
	 * at the same time.
	 */
	@Background(serial = "compress")
	void compressBitmaps(final List<String> list) {
		List<File> toBeAddedFiles = new ArrayList<File>();
		for (String path : list) {
			// Paths already in uploadFiles are skipped, so re-picking an attached image does not
			// compress it again. A path whose compression returns null is dropped without a
			// message.
			if ((uploadFiles.get(path)) == null) {// 新加入的，才做压缩操作
				File file = compressBitmap(new File(path));
				if (file != null) {
					uploadFiles.put(path, file);
					toBeAddedFiles.add(file);
				}
			}
		}

		// Hands only the newly added files to the UI thread. addImagesToScreen also hides the
		// progress dialog shown in onResult.
		addImagesToScreen(toBeAddedFiles);
	}

	@UiThread
	void addImagesToScreen(final List<File> toBeAddedFiles) {
		ProgressUtils.hideProgress();
		// The add-picture tile is taken out before the new tiles are appended and put back only
		// while under the limit, so it stays last.
		atts_view.removeItem(btnAddPic);
		for (File file : toBeAddedFiles) {
			addImageView(file);
		}

		if (uploadFiles.size() < IMAGE_MAX_LIMIT) {
			atts_view.addItem(btnAddPic);
		}
	}

	private void addImageView(final File imageFile) {
		final String imageUri = "file://" + imageFile.getAbsolutePath();
		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// The URI list is rebuilt at click time from the current map, so the index is
				// right even after earlier deletions.
				ArrayList<String> imageUris = new ArrayList<String>();
				for (File file : uploadFiles.values()) {
					imageUris.add("file://" + file.getAbsolutePath());
				}

				int index = imageUris.indexOf(imageUri);

				// Opens the local gallery at this image; deletions come back through
				// onViewForDeleteResult.
				GalleryActivity_.intent(PostTwitterActivity.this)
						.imageProperty(GalleryActivity.ImageProperty.LOCAL).imageUris(imageUris)
						.index(index).startForResult(REQUEST_VIEW_FOR_DELETE);

			}
		});

		ImageLoader.getInstance().displayImage(imageUri, imageView,
				displayOption.mMsgDisplayImageOptions);
		atts_view.addItem(imageView);
	}

	@OnActivityResult(PICK_FRIEND_REQUEST_CODE)
	void onPickFriendResult(final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			String userName = data.getStringExtra("friend");
			// Inserts "@name " with a trailing space at the cursor.
			edit_input.getText().insert(edit_input.getSelectionStart(),
					"@" + userName + " ");
		}
	}

	/**
	 * Counts the picked paths not yet keyed in uploadFiles; for example, 4 paths with 2 already
	 * known give 2.
	 */
	private int getMatchNew(final ArrayList<String> list) {
		int newCount = 0;
		for (String path : list) {
			if ((uploadFiles.get(path)) == null) {
				newCount++;
			}
		}

		return newCount;
	}

	/**
	 * menu 点击回调
	 */
	@Override
	public void onMenuClickChanged(final MenuDialog dialog, final int i) {
		// Menu positions follow R.array.choose_photo_options_array: 0 opens the camera, 1 opens
		// the album picker. The picker receives the current map and whether this is a reply.
		switch (i) {
		case 0:
			doCamera();
			break;
		case 1:
			ImageAlbumsActivity_
					.intent(PostTwitterActivity.this)
					.files(uploadFiles)
					.isReply(
							(operationType == OperationType.REPLY) ? true
									: false)
					.startForResult(PICK_ALBUM_REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void handlePushReceive(final Intent intent, final PushMsgBean pushMsgBean,
			final List<String> paramsList) {

	}

	@Override
	public void onReturnImagePath(final String path) {

	}

	/**
	 * Very long images and GIFs are uploaded unchanged. Any other image is decoded within 768x1024
	 * and re-encoded as JPEG at quality 70 into a new file. Returns null on an IOException, and
	 * when the image cannot be decoded; the caller then skips that path.
	 */
	File compressBitmap(final File f) {
		// Very long images and GIFs keep the original file; only other images are decoded and
		// written to a new file.
		File imageToUpload = null;
		if (BitmapUtils.isSuperLongBitmap(this, Uri.fromFile(f))
				|| BitmapUtils
						.isGifBitmap(Uri.fromFile(f).toString())) {

			imageToUpload = f;
		} else {

			Bitmap bitmap = DecodeUtils.decode(PostTwitterActivity.this,
					Uri.fromFile(f), 768, 1024);
			if (bitmap == null) {
				return null;
			}

			// The new file comes from BitmapUtils.getImageFile, so the picked original is never
			// written over.
			imageToUpload = BitmapUtils.getImageFile(getApplicationContext());
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 70, new FileOutputStream(
						imageToUpload));
			} catch (IOException e) {
				return null;
			}

		}

		return imageToUpload;
	}

	@Override
	public void onReturnBitmap(final String strUri, final ImageView img,
			final Bitmap bmp, final File f) {
		blShowNoticeBeforeExit = true;
		atts_view.removeItem(btnAddPic);
		// A camera photo is keyed by its own path, unlike album picks, which are keyed by their
		// source path.
		uploadFiles.put(f.getAbsolutePath(), f);
		addImageView(f);

		// Re-adds the add-picture tile after the new image only while the count stays under the
		// limit.
		if (uploadFiles.size() < IMAGE_MAX_LIMIT) {
			atts_view.addItem(btnAddPic);
		}
	}

	@Override
	public void onCorpusSelected(final Emoji emoji) {
		String content = edit_input.getText().toString();
		// An emoji is inserted only while StringUtils.count of the text is below MAX_LENGTH; at or
		// above the limit the tap is ignored.
		int contentCount = StringUtils.count(content);
		if (contentCount < MAX_LENGTH) {

			// Builds a span that draws the emoji at the input's text size and inserts it at the
			// cursor.
			SpannableString spannableString = EmojiConversionUtil.getInstace(
					getApplicationContext())
					.addFace(getApplicationContext(), emoji.getId(),
							emoji.getCharacter(), (int) edit_input.getTextSize());
			edit_input.getText().insert(edit_input.getSelectionStart(),
					spannableString);
		}
	}

	@Override
	public void onCorpusDeleted() {
		// Sends a synthetic DEL key-down to the input, so the emoji panel's delete button removes
		// text just as the keyboard's backspace would.
		KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
				KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
		edit_input.dispatchKeyEvent(event);
	}

	@Touch(R.id.edit_input)
	boolean editInputTouch(final MotionEvent motionEvent) {
		// Touching the input closes the emoji panel and brings back the soft keyboard.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			hideEmojiKeyboard();
			keyboardType = KeyBoardType.SOFT;
		}

		// Returning false lets the EditText handle the touch itself, so focus and cursor placement
		// still work.
		return false;

	}

	@Override
	public void onTextEmojiSelected(final String emoji) {
		// Text emoji are inserted as plain strings at the cursor, with no MAX_LENGTH check.
		edit_input.getText().insert(edit_input.getSelectionStart(), emoji);
	}
}
