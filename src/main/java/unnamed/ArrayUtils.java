package unnamed;

/** Static utilities relating to {@link Object} arrays. */
public final class ArrayUtils {
  /**
   * Returns the specified {@code array} if no element is null, otherwise a {@link
   * NullPointerException} is thrown. The returned array can be safely cast to {@code T[]}.
   */
  public static Object[] checkAll(Object... array ) {
    return checkAll(array, array.length);
  }

  /**
   * Only the first size elements are checked. A size above array.length throws
   * ArrayIndexOutOfBoundsException.
   */
  public static Object[] checkAll(Object[] array, int size) {
    for (int i = 0; i < size; i++) {
      requireNonNullAt(array[i], i);
    }
    return array;
  }

  public static Object requireNonNullAt(Object object, int index) {
    if (object == null) {
      // The message names the position, e.g. "at index 2".
      throw new NullPointerException("at index " + index);
    }
    return object;
  }

  public static <T> T[] newArray(T[] reference, int length) {
    return ArrayPlatform.newArray(reference, length);
  }

  /**
   * Copies {@code length} elements of {@code source}, starting at {@code from}, into
   * {@code arrayOfType}, or into a new array of its type when it is too small. When it is larger,
   * the element after the copied ones is set to null.
   */
  public static <T> T[] copyRange(Object[] source, int from, int length, T[] arrayOfType) {
    // Throws when from..from+length does not fit inside source.
    IndexChecks.checkPositionIndexes(from, from + length, source.length);
    if (arrayOfType.length < length) {
      arrayOfType = newArray(arrayOfType, length);
    } else if (arrayOfType.length > length) {
      // Marks the end, as Collection.toArray(T[]) does. For example, length 2 into an array of 5
      // nulls index 2 and leaves indices 3 and 4 untouched.
      arrayOfType[length] = null;
    }
    System.arraycopy(source, from, arrayOfType, 0, length);
    return arrayOfType;
  }
}
