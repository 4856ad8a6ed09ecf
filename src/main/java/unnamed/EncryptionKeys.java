/*
 * Serializable pair of an initialization vector and a key string, filled from JSON by Gson; getSk
 * and setSk read and write secretKey.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EncryptionKeys implements Serializable {
    private String iv;
    @SerializedName("secretKey")
    private String secretKey;

    public String getIv() {
        return iv;
    }

    public String getSk() {
        return secretKey;
    }

    public void setIv(String initVector) {
        this.iv = initVector;
    }

    public void setSk(String secretKey) {
        this.secretKey = secretKey;
    }
}
