/*
 * Lists the files directly in the pictures folder on external storage, newest modification first,
 * and feeds their absolute paths to AdapterListViewFiler, which loads each one through ImageLoader
 * as a file URL.
 */
package com.dev.johnlypham.iphotoframes.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.dev.johnlypham.iphotoframes.R;
import com.dev.johnlypham.iphotoframes.adapter.AdapterListViewFiler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/** Shows the pictures that MainActivity saved, newest first. */
public class MainReview extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		MainActivity.initImageLoader(this);
		File[] files = new File(Environment.getExternalStorageDirectory() + SplashActivity.DefaultFolderName).listFiles(File::isFile);
		ArrayList<Object> arrListSaved = new ArrayList<Object>();
		// listFiles gives null when the folder is absent or unreadable, and the grid then shows
		// nothing.
		if (files != null) {
			// A file modified at 2000 ms sorts ahead of one modified at 1000 ms.
			Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
			for (File file : files) {
				arrListSaved.add(file.getAbsolutePath());
			}
		}
		GridView grid = findViewById(R.id.grid_review);
		grid.setAdapter(new AdapterListViewFiler(this, R.layout.viewitem, arrListSaved));
	}
}
