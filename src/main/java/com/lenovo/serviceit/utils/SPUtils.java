/*
 * Persists small app settings and cached objects in private SharedPreferences files. Each method
 * opens its file by name and touches one key, and writers commit synchronously. Keys are split
 * across the "video", "serviceit", "solution" and "base64" files, so a reader must use the same
 * file and key as its writer. Getters fall back to an empty string or false when a key is absent,
 * and the object getters return null. Two method pairs store a SolutionResult or VideoResult by
 * Java-serializing it, encoding the bytes as Base64 text and saving that string, then reverse the
 * steps to read it back.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.serviceit.domain.SolutionResult;
import com.lenovo.serviceit.domain.VideoResult;

import it.sauronsoftware.base64.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPUtils {

	/**
	 * Key under which the encoded SolutionResult is kept in the "base64" file; each save replaces
	 * the previous object.
	 */
	private static final String SOLUTION_NAME = "solution_title";
	private static final String VIDEO_NAME = "video_title";


	/**
	 * Marks a video as downloaded by storing 1 under the video's name. deleteVideoDownload writes
	 * 0 rather than removing the key, and checkVideoFinished treats anything but 1, including a
	 * missing key, as not downloaded.
	 */
	public static void saveVideoDownload(Context context,String videoName){
		SharedPreferences sp = context.getSharedPreferences("video",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(videoName,1);
		// commit writes to disk before returning; its success flag is ignored here and in every
		// other writer.
		editor.commit();
	}

	public static void deleteVideoDownload(Context context,String videoName){
		SharedPreferences sp = context.getSharedPreferences("video",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(videoName,0);
		editor.commit();
	}


	public static boolean checkVideoFinished(Context context,String videoName){
		SharedPreferences sp=context.getSharedPreferences("video",Context.MODE_PRIVATE);
		int i = sp.getInt(videoName,0);
		return i == 1;
	}

	/**
	 * Defaults to false until setAlreadyVideoEmptyFeedback stores a value in the same "video"
	 * file.
	 */
	public static boolean isAlreadyVideoEmptyFeedback(Context context) {
		SharedPreferences sp = context.getSharedPreferences("video", Context.MODE_PRIVATE);
		return sp.getBoolean("video_feedback",false);
	}

	public static void  setAlreadyVideoEmptyFeedback(Context context,boolean already) {
		SharedPreferences sp = context.getSharedPreferences("video", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("video_feedback",already);
		editor.commit();
	}

	/**
	 * The error-code and survey flags share the "serviceit" file and default to false.
	 */
	public static boolean getErrorcodeAlready(Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getBoolean("error_code",false);
	}

	public static void  setErrorcodeAlready(Context context,boolean already) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("error_code",already);
		editor.commit();
	}


	public static boolean getSurveyClicked(Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getBoolean("survey_clicked",false);
	}

	public static void  setSurveyClicked(Context context,boolean already) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("survey_clicked",already);
		editor.commit();
	}

	public static boolean isAlreadySolutionEmptyFeedback(Context context) {
		SharedPreferences sp = context.getSharedPreferences("solution", Context.MODE_PRIVATE);
		return sp.getBoolean("solution_feedback",false);
	}

	public static void  setAlreadySolutionEmptyFeedback(Context context,boolean already) {
		SharedPreferences sp = context.getSharedPreferences("solution", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("solution_feedback",already);
		editor.commit();
	}

	/**
	 * Read from the "video" file rather than "serviceit". PhoneInfoUtils.getSubSeries treats the
	 * empty default as absent and falls back to the device model.
	 */
	public static  String getSettingSubseries(Context context){
		SharedPreferences sp = context.getSharedPreferences("video", Context.MODE_PRIVATE);
		return sp.getString("subserSettingName","");
	}

	/**
	 * Stored under "currentModel", a different key from the "subserSettingName" key read by
	 * getSettingSubseries.
	 */
	public static  void setSelectCurrentModel(Context context, String subserName){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("currentModel",subserName);
		editor.commit();
	}

	public static  String getSelectCurrentModel(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("currentModel","");
	}

	public static  void setSelectParam(Context context, String param){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("current_param",param);
		editor.commit();
	}

	public static  String getSelectParam(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("current_param","");
	}



	public static void saveSolutionObject(Context context,SolutionResult solution){
		SharedPreferences mSharedPreferences = context.getSharedPreferences("base64",Context.MODE_PRIVATE);
		try{
			// 将字节流编码成base64的字符窜
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The object and everything it references must be serializable. Otherwise writeObject
			// throws an IOException, which is logged, and the previously stored value stays.
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(solution);
			// Base64 turns the binary stream into text, since SharedPreferences stores strings
			// rather than raw bytes.
			String personBase64 = new String(Base64.encode(baos.toByteArray()));
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(SOLUTION_NAME,personBase64);
			editor.commit();
		} catch(IOException e){
			e.printStackTrace();
		}
	}

	//获取本地保持的实体
	public static SolutionResult getSolutionObject(Context context){
		SolutionResult solution = null;
		try{
			SharedPreferences mSharedPreferences = context.getSharedPreferences("base64", Context.MODE_PRIVATE);
			// With nothing saved, the empty default holds no serialized stream, so reading fails.
			// As with any exception here, the method then returns null.
			String personBase64 = mSharedPreferences.getString(SOLUTION_NAME, "");
			// 读取字节
			byte[] base64 = Base64.decode(personBase64.getBytes());
			// 封装到字节流
			ByteArrayInputStream bais = new ByteArrayInputStream(base64);
			ObjectInputStream ois = new ObjectInputStream(bais);
			// 再次封装
			solution = (SolutionResult) ois.readObject();
		} catch(Exception e){
			e.printStackTrace();
		}
		return solution;
	}


	/**
	 * Uses the same encoding as saveSolutionObject, but under VIDEO_NAME in the same "base64"
	 * file, so the two cached objects do not overwrite each other.
	 */
	public static void saveVideoObject(Context context,VideoResult video){
		SharedPreferences mSharedPreferences = context.getSharedPreferences("base64",Context.MODE_PRIVATE);
		try{
			// 将字节流编码成base64的字符窜
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(video);
			String personBase64 = new String(Base64.encode(baos.toByteArray()));
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(VIDEO_NAME,personBase64);
			editor.commit();
		} catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when nothing is stored or when decoding, deserialization or the cast fails.
	 */
	public static VideoResult getVideoObject(Context context){
		VideoResult video = null;
		try{
			SharedPreferences mSharedPreferences = context.getSharedPreferences("base64", Context.MODE_PRIVATE);
			String personBase64 = mSharedPreferences.getString(VIDEO_NAME, "");
			// 读取字节
			byte[] base64 = Base64.decode(personBase64.getBytes());
			// 封装到字节流
			ByteArrayInputStream bais = new ByteArrayInputStream(base64);
			ObjectInputStream ois = new ObjectInputStream(bais);
			// 再次封装
			video = (VideoResult) ois.readObject();
		} catch(Exception e){
			e.printStackTrace();
		}
		return video;
	}

	/**
	 * The time is kept as the caller's string without parsing, and reads back as empty until set.
	 */
	public static void setLastUpdateTime(String updateTime,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("last_update_time",updateTime);
		editor.commit();
	}
	public static String getLastUpdateTime(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("last_update_time","");
	}
	/**
	 * Passing null here throws when putBoolean unboxes the parameter.
	 */
	public static void setStayLoginState(Boolean stayLoginState,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("keep_login_state",stayLoginState);
		editor.commit();
	}
	/**
	 * Returns false, boxed, until a value is stored.
	 */
	public static Boolean getStayLoginState(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getBoolean("keep_login_state",false);
	}

	public static void setEmailAddress(String email,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("email_address",email);
		editor.commit();
	}
	public static String getEmailAddress(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("email_address","");
	}

	public static void setPassword(String password,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("user_password",password);
		editor.commit();
	}
	public static String getPassword(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("user_password","");
	}

	/**
	 * loginState is a separate key from keep_login_state, so each flag must be written on its own.
	 */
	public static void setLoginState(Boolean loginState,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("loginState",loginState);
		editor.commit();
	}
	public static Boolean getLoginState(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getBoolean("loginState",false);
	}

	/**
	 * Passing null to a string setter removes the key, so the matching getter returns the empty
	 * default again.
	 */
	public static void setToken(String token,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("token",token);
		editor.commit();
	}
	public static String getToken(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("token","");
	}

	public static void setAccountId(String accountId,Context context) {
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("accountid",accountId);
		editor.commit();
	}
	public static String getAccountId(Context context){
		SharedPreferences sp = context.getSharedPreferences("serviceit", Context.MODE_PRIVATE);
		return sp.getString("accountid","");
	}


}
