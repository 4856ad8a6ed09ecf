package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Objects;

public final class ArgumentChecks {


  public static void checkArgument (boolean cond , @Nullable  Object errmsg) {
    if (!cond) {
      throw new IllegalArgumentException(String.valueOf(errmsg));
    }
  }

  public static void checkArgumentFormat (boolean cond , @NonNull  String errmsg , Object... args) {
    if (!cond) {
      throw new IllegalArgumentException(String.format(errmsg , args));
    }
  }

  @NonNull
  public static <T extends Collection<?>> T checkNotEmpty (T reference , @Nullable Object errmsg) {
    checkNotNull(reference , errmsg);
    checkArgument(!reference.isEmpty() , errmsg);
    return reference;
  }


  @NonNull
  public static String checkNotEmptyString (String reference , @Nullable Object errmsg) {
    checkNotNull(reference , errmsg);
    checkArgument(!TextUtils.isEmpty(reference) , errmsg);
    return reference;
  }

  public static <T> T requireNonNull (T obj) {
    return Objects.requireNonNull(obj);
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param reference an object reference
   * @param errmsg    错误消息
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   *                              如果为空则抛出错误提示。
   */
  public static <T> T checkNotNull (T reference , @Nullable Object errmsg) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errmsg));
    }
    return reference;
  }


  /**
   * 如果字符串不为空，则检查字串
   *
   * @param reference 字串
   * @param errmsg    提示信息
   * @return 返回可空的字符串
   */
  @NonNull
  public static String checkNullOrNotEmpty (String reference , @Nullable Object errmsg) {
    //如果不为空，则检查。
    if (reference != null) {
      checkNotEmptyString(reference , errmsg);
    }
    return reference;
  }


}
