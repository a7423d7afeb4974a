/*
 * Fixed settings, each with a code, an enabled flag and a persistent flag. VALUES lists them so
 * that each entry's position equals its code, 0 to 4.
 */
package app.ordering;

public final class Setting {


    public final int code;
    public final boolean enabled;
    public final boolean persistent;


    public static final Setting DEFAULT = new Setting(0, true, false);
    public static final Setting TERTIARY;
    public static final Setting QUATERNARY;
    public static final Setting QUINARY;


    public static final Setting[] VALUES;

    static {
        // Reachable only as VALUES[1]. It is the one persistent setting, while TERTIARY is the one
        // disabled.
        Setting secondary = new Setting(1, true, true);
        TERTIARY = new Setting(2, false, false);
        QUATERNARY = new Setting(3, true, false);
        QUINARY = new Setting(4, true, false);
        VALUES = new Setting[]{
                DEFAULT, secondary, TERTIARY, QUATERNARY, QUINARY
        };
    }


    public Setting(int code, boolean enabled, boolean persistent) {
        super();
        this.code = code;
        this.enabled = enabled;
        this.persistent = persistent;
    }

}
