/*
 * Holds plain int constants and int arrays, with no logic. The 99 int constants range from 0 to 35
 * and repeat values, so two names with equal values cannot be told apart at runtime. Every one of
 * the fifteen arrays lists its entries in ascending order, and several arrays share entries or
 * match each other exactly.
 */
package unnamed;

public abstract class ViewAttrs {
    /**
     * Like every int constant here, this is inlined by javac into readers, so changing it affects
     * only recompiled callers.
     */
    public static final int attr001 = 5;
    public static final int attr002 = 0;
    public static final int attr003 = 16;
    public static final int attr004 = 3;
    public static final int attr005 = 0;
    public static final int attr006 = 1;
    public static final int attr007 = 4;
    public static final int attr008 = 6;
    public static final int attr009 = 8;
    public static final int attr010 = 23;
    public static final int attr011 = 5;
    public static final int attr012 = 4;
    public static final int attr013 = 24;
    public static final int attr014 = 2;
    public static final int attr015 = 3;
    public static final int attr016 = 2;
    public static final int attr017 = 7;
    public static final int attr018 = 1;
    public static final int attr019 = 4;
    public static final int attr020 = 4;
    /**
     * final fixes only the array reference; its elements can still be written, and every reader
     * sees the same shared array.
     */
    public static final int[] styleableArray01 = new int[]{16843534, 2130969554};
    public static final int attr021 = 6;
    public static final int attr022 = 30;
    public static final int attr023 = 2;
    public static final int attr024 = 2;
    public static final int attr025 = 0;
    public static final int attr026 = 14;
    public static final int attr027 = 19;
    public static final int attr028 = 2;
    public static final int attr029 = 33;
    public static final int attr030 = 2;
    public static final int attr031 = 0;
    public static final int attr032 = 10;
    public static final int attr033 = 5;
    public static final int attr034 = 18;
    public static final int attr035 = 22;
    public static final int attr036 = 34;
    public static final int attr037 = 8;
    public static final int attr038 = 1;
    public static final int attr039 = 0;
    public static final int attr040 = 7;
    public static final int attr041 = 21;
    public static final int attr042 = 32;
    public static final int attr043 = 4;
    public static final int attr044 = 2;
    public static final int attr045 = 8;
    public static final int attr046 = 28;
    public static final int attr047 = 7;
    public static final int attr048 = 0;
    public static final int attr049 = 6;
    public static final int attr050 = 3;
    public static final int attr051 = 31;
    public static final int attr052 = 9;
    public static final int attr053 = 5;
    public static final int attr054 = 8;
    public static final int attr055 = 2;
    public static final int attr056 = 13;
    public static final int attr057 = 10;
    public static final int attr058 = 1;
    public static final int attr059 = 11;
    public static final int attr060 = 6;
    public static final int attr061 = 3;
    public static final int attr062 = 2;
    public static final int attr063 = 35;
    public static final int attr064 = 2;
    public static final int attr065 = 20;
    public static final int attr066 = 3;
    public static final int attr067 = 4;
    public static final int attr068 = 1;
    public static final int attr069 = 0;
    public static final int attr070 = 11;
    public static final int attr071 = 3;
    public static final int attr072 = 9;
    public static final int attr073 = 1;
    public static final int attr074 = 0;
    public static final int attr075 = 3;
    public static final int attr076 = 7;
    public static final int attr077 = 26;
    public static final int attr078 = 4;
    public static final int attr079 = 1;
    public static final int attr080 = 3;
    public static final int attr081 = 29;
    public static final int attr082 = 2;
    public static final int attr083 = 5;
    public static final int attr084 = 0;
    public static final int attr085 = 12;
    public static final int attr086 = 25;
    public static final int attr087 = 1;
    public static final int attr088 = 15;
    public static final int attr089 = 3;
    public static final int attr090 = 1;
    public static final int attr091 = 6;
    public static final int attr092 = 17;
    public static final int attr093 = 9;
    public static final int attr094 = 27;
    public static final int attr095 = 1;
    public static final int attr096 = 0;
    public static final int attr097 = 5;
    public static final int attr098 = 9;
    public static final int attr099 = 3;
    /**
     * Six entries, all of which also appear in the same relative order in styleableArray14 and
     * styleableArray15, which add four more.
     */
    public static final int[] styleableArray02 = new int[]{
            16843247, 16843248, 16843249, 2130968956, 2130969647, 2130969648
    };
    /**
     * Twelve entries: six consecutive values followed by six larger ones.
     */
    public static final int[] styleableArray03 = new int[]{
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968949, 2130968950,
            2130968951, 2130968955, 2130969427, 2130969498
    };
    /**
     * A single entry, equal to the last entry of styleableArray05.
     */
    public static final int[] styleableArray04 = new int[]{
            2130969821
    };
    /**
     * Five entries: the four of styleableArray06 in the same order, then the sole entry of
     * styleableArray04.
     */
    public static final int[] styleableArray05 = new int[]{
            16842930, 16843256, 2130969012, 2130969013, 2130969821
    };
    /**
     * Four entries, a prefix of styleableArray05. Each literal builds its own array, so editing
     * one leaves the other unchanged.
     */
    public static final int[] styleableArray06 = new int[]{
            16842930, 16843256, 2130969012, 2130969013
    };
    /**
     * Thirty-six entries, the longest array here, so its positions run from 0 to 35, the same span
     * as the int constants above.
     */
    public static final int[] styleableArray07 = new int[]{
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
            16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968626, 2130968628,
            2130968941, 2130968944, 2130968998, 2130969000, 2130969109, 2130969136, 2130969141, 2130969164,
            2130969195, 2130969206, 2130969440, 2130969468, 2130969553, 2130969571, 2130969591, 2130969646,
            2130969768, 2130969835
    };
    /**
     * Holds the same four values as styleableArray09 but is a separate object, so the two differ
     * under == and an edit to one leaves the other alone.
     */
    public static final int[] styleableArray08 = new int[]{
            16842994, 16843049, 16843050, 2130968627
    };
    /**
     * Same values as styleableArray08, so Arrays.equals on the pair is true although the
     * references differ.
     */
    public static final int[] styleableArray09 = new int[]{
            16842994, 16843049, 16843050, 2130968627
    };
    /**
     * Three entries, none shared with any other array in this class.
     */
    public static final int[] styleableArray10 = new int[]{
            16843239, 2130969157, 2130969441
    };
    /**
     * Four entries: two consecutive values, then two larger ones.
     */
    public static final int[] styleableArray11 = new int[]{
            16843039, 16843040, 2130969360, 2130969365
    };
    /**
     * Seventeen entries, including a run of ten consecutive values in the middle.
     */
    public static final int[] styleableArray12 = new int[]{
            2130968747, 2130968952, 2130968986, 2130968991, 2130969500, 2130969501, 2130969502,
            2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969551,
            2130969652, 2130969653
    };
    /**
     * Seven entries; its first value also opens styleableArray08 and styleableArray09 and appears
     * in styleableArray07.
     */
    public static final int[] styleableArray13 = new int[]{
            16842994, 16843062, 2130968621, 2130969370, 2130969550, 2130969579, 2130969817
    };
    /**
     * Ten entries, identical in value and order to styleableArray15 but a distinct object.
     */
    public static final int[] styleableArray14 = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968956, 2130969647, 2130969648, 2130969656,
            2130969657
    };
    /**
     * Ten entries, matching styleableArray14 value for value.
     */
    public static final int[] styleableArray15 = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968956, 2130969647, 2130969648, 2130969656,
            2130969657
    };
}
