/*
 * Builds a photo-framing screen. A frame image is shown over a layer where the user adds photos
 * from the gallery or camera; each added photo gets a touch listener and an id so it can be
 * removed later. Frame choices come from two parallel lists, thumbnails for a horizontal strip and
 * full images for display, matched by position: files found in a storage folder come first, then
 * built-in drawables. Saving asks for confirmation, then runs two AsyncTasks in a chain. The first
 * renders the root view into the shared myBitmap field, and the second, started from the first's
 * onPostExecute, writes that bitmap as a PNG and asks the media scanner to index it. contain_view,
 * listItem, dialog_delete and ID_DELETE are public static, and this class only reads ID_DELETE and
 * only ever hides dialog_delete.
 */
package com.dev.johnlypham.iphotoframes.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dev.johnlypham.iphotoframes.R;
import com.dev.johnlypham.iphotoframes.adapter.AdapterListViewFiler;
import com.dev.johnlypham.iphotoframes.until.MultiTouchListener1;
import com.dev.johnlypham.iphotoframes.until.ObjectItemViewImage;
import com.devsmart.android.ui.HorizontalListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends Activity implements View.OnClickListener {
	private Context context = this;
	public static LinearLayout dialog_delete ;
	private Bitmap myBitmap ;
	/**
	 * Request code for the gallery pick; onActivityResult tells it apart from TAKE_IMAGE (111) by
	 * this value.
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	public static int TAKE_IMAGE = 111;
	/**
	 * MediaStore row created just before the camera starts; the camera writes its picture there,
	 * and onActivityResult queries this row for the file path.
	 */
	private Uri mCapturedImageURI;
	private HorizontalListView listview;
	private ImageView img_add_image;
	private DisplayImageOptions options;
	private ImageView photo,img_controll_show,img_controll_hide,img_save;
	public static RelativeLayout contain_view;
	private RelativeLayout viewroot;
	/**
	 * Id of the added photo that btn_delete removes; compared with ObjectItemViewImage ids in
	 * deleteImage.
	 */
	public static int ID_DELETE=0;
	/**
	 * Pairs each added photo view with its id; recreated in every onCreate, so it only covers
	 * views added by the current instance.
	 */
	public static ArrayList<ObjectItemViewImage> listItem;
	/**
	 * Position of the frame last tapped in the strip.
	 */
	int ID = 0;
	/**
	 * Photo id counter; it is incremented before each add, so the first photo gets id 1 and the
	 * second id 2.
	 */
	private int COUNT = 0;
	/**
	 * Parallel lists, where the same index means the same frame; entries are either absolute path
	 * Strings or Integer drawable ids.
	 */
	protected ArrayList<Object> arrListFrame,arrListFrameThumbal;
	private AdapterListViewFiler adapterListViewFiler;
	
	/**
	 * Shows the frame passed in the "Url" extra; any exception, such as missing extras, is
	 * swallowed and the frame view is left as it was.
	 */
	private void loadFrames(){
		try {
			Intent myCIntent = getIntent();
			String url = myCIntent.getExtras().getString("Url");
			// Skips the load when the extra is an empty string.
			if(!url.equalsIgnoreCase("")&&!url.equalsIgnoreCase(null))
				ImageLoader.getInstance().displayImage(url, photo, options, null);
		} catch (Exception e) {
		}
	}

	AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the image options and initImageLoader must exist before loadFrames
        // and the strip display anything, and getDataAccesst must fill the lists before the
        // adapter is built on them.
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.activity_main);
		adView = findViewById(R.id.adView);
		 
		
    	AdRequest adRequest = new AdRequest.Builder()  
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  
        .addTestDevice("YOUR_TEST_DEVICE_ID")  
        .build();
    	 
		adView.loadAd(adRequest);
		listItem = new ArrayList<ObjectItemViewImage>();
		// Shared options for every displayImage call in this class: memory and disk caching, a
		// placeholder while loading, and a failure image for empty or broken URIs.
		options = new DisplayImageOptions.Builder() 
		.cacheInMemory(true)			.cacheOnDisk(true)
		.showImageOnLoading(R.drawable.icon_load).showImageForEmptyUri(R.drawable.icon_load_faild)
		.showImageOnFail(R.drawable.icon_load_faild).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.ALPHA_8)
		.build(); 
		initImageLoader(context);
		// listive Filter image
		listview = findViewById(R.id.listviewFilter);
		viewroot = findViewById(R.id.viewroot);
		// The drawing cache on viewroot stays enabled until the first save task's onPostExecute
		// turns it off.
		viewroot.setDrawingCacheEnabled(true);
		viewroot.buildDrawingCache(true);
		// vien delete >>>>
		dialog_delete = findViewById(R.id.dialog_delete);
		// The delete panel starts hidden; every handler in this class only ever hides it again.
		dialog_delete.setVisibility(View.GONE);
		dialog_delete.setOnClickListener(this);
		contain_view = findViewById(R.id.contain_view);
		
		photo = findViewById(R.id.img_frame);
		img_controll_show = findViewById(R.id.img_up_control);
		img_controll_show.setOnClickListener(this);
		img_controll_hide = findViewById(R.id.img_down_controll);
		img_controll_hide .setOnClickListener(this);
		img_save = findViewById(R.id.btn_save);
		img_save.setOnClickListener(this);
		
		
		findViewById(R.id.btn_camera).setOnClickListener(this);
		findViewById(R.id.btn_review).setOnClickListener(this);
		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.btn_no_delete).setOnClickListener(this);
		img_add_image = findViewById(R.id.img_add_image);
		img_add_image.setOnClickListener(this);
		
		getDataAccesst();
		loadFrames();	
		
		adapterListViewFiler = new AdapterListViewFiler(this, R.layout.viewitem, arrListFrameThumbal);
		listview.setAdapter(adapterListViewFiler);
		// Tapping a strip thumbnail loads the matching full frame from arrListFrame at the same
		// position into the frame view.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long rowID) {
				ID = position;
				try {
					// numeric entries are drawable resources, others are file paths
					Integer.parseInt(arrListFrame.get(position).toString());
					String urlImg = "drawable://"+arrListFrame.get(position).toString();
					ImageLoader.getInstance().displayImage(urlImg, photo, options, null);
				} catch (Exception e) {
					String urlImg = "file:///"+arrListFrame.get(position);
					ImageLoader.getInstance().displayImage(urlImg, photo, options, null);
				}
			}
		});
	}
	
	/**
	 * Scans listItem for the first entry whose id equals ID_DELETE, removes its view from
	 * contain_view and stops; if no id matches, nothing changes.
	 */
	private void deleteImage() {
		for (int i = 0; i < listItem.size(); i++) {
			if(ID_DELETE==listItem.get(i).getID()){
				contain_view.removeView(listItem.get(i).getImageView());
				break;
			}
		}
	}

	@Override  
	public void onClick(View v) {
		// One dispatcher for every clickable view registered in onCreate, switched on the view id.
		int id = v.getId();
		switch(id)
		{
		case R.id.img_up_control:
			// The footer's current height is read at click time and used as the pivot, so the
			// scale is anchored at its bottom edge.
			setMenuVisible(true, R.id.footer,findViewById(R.id.footer).getHeight());
			break;
		case R.id.img_down_controll:
			setMenuVisible(false, R.id.footer,findViewById(R.id.footer).getHeight());
			break;
		case R.id.img_add_image:
		{
			// Opens the system picker over external images; the chosen Uri comes back in
			// onActivityResult under RESULT_LOAD_IMAGE.
			Intent i = new Intent(
					Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);		
			startActivityForResult(i, RESULT_LOAD_IMAGE);
			break;
		}
		case R.id.btn_camera:
			try {
				// Inserts a MediaStore row titled temp.jpg first, so the camera gets a Uri to
				// write into through EXTRA_OUTPUT, and the path can be read from that row
				// afterwards.
				String fileName = "temp.jpg";
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, fileName);

				mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
				startActivityForResult(intent, TAKE_IMAGE);
			} catch (Exception e) {
				Log.e("","",e);
			}
			break;
		case R.id.btn_save:
			methodSave();
			break;
		case R.id.btn_review:
		{
			Intent intent = new Intent(getApplication(), MainReview.class);
			startActivity(intent);
			break;
		}
		// Tapping the panel itself or "no" only hides it; only btn_delete also removes a photo.
		case R.id.dialog_delete:
			dialog_delete.setVisibility(View.GONE);
			break;
		case R.id.btn_no_delete:
			dialog_delete.setVisibility(View.GONE);
			break;
		case R.id.btn_delete:
			deleteImage();
			dialog_delete.setVisibility(View.GONE);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Both branches resolve a Uri to a file path through the DATA column, bump COUNT, add the
		// photo and hide img_temp. Any exception, such as a null cursor, drops the result
		// silently.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK  && null != data) 
		{
			try {
				Log.e("onActivityResult for Load image", " ok");
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// The return value of moveToFirst is ignored; with no row, getString throws and
				// the catch ends the branch before COUNT changes.
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				COUNT+=1;
				addImageViewBitmap(contain_view, picturePath,COUNT);
				// The img_temp placeholder is hidden once a photo is added and is never shown
				// again by this class.
				findViewById(R.id.img_temp).setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
		else if(requestCode == TAKE_IMAGE && resultCode == RESULT_OK && mCapturedImageURI != null)
		{
			// mCapturedImageURI points to the captured image on the sdcard
			try {
				String[] projection = { MediaStore.Images.Media.DATA }; // get the file path
				Cursor cursor = getContentResolver().query(mCapturedImageURI, projection, null, null, null);
				cursor.moveToFirst();
				int column_index = cursor.getColumnIndex(projection[0]);
				String picturePath = cursor.getString(column_index); 
				cursor.close();
				COUNT+=1;
				addImageViewBitmap(contain_view, picturePath,COUNT);
				findViewById(R.id.img_temp).setVisibility(View.GONE);
			} catch (Exception e) {
			}
		}
	}
	@SuppressLint("ClickableViewAccessibility")
	public void addImageViewBitmap(RelativeLayout contain_view,String Url,int id)
	{
		ImageView view =new ImageView(MainActivity.this);
		String urlImg = "file:///"+Url;
		ImageLoader.getInstance().displayImage(urlImg, view, options, null);

		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
				, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		view.setLayoutParams(params);
		view.setOnTouchListener(new MultiTouchListener1(id));
		ObjectItemViewImage objectItemViewImage = new ObjectItemViewImage();
		objectItemViewImage.setID(id);
		objectItemViewImage.setImageView(view);
		listItem.add(objectItemViewImage);
		// addView appends, so each new photo draws above the photos added before it.
		contain_view.addView(view);
		Log.e("vo", "ok");
	}
	/**
	 * Asks before saving; only "Yes" starts the task chain, and "No" has no listener, so it only
	 * dismisses the dialog.
	 */
	private void methodSave() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("Do You Want To Save Picture ?");
		builder.setNegativeButton("No", null);
		builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new saveImageToSdcard().execute();
			}
		});
		builder.show();
	}
	/**
	 * First stage of saving: it shows an indeterminate, cancelable progress dialog, renders
	 * viewroot into myBitmap, then hands off to the writer.
	 */
	private class saveImageToSdcard extends AsyncTask<String, Void, String> {

		ProgressDialog ringProgressDialog;

		@Override
		protected String doInBackground(String... params) {

			// render view into bitmap
			try {
				// If rendering fails, the exception is swallowed and myBitmap keeps its previous
				// value, which is null before the first save.
				myBitmap = loadBitmapFromView(viewroot);
			} catch (Exception e) {

			}

			return "Saving...";
		}

		@Override
		protected void onPostExecute(String result) {
			// The writer starts here, not earlier, because onPostExecute runs only after
			// doInBackground has assigned myBitmap.
			ringProgressDialog.dismiss();
			viewroot.setDrawingCacheEnabled(false);
			// save bitmap to sdcard
			new saveImageToSdcard2().execute() ;
		}

		@Override
		protected void onPreExecute() {
			ringProgressDialog = ProgressDialog.show(MainActivity.this, null, "Saving...", true);
			ringProgressDialog.setCancelable(true);
			Toast.makeText(context, "save done!", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * The bitmap is always sized from viewroot, whatever view is passed; it is ARGB_8888 at 4
	 * bytes per pixel, so 1080x1920 takes about 8.3 MB. The view is laid out again at its current
	 * bounds and then drawn onto the canvas.
	 */
	public Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(viewroot.getWidth(), viewroot.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(c);

		return b;
	}
	/**
	 * Second stage of saving: it writes myBitmap to storage behind its own progress dialog.
	 * Exceptions are swallowed, so the dialog is still dismissed in onPostExecute.
	 */
	private class saveImageToSdcard2 extends AsyncTask<String, Void, String> {

		ProgressDialog ringProgressDialog;

		@Override
		protected String doInBackground(String... params) {

			// write bitmap to storage
			try {
				SaveImage(myBitmap); 
			} catch (Exception e) {

			}

			return "Saving...";
		}

		@Override
		protected void onPostExecute(String result) {
			ringProgressDialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			ringProgressDialog = ProgressDialog.show(MainActivity.this, null, "Saving...", true);
			ringProgressDialog.setCancelable(true);
		}

	}
	/**
	 * Writes the bitmap into the default folder under external storage root. mkdirs creates any
	 * missing parents and does nothing if the folder exists.
	 */
	private void SaveImage(Bitmap finalBitmap) {

		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root+SplashActivity.DefaultFolderName);
		myDir.mkdirs();
		// The name comes from current epoch milliseconds, for example Photo_<millis>.png, so saves
		// made in different milliseconds get different names.
		String fname = "Photo_"+Calendar.getInstance().getTime().getTime() +".png";
		File file = new File (myDir, fname);
		// A file with the same name is deleted so the stream starts from an empty file.
		if (file.exists ()) file.delete (); 
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 100 does not change the output.
			finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The scan request is sent after the try block, so it goes out whether or not the write
		// succeeded.
		refreshGallery(file);
	}
	/**
	 * Broadcasts a media scan request for the file so gallery apps can list the new picture.
	 */
	private void refreshGallery(File file) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(Uri.fromFile(file));
		sendBroadcast(mediaScanIntent);
	}
	/**
	 * Animates the view with the given id around pivotY, its height, so scaling is anchored
	 * at the bottom edge. Showing makes it visible first, then animates alpha and scaleY from
	 * their current values back to 1.
	 */
	private final void setMenuVisible(final boolean visible, final int viewId,int pivotY) 
	{
		final View menu = findViewById(viewId);
		if (visible) 
		{
			menu.setPivotY(pivotY);
			menu.setVisibility(View.VISIBLE);
			PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", menu.getAlpha(), 1);
			PropertyValuesHolder holderScale = PropertyValuesHolder.ofFloat("scaleY", menu.getScaleY(), 1);
			ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(menu, holderAlpha, holderScale).setDuration(500);
			anim.start();
		} else 
		{
			menu.setPivotY(pivotY);
			PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", menu.getAlpha(), 0);
			// Hiding runs scaleY from its current value to -1, passing through 0 as the view
			// flips, while alpha fades to 0. The next show therefore animates from alpha 0 and
			// scaleY -1 back to 1.
			PropertyValuesHolder holderScale = PropertyValuesHolder.ofFloat("scaleY", menu.getScaleY(), -1);
			ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(menu, holderAlpha, holderScale).setDuration(500);
			anim.addListener(new Animator.AnimatorListener() {
				@Override public void onAnimationStart(Animator animation) {}
				@Override public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationEnd(Animator animation) {
					// The view is hidden only after the animation ends, so the whole collapse
					// stays visible.
					findViewById(viewId).setVisibility(View.GONE);
				}
				@Override public void onAnimationCancel(Animator animation) {}
			});
			anim.start();
		}   
	}
	/**
	 * Configures the shared ImageLoader singleton, which must be initialised before any
	 * displayImage call. Loader threads run at NORM_PRIORITY - 2, which is 3, and the memory cache
	 * keeps only one size per image. Disk cache files get MD5 names, with a limit of 100 * 1024 *
	 * 1024 = 104,857,600 bytes, and LIFO ordering loads the most recently requested image first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(100 * 1024 * 1024) // 100 Mb
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs()
		.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the delete panel if it is visible, otherwise it asks whether to exit;
		// returning true consumes the key, so the activity is not finished automatically.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(dialog_delete.getVisibility()==View.VISIBLE){
				dialog_delete.setVisibility(View.GONE);
			}
			else
			{
				exitByBackKey();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Finishes the activity only when the user taps yes.
	 */
	protected void exitByBackKey() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.exitapp));
		builder.setNegativeButton(getString(R.string.strno), null);
		builder.setNeutralButton(getString(R.string.stryes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				finish();
			}
		});
		builder.show();
	}
	@Override
	protected void onDestroy() 
	{
		// The ad view is released before super.onDestroy tears down the activity.
		if(adView!=null){
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The ad view is resumed and paused together with the activity.
		if(adView!=null){
			adView.resume();
		}
	}
	@Override
	public void onPause() {
		if(adView!=null){
			adView.pause();
		}
		super.onPause();
	}
	
	/**
	 * Fills both frame lists. First come files from a folder whose path is root +
	 * DefaultFolderName + DefaultFolderName + "1": a name "/X" gives root + "/X/X1". Files are
	 * added in reverse of listFiles order, and the same path goes into both lists, so a file frame
	 * is its own thumbnail.
	 */
	protected void getDataAccesst() {
		arrListFrame = new ArrayList<Object>();
		arrListFrameThumbal = new ArrayList<Object>();
		try {
			String root = Environment.getExternalStorageDirectory().toString();
			File f = new File(root+SplashActivity.DefaultFolderName+SplashActivity.DefaultFolderName+1);
			// If the folder is missing, listFiles returns null, the loop throws
			// NullPointerException, and the catch logs it; the lists then hold only drawables.
			File[] file_root = f.listFiles();

			for (int i =file_root.length-1 ;i>=0; i--) {
				arrListFrameThumbal.add(file_root[i].getAbsolutePath());
				arrListFrame.add(file_root[i].getAbsolutePath());
				Log.e("loh", "OK : "+ file_root[i].getAbsolutePath());
			}
		} catch (Exception e) {
			Log.e("loh", "LOg : "+ e);
		}
		// Drawable thumbnails use the suffixed resource variants and full frames use the
		// unsuffixed ones. Both blocks must keep the same order and length, or a tap shows the
		// wrong frame: with 3 files, for example, hinh_nullq and hinh_null both sit at position 3.
		arrListFrameThumbal.add(R.drawable.hinh_nullq);
			arrListFrameThumbal.add(R.drawable.a1_09q);
			arrListFrameThumbal.add(R.drawable.a1_17q);
			arrListFrameThumbal.add(R.drawable.a1_36q);
			arrListFrameThumbal.add(R.drawable.a1_46q);
			arrListFrameThumbal.add(R.drawable.a1_51q);
			arrListFrameThumbal.add(R.drawable.c1_01q);
			arrListFrameThumbal.add(R.drawable.c1_02q);
			arrListFrameThumbal.add(R.drawable.c1_03q);
			arrListFrameThumbal.add(R.drawable.c1_04q);
			arrListFrameThumbal.add(R.drawable.c1_05q);
			arrListFrameThumbal.add(R.drawable.c1_06q);
			arrListFrameThumbal.add(R.drawable.c1_07q);
			arrListFrameThumbal.add(R.drawable.c1_08q);
			arrListFrameThumbal.add(R.drawable.c1_09q);
			arrListFrameThumbal.add(R.drawable.c1_10q);
			arrListFrameThumbal.add(R.drawable.c1_11q);
			arrListFrameThumbal.add(R.drawable.c1_12q);
			arrListFrameThumbal.add(R.drawable.f1_01q);
			arrListFrameThumbal.add(R.drawable.f1_02q);
			arrListFrameThumbal.add(R.drawable.f1_03q);
			arrListFrameThumbal.add(R.drawable.f1_04q);
			arrListFrameThumbal.add(R.drawable.f1_05q);
			arrListFrameThumbal.add(R.drawable.f1_06q);
			arrListFrameThumbal.add(R.drawable.f1_07q);
			arrListFrameThumbal.add(R.drawable.f1_08q);
			arrListFrameThumbal.add(R.drawable.f1_09q);
			arrListFrameThumbal.add(R.drawable.f1_10q);
			arrListFrameThumbal.add(R.drawable.f1_11q);
			arrListFrameThumbal.add(R.drawable.f1_12q);
			arrListFrameThumbal.add(R.drawable.f1_13q);
			arrListFrameThumbal.add(R.drawable.f1_14q);
			arrListFrameThumbal.add(R.drawable.himg10q);
			arrListFrameThumbal.add(R.drawable.himg1q);
			arrListFrameThumbal.add(R.drawable.himg2q);
			arrListFrameThumbal.add(R.drawable.himg3q);
			arrListFrameThumbal.add(R.drawable.himg4q);
			arrListFrameThumbal.add(R.drawable.himg5q);
			arrListFrameThumbal.add(R.drawable.himg6q);
			arrListFrameThumbal.add(R.drawable.himg7q);
			arrListFrameThumbal.add(R.drawable.himg9q);
			arrListFrameThumbal.add(R.drawable.frm10a);
			arrListFrameThumbal.add(R.drawable.frm11a);
			arrListFrameThumbal.add(R.drawable.frm12a);
			arrListFrameThumbal.add(R.drawable.frm13a);
			arrListFrameThumbal.add(R.drawable.frm14a);
			arrListFrameThumbal.add(R.drawable.frm15a);
			arrListFrameThumbal.add(R.drawable.frm16a);
			arrListFrameThumbal.add(R.drawable.frm17a);
			arrListFrameThumbal.add(R.drawable.frm18a);
			arrListFrameThumbal.add(R.drawable.frm1a);
			arrListFrameThumbal.add(R.drawable.frm20a);
			arrListFrameThumbal.add(R.drawable.frm21a);
			arrListFrameThumbal.add(R.drawable.frm22a);
			arrListFrameThumbal.add(R.drawable.frm22a);
			arrListFrameThumbal.add(R.drawable.frm25a);
			arrListFrameThumbal.add(R.drawable.frm27a);
			arrListFrameThumbal.add(R.drawable.frm28a);
			arrListFrameThumbal.add(R.drawable.frm29a);
			arrListFrameThumbal.add(R.drawable.frm30a);
			arrListFrameThumbal.add(R.drawable.frm31a);
			arrListFrameThumbal.add(R.drawable.frm32a);
			arrListFrameThumbal.add(R.drawable.frm33a);
			arrListFrameThumbal.add(R.drawable.frm34a);
			arrListFrameThumbal.add(R.drawable.frm35a);
			arrListFrameThumbal.add(R.drawable.frm36a);
			arrListFrameThumbal.add(R.drawable.frm38a);
			arrListFrameThumbal.add(R.drawable.frm39a);
			arrListFrameThumbal.add(R.drawable.frm40a);
			arrListFrameThumbal.add(R.drawable.frm42a);
			arrListFrameThumbal.add(R.drawable.frm43a);
			arrListFrameThumbal.add(R.drawable.frm44a);
			arrListFrameThumbal.add(R.drawable.frm45a);
			arrListFrameThumbal.add(R.drawable.frm46a);
			arrListFrameThumbal.add(R.drawable.frm48a);
			arrListFrameThumbal.add(R.drawable.frm49a);
			arrListFrameThumbal.add(R.drawable.frm50a);
			arrListFrameThumbal.add(R.drawable.frm51a);
			arrListFrameThumbal.add(R.drawable.frm52a);
			arrListFrameThumbal.add(R.drawable.frm53a);
			arrListFrameThumbal.add(R.drawable.frm55a);
			arrListFrameThumbal.add(R.drawable.frm56a);
			arrListFrameThumbal.add(R.drawable.frm57a);
			arrListFrameThumbal.add(R.drawable.frm59a);
			arrListFrameThumbal.add(R.drawable.frm58a);
		// Full-size frames, in the same order as the thumbnail block above so positions line up.
		arrListFrame.add(R.drawable.hinh_null);
			arrListFrame.add(R.drawable.a1_09);
			arrListFrame.add(R.drawable.a1_17);
			arrListFrame.add(R.drawable.a1_36);
			arrListFrame.add(R.drawable.a1_46);
			arrListFrame.add(R.drawable.a1_51);
			arrListFrame.add(R.drawable.c1_01);
			arrListFrame.add(R.drawable.c1_02);
			arrListFrame.add(R.drawable.c1_03);
			arrListFrame.add(R.drawable.c1_04);
			arrListFrame.add(R.drawable.c1_05);
			arrListFrame.add(R.drawable.c1_06);
			arrListFrame.add(R.drawable.c1_07);
			arrListFrame.add(R.drawable.c1_08);
			arrListFrame.add(R.drawable.c1_09);
			arrListFrame.add(R.drawable.c1_10);
			arrListFrame.add(R.drawable.c1_11);
			arrListFrame.add(R.drawable.c1_12);
			arrListFrame.add(R.drawable.f1_01);
			arrListFrame.add(R.drawable.f1_02);
			arrListFrame.add(R.drawable.f1_03);
			arrListFrame.add(R.drawable.f1_04);
			arrListFrame.add(R.drawable.f1_05);
			arrListFrame.add(R.drawable.f1_06);
			arrListFrame.add(R.drawable.f1_07);
			arrListFrame.add(R.drawable.f1_08);
			arrListFrame.add(R.drawable.f1_09);
			arrListFrame.add(R.drawable.f1_10);
			arrListFrame.add(R.drawable.f1_11);
			arrListFrame.add(R.drawable.f1_12);
			arrListFrame.add(R.drawable.f1_13);
			arrListFrame.add(R.drawable.f1_14);
			arrListFrame.add(R.drawable.himg10);
			arrListFrame.add(R.drawable.himg1);
			arrListFrame.add(R.drawable.himg2);
			arrListFrame.add(R.drawable.himg3);
			arrListFrame.add(R.drawable.himg4);
			arrListFrame.add(R.drawable.himg5);
			arrListFrame.add(R.drawable.himg6);
			arrListFrame.add(R.drawable.himg7);
			arrListFrame.add(R.drawable.himg9);
			arrListFrame.add(R.drawable.frm10);
			arrListFrame.add(R.drawable.frm11);
			arrListFrame.add(R.drawable.frm12);
			arrListFrame.add(R.drawable.frm13);
			arrListFrame.add(R.drawable.frm14);
			arrListFrame.add(R.drawable.frm15);
			arrListFrame.add(R.drawable.frm16);
			arrListFrame.add(R.drawable.frm17);
			arrListFrame.add(R.drawable.frm18);
			arrListFrame.add(R.drawable.frm1);
			arrListFrame.add(R.drawable.frm20);
			arrListFrame.add(R.drawable.frm21);
			arrListFrame.add(R.drawable.frm22);
			arrListFrame.add(R.drawable.frm22);
			arrListFrame.add(R.drawable.frm25);
			arrListFrame.add(R.drawable.frm27);
			arrListFrame.add(R.drawable.frm28);
			arrListFrame.add(R.drawable.frm29);
			arrListFrame.add(R.drawable.frm30);
			arrListFrame.add(R.drawable.frm31);
			arrListFrame.add(R.drawable.frm32);
			arrListFrame.add(R.drawable.frm33);
			arrListFrame.add(R.drawable.frm34);
			arrListFrame.add(R.drawable.frm35);
			arrListFrame.add(R.drawable.frm36);
			arrListFrame.add(R.drawable.frm38);
			arrListFrame.add(R.drawable.frm39);
			arrListFrame.add(R.drawable.frm40);
			arrListFrame.add(R.drawable.frm42);
			arrListFrame.add(R.drawable.frm43);
			arrListFrame.add(R.drawable.frm44);
			arrListFrame.add(R.drawable.frm45);
			arrListFrame.add(R.drawable.frm46);
			arrListFrame.add(R.drawable.frm48);
			arrListFrame.add(R.drawable.frm49);
			arrListFrame.add(R.drawable.frm50);
			arrListFrame.add(R.drawable.frm51);
			arrListFrame.add(R.drawable.frm52);
			arrListFrame.add(R.drawable.frm53);
			arrListFrame.add(R.drawable.frm55);
			arrListFrame.add(R.drawable.frm56);
			arrListFrame.add(R.drawable.frm57);
			arrListFrame.add(R.drawable.frm59);
			arrListFrame.add(R.drawable.frm58);
	
	}
}
