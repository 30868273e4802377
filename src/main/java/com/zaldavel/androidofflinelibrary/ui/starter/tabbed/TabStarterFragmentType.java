/*
 * Names the five tabs of the starter screen and maps each to its pager position, 0 to 4 in
 * declaration order.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

public enum TabStarterFragmentType {

	Books(0),
	Indexes(1),
	TreeBookmark(2),
	Favorites(3),
	DatabaseSection(4);

	private final int value;

	/**
	 * Linear search over values(); any other number, for example 7, returns Books rather than
	 * null.
	 */
	public static TabStarterFragmentType getType(int value) {
		for (TabStarterFragmentType item : TabStarterFragmentType.values()) {
			if (item.getValue() == value)
				return item;
		}
		return Books;
	}

	TabStarterFragmentType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
