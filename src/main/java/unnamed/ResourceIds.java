package unnamed;

/**
 * Holds 27 distinct int resource id constants and no logic. javac inlines static final int
 * constants into the classes that read them, so a changed value reaches callers only after they
 * are recompiled.
 */
public abstract class ResourceIds {
    /**
     * Name numbering follows no order of the values: resourceId07 holds the smallest value and
     * resourceId19 the largest.
     */
    public static final int resourceId01 = 2131558447;
    public static final int resourceId02 = 2131558514;
    public static final int resourceId03 = 2131558494;
    public static final int resourceId04 = 2131558504;
    public static final int resourceId05 = 2131558443;
    public static final int resourceId06 = 2131558493;
    public static final int resourceId07 = 2131558436;
    public static final int resourceId08 = 2131558437;
    public static final int resourceId09 = 2131558444;
    public static final int resourceId10 = 2131558518;
    public static final int resourceId11 = 2131558513;
    public static final int resourceId12 = 2131558509;
    public static final int resourceId13 = 2131558505;
    public static final int resourceId14 = 2131558512;
    public static final int resourceId15 = 2131558492;
    public static final int resourceId16 = 2131558490;
    public static final int resourceId17 = 2131558446;
    public static final int resourceId18 = 2131558448;
    public static final int resourceId19 = 2131558519;
    public static final int resourceId20 = 2131558442;
    public static final int resourceId21 = 2131558445;
    public static final int resourceId22 = 2131558489;
    public static final int resourceId23 = 2131558503;
    public static final int resourceId24 = 2131558441;
    public static final int resourceId25 = 2131558507;
    public static final int resourceId26 = 2131558488;
    public static final int resourceId27 = 2131558515;
}
