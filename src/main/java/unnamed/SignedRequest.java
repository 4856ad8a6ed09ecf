package unnamed;

/**
 * The access authorization the requests carry (as JSON): the installation id and its token, the
 * time, a salt (time since the server time was synced), a nonce and the authorization computed
 * from them.
 */
public class SignedRequest {
    private String fid;
    private String ft;
    private long timestamp;
    private String salt;
    private String nonce;
    private String auth;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
