/*
 * Contact entry for a pick list: an immutable title and content plus a mutable checked flag.
 * Equality and hash use only title and content, so checking an entry never changes how it matches
 * in sets or lists.
 */
package com.ixtenia.mywishes.model;

import java.util.Objects;

/**
 * 类的简单描述:联系人条目，标题为姓名，内容为手机号码
 */
public class WishItem {

	private final String title;
	private final String content;
	private boolean checked = false;

	public WishItem(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/*
	 * 姓名与号码都相同的联系人视为同一个（手机与SIM卡中重复的只保留一个）
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof is false for null, so equals(null) returns false without a separate null
		// check.
		if (!(o instanceof WishItem)) {
			return false;
		}
		WishItem other = (WishItem) o;
		return Objects.equals(title, other.title)
				&& Objects.equals(content, other.content);
	}

	@Override
	public int hashCode() {
		// Objects.hash tolerates null fields, matching the null-tolerant Objects.equals used in
		// equals.
		return Objects.hash(title, content);
	}
}
