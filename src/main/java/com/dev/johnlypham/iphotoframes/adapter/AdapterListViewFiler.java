/*
 * Array adapter that turns each entry into an ImageLoader URL and loads it into the row's img_item
 * view, reusing a recycled row when the list passes one.
 */
package com.dev.johnlypham.iphotoframes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dev.johnlypham.iphotoframes.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Shows each entry in the given item layout: an Integer entry is a drawable resource, any other
 * entry a file path.
 */
public class AdapterListViewFiler extends ArrayAdapter<Object> {
	/**
	 * Layout used for every row; it must hold an ImageView with id img_item, or the cast in
	 * getView fails.
	 */
	private final int resource;

	public AdapterListViewFiler(Context context, int resource, ArrayList<Object> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		Object item = getItem(position);
		String url = item instanceof Integer ? "drawable://" + item : "file:///" + item;
		ImageLoader.getInstance().displayImage(url, (ImageView) view.findViewById(R.id.img_item));
		return view;
	}
}
