/*
 * Fetches a JSON object of page addresses from a server on a background thread and stores its
 * fields in the private "url" preferences file that AppData reads. connectServer starts the thread
 * and returns at once. The thread posts an empty form request, reads the whole reply and hands it
 * to parseData. It then records completion in gotData and an outcome code in errType. Both fields
 * are volatile, so another thread reading get() and getErrorType() sees these writes, and sleep()
 * blocks its caller for one second.
 */
package com.app.mxyx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInternetData {

	private volatile boolean gotData = false;// 当前的子线程是否获得服务器的数据
	/**
	 * 0 means the thread finished without an IO failure, 1 means an IO failure inside the thread,
	 * and 2 means an exception while creating or starting the thread.
	 */
	private volatile int errType = 0;// 错误类型
	private HttpsURLConnection urlConnection = null;
	private HttpURLConnection httpurlConnection = null;
	private DataOutputStream dop = null;
	private URL url = null;
	private Context context;

	public GetInternetData(Context context){
		this.context=context;
	}

	public void connectServer(final String strUrl) throws JSONException {
		try {
			// Only exceptions thrown while creating or starting the thread reach the outer catch;
			// failures inside run are handled by the inner catch.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						url = new URL(strUrl);
						// **************http提交方式****************//
						httpurlConnection = (HttpURLConnection) url.openConnection();
						// A read that stalls for 20000 ms, which is 20 seconds, throws an
						// IOException, and that lands in the catch below with error type 1.
						httpurlConnection.setReadTimeout(20000);
						httpurlConnection.setDoInput(true);// 要不要获得数据
						httpurlConnection.setDoOutput(true);
						httpurlConnection.setRequestMethod("POST");
						httpurlConnection.setUseCaches(false);
						
						httpurlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");// 设置数据类型
						httpurlConnection.setRequestProperty("Charset", "utf-8");
						httpurlConnection.connect();
						// The output stream is opened and closed without anything being written,
						// so the POST carries an empty body.
						dop = new DataOutputStream(httpurlConnection.getOutputStream());
						// ******************提交数据给服务器********************//
						dop.flush();
						dop.close();
						// ******************服务器返回的数据*********************//
						BufferedReader in = new BufferedReader(new InputStreamReader(httpurlConnection.getInputStream()));
						String result = "";
						try {
							// readLine drops line endings, so the lines "{" and "}" join into
							// "{}", which still parses as JSON.
							while (true) {
								String line = in.readLine();
								if (line == null) {
									break;
								}
								result += line;
							}
						} finally {
							in.close();
						}

						httpurlConnection.disconnect();
						System.out.println("result================" + result);
						// Runs before set(true), so the stored URLs are in place when the flag
						// turns true. errType is 0 even when the JSON fails to parse, because
						// parseData catches that itself.
						parseData(result);// 获得数据，解析数据
						set(true);// 标记数据获得处理完毕
						setErrorType(0);// 数据解析处理成功
					} catch (IOException e) {
						e.printStackTrace();
						System.out.println("----------------->io错误" + e);
						if (httpurlConnection != null) {
							httpurlConnection.disconnect();
						}
						// The error type is set before the flag, so a thread that sees get() turn
						// true then reads 1 and not the earlier value.
						setErrorType(1);// io错误
						set(true);// 标记数据获得处理完毕
					}
				}
			}).start();
		} catch (Exception e1) {
			System.out.println("----------------->网络错误");
			set(true);// 标记数据获得处理完毕
			setErrorType(2);// 网络错误
		}
	}

	private void parseData(String result) {
		try {
			// getString throws JSONException for any missing key, and the editor is created only
			// after all seventeen reads. A reply that lacks even one key therefore stores nothing
			// and leaves the older values in place.
			JSONObject jsonObject=new JSONObject(result);
			String MXINTRODUCE=jsonObject.getString("MXINTRODUCE");
			String TEACHER_AND_STUDENT=jsonObject.getString("TEACHER_AND_STUDENT");
			String PROFESSION=jsonObject.getString("PROFESSION");
			String ONLINEHELP=jsonObject.getString("ONLINEHELP");
			String TONGKAOINFO=jsonObject.getString("TONGKAOINFO");
			String ZHAOSHENG=jsonObject.getString("ZHAOSHENG");
			String YIKAOTIMER=jsonObject.getString("YIKAOTIMER");
			String HEFATONGKAOSCHOOL=jsonObject.getString("HEFATONGKAOSCHOOL");
			String BIAOYAN=jsonObject.getString("BIAOYAN");
			String BIANDAO=jsonObject.getString("BIANDAO");
			String WUDAO=jsonObject.getString("WUDAO");
			String BOYIN=jsonObject.getString("BOYIN");
			String MEISHU=jsonObject.getString("MEISHU");
			String SHEYING=jsonObject.getString("SHEYING");
			String YINYUE=jsonObject.getString("YINYUE");
			String FUZHUANG=jsonObject.getString("FUZHUANG");
			String ZONGHE=jsonObject.getString("ZONGHE");
			
			SharedPreferences sharedPreferences=context.getSharedPreferences("url", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			editor.putString("MXINTRODUCE", MXINTRODUCE);
			editor.putString("TEACHER_AND_STUDENT", TEACHER_AND_STUDENT);
			editor.putString("PROFESSION", PROFESSION);
			editor.putString("ONLINEHELP", ONLINEHELP);
			editor.putString("TONGKAOINFO", TONGKAOINFO);
			editor.putString("ZHAOSHENG", ZHAOSHENG);
			editor.putString("YIKAOTIMER", YIKAOTIMER);
			editor.putString("HEFATONGKAOSCHOOL", HEFATONGKAOSCHOOL);
			editor.putString("BIAOYAN", BIAOYAN);
			editor.putString("BIANDAO", BIANDAO);
			editor.putString("WUDAO", WUDAO);
			editor.putString("BOYIN", BOYIN);
			editor.putString("MEISHU", MEISHU);
			editor.putString("SHEYING", SHEYING);
			editor.putString("YINYUE", YINYUE);
			editor.putString("FUZHUANG", FUZHUANG);
			editor.putString("ZONGHE", ZONGHE);
			// commit writes synchronously on this background thread, so the values are stored
			// before set(true) runs in connectServer.
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置标志
	 */
	public void set(boolean isdata) {
		this.gotData = isdata;
	}

	/**
	 * 获得标志
	 */
	public boolean get() {
		return gotData;
	}

	/**
	 * 设置错误类型
	 */
	public void setErrorType(int type) {
		this.errType = type;
	}

	/**
	 * 获得错误类型
	 */
	public int getErrorType() {
		return errType;
	}

	/**
	 * 线程休息
	 */
	public void sleep() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
