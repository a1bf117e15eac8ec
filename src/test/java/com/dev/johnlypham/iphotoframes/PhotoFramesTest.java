/*
 * Robolectric tests that drive the app from its launcher with native graphics, so loaded bitmaps
 * hold real pixels and results are checked by colour. Media is registered under the media store's
 * authority and answers the app's inserts and queries, so gallery picks and camera shots resolve
 * to PNG files the tests write. Helpers poll the main looper for asynchronous image loads, build
 * multi-pointer touch events and answer dialogs. The tests read MainActivity's static listItem,
 * ID_DELETE and dialog_delete directly, and tearDown destroys the ImageLoader singleton between
 * tests.
 */
package com.dev.johnlypham.iphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dev.johnlypham.iphotoframes.activity.MainActivity;
import com.dev.johnlypham.iphotoframes.activity.MainReview;
import com.dev.johnlypham.iphotoframes.activity.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFramesTest {
	private final File storage = Environment.getExternalStorageDirectory();
	/**
	 * The authority media is MediaStore's, so resolver calls on EXTERNAL_CONTENT_URI reach this
	 * provider.
	 */
	private final Media media = Robolectric.setupContentProvider(Media.class, "media");
	private MainActivity main;

	/** MediaStore's provider, played by the test: rows of values, the DATA path of each. */
	public static class Media extends ContentProvider {
		/**
		 * A row's index in this list is the id at the end of the URI that insert returns: the
		 * first insert gets 0, the next 1.
		 */
		final List<ContentValues> rows = new ArrayList<>();

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Copies the values so later edits by the caller do not reach the stored row.
			values = new ContentValues(values);
			if (!values.containsKey(MediaStore.Images.Media.DATA)) {
				// The camera flow inserts no DATA, so that row gets camera.png in storage;
				// cameraAddsTheTakenPicture writes its picture to that path.
				values.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory() + "/camera.png");
			}
			rows.add(values);
			return ContentUris.withAppendedId(uri, rows.size() - 1);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Selection, arguments and order are not used; an id that was never inserted throws
			// IndexOutOfBoundsException.
			ContentValues row = rows.get((int) ContentUris.parseId(uri));
			Object[] values = new Object[projection.length];
			// Fills the columns in projection order, and a key the row lacks gives null.
			for (int i = 0; i < values.length; i++) values[i] = row.get(projection[i]);
			cursor.addRow(values);
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@After
	public void tearDown() {
		// Clears the loader singleton so no configuration carries into the next test.
		ImageLoader.getInstance().destroy();
	}

	/** Starts the app from its launcher and follows it into MainActivity. */
	private ActivityController<MainActivity> start() {
		// setupActivity runs onCreate, which finishes the splash; its next started intent is then
		// used to build MainActivity.
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertTrue(splash.isFinishing());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		main = controller.get();
		return controller;
	}

	/**
	 * Polls up to 200 times, about 5 s in all: it idles the main looper so results posted by
	 * loader threads get delivered, then sleeps 25 ms. The final assert fails the test if the
	 * condition never held.
	 */
	private static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static int colour(View view) {
		// Returns 0 while no bitmap is shown yet, a null drawable included, so polling goes on
		// instead of throwing; no test colour is 0.
		if (!(((ImageView) view).getDrawable() instanceof BitmapDrawable)) return 0;
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static int colourOf(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	private static File picture(File file, int colour) throws Exception {
		file.getParentFile().mkdirs();
		// Every pixel gets the colour, so any scaling by the loader leaves the centre pixel that
		// colour.
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private View view(int id) {
		return main.findViewById(id);
	}

	private View stripEntry(int position) {
		// The first child of listviewFilter is the row the list fills, so entry i is that row's
		// child i.
		return ((ViewGroup) ((ViewGroup) view(R.id.listviewFilter)).getChildAt(0)).getChildAt(position);
	}

	/** Plays the gallery: the pick that img_add_image asks for returns the given picture. */
	private ImageView pick(File file) {
		view(R.id.img_add_image).performClick();
		// The click must start a pick for a result; its intent is captured here and answered
		// below.
		Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, asked.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.getData());
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, file.getPath());
		// Inserting through the resolver gives the content URI that the result hands back, with
		// the row's DATA as the picture's path.
		Uri picked = main.getContentResolver().insert(asked.getData(), row);
		shadowOf(main).receiveResult(asked, MainActivity.RESULT_OK, new Intent().setData(picked));
		// The newest item in listItem is the image this pick added.
		return MainActivity.listItem.get(MainActivity.listItem.size() - 1).getImageView();
	}

	private static MotionEvent touch(int action, float... xy) {
		// Takes x, y pairs: pointer i gets id i, and the pointer count is half the number of
		// values.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private void longPress(View photo) {
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		// Runs the looper past the long-press timeout so GestureDetector's delayed long-press
		// message fires before the up.
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
	}

	private File[] saved() {
		// Null when the folder was never made, which yesSavesTheCompositionAsPng expects after a
		// No.
		return new File(storage, SplashActivity.DefaultFolderName).listFiles(File::isFile);
	}

	/** Presses btn_save and answers the question with the given button. */
	private void save(int answer) {
		view(R.id.btn_save).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
	}

	@Test
	public void launcherOpensTheMainScreen() {
		start();
		assertTrue(view(R.id.adView) instanceof AdView);
		// img_frame sits in contain_view, which sits in viewroot; no frame is shown until one is
		// chosen.
		assertSame(view(R.id.contain_view), view(R.id.img_frame).getParent());
		assertSame(view(R.id.viewroot), view(R.id.contain_view).getParent());
		assertEquals(View.VISIBLE, view(R.id.footer).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.img_temp).getVisibility());
		assertEquals(View.GONE, view(R.id.dialog_delete).getVisibility());
		assertNull(((ImageView) view(R.id.img_frame)).getDrawable());
	}

	@Test
	public void tapOnTheStripShowsThatFrame() throws Exception {
		start();
		// The stub list builds every entry up front, so the row holds all 85 at once.
		assertEquals(85, ((ViewGroup) ((ViewGroup) view(R.id.listviewFilter)).getChildAt(0)).getChildCount());
		int c101 = colourOf(R.drawable.c1_01);
		// Waits until entry 6 has loaded c1_01, then checks that the click puts the same colour on
		// img_frame.
		until(() -> colour(stripEntry(6)) == c101);
		stripEntry(6).performClick();
		until(() -> colour(view(R.id.img_frame)) == c101);
	}

	@Test
	public void framesOnStorageComeFirstInTheStrip() throws Exception {
		// The folder string is /PhotoFrames/PhotoFrames1, made from the field twice and the digit
		// 1.
		String folder = SplashActivity.DefaultFolderName + SplashActivity.DefaultFolderName + 1;
		picture(new File(storage, folder + "/mine.png"), 0xFF102030);
		start();
		stripEntry(0).performClick();
		until(() -> colour(view(R.id.img_frame)) == 0xFF102030);
		// The stored frame takes entry 0, which pushes hinh_nullq to entry 1.
		until(() -> colour(stripEntry(1)) == colourOf(R.drawable.hinh_nullq));
	}

	@Test
	public void urlExtraOpensOnThatFrame() throws Exception {
		File frame = picture(new File(storage, "frame.png"), 0xFF00FF00);
		main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MainActivity.class).putExtra("Url", "file://" + frame.getPath())).setup().get();
		until(() -> colour(view(R.id.img_frame)) == 0xFF00FF00);
	}

	@Test
	public void galleryPicksAddPhotosAboveTheFrame() throws Exception {
		start();
		ViewGroup contain = (ViewGroup) view(R.id.contain_view);
		view(R.id.img_add_image).performClick();
		// A cancelled pick with no data adds nothing: contain_view keeps only its frame and
		// img_temp stays visible.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, MainActivity.RESULT_CANCELED, null);
		assertEquals(1, contain.getChildCount());
		assertEquals(View.VISIBLE, view(R.id.img_temp).getVisibility());

		ImageView first = pick(picture(new File(storage, "a.png"), 0xFFFF0000));
		ImageView second = pick(picture(new File(storage, "b.png"), 0xFF0000FF));
		// Ids start at 1 and grow by one with each added photo.
		assertEquals(1, MainActivity.listItem.get(0).getID());
		assertEquals(2, MainActivity.listItem.get(1).getID());
		assertEquals(3, contain.getChildCount());
		// The newest photo is the last child, so it draws above the frame and the earlier photos.
		assertSame(second, contain.getChildAt(2));
		assertEquals(View.GONE, view(R.id.img_temp).getVisibility());
		until(() -> colour(first) == 0xFFFF0000 && colour(second) == 0xFF0000FF);
	}

	@Test
	public void cameraAddsTheTakenPicture() throws Exception {
		start();
		view(R.id.btn_camera).performClick();
		Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		// The camera click inserts a row titled temp.jpg before asking for the capture, and passes
		// that row's URI as EXTRA_OUTPUT.
		assertEquals("temp.jpg", media.rows.get(0).getAsString(MediaStore.Images.Media.TITLE));
		Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(0, ContentUris.parseId(output));
		picture(new File(media.rows.get(0).getAsString(MediaStore.Images.Media.DATA)), 0xFFFFFF00);
		// The result carries no data, so the picture must come from the output row's path.
		shadowOf(main).receiveResult(asked, MainActivity.RESULT_OK, null);
		assertEquals(1, MainActivity.listItem.get(0).getID());
		assertEquals(View.GONE, view(R.id.img_temp).getVisibility());
		until(() -> colour(MainActivity.listItem.get(0).getImageView()) == 0xFFFFFF00);
	}

	@Test
	public void dragMovesAndPinchScalesAPhoto() throws Exception {
		start();
		ImageView photo = pick(picture(new File(storage, "a.png"), 0xFFFF0000));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 40));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 40));
		// In the test, raw and local coordinates match: 60 - 10 = 50 across and 40 - 10 = 30 down.
		assertEquals(50, photo.getTranslationX(), 0.01);
		assertEquals(30, photo.getTranslationY(), 0.01);

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger, index 1 in the shifted action, lands 100 away. Moving both fingers to
		// 200 apart from scale 1 gives a scale of 2.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(2, photo.getScaleY(), 0.01);
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 50, 100, 250, 100));
		// Pointer 0 lifted, so the drag continues from the finger left at 250; moving it to 260
		// adds 10 to the 50.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 260, 100));
		assertEquals(60, photo.getTranslationX(), 0.01);
	}

	@Test
	public void longPressDeletesOnlyThatPhoto() throws Exception {
		start();
		ViewGroup contain = (ViewGroup) view(R.id.contain_view);
		ImageView first = pick(picture(new File(storage, "a.png"), 0xFFFF0000));
		ImageView second = pick(picture(new File(storage, "b.png"), 0xFF0000FF));
		longPress(second);
		assertEquals(2, MainActivity.ID_DELETE);
		assertEquals(View.VISIBLE, view(R.id.dialog_delete).getVisibility());
		view(R.id.btn_delete).performClick();
		assertEquals(-1, contain.indexOfChild(second));
		// Only the second photo is gone, and the first keeps index 1 above the frame at 0.
		assertEquals(1, contain.indexOfChild(first));
		assertEquals(View.GONE, view(R.id.dialog_delete).getVisibility());

		longPress(first);
		view(R.id.btn_no_delete).performClick();
		assertEquals(View.GONE, view(R.id.dialog_delete).getVisibility());
		longPress(first);
		view(R.id.dialog_delete).performClick();
		assertEquals(View.GONE, view(R.id.dialog_delete).getVisibility());
		assertEquals(1, contain.indexOfChild(first));
	}

	@Test
	public void yesSavesTheCompositionAsPng() throws Exception {
		start();
		stripEntry(6).performClick();
		ImageView photo = pick(picture(new File(storage, "a.png"), 0xFFFF0000));
		until(() -> colour(view(R.id.img_frame)) == colourOf(R.drawable.c1_01) && colour(photo) == 0xFFFF0000);
		// Negative is No: nothing is written, so the folder does not exist.
		save(AlertDialog.BUTTON_NEGATIVE);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(saved());

		save(AlertDialog.BUTTON_NEUTRAL);
		// The test takes the media-scan broadcast as the sign that the file is written.
		until(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		File[] files = saved();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("Photo_\\d+\\.png"));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(files[0]), scan.getData());
		byte[] bytes = java.nio.file.Files.readAllBytes(files[0].toPath());
		Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// The PNG is as wide as viewroot; its corner shows the frame and its centre shows the red
		// photo.
		assertEquals(view(R.id.viewroot).getWidth(), png.getWidth());
		assertEquals(colourOf(R.drawable.c1_01), png.getPixel(2, 2));
		assertEquals(0xFFFF0000, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
	}

	@Test
	public void reviewShowsTheSavedPicturesNewestFirst() throws Exception {
		start();
		save(AlertDialog.BUTTON_NEUTRAL);
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 1);
		// Keeps the two saves apart in time so their modification times order them.
		Thread.sleep(5);
		save(AlertDialog.BUTTON_NEUTRAL);
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 2);
		String newest = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1).getData().getPath();

		view(R.id.btn_review).performClick();
		Intent review = shadowOf(main).getNextStartedActivity();
		assertEquals(MainReview.class.getName(), review.getComponent().getClassName());
		MainReview reviewScreen = Robolectric.buildActivity(MainReview.class, review).setup().get();
		GridView grid = reviewScreen.findViewById(R.id.grid_review);
		assertEquals(2, grid.getAdapter().getCount());
		// Grid entry 0 is the path of the second, newest save.
		assertEquals(newest, grid.getAdapter().getItem(0));
	}

	@Test
	public void controlsHideAndShowAgain() {
		start();
		view(R.id.img_down_controll).performClick();
		// Idles 600 ms so the hide animation ends and the footer is GONE.
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, view(R.id.footer).getVisibility());
		view(R.id.img_up_control).performClick();
		assertEquals(View.VISIBLE, view(R.id.footer).getVisibility());
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1, view(R.id.footer).getAlpha(), 0.01);
		assertEquals(1, view(R.id.footer).getScaleY(), 0.01);
	}

	@Test
	public void backAsksBeforeExiting() {
		start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back with the delete panel open only hides the panel and opens no dialog.
		view(R.id.dialog_delete).setVisibility(View.VISIBLE);
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(View.GONE, view(R.id.dialog_delete).getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Back with nothing open asks to exit: No keeps the activity, and the neutral Yes finishes
		// it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.exitapp), shadowOf(ask).getMessage());
		assertEquals(main.getString(R.string.strno), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.stryes), ask.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void adBannerFollowsTheActivity() {
		// Built with no intent and only created, so loadAd has already run; each later lifecycle
		// step shows in the stub banner's text.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		AdView ad = controller.get().findViewById(R.id.adView);
		assertEquals("Ad banner: loaded", ad.getText().toString());
		controller.start().resume();
		assertEquals("Ad banner: showing", ad.getText().toString());
		controller.pause();
		assertEquals("Ad banner: paused", ad.getText().toString());
		controller.stop().destroy();
		assertEquals("Ad banner: destroyed", ad.getText().toString());
	}
}
