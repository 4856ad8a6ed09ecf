/*
 * Static setters that store a primary, extra or secondary config object into the matching field of
 * a given ConfigHolder, replacing any earlier value.
 */
package unnamed;

public final class ConfigFieldSetter {
    public static void assignPrimary(ConfigHolder holder, PrimaryConfig primary) {
        holder.primary = primary;
    }

    public static void assignExtra(ConfigHolder holder, ExtraConfig extra) {
        holder.extra = extra;
    }

    public static void assignSecondary(ConfigHolder holder, SecondaryConfig secondary) {
        holder.secondary = secondary;
    }
}
