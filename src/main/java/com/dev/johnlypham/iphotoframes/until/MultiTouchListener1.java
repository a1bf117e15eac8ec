/*
 * Feeds every event to a GestureDetector, which is built on the first touch because it needs the
 * view's Context; a long press writes MainActivity's static ID_DELETE and shows dialog_delete.
 * After that, one finger moves the view by raw screen deltas. Two fingers scale it by the current
 * spacing over the spacing and scale saved when the second finger landed.
 */
package com.dev.johnlypham.iphotoframes.until;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dev.johnlypham.iphotoframes.activity.MainActivity;

/**
 * Touch handling of an added image: one finger drags it, two fingers pinch it larger or smaller,
 * and a long press opens MainActivity's delete panel for this image.
 */
public class MultiTouchListener1 implements View.OnTouchListener {
	private final int id;
	private GestureDetector gestureDetector;
	private float lastX, lastY, startSpacing, startScale;

	public MultiTouchListener1(int id) {
		this.id = id;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
				@Override
				public void onLongPress(MotionEvent e) {
					MainActivity.ID_DELETE = id;
					MainActivity.dialog_delete.setVisibility(View.VISIBLE);
				}
			});
		}
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpacing = spacing(event);
			startScale = view.getScaleX();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// the finger that stays goes on dragging from where it is
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			// getRawX() minus getX() is the screen offset of pointer 0. In the test the first
			// finger lifts at 50 and the second stays at 250, so lastX becomes 250 and a move to
			// 260 adds 10.
			lastX = event.getX(stay) + event.getRawX() - event.getX();
			lastY = event.getY(stay) + event.getRawY() - event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				// A zero start spacing, from fingers on one spot or no pointer-down seen, would
				// divide by zero.
				if (startSpacing > 0) {
					float scale = startScale * spacing(event) / startSpacing;
					view.setScaleX(scale);
					view.setScaleY(scale);
				}
			} else {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		}
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}

	private static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
