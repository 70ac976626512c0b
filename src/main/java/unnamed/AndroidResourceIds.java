/*
 * Holds a flat table of shared numeric constants: 267 int constants followed by 67 int arrays,
 * with no methods and no state beyond these static fields. The ints are small values from 0 to
 * 108, and many of them repeat under different names. Because they are compile-time constants,
 * they are copied into any class that reads them. Every value in the arrays is a larger
 * hexadecimal number whose top byte is either 0x01 or 0x7f, and the arrays are built once when the
 * class is first initialized. No call order matters here, because readers only fetch fields by
 * name.
 */
package unnamed;

/**
 * The class is abstract and declares no constructor or methods, so it cannot be instantiated
 * directly, and every member is static and read through the class name, for example
 * AndroidResourceIds.RES_ID_002. Being abstract does not prevent subclassing, and a subclass would
 * inherit these fields unchanged.
 */
public abstract class AndroidResourceIds {

  //Integer
  public static final int RES_ID_001 = 1;
  /**
   * Each int here is a static final field set from a literal, which makes it a compile-time
   * constant: javac copies the value, here 42, straight into any class that reads it. A changed
   * value therefore reaches callers only when they are recompiled too, and a stale build keeps the
   * old number without any error.
   */
  public static final int RES_ID_002 = 42;
  /**
   * The numeric suffix of a name says nothing about the size of its value: RES_ID_003 is 56, while
   * RES_ID_002 is 42 and RES_ID_004 is 5.
   */
  public static final int RES_ID_003 = 56;
  public static final int RES_ID_004 = 5;
  public static final int RES_ID_005 = 18;
  public static final int RES_ID_006 = 13;
  /**
   * RES_ID_007 repeats the value 56 of RES_ID_003, and RES_ID_089 is 56 as well. A switch cannot
   * have a separate case for each of these names, because two case labels with the same constant
   * value fail to compile.
   */
  public static final int RES_ID_007 = 56;
  public static final int RES_ID_008 = 92;
  public static final int RES_ID_009 = 6;
  public static final int RES_ID_010 = 22;
  public static final int RES_ID_011 = 90;
  public static final int RES_ID_012 = 71;
  public static final int RES_ID_013 = 49;
  public static final int RES_ID_014 = 44;
  public static final int RES_ID_015 = 26;
  public static final int RES_ID_016 = 95;
  public static final int RES_ID_017 = 21;
  public static final int RES_ID_018 = 9;
  /**
   * Only eight constants reach 100 or more, with the values 100, 101, 102, 103, 104, 106, 107 and
   * 108, so most values lie below 100 and 105 does not occur at all.
   */
  public static final int RES_ID_019 = 106;
  public static final int RES_ID_020 = 81;
  public static final int RES_ID_021 = 87;
  public static final int RES_ID_022 = 36;
  public static final int RES_ID_023 = 63;
  public static final int RES_ID_024 = 53;
  public static final int RES_ID_025 = 101;
  public static final int RES_ID_026 = 64;
  public static final int RES_ID_027 = 84;
  /**
   * RES_ID_028 and RES_ID_020 are both 81, and comparisons between these constants compare numbers
   * only, so RES_ID_028 == RES_ID_020 is true.
   */
  public static final int RES_ID_028 = 81;
  public static final int RES_ID_029 = 41;
  /**
   * The value 1 appears under many names, starting with RES_ID_001 and RES_ID_030. A map keyed by
   * value would keep only one name per number.
   */
  public static final int RES_ID_030 = 1;
  public static final int RES_ID_031 = 7;
  public static final int RES_ID_032 = 69;
  public static final int RES_ID_033 = 21;
  public static final int RES_ID_034 = 39;
  public static final int RES_ID_035 = 15;
  public static final int RES_ID_036 = 19;
  public static final int RES_ID_037 = 89;
  public static final int RES_ID_038 = 4;
  public static final int RES_ID_039 = 6;
  public static final int RES_ID_040 = 5;
  public static final int RES_ID_041 = 80;
  public static final int RES_ID_042 = 5;
  public static final int RES_ID_043 = 55;
  /**
   * RES_ID_044 is the first constant equal to 0, and 0 recurs later, for example in RES_ID_105 and
   * RES_ID_127. Since 0 is an assigned value and also the default of an uninitialized int field,
   * it cannot double as a marker for an absent or unset constant.
   */
  public static final int RES_ID_044 = 0;
  public static final int RES_ID_045 = 70;
  public static final int RES_ID_046 = 12;
  public static final int RES_ID_047 = 1;
  public static final int RES_ID_048 = 19;
  public static final int RES_ID_049 = 80;
  public static final int RES_ID_050 = 77;
  public static final int RES_ID_051 = 6;
  public static final int RES_ID_052 = 67;
  public static final int RES_ID_053 = 28;
  public static final int RES_ID_054 = 76;
  public static final int RES_ID_055 = 54;
  public static final int RES_ID_056 = 4;
  public static final int RES_ID_057 = 54;
  public static final int RES_ID_058 = 59;
  public static final int RES_ID_059 = 89;
  public static final int RES_ID_060 = 82;
  public static final int RES_ID_061 = 22;
  public static final int RES_ID_062 = 51;
  public static final int RES_ID_063 = 79;
  public static final int RES_ID_064 = 85;
  public static final int RES_ID_065 = 5;
  public static final int RES_ID_066 = 26;
  public static final int RES_ID_067 = 58;
  public static final int RES_ID_068 = 73;
  public static final int RES_ID_069 = 96;
  public static final int RES_ID_070 = 99;
  public static final int RES_ID_071 = 7;
  public static final int RES_ID_072 = 14;
  public static final int RES_ID_073 = 4;
  public static final int RES_ID_074 = 2;
  public static final int RES_ID_075 = 40;
  public static final int RES_ID_076 = 4;
  public static final int RES_ID_077 = 3;
  public static final int RES_ID_078 = 8;
  public static final int RES_ID_079 = 58;
  public static final int RES_ID_080 = 49;
  public static final int RES_ID_081 = 62;
  public static final int RES_ID_082 = 10;
  public static final int RES_ID_083 = 74;
  public static final int RES_ID_084 = 7;
  public static final int RES_ID_085 = 52;
  public static final int RES_ID_086 = 83;
  public static final int RES_ID_087 = 3;
  public static final int RES_ID_088 = 24;
  public static final int RES_ID_089 = 56;
  public static final int RES_ID_090 = 74;
  public static final int RES_ID_091 = 97;
  public static final int RES_ID_092 = 37;
  public static final int RES_ID_093 = 29;
  public static final int RES_ID_094 = 61;
  public static final int RES_ID_095 = 72;
  public static final int RES_ID_096 = 9;
  public static final int RES_ID_097 = 3;
  public static final int RES_ID_098 = 4;
  public static final int RES_ID_099 = 10;
  public static final int RES_ID_100 = 37;
  public static final int RES_ID_101 = 86;
  public static final int RES_ID_102 = 48;
  public static final int RES_ID_103 = 36;
  public static final int RES_ID_104 = 77;
  public static final int RES_ID_105 = 0;
  public static final int RES_ID_106 = 75;
  public static final int RES_ID_107 = 8;
  public static final int RES_ID_108 = 68;
  public static final int RES_ID_109 = 6;
  public static final int RES_ID_110 = 63;
  public static final int RES_ID_111 = 35;
  public static final int RES_ID_112 = 9;
  public static final int RES_ID_113 = 83;
  public static final int RES_ID_114 = 27;
  public static final int RES_ID_115 = 43;
  public static final int RES_ID_116 = 78;
  public static final int RES_ID_117 = 1;
  public static final int RES_ID_118 = 2;
  public static final int RES_ID_119 = 19;
  public static final int RES_ID_120 = 62;
  public static final int RES_ID_121 = 39;
  public static final int RES_ID_122 = 28;
  public static final int RES_ID_123 = 29;
  public static final int RES_ID_124 = 43;
  public static final int RES_ID_125 = 40;
  public static final int RES_ID_126 = 86;
  public static final int RES_ID_127 = 0;
  public static final int RES_ID_128 = 23;
  public static final int RES_ID_129 = 27;
  public static final int RES_ID_130 = 57;
  public static final int RES_ID_131 = 20;
  public static final int RES_ID_132 = 71;
  public static final int RES_ID_133 = 34;
  public static final int RES_ID_134 = 42;
  public static final int RES_ID_135 = 4;
  public static final int RES_ID_136 = 17;
  public static final int RES_ID_137 = 82;
  public static final int RES_ID_138 = 31;
  public static final int RES_ID_139 = 2;
  public static final int RES_ID_140 = 3;
  public static final int RES_ID_141 = 3;
  public static final int RES_ID_142 = 70;
  public static final int RES_ID_143 = 102;
  public static final int RES_ID_144 = 30;
  public static final int RES_ID_145 = 10;
  /**
   * RES_ID_146 holds 108, the largest value in this block. With the smallest at 0, every constant
   * fits in a Java byte without wrapping.
   */
  public static final int RES_ID_146 = 108;
  public static final int RES_ID_147 = 57;
  public static final int RES_ID_148 = 91;
  public static final int RES_ID_149 = 0;
  public static final int RES_ID_150 = 11;
  public static final int RES_ID_151 = 53;
  public static final int RES_ID_152 = 32;
  public static final int RES_ID_153 = 23;
  public static final int RES_ID_154 = 58;
  public static final int RES_ID_155 = 59;
  public static final int RES_ID_156 = 3;
  public static final int RES_ID_157 = 103;
  public static final int RES_ID_158 = 1;
  public static final int RES_ID_159 = 8;
  public static final int RES_ID_160 = 59;
  public static final int RES_ID_161 = 34;
  public static final int RES_ID_162 = 2;
  public static final int RES_ID_163 = 18;
  public static final int RES_ID_164 = 13;
  public static final int RES_ID_165 = 85;
  public static final int RES_ID_166 = 30;
  public static final int RES_ID_167 = 25;
  public static final int RES_ID_168 = 75;
  public static final int RES_ID_169 = 0;
  public static final int RES_ID_170 = 88;
  public static final int RES_ID_171 = 33;
  public static final int RES_ID_172 = 29;
  public static final int RES_ID_173 = 72;
  public static final int RES_ID_174 = 60;
  public static final int RES_ID_175 = 3;
  public static final int RES_ID_176 = 3;
  public static final int RES_ID_177 = 76;
  public static final int RES_ID_178 = 16;
  public static final int RES_ID_179 = 2;
  public static final int RES_ID_180 = 31;
  public static final int RES_ID_181 = 88;
  public static final int RES_ID_182 = 26;
  public static final int RES_ID_183 = 22;
  public static final int RES_ID_184 = 60;
  public static final int RES_ID_185 = 38;
  public static final int RES_ID_186 = 7;
  public static final int RES_ID_187 = 73;
  public static final int RES_ID_188 = 20;
  public static final int RES_ID_189 = 78;
  public static final int RES_ID_190 = 98;
  public static final int RES_ID_191 = 17;
  public static final int RES_ID_192 = 33;
  public static final int RES_ID_193 = 20;
  public static final int RES_ID_194 = 1;
  public static final int RES_ID_195 = 33;
  public static final int RES_ID_196 = 35;
  public static final int RES_ID_197 = 2;
  public static final int RES_ID_198 = 87;
  public static final int RES_ID_199 = 64;
  public static final int RES_ID_200 = 5;
  public static final int RES_ID_201 = 66;
  public static final int RES_ID_202 = 4;
  public static final int RES_ID_203 = 65;
  public static final int RES_ID_204 = 0;
  public static final int RES_ID_205 = 8;
  public static final int RES_ID_206 = 8;
  public static final int RES_ID_207 = 62;
  public static final int RES_ID_208 = 0;
  public static final int RES_ID_209 = 54;
  public static final int RES_ID_210 = 68;
  public static final int RES_ID_211 = 84;
  public static final int RES_ID_212 = 44;
  public static final int RES_ID_213 = 23;
  public static final int RES_ID_214 = 104;
  public static final int RES_ID_215 = 25;
  public static final int RES_ID_216 = 12;
  public static final int RES_ID_217 = 4;
  public static final int RES_ID_218 = 66;
  public static final int RES_ID_219 = 93;
  public static final int RES_ID_220 = 41;
  public static final int RES_ID_221 = 45;
  public static final int RES_ID_222 = 32;
  public static final int RES_ID_223 = 0;
  public static final int RES_ID_224 = 1;
  public static final int RES_ID_225 = 60;
  public static final int RES_ID_226 = 50;
  public static final int RES_ID_227 = 7;
  public static final int RES_ID_228 = 14;
  public static final int RES_ID_229 = 24;
  public static final int RES_ID_230 = 69;
  public static final int RES_ID_231 = 24;
  public static final int RES_ID_232 = 94;
  public static final int RES_ID_233 = 15;
  public static final int RES_ID_234 = 1;
  public static final int RES_ID_235 = 52;
  public static final int RES_ID_236 = 0;
  public static final int RES_ID_237 = 48;
  public static final int RES_ID_238 = 65;
  public static final int RES_ID_239 = 5;
  public static final int RES_ID_240 = 55;
  public static final int RES_ID_241 = 55;
  public static final int RES_ID_242 = 25;
  public static final int RES_ID_243 = 2;
  public static final int RES_ID_244 = 61;
  public static final int RES_ID_245 = 13;
  public static final int RES_ID_246 = 79;
  public static final int RES_ID_247 = 47;
  public static final int RES_ID_248 = 45;
  public static final int RES_ID_249 = 57;
  public static final int RES_ID_250 = 1;
  public static final int RES_ID_251 = 67;
  public static final int RES_ID_252 = 38;
  public static final int RES_ID_253 = 21;
  public static final int RES_ID_254 = 28;
  public static final int RES_ID_255 = 47;
  public static final int RES_ID_256 = 50;
  public static final int RES_ID_257 = 18;
  public static final int RES_ID_258 = 16;
  public static final int RES_ID_259 = 61;
  public static final int RES_ID_260 = 46;
  public static final int RES_ID_261 = 16;
  public static final int RES_ID_262 = 27;
  public static final int RES_ID_263 = 107;
  /**
   * RES_ID_264 is exactly 100, the lowest of the eight values at or above 100.
   */
  public static final int RES_ID_264 = 100;
  public static final int RES_ID_265 = 11;
  public static final int RES_ID_266 = 6;
  /**
   * RES_ID_267 closes the block with 46, the same value as RES_ID_260. A constant appended after
   * it needs only a fresh name, because duplicate values are already common here.
   */
  public static final int RES_ID_267 = 46;

