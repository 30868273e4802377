/*
 * Binds the tab strip and the pager of a TabbedActivity by view id, and clears both fields on
 * unbind.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.masaha.mafatih_a.R;

public class TabbedActivity_ViewBinding<T extends TabbedActivity> implements Unbinder {
	protected T target;

	public TabbedActivity_ViewBinding(T target, Finder finder,
									  Object source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field in its message, when the view is missing
		// or has another type.
		target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs,
				"field 'tabLayout'", SmartTabLayout.class);
		target.viewPager = finder.findRequiredViewAsType(source,
				R.id.viewpager, "field 'viewPager'", ViewPager.class);
	}

	public void unbind() {
		T target = this.target;
		// Only one unbind is allowed, because target is nulled the first time and a second call
		// throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tabLayout = null;
		target.viewPager = null;

		this.target = null;
	}

}
