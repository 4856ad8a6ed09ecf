/*
 * Serializable holder for a status message and a second message string, tempUnaviMeg; both stay
 * null until set.
 */
package unnamed;

import java.io.Serializable;

public class StatusResult implements Serializable {
    private String statusMessage;
    private String tempUnaviMeg;

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public String getTempUnaviMeg() {
        return this.tempUnaviMeg;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTempUnaviMeg(String tempUnaviMeg) {
        this.tempUnaviMeg = tempUnaviMeg;
    }
}
