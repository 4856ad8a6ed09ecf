/*
 * Holds x and y float arrays for a time window from startTime to endTime, along with a count and
 * an enabled flag. The arrays are stored and returned by reference, so changes made by callers
 * show up here.
 */
package unnamed;

public class WaveformData {
   public float[] xValues;
   public float[] yValues;
   public final boolean enabled;
   public final long startTime;
   public final long endTime;
   public final int count;

   /**
    * The parameter order differs from the field order: startTime comes before count and enabled,
    * and endTime comes last. Callers must pass them in that order.
    */
   public WaveformData(float[] xValues, float[] yValues, long startTime, int count, boolean enabled, long endTime) {
      this.xValues = xValues;
      this.yValues = yValues;
      this.startTime = startTime;
      this.count = count;
      this.enabled = enabled;
      this.endTime = endTime;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public float[] getXValues() {
      return this.xValues;
   }

   public float[] getYValues() {
      return this.yValues;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
