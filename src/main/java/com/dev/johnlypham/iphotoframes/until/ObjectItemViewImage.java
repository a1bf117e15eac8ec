/*
 * Plain holder with no checks: the ID starts at 0 and the ImageView at null until the setters run.
 * MainActivity.listItem keeps these in the order the images were added.
 */
package com.dev.johnlypham.iphotoframes.until;

import android.widget.ImageView;

/** An image added to the composition and the id that its touch listener reports. */
public class ObjectItemViewImage {
	private int ID;
	private ImageView imageView;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
}
