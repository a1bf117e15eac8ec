// Stand-in for the ad service's banner: a plain view that shows its state in words, and no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only sets text; the real AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad banner: loaded");
	}

	public void pause() {
		setText("Ad banner: paused");
	}

	public void resume() {
		setText("Ad banner: showing");
	}

	public void destroy() {
		setText("Ad banner: destroyed");
	}
}