  //Arrays
  public static final int[] RES_ARRAY_01 = new int[]{0x7f04004f,0x7f040056,0x7f040057,0x7f040132,0x7f040133,0x7f040134,0x7f040135,0x7f040136,0x7f040137,0x7f040161,0x7f04017d,0x7f04017f,0x7f0401a1,0x7f04021d,0x7f040225,0x7f04022b,0x7f04022c,0x7f040230,0x7f04023e,0x7f040257,0x7f0402ce,0x7f040350,0x7f040398,0x7f0403ac,0x7f0403ad,0x7f040425,0x7f040429,0x7f0404a8,0x7f0404b6};
  /**
   * From here each field is an int array. Unlike the ints above, these arrays are not compile-time
   * constants: each is created during static initialization of this class, and every reader sees
   * that one object. final fixes only the reference, so a write to an element through any reader
   * is seen by all the others. RES_ARRAY_02 holds a single value, which is also the first entry of
   * RES_ARRAY_36.
   */
  public static final int[] RES_ARRAY_02 = new int[]{0x010100b3};
  public static final int[] RES_ARRAY_03 = new int[]{0x0101013f};
  /**
   * RES_ARRAY_04 shares five of its six values with RES_ARRAY_01 and adds 0x7f0400df, which
   * RES_ARRAY_01 lacks. The shared values sit at different positions, for example 0x7f04021d is at
   * index 3 here but at index 13 in RES_ARRAY_01.
   */
  public static final int[] RES_ARRAY_04 = new int[]{0x7f04004f,0x7f040056,0x7f0400df,0x7f04021d,0x7f040429,0x7f0404b6};
  public static final int[] RES_ARRAY_05 = new int[]{0x7f0401c0,0x7f040244};
  /**
   * Values rise strictly from first to last, with the single 0x01-prefixed entry ahead of all the
   * 0x7f-prefixed ones. RES_ARRAY_12, RES_ARRAY_13 and RES_ARRAY_53 follow the same ascending
   * pattern. In any of them, inserting a value shifts the index of every entry after it.
   */
  public static final int[] RES_ARRAY_06 = new int[]{0x010100f2,0x7f040097,0x7f04009a,0x7f0402c3,0x7f0402c4,0x7f04034c,0x7f0403ed,0x7f0403f5};
  /**
   * RES_ARRAY_07 has the same six values in the same order as RES_ARRAY_56, yet the two fields are
   * separate objects. RES_ARRAY_07 == RES_ARRAY_56 is false while java.util.Arrays.equals on them
   * is true, and changing one leaves the other as it was.
   */
  public static final int[] RES_ARRAY_07 = new int[]{0x0101011c,0x01010194,0x01010195,0x01010196,0x0101030c,0x0101030d};
  /**
   * 0x01010199 is the last value of RES_ARRAY_08, the first of RES_ARRAY_09 and the only value of
   * RES_ARRAY_57, so it sits at index 1, 0 and 0 respectively.
   */
  public static final int[] RES_ARRAY_08 = new int[]{0x010100d0,0x01010199};
  public static final int[] RES_ARRAY_09 = new int[]{0x01010199,0x01010449,0x0101044a,0x0101044b};
  public static final int[] RES_ARRAY_10 = new int[]{0x01010119,0x7f040407,0x7f0404a5,0x7f0404a6};
  public static final int[] RES_ARRAY_11 = new int[]{0x01010142,0x7f04049f,0x7f0404a0,0x7f0404a1};
  public static final int[] RES_ARRAY_12 = new int[]{0x01010034,0x0101016d,0x0101016e,0x0101016f,0x01010170,0x01010392,0x01010393};
  public static final int[] RES_ARRAY_13 = new int[]{0x01010034,0x7f040048,0x7f040049,0x7f04004a,0x7f04004b,0x7f04004c,0x7f04018b,0x7f04018c,0x7f04018d,0x7f04018e,0x7f040190,0x7f040191,0x7f040192,0x7f040193,0x7f0401a5,0x7f0401e3,0x7f040207,0x7f040210,0x7f040274,0x7f0402bc,0x7f04045b,0x7f04048c};
  public static final int[] RES_ARRAY_14 = new int[]{0x01010057,0x010100ae,0x7f040000,0x7f040001,0x7f040002,0x7f040003,0x7f040004,0x7f040005,0x7f040006,0x7f040007,0x7f040008,0x7f040009,0x7f04000a,0x7f04000b,0x7f04000c,0x7f04000e,0x7f04000f,0x7f040010,0x7f040011,0x7f040012,0x7f040013,0x7f040014,0x7f040015,0x7f040016,0x7f040017,0x7f040018,0x7f040019,0x7f04001a,0x7f04001b,0x7f04001c,0x7f04001d,0x7f04001e,0x7f04001f,0x7f040020,0x7f040027,0x7f04002e,0x7f04002f,0x7f040030,0x7f040031,0x7f040045,0x7f04007c,0x7f04008f,0x7f040090,0x7f040091,0x7f040092,0x7f040093,0x7f04009c,0x7f04009d,0x7f0400af,0x7f0400ba,0x7f0400ec,0x7f0400ed,0x7f0400ee,0x7f0400f0,0x7f0400f1,0x7f0400f2,0x7f0400f3,0x7f04010c,0x7f04010e,0x7f040124,0x7f040142,0x7f040174,0x7f040179,0x7f04017a,0x7f040181,0x7f040186,0x7f040198,0x7f040199,0x7f04019d,0x7f04019e,0x7f0401a0,0x7f04022b,0x7f04023c,0x7f0402bf,0x7f0402c0,0x7f0402c1,0x7f0402c2,0x7f0402c5,0x7f0402c6,0x7f0402c7,0x7f0402c8,0x7f0402c9,0x7f0402ca,0x7f0402cb,0x7f0402cc,0x7f0402cd,0x7f04036d,0x7f04036e,0x7f04036f,0x7f040397,0x7f040399,0x7f0403b1,0x7f0403b3,0x7f0403b4,0x7f0403b5,0x7f0403cb,0x7f0403d0,0x7f0403d2,0x7f0403d3,0x7f040400,0x7f040401,0x7f040436,0x7f040472,0x7f040474,0x7f040475,0x7f040476,0x7f040478,0x7f040479,0x7f04047a,0x7f04047b,0x7f040481,0x7f040482,0x7f0404b9,0x7f0404ba,0x7f0404bc,0x7f0404bd,0x7f0404e1,0x7f0404ec,0x7f0404ed,0x7f0404ee,0x7f0404ef,0x7f0404f0,0x7f0404f1,0x7f0404f2,0x7f0404f3,0x7f0404f4,0x7f0404f5};
  /**
   * RES_ARRAY_15 holds one value, so index 0 is its only valid position and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] RES_ARRAY_15 = new int[]{0x7f040035};
  public static final int[] RES_ARRAY_16 = new int[]{0x010101a5,0x0101031f,0x01010647,0x7f040036,0x7f04026f};
  public static final int[] RES_ARRAY_17 = new int[]{0x01010107,0x7f040094,0x7f04009e,0x7f04009f};
  public static final int[] RES_ARRAY_18 = new int[]{0x010100c4,0x010100d0,0x010100dc,0x010100f4,0x010100f5,0x010100f7,0x010100f8,0x010100f9,0x010100fa,0x0101011f,0x01010120,0x0101013f,0x01010140,0x0101031f,0x01010320,0x01010321,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103b5,0x010103b6,0x010103fa,0x01010440,0x7f04003c,0x7f04006c,0x7f04006d,0x7f04006e,0x7f0400aa,0x7f04012e,0x7f04018a,0x7f0401f3,0x7f0401f4,0x7f0401f5,0x7f0401f6,0x7f0401f7,0x7f0401f8,0x7f0401f9,0x7f0401fa,0x7f0401fb,0x7f0401fc,0x7f0401fd,0x7f0401fe,0x7f0401ff,0x7f040201,0x7f040202,0x7f040203,0x7f040204,0x7f040205,0x7f04027f,0x7f040280,0x7f040281,0x7f040282,0x7f040283,0x7f040284,0x7f040285,0x7f040286,0x7f040287,0x7f040288,0x7f040289,0x7f04028a,0x7f04028b,0x7f04028c,0x7f04028d,0x7f04028e,0x7f04028f,0x7f040290,0x7f040291,0x7f040292,0x7f040293,0x7f040294,0x7f040295,0x7f040296,0x7f040297,0x7f040298,0x7f040299,0x7f04029a,0x7f04029b,0x7f04029c,0x7f04029d,0x7f04029e,0x7f04029f,0x7f0402a0,0x7f0402a1,0x7f0402a2,0x7f0402a3,0x7f0402a4,0x7f0402a5,0x7f0402a6,0x7f0402a7,0x7f0402a8,0x7f0402aa,0x7f0402ab,0x7f0402ac,0x7f0402ad,0x7f0402ae,0x7f0402af,0x7f0402b0,0x7f0402b1,0x7f040346,0x7f040347,0x7f040375,0x7f04038f,0x7f0404d1,0x7f0404d3,0x7f0404e3};
  public static final int[] RES_ARRAY_19 = new int[]{0x010100c4,0x010100d5,0x010100d6,0x010100d7,0x010100d8,0x010100d9,0x010100dc,0x0101011f,0x01010120,0x0101013f,0x01010140,0x010103b3,0x010103b4,0x01010440,0x7f04006c,0x7f04006d,0x7f04006e,0x7f0400aa,0x7f04012b,0x7f04012e,0x7f0401f3,0x7f0401f4,0x7f0401f5,0x7f0401f6,0x7f0401f7,0x7f0401f8,0x7f0401f9,0x7f0401fa,0x7f0401fb,0x7f0401fc,0x7f0401fd,0x7f0401fe,0x7f0401ff,0x7f040201,0x7f040202,0x7f040203,0x7f040204,0x7f040205,0x7f040277,0x7f04027f,0x7f040280,0x7f040281,0x7f040282,0x7f040283,0x7f040284,0x7f040285,0x7f040286,0x7f040287,0x7f040288,0x7f040289,0x7f04028a,0x7f04028b,0x7f04028c,0x7f04028d,0x7f04028e,0x7f04028f,0x7f040290,0x7f040291,0x7f040292,0x7f040293,0x7f040294,0x7f040295,0x7f040296,0x7f040297,0x7f040298,0x7f040299,0x7f04029a,0x7f04029b,0x7f04029c,0x7f04029d,0x7f04029e,0x7f04029f,0x7f0402a0,0x7f0402a1,0x7f0402a2,0x7f0402a3,0x7f0402a4,0x7f0402a5,0x7f0402a6,0x7f0402a7,0x7f0402a8,0x7f0402aa,0x7f0402ab,0x7f0402ac,0x7f0402ad,0x7f0402ae,0x7f0402af,0x7f0402b0,0x7f0402b1,0x7f0402b4};
  public static final int[] RES_ARRAY_20 = new int[]{0x7f040130,0x7f040395};
  /**
   * RES_ARRAY_21 repeats RES_ARRAY_18 with three extra values, 0x010101b5 and 0x010101b6 after
   * 0x01010140 and 0x7f040171 after 0x7f04012e, and it drops RES_ARRAY_18's final 0x7f0404e3.
   * Indices therefore match only up to 12: index 13 is 0x0101031f in RES_ARRAY_18 but 0x010101b5
   * here.
   */
  public static final int[] RES_ARRAY_21 = new int[]{0x010100c4,0x010100d0,0x010100dc,0x010100f4,0x010100f5,0x010100f7,0x010100f8,0x010100f9,0x010100fa,0x0101011f,0x01010120,0x0101013f,0x01010140,0x010101b5,0x010101b6,0x0101031f,0x01010320,0x01010321,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103b5,0x010103b6,0x010103fa,0x01010440,0x7f04003c,0x7f04006c,0x7f04006d,0x7f04006e,0x7f0400aa,0x7f04012e,0x7f040171,0x7f04018a,0x7f0401f3,0x7f0401f4,0x7f0401f5,0x7f0401f6,0x7f0401f7,0x7f0401f8,0x7f0401f9,0x7f0401fa,0x7f0401fb,0x7f0401fc,0x7f0401fd,0x7f0401fe,0x7f0401ff,0x7f040201,0x7f040202,0x7f040203,0x7f040204,0x7f040205,0x7f04027f,0x7f040280,0x7f040281,0x7f040282,0x7f040283,0x7f040284,0x7f040285,0x7f040286,0x7f040287,0x7f040288,0x7f040289,0x7f04028a,0x7f04028b,0x7f04028c,0x7f04028d,0x7f04028e,0x7f04028f,0x7f040290,0x7f040291,0x7f040292,0x7f040293,0x7f040294,0x7f040295,0x7f040296,0x7f040297,0x7f040298,0x7f040299,0x7f04029a,0x7f04029b,0x7f04029c,0x7f04029d,0x7f04029e,0x7f04029f,0x7f0402a0,0x7f0402a1,0x7f0402a2,0x7f0402a3,0x7f0402a4,0x7f0402a5,0x7f0402a6,0x7f0402a7,0x7f0402a8,0x7f0402aa,0x7f0402ab,0x7f0402ac,0x7f0402ad,0x7f0402ae,0x7f0402af,0x7f0402b0,0x7f0402b1,0x7f040346,0x7f040347,0x7f040375,0x7f04038f,0x7f0404d1,0x7f0404d3};
  public static final int[] RES_ARRAY_22 = new int[]{0x7f040043,0x7f04015b,0x7f04015c,0x7f04015d,0x7f04015e,0x7f04015f,0x7f040160,0x7f040162,0x7f040163};
  public static final int[] RES_ARRAY_23 = new int[]{0x7f040041,0x7f040042,0x7f04006b,0x7f0400eb,0x7f04018f,0x7f040217,0x7f0403ff,0x7f04048f};
  public static final int[] RES_ARRAY_24 = new int[]{0x7f040208,0x7f040209,0x7f04020a,0x7f04020b,0x7f04020c,0x7f04020d,0x7f04020e};
  public static final int[] RES_ARRAY_25 = new int[]{0x01010532,0x01010533,0x0101053f,0x0101056f,0x01010570,0x7f040206,0x7f04020f,0x7f040210,0x7f040211,0x7f0404d8};
  public static final int[] RES_ARRAY_26 = new int[]{0x0101019d,0x0101019e,0x010101a1,0x010101a2,0x010101a3,0x010101a4,0x01010201,0x0101020b,0x01010510,0x01010511,0x01010512,0x01010513};
  public static final int[] RES_ARRAY_27 = new int[]{0x010101a5,0x01010514};
  public static final int[] RES_ARRAY_28 = new int[]{0x7f040038,0x7f04008e,0x7f040140,0x7f040156,0x7f040363,0x7f0403be,0x7f0403bf,0x7f0403c2,0x7f0404e5};
  /**
   * Entries 1 through 11 of RES_ARRAY_29, from 0x01010320 to 0x01010440, make up the whole of
   * RES_ARRAY_62, so position k in RES_ARRAY_62 matches position k + 1 here.
   */
  public static final int[] RES_ARRAY_29 = new int[]{0x0101031f,0x01010320,0x01010321,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103fa,0x01010440,0x7f04015a,0x7f040216,0x7f040346,0x7f040348,0x7f0404d1,0x7f0404d3};
  /**
   * RES_ARRAY_30 and RES_ARRAY_32 each hold 20 values and agree on the first 16. They differ only
   * at the tail: this one ends with 0x7f0404e7 through 0x7f0404ea, while RES_ARRAY_32 ends with
   * 0x7f0404e6 through 0x7f0404e9, so index 16 is 0x7f0404e7 here but 0x7f0404e6 there.
   */
  public static final int[] RES_ARRAY_30 = new int[]{0x0101031f,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103fa,0x01010440,0x7f04015a,0x7f040216,0x7f040346,0x7f040348,0x7f0404d1,0x7f0404d3,0x7f0404e7,0x7f0404e8,0x7f0404e9,0x7f0404ea};
  public static final int[] RES_ARRAY_31 = new int[]{0x7f04015a,0x7f04018a,0x7f040216,0x7f04026c,0x7f040348,0x7f040375,0x7f040377,0x7f040378,0x7f040379,0x7f04037a,0x7f0403f9,0x7f0404d1};
  public static final int[] RES_ARRAY_32 = new int[]{0x0101031f,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103fa,0x01010440,0x7f04015a,0x7f040216,0x7f040346,0x7f040348,0x7f0404d1,0x7f0404d3,0x7f0404e6,0x7f0404e7,0x7f0404e8,0x7f0404e9};
  public static final int[] RES_ARRAY_33 = new int[]{0x7f040216,0x7f040348,0x7f040349,0x7f04034a,0x7f04035a,0x7f04035c,0x7f04035d,0x7f0404d5,0x7f0404d6,0x7f0404d7};
  public static final int[] RES_ARRAY_34 = new int[]{0x010100c4,0x010100f4,0x010100f5,0x010100f7,0x010100f8,0x010100f9,0x010100fa,0x010103b5,0x010103b6,0x7f04006c,0x7f04006d,0x7f04006e,0x7f0400aa,0x7f04012e,0x7f04027f,0x7f040280,0x7f040281,0x7f040282,0x7f040283,0x7f040284,0x7f040285,0x7f040286,0x7f040287,0x7f040288,0x7f040289,0x7f04028a,0x7f04028b,0x7f04028c,0x7f04028d,0x7f04028e,0x7f04028f,0x7f040290,0x7f040291,0x7f040292,0x7f040293,0x7f040294,0x7f040295,0x7f040296,0x7f040297,0x7f040298,0x7f040299,0x7f04029a,0x7f04029b,0x7f04029c,0x7f04029d,0x7f04029f,0x7f0402a0,0x7f0402a1,0x7f0402a2,0x7f0402a3,0x7f0402a4,0x7f0402a5,0x7f0402a6,0x7f0402a7,0x7f0402a8,0x7f0402aa,0x7f0402ab,0x7f0402ac,0x7f0402ad,0x7f0402ae,0x7f0402af,0x7f0402b0,0x7f0402b1,0x7f040310,0x7f040315,0x7f04031b,0x7f04031f};
  public static final int[] RES_ARRAY_35 = new int[]{0x010100af,0x010100c4,0x01010126,0x01010127,0x01010128,0x7f04017f,0x7f040184,0x7f040316,0x7f0403e8};
  public static final int[] RES_ARRAY_36 = new int[]{0x010100b3,0x010100f4,0x010100f5,0x01010181};
  public static final int[] RES_ARRAY_37 = new int[]{0x010102ac,0x010102ad};
  /**
   * RES_ARRAY_38 shares five values with RES_ARRAY_39, but its last entry 0x010101e0 does not
   * occur there, because RES_ARRAY_39 goes from 0x010101df straight to 0x010101e1.
   */
  public static final int[] RES_ARRAY_38 = new int[]{0x0101000e,0x010100d0,0x01010194,0x010101de,0x010101df,0x010101e0};
  public static final int[] RES_ARRAY_39 = new int[]{0x01010002,0x0101000e,0x010100d0,0x01010106,0x01010194,0x010101de,0x010101df,0x010101e1,0x010101e2,0x010101e3,0x010101e4,0x010101e5,0x0101026f,0x7f04000d,0x7f040021,0x7f040023,0x7f040037,0x7f040131,0x7f040237,0x7f040238,0x7f040358,0x7f0403e6,0x7f0404bf};
  public static final int[] RES_ARRAY_40 = new int[]{0x010100ae,0x0101012c,0x0101012d,0x0101012e,0x0101012f,0x01010130,0x01010131,0x7f0403a9,0x7f04041f};
  public static final int[] RES_ARRAY_41 = new int[]{0x7f040320,0x7f040321,0x7f040322,0x7f040323,0x7f040324,0x7f040325};
  public static final int[] RES_ARRAY_42 = new int[]{0x7f04003c,0x7f04018a,0x7f040345,0x7f040347,0x7f040375,0x7f0404d1};
  public static final int[] RES_ARRAY_43 = new int[]{0x7f04035b,0x7f04035e};
  public static final int[] RES_ARRAY_44 = new int[]{0x7f04003f,0x7f040157,0x7f040277,0x7f040326,0x7f040346,0x7f0403ea};
  public static final int[] RES_ARRAY_45 = new int[]{0x7f040168,0x7f040278};
  public static final int[] RES_ARRAY_46 = new int[]{0x7f040458,0x7f040459,0x7f04045a};
  public static final int[] RES_ARRAY_47 = new int[]{0x7f0400d3,0x7f040457};
  public static final int[] RES_ARRAY_48 = new int[]{0x7f040187,0x7f040188,0x7f040189,0x7f0402bb,0x7f04030c,0x7f040314,0x7f04034b,0x7f040354,0x7f04035f,0x7f0404c1,0x7f0404c2,0x7f0404c3};
  public static final int[] RES_ARRAY_49 = new int[]{0x01010176,0x010102c9,0x7f040362};
  public static final int[] RES_ARRAY_50 = new int[]{0x7f040411};
  public static final int[] RES_ARRAY_51 = new int[]{0x010100dc,0x0101031f,0x7f04029e,0x7f040346,0x7f0404e3};
  public static final int[] RES_ARRAY_52 = new int[]{0x7f040364,0x7f04036b};
  /**
   * RES_ARRAY_53 starts with 0x01010034, as do RES_ARRAY_12 and RES_ARRAY_13, so that value sits
   * at index 0 in all three.
   */
  public static final int[] RES_ARRAY_53 = new int[]{0x01010034,0x010100da,0x0101011f,0x0101014f,0x01010150,0x01010220,0x01010264,0x7f04003a,0x7f04003b,0x7f040047,0x7f04004e,0x7f040058,0x7f0400d8,0x7f040129,0x7f04016a,0x7f040219,0x7f04021c,0x7f040224,0x7f040239,0x7f040276,0x7f0403ae,0x7f0403af,0x7f0403c8,0x7f0403c9,0x7f0403ca,0x7f040424,0x7f04042d,0x7f0404db,0x7f0404e4};
  public static final int[] RES_ARRAY_54 = new int[]{0x010100b2,0x01010176,0x0101017b,0x01010262,0x7f040398};
  public static final int[] RES_ARRAY_55 = new int[]{0x010100d0,0x7f04012f};
  public static final int[] RES_ARRAY_56 = new int[]{0x0101011c,0x01010194,0x01010195,0x01010196,0x0101030c,0x0101030d};
  public static final int[] RES_ARRAY_57 = new int[]{0x01010199};
  public static final int[] RES_ARRAY_58 = new int[]{0x7f04016c};
  public static final int[] RES_ARRAY_59 = new int[]{0x01010124,0x01010125,0x01010142,0x7f0403ec,0x7f040406,0x7f040432,0x7f040433,0x7f040437,0x7f040499,0x7f04049a,0x7f04049b,0x7f0404c4,0x7f0404ce,0x7f0404cf};
  /**
   * The last four values of RES_ARRAY_60, which are 0x7f040207, 0x7f040210, 0x7f04045b and
   * 0x7f04048c, also appear in RES_ARRAY_13. Each array holds its own copy, so changing a value in
   * one does not change the other.
   */
  public static final int[] RES_ARRAY_60 = new int[]{0x01010095,0x01010096,0x01010097,0x01010098,0x0101009a,0x0101009b,0x01010161,0x01010162,0x01010163,0x01010164,0x010103ac,0x01010585,0x7f040207,0x7f040210,0x7f04045b,0x7f04048c};
  public static final int[] RES_ARRAY_61 = new int[]{0x010100af,0x01010140,0x7f040095,0x7f0400e0,0x7f0400e1,0x7f040132,0x7f040133,0x7f040134,0x7f040135,0x7f040136,0x7f040137,0x7f0402ce,0x7f0402d0,0x7f04030e,0x7f040317,0x7f04034d,0x7f04034e,0x7f040398,0x7f040425,0x7f040427,0x7f040428,0x7f0404a8,0x7f0404ac,0x7f0404ad,0x7f0404ae,0x7f0404af,0x7f0404b0,0x7f0404b1,0x7f0404b3,0x7f0404b4};
  public static final int[] RES_ARRAY_62 = new int[]{0x01010320,0x01010321,0x01010322,0x01010323,0x01010324,0x01010325,0x01010326,0x01010327,0x01010328,0x010103fa,0x01010440};
  public static final int[] RES_ARRAY_63 = new int[]{0x010100d0,0x7f04004d,0x7f04012c,0x7f04012d,0x7f04019b,0x7f040278,0x7f040343,0x7f040375,0x7f040409,0x7f0404d0,0x7f0404d2};
  public static final int[] RES_ARRAY_64 = new int[]{0x7f04012f,0x7f0403b7,0x7f0403b8,0x7f0403b9,0x7f0403ba};
  /**
   * 0x01010000 is the smallest value held by any array here, and it opens RES_ARRAY_65 ahead of
   * the 0x7f-prefixed entries.
   */
  public static final int[] RES_ARRAY_65 = new int[]{0x01010000,0x010100da,0x7f040366,0x7f040369,0x7f04048e};
  public static final int[] RES_ARRAY_66 = new int[]{0x010100d4,0x7f040058,0x7f040059};
  /**
   * RES_ARRAY_67 ends the list with three ascending values. Its first value, 0x010100d0, also
   * opens RES_ARRAY_08, RES_ARRAY_55 and RES_ARRAY_63 and appears inside several other arrays.
   */
  public static final int[] RES_ARRAY_67 = new int[]{0x010100d0,0x010100f2,0x010100f3};
}
