/*
 * Gives an oy2 implementation value semantics based only on getMillis(): equality, hashing and
 * ordering all compare that single long, and the conversions wrap it in a new kf0 or if2. toString
 * builds "PT...S" text and shows a fractional part only when the value is not a whole number of
 * seconds.
 */
package unnamed;

import org.joda.convert.ToString;

public abstract class AbstractDuration
  implements oy2
{
  /**
   * Any oy2 with the same millis counts as equal, whatever its concrete class.
   */
  public boolean equals(Object instant)
  {
    if (this == instant) {
      return true;
    }

    if (!(instant instanceof oy2)) {
      return false;
    }

    oy2 other = (oy2)instant;
    return getMillis() == other.getMillis();
  }

  public int hashCode()
  {
    long millis = getMillis();
    // XORs the high 32 bits into the low 32, so values equal under equals always hash alike.
    return (int)(millis ^ millis >>> 32);
  }
  
  public kf0 toDuration() {
		return new kf0(getMillis());
  }
  @ToString
  public String toString() {
		long millis = getMillis();
		StringBuffer buf = new StringBuffer();
		// Zeros are padded in after the prefix: at index 2 up to 6 characters, or at index 3 up to
		// 7 for negatives, so enough characters remain to split off the last three.
		if (millis < 0) {
			buf.append("PT");
			ss0.f(buf, millis);
			while (buf.length() < 7) {
				buf.insert(3, "0");
			}
		} else {
			buf.append("PT");
			ss0.f(buf, millis);
			while (buf.length() < 6) {
				buf.insert(2, "0");
			}
		}
		// Division truncates toward zero: 1500 gives 1000, so a dot goes before the last three
		// characters; -2000 gives -2000, so those three are cut off.
		if (millis / 1000L * 1000L == millis) {
			buf.setLength(buf.length() - 3);
		} else {
			buf.insert(buf.length() - 3, ".");
		}
		return buf.append('S').toString();
  }   
  
  public int compareTo(oy2 other)
  {
    // Compares with < and > rather than subtracting, because the difference of two longs can
    // overflow.
    long thisMillis = getMillis();
    long otherMillis = other.getMillis();
    if (thisMillis < otherMillis) {
      return -1;
    }
    if (thisMillis > otherMillis) {
      return 1;
    }
    return 0;
  }
  
  public if2 toPeriod()
  {
    return new if2(getMillis());
  }
  
  
  
  /**Check the result of comparing two objects is equal to zero*/ 
  public boolean isEqual(oy2 duration) {
	// A null argument is compared as kf0.ZERO instead of throwing.
	int result = compareTo(duration == null ? kf0.ZERO : duration);
	return result == 0;
	}
  
  /** Check the result of comparing two objects is greater than 0*/ 
  public boolean isLongerThan(oy2 duration) {
	int result = compareTo(duration == null ? kf0.ZERO : duration);
	return result > 0;
	}
  
  
  /** Check the result of comparing two objects is less than 0*/ 
  public boolean isShorterThan(oy2 duration) {
	int result = compareTo(duration == null ? kf0.ZERO : duration);
	return result < 0;
	}
}
