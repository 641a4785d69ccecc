/*
 * Guards the nested pager's touch interception: if deciding to intercept throws
 * IllegalArgumentException or ArrayIndexOutOfBoundsException, it returns false, so the event goes
 * on to the child views.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ellazo.base.widget.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager {

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 拦截判断时抛出异常则不拦截
		try {
			return super.onInterceptTouchEvent(ev);
		}catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}
}
