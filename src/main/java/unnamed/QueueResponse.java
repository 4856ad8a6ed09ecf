/*
 * Serializable response that holds a status string and queue details (the expected waiting time
 * and the position of the call), with plain getters and setters.
 */
package unnamed;

import java.io.Serializable;

public class QueueResponse implements Serializable {

  /**
   * status
   */
  private String status;

  /**
   * data
   */
  private QueueInfo data;

  public QueueInfo getData () {
    return this.data;
  }

  public String getStatus () {
    return this.status;
  }

  public void setData (QueueInfo data) {
    this.data = data;
  }

  public void setStatus (String status) {
    this.status = status;
  }

  /**
   * <pre>
   * desc   : DATA
   * </pre>
   */
  public static class QueueInfo implements Serializable {

    /**
     * expectedWaitingTime
     */
    private Double expectedWaitingTime;

    /**
     * positionOfCall
     */
    private Integer positionOfCall;

    /**
     * The field is a boxed Double, so this returns null when no value was set; check for null
     * before unboxing to double.
     */
    public Double getExpectedWaitingTime () {
      return this.expectedWaitingTime;
    }

    /**
     * The field is a boxed Integer and may be null, so unboxing it without a check can throw
     * NullPointerException.
     */
    public Integer getPositionOfCall () {
      return this.positionOfCall;
    }

    public void setExpectedWaitingTime (Double expectedWaitingTime) {
      this.expectedWaitingTime = expectedWaitingTime;
    }

    public void setPositionOfCall (Integer positionOfCall) {
      this.positionOfCall = positionOfCall;
    }
  }
}
