/*
 * Reads page addresses from the private "url" preferences file, with one getter per key, so that
 * screens can pick the address for a section. Every getter opens the same file and calls getString
 * with an empty default, so a missing key yields an empty string and not null.
 * GetInternetData.parseData fills the file by writing seventeen keys in one commit. A getter that
 * runs before that commit sees the default. Eighteen getters read those seventeen keys, because
 * two of them share a key.
 */
package com.app.mxyx.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Read-only access to the "url" preferences file that GetInternetData.parseData fills. Each
 * getter returns "" until that key has been stored.
 */
public class AppData {
	/**
	 * Each getter resolves the preferences file through this field when it is called, so it must
	 * be set before any getter runs, and only the constructor sets it.
	 */
	public Context context;
	
	/**
	 * A fixed image address that is kept apart from the preferences data; nothing in this class
	 * reads it.
	 */
	public final static String share_image ="http://share.example/uploads/thumb.png";
	
	public AppData(Context context) {
		this.context = context;
	}

	/**
	 * Each key here must match, letter for letter, the key written in parseData.
	 */
	public String getStart_url() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("MXINTRODUCE", "");
	}

	public String getTeacher_url() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("TEACHER_AND_STUDENT", "");
	}

	public String getProfession_url() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("PROFESSION", "");
	}

	public String getOnline_url() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("ONLINEHELP", "");
	}

	/**
	 * getRemarks_url_01 through _04 supply the URLs for the first four rows of the list in
	 * RemarksFragment, matched by row position.
	 */
	public String getRemarks_url_01() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("TONGKAOINFO", "");
	}

	public String getRemarks_url_02() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("ZHAOSHENG", "");
	}

	public String getRemarks_url_03() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("YIKAOTIMER", "");
	}

	public String getRemarks_url_04() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("HEFATONGKAOSCHOOL", "");
	}

	/**
	 * Reads the same MXINTRODUCE key as getStart_url, so both getters always return the same
	 * value.
	 */
	public String getRemarks_url_05() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("MXINTRODUCE", "");
	}

	public String getBiaoyan() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("BIAOYAN", "");
	}

	public String getBiandao() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("BIANDAO", "");
	}

	public String getWudao() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("WUDAO", "");
	}

	public String getBoyin() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("BOYIN", "");
	}

	public String getMeishu() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("MEISHU", "");
	}

	public String getSheying() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("SHEYING", "");
	}

	public String getYinyue() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("YINYUE", "");
	}

	public String getFuzhuang() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("FUZHUANG", "");
	}

	public String getZonghe() {
		SharedPreferences sharedPreferences = context.getSharedPreferences("url", Context.MODE_PRIVATE);//私有数据
		return sharedPreferences.getString("ZONGHE", "");
	}

}
