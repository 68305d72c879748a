/*
 * Shared static int arrays, each listed in ascending order. shapeAttrs repeats two values from
 * motionAttrs and one from colorAttrs, and frameAttrs shares its first value with themeAttrs.
 */
package app.theme;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969306};
    public static final int[] motionAttrs = {2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
    public static final int[] colorAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969169, 2130969179, 2130969180, 2130969181, 2130970037};

    public static final int[] shapeAttrs = {2130969177, 2130969178, 2130969180};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] frameAttrs = {16843173, 16844052};
}
