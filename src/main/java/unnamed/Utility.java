/*
 * Gathers static helpers for images, digests, phone numbers and account lookup. dialingCode and
 * countryName are mutable static fields shared by every caller, and removeDialingCode reads the
 * current dialingCode, so setDialingCode must run first for a different prefix length to apply.
 * hasAccount and getAccountType consult the same two provider packages, and hasAccount ends by
 * querying AccountManager with the type getAccountType picks.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class Utility {
	public static int dpToPx(Context context, float dp) { 
		final float scale = context.getResources().getDisplayMetrics().density; 
		// Adding 0.5 before truncating rounds to nearest for positive values: 10dp at density 2.75
		// is 27.5, plus 0.5 gives 28.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Reads imageID.jpg from a hidden folder under the app's files directory. Returns null when
	 * the context, directory or file is missing; decodeFile itself yields null for undecodable
	 * data.
	 */
	public static Bitmap loadCachedImage(Context context, String imageID) {
		if (context == null)
			return null;

		File file = context.getFilesDir();
		if (null == file) {
			return null;
		}

		File productCache = new File(file.getPath() + "/.lenovo/"+ imageID + ".jpg");
		if (!productCache.exists())
			return null;
		Bitmap fileBitmap = BitmapFactory.decodeFile(file.getPath() + "/.lenovo/"+ imageID + ".jpg");
		return fileBitmap;
	}
	
	public static String dialingCode = "+86";
	public static String countryName = "中国";
	
	public static String getDialingCode() {
		return dialingCode;
	}
	
	/**
	 * Returns 16 hex characters: the 32-character lowercase hex MD5 of the UTF-8 bytes, each byte
	 * zero-padded to two digits, cut to characters 8 through 23. Returns null if the digest is
	 * unavailable; a null string throws.
	 */
	public static String md5Short(String string) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			AccountSdkLogger.logDebug("Utility", e.getMessage());
		}
		if (digest == null)
			return null;
		byte[] array = null;
		try {
			digest.update(string.getBytes("UTF-8"));
			array = digest.digest();
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < array.length; ++i) {
			if ((array[i] & 0xFF) < 0x10)
				sb.append("0");
			sb.append(Long.toString(array[i] & 0xFF, 16));
		}

		return sb.toString().substring(8, 24);
	}
	
	public static String getCertificateHash(byte[] cert) {
		try {
			X509Certificate x509Certificate = (X509Certificate) CertificateFactory
					.getInstance("X.509").generateCertificate(
							new ByteArrayInputStream(cert));
			// The key's text form is searched for "modulus: " up to the next newline, then for
			// "modulus=" up to the next comma; a match is used only past position 0.
			String publicKey = x509Certificate.getPublicKey().toString();
			// falls back to the whole key text when no modulus is found
			String modulus = publicKey;
			int idx = publicKey.indexOf("modulus: ");
			if (idx > 0) {
				int endIxd = publicKey.indexOf("\n",
						publicKey.indexOf("modulus:"));
				modulus = publicKey.substring(idx + "modulus: ".length(),
						endIxd);
			} else {
				idx = publicKey.indexOf("modulus=");
				if (idx > 0) {
					int endIxd = publicKey.indexOf(",",
							publicKey.indexOf("modulus="));
					modulus = publicKey.substring(idx + "modulus=".length(),
							endIxd);
				}
			}
			return md5Short(modulus);
		} catch (CertificateException e) {
			AccountSdkLogger.logDebug("Utility", e.getMessage());
		}
		return null;
	}
	
	/**
	 * Writes the bitmap as PNG into imageID.jpg in the folder loadCachedImage reads, replacing any
	 * existing file. Does nothing for a null bitmap or context, and I/O failures are swallowed, so
	 * the caller gets no indication of success.
	 */
	public static void saveBitmapToCache(Context context, Bitmap bt,
			String imageID) {
		if (bt == null || context == null)
			return;
		
		File file = context.getFilesDir();
		if (null == file) {
			return;
		}
		File folder = new File(file.getPath()+"/.lenovo/");
		File imageFile = new File(file.getPath()+"/.lenovo/", imageID+".jpg");
		OutputStream stream = null;
		try {
				if (!folder.exists()) folder.mkdirs();
			if (imageFile.exists())imageFile.delete();
			imageFile.createNewFile();
			stream = new FileOutputStream(imageFile);
			bt.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}

    /**
     * Returns false when running inside the user package itself. If that package is installed and
     * enabled, provider info decides: none means true; checkSignatures with hashes means false,
     * and without hashes goes straight to the AccountManager lookup; otherwise accountAvailable is
     * returned. If it is missing or disabled, the second package is tried the same way, but it
     * must exist, be enabled and lack the listed version prefixes. Any exception gives false.
     */
    public static boolean hasAccount(Context context) {
        try {
            if ("com.lenovo.lsf.user".equals(context.getPackageName())) {
                return false;
            }
            PackageInfo pi = null;
            PackageManager pm = context.getPackageManager();
            // set when the user app defers directly to the account manager
            boolean skipLsfCheck = false;
            try {
                pi = pm.getPackageInfo("com.lenovo.lsf.user", PackageManager.GET_SIGNATURES);
                if (pi != null && pi.applicationInfo.enabled) {
                    AccountInfoProvider.Info accountInfo = AccountInfoProvider.getAccountInfo(context);
                    if (accountInfo != null) {
                        if (accountInfo.checkSignatures) {
                            String[] signatureHashs = SignatureUtils.getSignatureHashes(context);
                            if (signatureHashs != null && signatureHashs.length > 0)
                                return false;
                            skipLsfCheck = true;
                        } else {
                            return accountInfo.accountAvailable;
                        }
                    } else {
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (!skipLsfCheck) {
                try {
                    pi = pm
                            .getPackageInfo("com.lenovo.lsf",
                                    PackageManager.GET_SIGNATURES);
                    if (pi == null || !pi.applicationInfo.enabled)
                        return false;
                    if (pi.versionName.startsWith("V3.5.") || pi.versionName.startsWith("V4.0.0.")||pi.versionName.startsWith("V4.0.5."))
                        return false;
                    AccountInfoProvider.Info accountInfo = AccountInfoProvider.getAccountInfo(context);
                    if (accountInfo == null) {
                        return true;
                    } else if (accountInfo.checkSignatures) {
                        String[] signatureHashs = SignatureUtils.getSignatureHashes(context);
                        if (signatureHashs != null && signatureHashs.length > 0)
                            return false;
                    } else {
                        return accountInfo.accountAvailable;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            // Reached only when signature checking found no hashes; true only if AccountManager
            // holds at least one account of the chosen type.
            try {
                Account[] accounts = AccountManager.get(context)
                        .getAccountsByType(getAccountType(context));
                if (accounts != null && accounts.length > 0) {
                    return true;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return false;
    }


	/**
	 * Opens the URL and decodes the stream, closing it afterwards; any exception, including a
	 * malformed path, returns null.
	 */
	public static Bitmap downloadBitmap(String path) {
		try { 
		URL url = new URL(path); 
		InputStream in = url.openStream();
		try {
		Bitmap bitmap = BitmapFactory.decodeStream(in); 
		return bitmap;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		} catch (Exception ex) { 
		return null;
		} 
	}
	
	public static String getCountryName() {
		return countryName;
	}
	
	/**
	 * Picks the second account type only when the user package is absent or disabled and the
	 * second package is installed and enabled; every other case gets the user account type.
	 */
	public static String getAccountType(Context context) {
		if ("com.lenovo.lsf.user".equals(context.getPackageName())) {
			return "com.lenovo.lsf.user.account";
		}
        if (isLsfUserInstalled(context)) {
            return "com.lenovo.lsf.user.account";
        } else {
            if (isLsfInstalled(context)) {
                return "com.lenovo.lsf.account";
            }
        }
		return "com.lenovo.lsf.user.account";
	}
	
	/**
	 * Maps login provider names to numeric codes case-sensitively; unknown names give 0 and null
	 * throws.
	 */
	public static int getLoginTypeCode(String loginType) {
		if (loginType.equals("google"))
			return 5;
		else if (loginType.equals("facebook"))
			return 6;
		else if (loginType.equals("sina"))
			return 3;
		else if (loginType.equals("qqsns"))
			return 4;
		return 0;
	}
	
	/**
	 * An id containing "@" gets type 2; anything else, including null, gets type 1.
	 */
	public static int getLoginIdType(String loginId) {
		if (loginId != null && loginId.contains("@")) {
			return 2;
		}
		return 1;
	}
	
	public static boolean isLsfUserInstalled(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.lenovo.lsf.user",
					PackageManager.GET_SIGNATURES);
			if (pi != null && pi.applicationInfo.enabled)
				return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}
	
	public static boolean isLsfInstalled(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.lenovo.lsf",
					PackageManager.GET_SIGNATURES);
			if (pi != null && pi.applicationInfo.enabled)
				return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}

	/**
	 * Null, empty, or a name starting with "USS" in any case returns true; otherwise the result is
	 * false, including for names under three characters.
	 */
	public static boolean isUssAccount(String name){
		if(TextUtils.isEmpty(name))
			return true;
		if(name.regionMatches(true, 0, "USS", 0, 3))
			return true;
		return false;
	}
	
	public static void setDialingCode(String dialingCode) {
		Utility.dialingCode = dialingCode;
	}

	
	public static void setCountryName(String country) {
		Utility.countryName = country;
	}
	
	/**
	 * Applies only to values without "@" that are at least 5 characters long and contain "+"
	 * anywhere. It drops as many leading characters as dialingCode has, so with "+86", "+861234"
	 * becomes "1234". A null phone throws.
	 */
	public static String removeDialingCode(String phone) {
		if (!phone.contains("@")) {
			if (phone.length() >= 5 && phone.contains("+")) {
				phone = phone.substring(dialingCode.length());
			}
		}

		return phone;
	}
}
