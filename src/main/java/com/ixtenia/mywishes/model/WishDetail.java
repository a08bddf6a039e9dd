/*
 * Mutable holder for one greeting record, filled field by field through setters; getters expose
 * the row id, the message text and the favourite flag (1 starred, 0 not).
 */
package com.ixtenia.mywishes.model;

/**
 * 类的简单描述:一条祝福，对应数据库 wishes 表的一行
 */
public class WishDetail {

	/**
	 * No constructor fills these fields, so they stay null, and favorite stays 0, until the
	 * matching setter runs.
	 */
	private String id;
	private String dateId;
	private String type;
	private String indexInType;
	private String message;
	/*
	 * 是否收藏：1 已收藏，0 未收藏
	 */
	private int favorite;

	public void setId(String id) {
		this.id = id;
	}

	public void setDateId(String dateId) {
		this.dateId = dateId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setIndexInType(String indexInType) {
		this.indexInType = indexInType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	/*
	 * 祝福的行号 _id，收藏时据此更新数据库
	 */
	public String getId() {
		return id;
	}

	/*
	 * 祝福内容
	 */
	public String getMessage() {
		return message;
	}

	/*
	 * 收藏标记
	 */
	public int getFavorite() {
		return favorite;
	}
}
