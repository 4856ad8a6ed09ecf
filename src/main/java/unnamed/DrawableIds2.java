package unnamed;

public final class DrawableIds2 {
  public static final int black_background=2131230961;
  public static final int gray_radius;
  public static final int no_banner;
  public static final int white_radius;

  static {
    gray_radius = 2131231100;
    no_banner = 2131231605;
    white_radius = 2131231738;
  }
}
