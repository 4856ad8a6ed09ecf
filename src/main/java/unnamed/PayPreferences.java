/*
 * Wraps the "pay_default" preferences, encrypting values on write and decrypting them on read. The
 * constructor runs init, which wipes that file once if it lacks the ENCRYPT marker. init also
 * wipes the "userdata" and "userid" files on every construction. The editor kept there serves all
 * later writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PayPreferences {
	public SharedPreferences preferences;

	public SharedPreferences.Editor editor;

	public PayPreferences(Context context) {
		init(context);
	}

	public final void init(Context context) {

		this.preferences = context.getSharedPreferences("pay_default",
				Context.MODE_PRIVATE);
		this.editor = this.preferences.edit();
		// Values stored before encryption was enabled are discarded once.
		boolean encryptModel = this.preferences.getBoolean("ENCRYPT", false);
		// The clear is committed before the marker is written, so the marker survives and later
		// instances skip this wipe.
		if (!encryptModel) {
			this.editor.clear();
			this.editor.commit();
			this.editor.putBoolean("ENCRYPT", true);
			this.editor.commit();
		}
		try {
			// Failures are only printed, so an error on one file does not stop the other clear or
			// the construction.
			SharedPreferences.Editor userData = context
					.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
			userData.clear();
			userData.commit();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			SharedPreferences.Editor userIdEditor = context
					.getSharedPreferences("userid", Context.MODE_PRIVATE).edit();
			userIdEditor.clear();
			userIdEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void remove(String key) {
		editor.remove(key);
		editor.commit();
	}

	public void putString(Context context, String key,
			String value) {
		// If encryption or commit throws, the exception is printed and the caller sees no error.
		try {
			String encrypted = null;
			encrypted = ProgressDialogUtil.encrypt(value, context);;
			this.editor.putString(key, encrypted);
			this.editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getString(Context context, String key,
			String defaultValue) {
		String stored = preferences.getString(key, defaultValue);
		try {
			// Null or empty stored values, and decrypt results that are empty or throw, all give
			// back defaultValue.
			if (!TextUtils.isEmpty(stored)) {
				String decrypted = null;
				decrypted = ProgressDialogUtil.decrypt(stored, context);;
				if (TextUtils.isEmpty(decrypted)){
					return defaultValue; 
					}
				return decrypted;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

}
