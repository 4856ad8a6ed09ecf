package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class ProgressDialogUtil {
    public static Dialog progressDialog;

    public static String decrypt(String pwd, Context context) {
        String ret = "";
        try {
            if (!KeyStoreHelper.hasKeyEntry(context)) {
                return decryptLegacy(pwd, context);
            }
            SharedPreferences preferences = context.getSharedPreferences("keydata", Context.MODE_PRIVATE);
            int encrypt_type = preferences.getInt("encrypt_type", 1);
            // type 1 takes salt and IV from KeyStoreHelper, any other type the package-derived key
            if (1 != encrypt_type) {
                return decryptLegacy(pwd, context);
            }
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(KeyMaterial.password, hexToBytes(KeyStoreHelper.getInstance().getSalt(context)), 100, 256));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(hexToBytes(KeyStoreHelper.getInstance().getIv(context)));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(2, key, ivParameterSpec);
            ret = new String(cipher.doFinal(Base64Codec.decodeBase64(pwd)));
        } catch (Exception e) {
            KeyStoreHelper.migrateLegacyData(context);
            UssUtils.saveEncryptType(context, 2);
            e.printStackTrace();
        }
        return ret;
    }

    public static String toHex(byte[] data) {
        String hex = new BigInteger(1, data).toString(16);
        int maxLen = data.length * 2;
        int len = hex.length();
        if (len < maxLen) {
            String prefix = String.format("%0" + (maxLen - len) + "" , 0);
            return prefix + hex;
        }
        return hex;
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }


    /** The names the account SDK code also uses for showProgressDialog and dismissProgressDialog. */
    public static void show(Context context, int message) {
        showProgressDialog(context, message);
    }

    public static void showProgress(Context context, int message) {
        showProgressDialog(context, message);
    }

    public static void dismiss() {
        dismissProgressDialog();
    }

    public static void dismissDialog() {
        dismissProgressDialog();
    }

    public static void dismissProgress() {
        dismissProgressDialog();
    }

    public static void showProgressDialog(Context context, int message) {
        if (progressDialog == null) {
            Context dialog = context;
            progressDialog = new Dialog(context, UssUtils.getResourceId(dialog, "style", "CustomProgressDialog"));
        }
        progressDialog.setContentView(UssUtils.getResourceId(context, "layout", "com_lenovo_lsf_loading_dialog"));
        Window window = progressDialog.getWindow();

        try {
            window.setBackgroundDrawableResource(UssUtils.getResourceId(context, "color", "com_lenovo_lsf_transparent_color"));
            TextView msg = (TextView)window.findViewById(UssUtils.getResourceId(context, "", "loading_bar_msg"));
            msg.setText(message);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] hexToBytes(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String decryptLegacy(String pwd, Context context) {
        String ret = "";

        try {
            SecretKey key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(KeyMaterial.password, KeyMaterial.saltFor(context.getPackageName()), 100, 256));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(KeyMaterial.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(2, key, ivParameterSpec);
            ret = new String(cipher.doFinal(Base64Codec.decodeBase64(pwd)));
        } catch (Exception e) {
            KeyStoreHelper.migrateLegacyData(context);
            UssUtils.saveEncryptType(context, 2);
            e.printStackTrace();
        }

        return ret;
    }

    public static String encrypt(String pwd, Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!KeyStoreHelper.hasKeyEntry(context)) {
            return encryptLegacy(pwd, context);
        }

        SharedPreferences preferences = context.getSharedPreferences("keydata", Context.MODE_PRIVATE);
        int encrypt_type = preferences.getInt("encrypt_type", 1);

        if (1 != encrypt_type) {
            return encryptLegacy(pwd, context);
        }

        SecretKey key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(KeyMaterial.password, hexToBytes(KeyStoreHelper.getInstance().getSalt(context)), 100, 256));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(hexToBytes(KeyStoreHelper.getInstance().getIv(context)));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(1, key, ivParameterSpec);
        String ret = Base64Codec.encode(cipher.doFinal(pwd.getBytes()));

        return ret;
    }

    public static String encryptLegacy(String pwd, Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(KeyMaterial.password, KeyMaterial.saltFor(context.getPackageName()), 100, 256));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(KeyMaterial.iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(1, key, ivParameterSpec);
        UssUtils.saveEncryptType(context, 2);
        String ret = Base64Codec.encode(cipher.doFinal(pwd.getBytes()));

        return ret;
    }

    public static String encryptLegacyNoSave(String pwd, Context context) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(KeyMaterial.password, KeyMaterial.saltFor(context.getPackageName()), 100, 256));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(KeyMaterial.iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(1, key, ivParameterSpec);
        String ret = Base64Codec.encode(cipher.doFinal(pwd.getBytes()));

        return ret;
    }
}
