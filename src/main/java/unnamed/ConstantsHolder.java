/*
 * Shared constants: boxed integers one to four, boxed floats one to thirteen, four PointF objects,
 * a PointHelper and a ColorFilter. Interface fields are implicitly public static final, but PointF
 * is mutable, so a write to any of these points is seen by every user.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface ConstantsHolder {
   Integer INT_ONE = 1;
   Integer INT_TWO = 2;
   Integer INT_THREE = 3;
   Integer INT_FOUR = 4;

   static final PointF pointA = new PointF();
   static final PointF pointB = new PointF();
   static final PointF pointC = new PointF();
   static final PointF pointD = new PointF();
   static final PointHelper pointHelper = new PointHelper();

   static final Float FLOAT_ONE = 1.0F;
   static final Float FLOAT_TWO = 2.0F;
   static final Float FLOAT_THREE = 3.0F;
   static final Float FLOAT_FOUR = 4.0F;
   static final Float FLOAT_FIVE = 5.0F;
   static final Float FLOAT_SIX = 6.0F;
   static final Float FLOAT_SEVEN = 7.0F;
   static final Float FLOAT_EIGHT = 8.0F;
   static final Float FLOAT_NINE = 9.0F;
   static final Float FLOAT_TEN = 10.0F;
   static final Float FLOAT_ELEVEN = 11.0F;
   static final Float FLOAT_TWELVE = 12.0F;
   /**
    * Holds the same boxed object as FLOAT_TWELVE.
    */
   static final Float floatTwelveAlias = FLOAT_TWELVE;
   static final Float FLOAT_THIRTEEN = 13.0F;
   static final ColorFilter colorFilter = new ColorFilter();
}
