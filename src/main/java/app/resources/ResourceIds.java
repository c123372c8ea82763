/*
 * Holds fixed tables of integer attribute values, grouped into int arrays named ATTR_SET_n, plus
 * int constants that name positions inside some of those arrays. Each constant named
 * ATTR_SET_n_INDEX_k holds k and pairs by name with the array ATTR_SET_n, so
 * ATTR_SET_n[ATTR_SET_n_INDEX_k] reads one entry of that array. The same attribute value often
 * appears in several arrays at different positions, so an index constant is only meaningful with
 * the array of the same number. The class has no methods and no instance state; the arrays are
 * built once, when the class is initialized, and are then shared by every caller.
 */
package app.resources;

/**
 * Style attribute sets and the indices of the attributes within those sets.
 */
public abstract class ResourceIds {

  /**
   * ATTR_SET_11 has nine entries, and these nine constants cover positions 0 to 8. For example,
   * ATTR_SET_11[ATTR_SET_11_INDEX_3] reads 2130969017. All the index constants are static final
   * ints set from literals, so they are constant variables: the compiler copies their values into
   * the classes that use them, and reading one does not trigger initialization of this class. A
   * changed value therefore reaches other classes only when they are recompiled.
   */
  public static final int ATTR_SET_11_INDEX_0 = 0;
  public static final int ATTR_SET_11_INDEX_1 = 1;
  public static final int ATTR_SET_11_INDEX_2 = 2;
  public static final int ATTR_SET_11_INDEX_3 = 3;
  public static final int ATTR_SET_11_INDEX_4 = 4;
  public static final int ATTR_SET_11_INDEX_5 = 5;
  public static final int ATTR_SET_11_INDEX_6 = 6;
  public static final int ATTR_SET_11_INDEX_7 = 7;
  public static final int ATTR_SET_11_INDEX_8 = 8;
  /**
   * ATTR_SET_13 has exactly three entries, so these constants cover every position;
   * ATTR_SET_13_INDEX_2 reads the last entry, 2130969311. An index of 3 or more on this array
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_SET_13_INDEX_0 = 0;
  public static final int ATTR_SET_13_INDEX_1 = 1;
  public static final int ATTR_SET_13_INDEX_2 = 2;
  /**
   * ATTR_SET_24 has 24 entries, at positions 0 to 23. Constants follow for 0 through 21 and for
   * 23, but not for 22, whose entry is 2130969599. Code that needs that entry has to use a literal
   * index or search the array.
   */
  public static final int ATTR_SET_24_INDEX_0 = 0;
  public static final int ATTR_SET_24_INDEX_1 = 1;
  public static final int ATTR_SET_24_INDEX_2 = 2;
  public static final int ATTR_SET_24_INDEX_3 = 3;
  public static final int ATTR_SET_24_INDEX_4 = 4;
  public static final int ATTR_SET_24_INDEX_5 = 5;
  public static final int ATTR_SET_24_INDEX_6 = 6;
  public static final int ATTR_SET_24_INDEX_7 = 7;
  public static final int ATTR_SET_24_INDEX_8 = 8;
  public static final int ATTR_SET_24_INDEX_9 = 9;
  public static final int ATTR_SET_24_INDEX_10 = 10;
  public static final int ATTR_SET_24_INDEX_11 = 11;
  public static final int ATTR_SET_24_INDEX_12 = 12;
  public static final int ATTR_SET_24_INDEX_13 = 13;
  public static final int ATTR_SET_24_INDEX_14 = 14;
  public static final int ATTR_SET_24_INDEX_15 = 15;
  public static final int ATTR_SET_24_INDEX_16 = 16;
  public static final int ATTR_SET_24_INDEX_17 = 17;
  public static final int ATTR_SET_24_INDEX_18 = 18;
  public static final int ATTR_SET_24_INDEX_19 = 19;
  public static final int ATTR_SET_24_INDEX_20 = 20;
  public static final int ATTR_SET_24_INDEX_21 = 21;
  /**
   * Position 23 is the last one in ATTR_SET_24, so this constant equals ATTR_SET_24.length - 1 and
   * reads 2130969603.
   */
  public static final int ATTR_SET_24_INDEX_23 = 23;
  /**
   * ATTR_SET_28 holds eleven entries, but only position 0 has a constant here; it reads
   * 2130968756.
   */
  public static final int ATTR_SET_28_INDEX_0 = 0;
  /**
   * ATTR_SET_30 has 42 entries. The constants run from 0 to 37 and then 39 to 41, so position 38,
   * which holds 2130969599, has none. Position 37 holds 2130969591.
   */
  public static final int ATTR_SET_30_INDEX_0 = 0;
  public static final int ATTR_SET_30_INDEX_1 = 1;
  public static final int ATTR_SET_30_INDEX_2 = 2;
  public static final int ATTR_SET_30_INDEX_3 = 3;
  public static final int ATTR_SET_30_INDEX_4 = 4;
  public static final int ATTR_SET_30_INDEX_5 = 5;
  public static final int ATTR_SET_30_INDEX_6 = 6;
  public static final int ATTR_SET_30_INDEX_7 = 7;
  public static final int ATTR_SET_30_INDEX_8 = 8;
  public static final int ATTR_SET_30_INDEX_9 = 9;
  public static final int ATTR_SET_30_INDEX_10 = 10;
  public static final int ATTR_SET_30_INDEX_11 = 11;
  public static final int ATTR_SET_30_INDEX_12 = 12;
  public static final int ATTR_SET_30_INDEX_13 = 13;
  public static final int ATTR_SET_30_INDEX_14 = 14;
  public static final int ATTR_SET_30_INDEX_15 = 15;
  public static final int ATTR_SET_30_INDEX_16 = 16;
  public static final int ATTR_SET_30_INDEX_17 = 17;
  public static final int ATTR_SET_30_INDEX_18 = 18;
  public static final int ATTR_SET_30_INDEX_19 = 19;
  public static final int ATTR_SET_30_INDEX_20 = 20;
  public static final int ATTR_SET_30_INDEX_21 = 21;
  public static final int ATTR_SET_30_INDEX_22 = 22;
  public static final int ATTR_SET_30_INDEX_23 = 23;
  public static final int ATTR_SET_30_INDEX_24 = 24;
  public static final int ATTR_SET_30_INDEX_25 = 25;
  public static final int ATTR_SET_30_INDEX_26 = 26;
  public static final int ATTR_SET_30_INDEX_27 = 27;
  public static final int ATTR_SET_30_INDEX_28 = 28;
  public static final int ATTR_SET_30_INDEX_29 = 29;
  public static final int ATTR_SET_30_INDEX_30 = 30;
  public static final int ATTR_SET_30_INDEX_31 = 31;
  public static final int ATTR_SET_30_INDEX_32 = 32;
  public static final int ATTR_SET_30_INDEX_33 = 33;
  public static final int ATTR_SET_30_INDEX_34 = 34;
  public static final int ATTR_SET_30_INDEX_35 = 35;
  public static final int ATTR_SET_30_INDEX_36 = 36;
  public static final int ATTR_SET_30_INDEX_37 = 37;
  /**
   * The constants jump from 37 to 39 here, so ATTR_SET_30 has 41 index constants for a 42-entry
   * array. Bounds checks should therefore use ATTR_SET_30.length rather than a count of constants.
   */
  public static final int ATTR_SET_30_INDEX_39 = 39;
  public static final int ATTR_SET_30_INDEX_40 = 40;
  public static final int ATTR_SET_30_INDEX_41 = 41;
  /**
   * ATTR_SET_33 has two entries, and both positions have constants.
   */
  public static final int ATTR_SET_33_INDEX_0 = 0;
  public static final int ATTR_SET_33_INDEX_1 = 1;
  /**
   * ATTR_SET_34 has three entries, all covered. Its entry at position 1, 2130969371, is also the
   * only entry of ATTR_SET_108, so the same value is index 1 here but index 0 there.
   */
  public static final int ATTR_SET_34_INDEX_0 = 0;
  public static final int ATTR_SET_34_INDEX_1 = 1;
  public static final int ATTR_SET_34_INDEX_2 = 2;
  /**
   * ATTR_SET_49 is {2130968695, 2130968696}. Its first value is also the single entry of
   * ATTR_SET_51, so ATTR_SET_49_INDEX_0 and ATTR_SET_51_INDEX_0 both read 2130968695, each from
   * its own array.
   */
  public static final int ATTR_SET_49_INDEX_0 = 0;
  public static final int ATTR_SET_49_INDEX_1 = 1;
  public static final int ATTR_SET_51_INDEX_0 = 0;
  /**
   * ATTR_SET_55 has three entries, and these constants cover all of them.
   */
  public static final int ATTR_SET_55_INDEX_0 = 0;
  public static final int ATTR_SET_55_INDEX_1 = 1;
  public static final int ATTR_SET_55_INDEX_2 = 2;
  /**
   * ATTR_SET_74 has seven entries; constants 0 to 6 cover every position.
   */
  public static final int ATTR_SET_74_INDEX_0 = 0;
  public static final int ATTR_SET_74_INDEX_1 = 1;
  public static final int ATTR_SET_74_INDEX_2 = 2;
  public static final int ATTR_SET_74_INDEX_3 = 3;
  public static final int ATTR_SET_74_INDEX_4 = 4;
  public static final int ATTR_SET_74_INDEX_5 = 5;
  public static final int ATTR_SET_74_INDEX_6 = 6;
  /**
   * ATTR_SET_75 has 22 entries. The constants cover 0 to 16 and 19 to 21, which leaves positions
   * 17 and 18, holding 2130969591 and 2130969599, without one. Position 9 holds 2130969017, the
   * same value ATTR_SET_11 keeps at position 3.
   */
  public static final int ATTR_SET_75_INDEX_0 = 0;
  public static final int ATTR_SET_75_INDEX_1 = 1;
  public static final int ATTR_SET_75_INDEX_2 = 2;
  public static final int ATTR_SET_75_INDEX_3 = 3;
  public static final int ATTR_SET_75_INDEX_4 = 4;
  public static final int ATTR_SET_75_INDEX_5 = 5;
  public static final int ATTR_SET_75_INDEX_6 = 6;
  public static final int ATTR_SET_75_INDEX_7 = 7;
  public static final int ATTR_SET_75_INDEX_8 = 8;
  public static final int ATTR_SET_75_INDEX_9 = 9;
  public static final int ATTR_SET_75_INDEX_10 = 10;
  public static final int ATTR_SET_75_INDEX_11 = 11;
  public static final int ATTR_SET_75_INDEX_12 = 12;
  public static final int ATTR_SET_75_INDEX_13 = 13;
  public static final int ATTR_SET_75_INDEX_14 = 14;
  public static final int ATTR_SET_75_INDEX_15 = 15;
  public static final int ATTR_SET_75_INDEX_16 = 16;
  /**
   * The constants resume at 19 after 16; position 21 is the last entry, 2130969842.
   */
  public static final int ATTR_SET_75_INDEX_19 = 19;
  public static final int ATTR_SET_75_INDEX_20 = 20;
  public static final int ATTR_SET_75_INDEX_21 = 21;
  /**
   * ATTR_SET_76 has four entries, all covered by constants 0 to 3.
   */
  public static final int ATTR_SET_76_INDEX_0 = 0;
  public static final int ATTR_SET_76_INDEX_1 = 1;
  public static final int ATTR_SET_76_INDEX_2 = 2;
  public static final int ATTR_SET_76_INDEX_3 = 3;
  /**
   * ATTR_SET_77 has eleven entries. Its constants start at 1 and skip 6, so position 0 (16843277)
   * and position 6 (2130969473) have no constant, while position 10 reads the last entry,
   * 2130969917.
   */
  public static final int ATTR_SET_77_INDEX_1 = 1;
  public static final int ATTR_SET_77_INDEX_2 = 2;
  public static final int ATTR_SET_77_INDEX_3 = 3;
  public static final int ATTR_SET_77_INDEX_4 = 4;
  public static final int ATTR_SET_77_INDEX_5 = 5;
  public static final int ATTR_SET_77_INDEX_7 = 7;
  public static final int ATTR_SET_77_INDEX_8 = 8;
  public static final int ATTR_SET_77_INDEX_9 = 9;
  public static final int ATTR_SET_77_INDEX_10 = 10;
  /**
   * ATTR_SET_78 has ten entries, and constants 0 to 9 cover all of them.
   */
  public static final int ATTR_SET_78_INDEX_0 = 0;
  public static final int ATTR_SET_78_INDEX_1 = 1;
  public static final int ATTR_SET_78_INDEX_2 = 2;
  public static final int ATTR_SET_78_INDEX_3 = 3;
  public static final int ATTR_SET_78_INDEX_4 = 4;
  public static final int ATTR_SET_78_INDEX_5 = 5;
  public static final int ATTR_SET_78_INDEX_6 = 6;
  public static final int ATTR_SET_78_INDEX_7 = 7;
  public static final int ATTR_SET_78_INDEX_8 = 8;
  public static final int ATTR_SET_78_INDEX_9 = 9;
  /**
   * ATTR_SET_80 has eleven entries. The constants cover every position except 5, which holds
   * 2130968746. Position 10 reads the last entry, 2130969885.
   */
  public static final int ATTR_SET_80_INDEX_0 = 0;
  public static final int ATTR_SET_80_INDEX_1 = 1;
  public static final int ATTR_SET_80_INDEX_2 = 2;
  public static final int ATTR_SET_80_INDEX_3 = 3;
  public static final int ATTR_SET_80_INDEX_4 = 4;
  public static final int ATTR_SET_80_INDEX_6 = 6;
  public static final int ATTR_SET_80_INDEX_7 = 7;
  public static final int ATTR_SET_80_INDEX_8 = 8;
  public static final int ATTR_SET_80_INDEX_9 = 9;
  public static final int ATTR_SET_80_INDEX_10 = 10;
  /**
   * ATTR_SET_83 is {2130968746, 2130969885}: the entry with no constant in ATTR_SET_80 (position
   * 5) and that array's last entry (position 10). Here they sit at positions 0 and 1. The same
   * 2130969885 is also the only entry of ATTR_SET_128.
   */
  public static final int ATTR_SET_83_INDEX_0 = 0;
  public static final int ATTR_SET_83_INDEX_1 = 1;
  /**
   * ATTR_SET_84 is the two-entry pair 2130969591, 2130969599. Several larger sets hold this pair
   * at positions that have no constant; here both positions have one.
   */
  public static final int ATTR_SET_84_INDEX_0 = 0;
  public static final int ATTR_SET_84_INDEX_1 = 1;
  /**
   * ATTR_SET_86 and ATTR_SET_87 each have three entries and differ only at position 0. Index 1
   * reads 16844159 and index 2 reads 2130969317 in either array.
   */
  public static final int ATTR_SET_86_INDEX_0 = 0;
  public static final int ATTR_SET_86_INDEX_1 = 1;
  public static final int ATTR_SET_86_INDEX_2 = 2;
  public static final int ATTR_SET_87_INDEX_0 = 0;
  public static final int ATTR_SET_87_INDEX_1 = 1;
  public static final int ATTR_SET_87_INDEX_2 = 2;
  /**
   * ATTR_SET_89 has five entries, and constants 0 to 4 cover all of them.
   */
  public static final int ATTR_SET_89_INDEX_0 = 0;
  public static final int ATTR_SET_89_INDEX_1 = 1;
  public static final int ATTR_SET_89_INDEX_2 = 2;
  public static final int ATTR_SET_89_INDEX_3 = 3;
  public static final int ATTR_SET_89_INDEX_4 = 4;
  /**
   * ATTR_SET_102 has 36 entries. Its constants run from 1 to 28 and from 31 to 35, so position 0
   * (16842931) and positions 29 and 30 (2130969591, 2130969599) have none. ATTR_SET_102_INDEX_8
   * reads 2130969017, the value ATTR_SET_11 keeps at position 3.
   */
  public static final int ATTR_SET_102_INDEX_1 = 1;
  public static final int ATTR_SET_102_INDEX_2 = 2;
  public static final int ATTR_SET_102_INDEX_3 = 3;
  public static final int ATTR_SET_102_INDEX_4 = 4;
  public static final int ATTR_SET_102_INDEX_5 = 5;
  public static final int ATTR_SET_102_INDEX_6 = 6;
  public static final int ATTR_SET_102_INDEX_7 = 7;
  public static final int ATTR_SET_102_INDEX_8 = 8;
  public static final int ATTR_SET_102_INDEX_9 = 9;
  public static final int ATTR_SET_102_INDEX_10 = 10;
  public static final int ATTR_SET_102_INDEX_11 = 11;
  public static final int ATTR_SET_102_INDEX_12 = 12;
  public static final int ATTR_SET_102_INDEX_13 = 13;
  public static final int ATTR_SET_102_INDEX_14 = 14;
  public static final int ATTR_SET_102_INDEX_15 = 15;
  public static final int ATTR_SET_102_INDEX_16 = 16;
  public static final int ATTR_SET_102_INDEX_17 = 17;
  public static final int ATTR_SET_102_INDEX_18 = 18;
  public static final int ATTR_SET_102_INDEX_19 = 19;
  public static final int ATTR_SET_102_INDEX_20 = 20;
  public static final int ATTR_SET_102_INDEX_21 = 21;
  public static final int ATTR_SET_102_INDEX_22 = 22;
  public static final int ATTR_SET_102_INDEX_23 = 23;
  public static final int ATTR_SET_102_INDEX_24 = 24;
  public static final int ATTR_SET_102_INDEX_25 = 25;
  public static final int ATTR_SET_102_INDEX_26 = 26;
  public static final int ATTR_SET_102_INDEX_27 = 27;
  public static final int ATTR_SET_102_INDEX_28 = 28;
  /**
   * After 28 the constants continue at 31; 35 is the last position of ATTR_SET_102 and reads
   * 2130969851.
   */
  public static final int ATTR_SET_102_INDEX_31 = 31;
  public static final int ATTR_SET_102_INDEX_32 = 32;
  public static final int ATTR_SET_102_INDEX_33 = 33;
  public static final int ATTR_SET_102_INDEX_34 = 34;
  public static final int ATTR_SET_102_INDEX_35 = 35;
  /**
   * ATTR_SET_108 has a single entry, so 0 is its only valid index.
   */
  public static final int ATTR_SET_108_INDEX_0 = 0;
  /**
   * ATTR_SET_111 has twelve entries, but only position 0, reading 16842948, has a constant.
   */
  public static final int ATTR_SET_111_INDEX_0 = 0;
  /**
   * ATTR_SET_112 and ATTR_SET_113 each hold one entry, so index 0 is the only valid position in
   * either.
   */
  public static final int ATTR_SET_112_INDEX_0 = 0;
  public static final int ATTR_SET_113_INDEX_0 = 0;
  /**
   * ATTR_SET_116 has ten entries, and constants 0 to 9 cover all of them.
   */
  public static final int ATTR_SET_116_INDEX_0 = 0;
  public static final int ATTR_SET_116_INDEX_1 = 1;
  public static final int ATTR_SET_116_INDEX_2 = 2;
  public static final int ATTR_SET_116_INDEX_3 = 3;
  public static final int ATTR_SET_116_INDEX_4 = 4;
  public static final int ATTR_SET_116_INDEX_5 = 5;
  public static final int ATTR_SET_116_INDEX_6 = 6;
  public static final int ATTR_SET_116_INDEX_7 = 7;
  public static final int ATTR_SET_116_INDEX_8 = 8;
  public static final int ATTR_SET_116_INDEX_9 = 9;
  /**
   * ATTR_SET_117 has eleven entries. The constants cover 0 to 6 and then 9 and 10, so positions 7
   * and 8, holding 2130969591 and 2130969599, have no constant.
   */
  public static final int ATTR_SET_117_INDEX_0 = 0;
  public static final int ATTR_SET_117_INDEX_1 = 1;
  public static final int ATTR_SET_117_INDEX_2 = 2;
  public static final int ATTR_SET_117_INDEX_3 = 3;
  public static final int ATTR_SET_117_INDEX_4 = 4;
  public static final int ATTR_SET_117_INDEX_5 = 5;
  public static final int ATTR_SET_117_INDEX_6 = 6;
  public static final int ATTR_SET_117_INDEX_9 = 9;
  public static final int ATTR_SET_117_INDEX_10 = 10;
  /**
   * ATTR_SET_118 has eight entries, but the constants cover only positions 2 to 6. Index 2 reads
   * 16843840 and index 6 reads 2130969591; positions 0, 1 and 7 have no constant.
   */
  public static final int ATTR_SET_118_INDEX_2 = 2;
  public static final int ATTR_SET_118_INDEX_3 = 3;
  public static final int ATTR_SET_118_INDEX_4 = 4;
  public static final int ATTR_SET_118_INDEX_5 = 5;
  public static final int ATTR_SET_118_INDEX_6 = 6;
  /**
   * ATTR_SET_121 has ten entries, all covered. Its index 6 reads 2130969017, another place where
   * that value sits at a different position.
   */
  public static final int ATTR_SET_121_INDEX_0 = 0;
  public static final int ATTR_SET_121_INDEX_1 = 1;
  public static final int ATTR_SET_121_INDEX_2 = 2;
  public static final int ATTR_SET_121_INDEX_3 = 3;
  public static final int ATTR_SET_121_INDEX_4 = 4;
  public static final int ATTR_SET_121_INDEX_5 = 5;
  public static final int ATTR_SET_121_INDEX_6 = 6;
  public static final int ATTR_SET_121_INDEX_7 = 7;
  public static final int ATTR_SET_121_INDEX_8 = 8;
  public static final int ATTR_SET_121_INDEX_9 = 9;
  /**
   * ATTR_SET_131 has 16 entries. Its constants cover 0 to 10, then 12 and 14, so positions 11, 13
   * and 15 have none. Index 12 reads 2130969118, and index 14 reads 2130969732.
   */
  public static final int ATTR_SET_131_INDEX_0 = 0;
  public static final int ATTR_SET_131_INDEX_1 = 1;
  public static final int ATTR_SET_131_INDEX_2 = 2;
  public static final int ATTR_SET_131_INDEX_3 = 3;
  public static final int ATTR_SET_131_INDEX_4 = 4;
  public static final int ATTR_SET_131_INDEX_5 = 5;
  public static final int ATTR_SET_131_INDEX_6 = 6;
  public static final int ATTR_SET_131_INDEX_7 = 7;
  public static final int ATTR_SET_131_INDEX_8 = 8;
  public static final int ATTR_SET_131_INDEX_9 = 9;
  public static final int ATTR_SET_131_INDEX_10 = 10;
  public static final int ATTR_SET_131_INDEX_12 = 12;
  public static final int ATTR_SET_131_INDEX_14 = 14;
  /**
   * ATTR_SET_132 holds the single entry 2130969782.
   */
  public static final int ATTR_SET_132_INDEX_0 = 0;
  /**
   * ATTR_SET_133 is the largest indexed array, with 74 entries. Its constants cover 0 to 61 and 64
   * to 73, so positions 62 and 63, holding 2130969591 and 2130969599, have none.
   */
  public static final int ATTR_SET_133_INDEX_0 = 0;
  public static final int ATTR_SET_133_INDEX_1 = 1;
  public static final int ATTR_SET_133_INDEX_2 = 2;
  public static final int ATTR_SET_133_INDEX_3 = 3;
  public static final int ATTR_SET_133_INDEX_4 = 4;
  public static final int ATTR_SET_133_INDEX_5 = 5;
  public static final int ATTR_SET_133_INDEX_6 = 6;
  public static final int ATTR_SET_133_INDEX_7 = 7;
  public static final int ATTR_SET_133_INDEX_8 = 8;
  public static final int ATTR_SET_133_INDEX_9 = 9;
  public static final int ATTR_SET_133_INDEX_10 = 10;
  public static final int ATTR_SET_133_INDEX_11 = 11;
  public static final int ATTR_SET_133_INDEX_12 = 12;
  public static final int ATTR_SET_133_INDEX_13 = 13;
  public static final int ATTR_SET_133_INDEX_14 = 14;
  public static final int ATTR_SET_133_INDEX_15 = 15;
  public static final int ATTR_SET_133_INDEX_16 = 16;
  public static final int ATTR_SET_133_INDEX_17 = 17;
  public static final int ATTR_SET_133_INDEX_18 = 18;
  public static final int ATTR_SET_133_INDEX_19 = 19;
  public static final int ATTR_SET_133_INDEX_20 = 20;
  public static final int ATTR_SET_133_INDEX_21 = 21;
  public static final int ATTR_SET_133_INDEX_22 = 22;
  public static final int ATTR_SET_133_INDEX_23 = 23;
  public static final int ATTR_SET_133_INDEX_24 = 24;
  public static final int ATTR_SET_133_INDEX_25 = 25;
  public static final int ATTR_SET_133_INDEX_26 = 26;
  public static final int ATTR_SET_133_INDEX_27 = 27;
  public static final int ATTR_SET_133_INDEX_28 = 28;
  public static final int ATTR_SET_133_INDEX_29 = 29;
  public static final int ATTR_SET_133_INDEX_30 = 30;
  public static final int ATTR_SET_133_INDEX_31 = 31;
  public static final int ATTR_SET_133_INDEX_32 = 32;
  public static final int ATTR_SET_133_INDEX_33 = 33;
  public static final int ATTR_SET_133_INDEX_34 = 34;
  public static final int ATTR_SET_133_INDEX_35 = 35;
  public static final int ATTR_SET_133_INDEX_36 = 36;
  public static final int ATTR_SET_133_INDEX_37 = 37;
  public static final int ATTR_SET_133_INDEX_38 = 38;
  public static final int ATTR_SET_133_INDEX_39 = 39;
  public static final int ATTR_SET_133_INDEX_40 = 40;
  public static final int ATTR_SET_133_INDEX_41 = 41;
  public static final int ATTR_SET_133_INDEX_42 = 42;
  public static final int ATTR_SET_133_INDEX_43 = 43;
  public static final int ATTR_SET_133_INDEX_44 = 44;
  public static final int ATTR_SET_133_INDEX_45 = 45;
  public static final int ATTR_SET_133_INDEX_46 = 46;
  public static final int ATTR_SET_133_INDEX_47 = 47;
  public static final int ATTR_SET_133_INDEX_48 = 48;
  public static final int ATTR_SET_133_INDEX_49 = 49;
  public static final int ATTR_SET_133_INDEX_50 = 50;
  public static final int ATTR_SET_133_INDEX_51 = 51;
  public static final int ATTR_SET_133_INDEX_52 = 52;
  public static final int ATTR_SET_133_INDEX_53 = 53;
  public static final int ATTR_SET_133_INDEX_54 = 54;
  public static final int ATTR_SET_133_INDEX_55 = 55;
  public static final int ATTR_SET_133_INDEX_56 = 56;
  public static final int ATTR_SET_133_INDEX_57 = 57;
  public static final int ATTR_SET_133_INDEX_58 = 58;
  public static final int ATTR_SET_133_INDEX_59 = 59;
  public static final int ATTR_SET_133_INDEX_60 = 60;
  public static final int ATTR_SET_133_INDEX_61 = 61;
  /**
   * The constants jump from 61 to 64 here. Position 73 is the last entry and reads 2130969690.
   */
  public static final int ATTR_SET_133_INDEX_64 = 64;
  public static final int ATTR_SET_133_INDEX_65 = 65;
  public static final int ATTR_SET_133_INDEX_66 = 66;
  public static final int ATTR_SET_133_INDEX_67 = 67;
  public static final int ATTR_SET_133_INDEX_68 = 68;
  public static final int ATTR_SET_133_INDEX_69 = 69;
  public static final int ATTR_SET_133_INDEX_70 = 70;
  public static final int ATTR_SET_133_INDEX_71 = 71;
  public static final int ATTR_SET_133_INDEX_72 = 72;
  public static final int ATTR_SET_133_INDEX_73 = 73;
  /**
   * ATTR_SET_134 has three entries; constants 0 to 2 cover all of them.
   */
  public static final int ATTR_SET_134_INDEX_0 = 0;
  public static final int ATTR_SET_134_INDEX_1 = 1;
  public static final int ATTR_SET_134_INDEX_2 = 2;
  /**
   * Static initialization builds the arrays from here on. final fixes only each array reference;
   * the entries can still be assigned, and every caller shares the same array object, so a write
   * would be seen by all code that reads it. Callers should treat the entries as read-only. In
   * this 29-entry array the values increase from first to last, and no index constant names any of
   * its positions.
   */
  public static final int[] ATTR_SET_1 = {2130968661, 2130968668, 2130968669, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
    2130968917, 2130968959, 2130968984, 2130968985, 2130969017, 2130969143, 2130969151, 2130969159,
    2130969160, 2130969164, 2130969183, 2130969207, 2130969335, 2130969468, 2130969528, 2130969536,
    2130969537, 2130969683, 2130969687, 2130969827, 2130969841};
  /**
   * The single entry 16842931 also opens ATTR_SET_44, ATTR_SET_69 and ATTR_SET_102, where it sits
   * at position 0 in each.
   */
  public static final int[] ATTR_SET_2 = {16842931};
  /**
   * The single entry 16843071 is also position 0 of ATTR_SET_27.
   */
  public static final int[] ATTR_SET_3 = {16843071};
  /**
   * An empty array: loops over it run zero times, and any index throws
   * ArrayIndexOutOfBoundsException. ATTR_SET_14 is a separate empty array, so ATTR_SET_4 ==
   * ATTR_SET_14 is false, even though Arrays.equals on the two returns true.
   */
  public static final int[] ATTR_SET_4 = new int[0];
  public static final int[] ATTR_SET_5 = {2130968661, 2130968668, 2130968827, 2130969143, 2130969687, 2130969841};
  public static final int[] ATTR_SET_6 = {2130969047, 2130969190};
  public static final int[] ATTR_SET_7 = {16842994, 2130968739, 2130968742, 2130969324, 2130969325, 2130969463, 2130969612, 2130969630};
  public static final int[] ATTR_SET_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  public static final int[] ATTR_SET_9 = {16842960, 16843161};
  public static final int[] ATTR_SET_10 = {16843161, 16843849, 16843850, 16843851};
  /**
   * These nine entries are the ones the ATTR_SET_11 index constants address, in order. For
   * example, index 0 reads 16842964 and index 8 reads 2130969673.
   */
  public static final int[] ATTR_SET_11 = {16842964, 16843919, 16844096, 2130969017, 2130969048, 2130969313, 2130969314, 2130969315,
    2130969673};
  public static final int[] ATTR_SET_12 = {2130969664, 2130969665, 2130969669, 2130969670};
  /**
   * Three consecutive values, read by ATTR_SET_13_INDEX_0 through ATTR_SET_13_INDEX_2 in that
   * order.
   */
  public static final int[] ATTR_SET_13 = {2130969309, 2130969310, 2130969311};
  /**
   * This array is built separately from ATTR_SET_4 and also has length zero.
   */
  public static final int[] ATTR_SET_14 = new int[0];
  public static final int[] ATTR_SET_15 = {16843033, 2130969652, 2130969824, 2130969825};
  public static final int[] ATTR_SET_16 = {16843074, 2130969817, 2130969818, 2130969819};
  public static final int[] ATTR_SET_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] ATTR_SET_18 = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968997, 2130968998,
    2130968999, 2130969000, 2130969002, 2130969003, 2130969004, 2130969005, 2130969021, 2130969082,
    2130969118, 2130969128, 2130969237, 2130969317, 2130969732, 2130969787};
  public static final int[] ATTR_SET_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
    2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
    2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
    2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968651,
    2130968711, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968744, 2130968745,
    2130968773, 2130968784, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846,
    2130968847, 2130968872, 2130968874, 2130968896, 2130968927, 2130968981, 2130968982, 2130968983,
    2130968987, 2130968992, 2130969010, 2130969011, 2130969014, 2130969015, 2130969016, 2130969159,
    2130969177, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969327, 2130969328,
    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969496, 2130969497,
    2130969498, 2130969527, 2130969529, 2130969544, 2130969546, 2130969547, 2130969548, 2130969582,
    2130969585, 2130969586, 2130969587, 2130969640, 2130969641, 2130969696, 2130969755, 2130969757,
    2130969758, 2130969759, 2130969761, 2130969762, 2130969763, 2130969764, 2130969775, 2130969776,
    2130969844, 2130969845, 2130969847, 2130969848, 2130969891, 2130969905, 2130969906, 2130969907,
    2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914};
  public static final int[] ATTR_SET_20 = {2130968649, 2130968662, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678,
    2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
    2130968687, 2130968688, 2130969161, 2130969162, 2130969236, 2130969393, 2130969397, 2130969475,
    2130969477, 2130969889, 2130969890};
  public static final int[] ATTR_SET_21 = {16843065, 2130969148, 2130969184, 2130969189, 2130969407, 2130969604, 2130969606, 2130969857,
    2130969860, 2130969867};
  public static final int[] ATTR_SET_22 = {2130968624, 2130968670, 2130969017, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
    2130969071, 2130969072, 2130969152, 2130969402, 2130969467, 2130969488, 2130969490, 2130969491,
    2130969558};
  public static final int[] ATTR_SET_23 = {16843072, 2130968902, 2130969201, 2130969591, 2130969599};
  /**
   * These are the 24 entries addressed by the ATTR_SET_24 constants. The first three lie below the
   * others, and the last three are 2130969591, 2130969599 and 2130969603, at positions 21, 22 and
   * 23.
   */
  public static final int[] ATTR_SET_24 = {16843039, 16843040, 16843840, 2130968670, 2130968697, 2130968698, 2130968699, 2130968700,
    2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969135, 2130969340, 2130969341,
    2130969342, 2130969488, 2130969490, 2130969491, 2130969495, 2130969591, 2130969599, 2130969603};
  public static final int[] ATTR_SET_25 = {2130968629};
  public static final int[] ATTR_SET_26 = {2130969543, 2130969602};
  public static final int[] ATTR_SET_27 = {16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754,
    2130968918, 2130968919, 2130968921, 2130968922, 2130968924};
  /**
   * These are the eleven values from 2130968756 to 2130968766 in steps of one; only the first of
   * them has an index constant.
   */
  public static final int[] ATTR_SET_28 = {2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763,
    2130968764, 2130968765, 2130968766};
  public static final int[] ATTR_SET_29 = {16843016, 2130968770, 2130968771, 2130968772};
  /**
   * These 42 entries are addressed by the ATTR_SET_30 constants. The value 2130969591 is at
   * position 37, 2130969599 at position 38, and the last entry, 2130969792, at position 41.
   */
  public static final int[] ATTR_SET_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968776, 2130968777,
    2130968781, 2130968782, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791,
    2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804,
    2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969033,
    2130969149, 2130969165, 2130969169, 2130969563, 2130969591, 2130969599, 2130969609, 2130969777,
    2130969792};
  public static final int[] ATTR_SET_31 = {2130968775, 2130968796, 2130968797, 2130968798, 2130969588, 2130969631, 2130969632};
  public static final int[] ATTR_SET_32 = {2130969185, 2130969187, 2130969188};
  public static final int[] ATTR_SET_33 = {2130968816, 2130968819};
  public static final int[] ATTR_SET_34 = {2130968817, 2130969371, 2130969589};
  public static final int[] ATTR_SET_35 = {2130968831, 2130968832, 2130968833, 2130968925, 2130969050, 2130969051, 2130969052, 2130969053,
    2130969054, 2130969055, 2130969056, 2130969057, 2130969065, 2130969130, 2130969396, 2130969571,
    2130969573, 2130969674, 2130969827, 2130969829, 2130969830, 2130969837, 2130969840, 2130969843};
  public static final int[] ATTR_SET_36 = {2130969247, 2130969248};
  public static final int[] ATTR_SET_37 = {16843173, 16843551, 16844359, 2130968631, 2130969232};
  public static final int[] ATTR_SET_38 = {16843015, 2130968736, 2130968746, 2130968747};
  public static final int[] ATTR_SET_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
    2130968692, 2130968693, 2130968694, 2130968768, 2130968907, 2130968908, 2130968996, 2130969098,
    2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
    2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115,
    2130969116, 2130969139, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
    2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
    2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
    2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
    2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
    2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
    2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
    2130969304, 2130969307, 2130969312, 2130969457, 2130969458, 2130969504, 2130969511, 2130969520,
    2130969538, 2130969539, 2130969540, 2130969870, 2130969872, 2130969874, 2130969896};
  /**
   * ATTR_SET_40 shares long runs of values with ATTR_SET_39, ATTR_SET_42 and ATTR_SET_67, but at
   * different positions, so no index into one array carries over to another.
   */
  public static final int[] ATTR_SET_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694,
    2130968768, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968904, 2130968907,
    2130968908, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
    2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113,
    2130969114, 2130969115, 2130969116, 2130969139, 2130969241, 2130969249, 2130969250, 2130969251,
    2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
    2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
    2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
    2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
    2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
    2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
    2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969308, 2130969312};
  public static final int[] ATTR_SET_41 = {2130968910, 2130969516};
  public static final int[] ATTR_SET_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968635, 2130968638, 2130968692, 2130968693, 2130968694, 2130968768, 2130968903, 2130968907,
    2130968908, 2130968979, 2130968996, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
    2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969139, 2130969249, 2130969250,
    2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
    2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
    2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
    2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
    2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969291, 2130969292,
    2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
    2130969302, 2130969303, 2130969304, 2130969307, 2130969312, 2130969457, 2130969458, 2130969504,
    2130969511, 2130969520, 2130969540, 2130969872, 2130969874};
  public static final int[] ATTR_SET_43 = {2130969231, 2130969672};
  public static final int[] ATTR_SET_44 = {16842931, 2130969244, 2130969245, 2130969246, 2130969295, 2130969305, 2130969306};
  public static final int[] ATTR_SET_45 = {2130968648, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960,
    2130968961, 2130968962, 2130969404};
  public static final int[] ATTR_SET_46 = {2130968645, 2130968646, 2130968689, 2130968839, 2130969001, 2130969134, 2130969639, 2130969798};
  /**
   * This one-entry array holds 2130969017, the value found at various positions in ATTR_SET_11,
   * ATTR_SET_75, ATTR_SET_102 and ATTR_SET_121.
   */
  public static final int[] ATTR_SET_47 = {2130969017};
  public static final int[] ATTR_SET_48 = {2130968830, 2130969017, 2130969058, 2130969059, 2130969149, 2130969609, 2130969622};
  public static final int[] ATTR_SET_49 = {2130968695, 2130968696};
  public static final int[] ATTR_SET_50 = {16842766, 2130968670, 2130968671, 2130968710, 2130969017, 2130969033, 2130969073, 2130969074,
    2130969149, 2130969163, 2130969395, 2130969534, 2130969563, 2130969591, 2130969599, 2130969609,
    2130969883};
  /**
   * The single entry equals position 0 of ATTR_SET_49.
   */
  public static final int[] ATTR_SET_51 = {2130968695};
  public static final int[] ATTR_SET_52 = {2130969218, 2130969318};
  public static final int[] ATTR_SET_53 = {2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126};
  public static final int[] ATTR_SET_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969117, 2130969127, 2130969128, 2130969129,
    2130969879};
  public static final int[] ATTR_SET_55 = {16843017, 16843264, 2130969132};
  /**
   * ATTR_SET_57 on the next line is this array without its middle entry, so 16842961 sits at index
   * 2 here but at index 1 there.
   */
  public static final int[] ATTR_SET_56 = {16842755, 16842960, 16842961};
  public static final int[] ATTR_SET_57 = {16842755, 16842961};
  public static final int[] ATTR_SET_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051};
  public static final int[] ATTR_SET_59 = {16843173, 16844052};
  public static final int[] ATTR_SET_60 = {2130968633, 2130968707, 2130968729, 2130968926, 2130968948, 2130969178, 2130969179, 2130969180,
    2130969181, 2130969486, 2130969565, 2130969566, 2130969568, 2130969898};
  public static final int[] ATTR_SET_61 = {2130969340, 2130969341, 2130969342, 2130969488, 2130969490, 2130969491, 2130969493, 2130969495};
  public static final int[] ATTR_SET_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968952, 2130969133, 2130969457, 2130969459, 2130969870, 2130969872,
    2130969874};
  public static final int[] ATTR_SET_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968952, 2130969133, 2130969457, 2130969459, 2130969872, 2130969874, 2130969900,
    2130969901, 2130969902, 2130969903, 2130969904};
  public static final int[] ATTR_SET_64 = {2130968952, 2130968996, 2130969133, 2130969229, 2130969459, 2130969504, 2130969506, 2130969507,
    2130969508, 2130969509, 2130969633, 2130969872};
  public static final int[] ATTR_SET_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968952, 2130969133, 2130969457, 2130969459, 2130969872, 2130969874, 2130969899,
    2130969900, 2130969901, 2130969902, 2130969903};
  public static final int[] ATTR_SET_66 = {2130969133, 2130969459, 2130969460, 2130969461, 2130969478, 2130969480, 2130969481, 2130969876,
    2130969877, 2130969878, 2130969893, 2130969894, 2130969895};
  public static final int[] ATTR_SET_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968692, 2130968693, 2130968694, 2130968768, 2130968907, 2130968908, 2130969139, 2130969249,
    2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
    2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
    2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
    2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
    2130969282, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
    2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299,
    2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969312, 2130969394,
    2130969399, 2130969406, 2130969410};
  public static final int[] ATTR_SET_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968985, 2130968990, 2130969400, 2130969607};
  public static final int[] ATTR_SET_69 = {16842931, 16842996, 16842997, 16843137};
  public static final int[] ATTR_SET_70 = {2130969182, 2130969186, 2130969866};
  public static final int[] ATTR_SET_71 = {16843436, 16843437};
  public static final int[] ATTR_SET_72 = {2130968663, 2130968664, 2130968665, 2130968666, 2130968670};
  public static final int[] ATTR_SET_73 = {2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348};
  public static final int[] ATTR_SET_74 = {16843296, 16843916, 2130969009, 2130969626, 2130969627, 2130969628, 2130969629};
  /**
   * These 22 entries are addressed by the ATTR_SET_75 constants. Positions 17 and 18, with no
   * constant, hold the 2130969591 and 2130969599 pair.
   */
  public static final int[] ATTR_SET_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968936,
    2130969017, 2130969164, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969563,
    2130969591, 2130969599, 2130969675, 2130969676, 2130969842};
  public static final int[] ATTR_SET_76 = {16842766, 2130968774, 2130969588, 2130969632};
  /**
   * These eleven entries are addressed by the ATTR_SET_77 constants. The first entry, 16843277,
   * and the seventh, 2130969473, are at the two positions without a constant.
   */
  public static final int[] ATTR_SET_77 = {16843277, 2130968670, 2130968965, 2130968966, 2130968967, 2130968968, 2130969473, 2130969545,
    2130969915, 2130969916, 2130969917};
  public static final int[] ATTR_SET_78 = {16843191, 16843192, 16843193, 16843194, 2130969199, 2130969211, 2130969212, 2130969219,
    2130969220, 2130969225};
  public static final int[] ATTR_SET_79 = {16843237, 2130968751, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130969563,
    2130969591, 2130969599, 2130969666, 2130969675, 2130969676};
  /**
   * These eleven entries are addressed by the ATTR_SET_80 constants. 2130968746, at position 5, is
   * the one entry without a constant.
   */
  public static final int[] ATTR_SET_80 = {16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968746, 2130968767, 2130968783,
    2130969035, 2130969042, 2130969885};
  public static final int[] ATTR_SET_81 = {2130969667, 2130969668};
  public static final int[] ATTR_SET_82 = {2130968986, 2130968988, 2130968989, 2130968991, 2130969238};
  public static final int[] ATTR_SET_83 = {2130968746, 2130969885};
  /**
   * These two values, in this order, are what ATTR_SET_84_INDEX_0 and ATTR_SET_84_INDEX_1 read.
   */
  public static final int[] ATTR_SET_84 = {2130969591, 2130969599};
  public static final int[] ATTR_SET_85 = {2130969802, 2130969803, 2130969804, 2130969805, 2130969861, 2130969862, 2130969863};
  /**
   * This array and ATTR_SET_87 on the next line share their last two entries.
   */
  public static final int[] ATTR_SET_86 = {16843958, 16844159, 2130969317};
  public static final int[] ATTR_SET_87 = {16842804, 16844159, 2130969317};
  public static final int[] ATTR_SET_88 = {2130968670, 2130968818, 2130969230};
  public static final int[] ATTR_SET_89 = {2130969336, 2130969338, 2130969467, 2130969684, 2130969828};
  public static final int[] ATTR_SET_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] ATTR_SET_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968911,
    2130969170, 2130969171, 2130969476, 2130969605, 2130969850};
  public static final int[] ATTR_SET_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969533, 2130969677};
  public static final int[] ATTR_SET_93 = {2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416};
  public static final int[] ATTR_SET_94 = {2130968635, 2130968638, 2130968996, 2130969456, 2130969458, 2130969504, 2130969538, 2130969539,
    2130969540, 2130969872};
  public static final int[] ATTR_SET_95 = {2130969479, 2130969482};
  public static final int[] ATTR_SET_96 = {2130968642, 2130968949, 2130969241, 2130969417, 2130969457, 2130969610};
  public static final int[] ATTR_SET_97 = {2130968969, 2130969242};
  public static final int[] ATTR_SET_98 = {2130969729, 2130969730, 2130969731};
  public static final int[] ATTR_SET_99 = {16843093, 16843097, 16843173, 2130969339, 2130969591};
  public static final int[] ATTR_SET_100 = {2130968615, 2130968670, 2130969017, 2130969197, 2130969198, 2130969203, 2130969204, 2130969208,
    2130969209, 2130969210, 2130969222, 2130969223, 2130969224, 2130969225, 2130969235, 2130969401};
  public static final int[] ATTR_SET_101 = {2130969142, 2130969206, 2130969403, 2130969488, 2130969493, 2130969495, 2130969591, 2130969599};
  /**
   * These 36 entries are addressed by the ATTR_SET_102 constants, which leave out positions 0, 29
   * and 30.
   */
  public static final int[] ATTR_SET_102 = {16842931, 16842964, 16842973, 16843039, 2130968713, 2130968988, 2130968989, 2130969007,
    2130969017, 2130969142, 2130969198, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205,
    2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
    2130969221, 2130969223, 2130969225, 2130969226, 2130969401, 2130969591, 2130969599, 2130969678,
    2130969679, 2130969680, 2130969681, 2130969851};
  public static final int[] ATTR_SET_103 = {2130968815, 2130969727};
  public static final int[] ATTR_SET_104 = {2130968650, 2130968993, 2130968994, 2130968995, 2130969316, 2130969390, 2130969398, 2130969462,
    2130969471, 2130969484, 2130969564, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651,
    2130969852, 2130969853, 2130969854};
  public static final int[] ATTR_SET_105 = {16843126, 16843465, 2130969485};
  public static final int[] ATTR_SET_106 = {2130969663};
  public static final int[] ATTR_SET_107 = {16842972, 16843551, 2130969283, 2130969457, 2130969896};
  /**
   * The one value here is also at position 1 of ATTR_SET_34.
   */
  public static final int[] ATTR_SET_108 = {2130969371};
  public static final int[] ATTR_SET_109 = {2130969408, 2130969888};
  public static final int[] ATTR_SET_110 = {2130969487, 2130969494};
  /**
   * Twelve entries, of which only the first is reachable through a named constant.
   */
  public static final int[] ATTR_SET_111 = {16842948, 16842987, 16842993, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
    2130969243, 2130969562, 2130969638, 2130969653};
  public static final int[] ATTR_SET_112 = {2130969191};
  public static final int[] ATTR_SET_113 = {2130968702};
  public static final int[] ATTR_SET_114 = {16842804, 16843087, 16843088, 2130968670, 2130968970, 2130968973, 2130969017, 2130969131,
    2130969150, 2130969467, 2130969675, 2130969676, 2130969826};
  public static final int[] ATTR_SET_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637,
    2130968652, 2130968660, 2130968670, 2130968820, 2130968901, 2130968972, 2130969137, 2130969142,
    2130969150, 2130969172, 2130969240, 2130969541, 2130969542, 2130969579, 2130969580, 2130969581,
    2130969682, 2130969691, 2130969884, 2130969897};
  public static final int[] ATTR_SET_116 = {2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939,
    2130968940, 2130968941};
  /**
   * These eleven entries are addressed by the ATTR_SET_117 constants. The seven consecutive values
   * 2130968918 to 2130968924 fill positions 0 to 6.
   */
  public static final int[] ATTR_SET_117 = {2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130969591,
    2130969599, 2130969675, 2130969676};
  /**
   * These eight entries are addressed by the ATTR_SET_118 constants, which name only positions 2
   * through 6.
   */
  public static final int[] ATTR_SET_118 = {16843039, 16843040, 16843840, 2130968670, 2130968697, 2130968930, 2130969591, 2130969599};
  public static final int[] ATTR_SET_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969140, 2130969141, 2130969233, 2130969234,
    2130969409, 2130969799, 2130969800, 2130969801, 2130969806, 2130969807, 2130969808, 2130969812,
    2130969813, 2130969814, 2130969815, 2130969816, 2130969820, 2130969821, 2130969822, 2130969857,
    2130969858, 2130969859, 2130969864, 2130969865, 2130969866};
  public static final int[] ATTR_SET_120 = {2130969635, 2130969636, 2130969637};
  /**
   * These ten entries are addressed by constants 0 to 9 of ATTR_SET_121.
   */
  public static final int[] ATTR_SET_121 = {16843039, 2130968613, 2130968639, 2130968667, 2130968670, 2130968671, 2130969017, 2130969391,
    2130969591, 2130969599};
  public static final int[] ATTR_SET_122 = {16842930, 16843126, 16843131, 16843362, 2130969528};
  public static final int[] ATTR_SET_123 = {16842960, 2130968909};
  /**
   * This array holds the same six values, in the same order, as ATTR_SET_8, but it is a distinct
   * array object. A write to one would not show in the other, and == between them is false.
   */
  public static final int[] ATTR_SET_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * The single entry 16843161 is also the last entry of ATTR_SET_9 and the first of ATTR_SET_10.
   */
  public static final int[] ATTR_SET_125 = {16843161};
  public static final int[] ATTR_SET_126 = {2130968974};
  public static final int[] ATTR_SET_127 = {16843044, 16843045, 16843074, 2130969611, 2130969646, 2130969694, 2130969695, 2130969697,
    2130969809, 2130969810, 2130969811, 2130969856, 2130969868, 2130969869};
  /**
   * This one entry, 2130969885, is also the last entry of ATTR_SET_80 and the second of
   * ATTR_SET_83.
   */
  public static final int[] ATTR_SET_128 = {2130969885};
  public static final int[] ATTR_SET_129 = {16842754, 16842994, 16843087};
  public static final int[] ATTR_SET_130 = {2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705,
    2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713,
    2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969721, 2130969722,
    2130969724, 2130969725, 2130969726};
  /**
   * These sixteen entries are addressed by the ATTR_SET_131 constants. The first twelve are all
   * below 2130969118, which is at position 12.
   */
  public static final int[] ATTR_SET_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969118, 2130969128, 2130969732, 2130969787};
  public static final int[] ATTR_SET_132 = {2130969782};
  /**
   * These 74 entries are addressed by the ATTR_SET_133 constants. 2130969591 and 2130969599 sit at
   * positions 62 and 63, between 2130969532 at 61 and 2130969656 at 64.
   */
  public static final int[] ATTR_SET_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968718, 2130968719,
    2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
    2130968728, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968950,
    2130968951, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
    2130969030, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969044,
    2130969045, 2130969049, 2130969144, 2130969145, 2130969146, 2130969147, 2130969155, 2130969156,
    2130969157, 2130969158, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969513,
    2130969514, 2130969515, 2130969530, 2130969531, 2130969532, 2130969591, 2130969599, 2130969656,
    2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969688, 2130969689,
    2130969690};
  /**
   * These three entries are addressed by ATTR_SET_134_INDEX_0 to ATTR_SET_134_INDEX_2.
   */
  public static final int[] ATTR_SET_134 = {16842804, 2130969031, 2130969032};
  public static final int[] ATTR_SET_135 = {16842927, 16843072, 2130968737, 2130968828, 2130968829, 2130968912, 2130968913, 2130968914,
    2130968915, 2130968916, 2130968917, 2130969335, 2130969337, 2130969392, 2130969401, 2130969465,
    2130969466, 2130969528, 2130969683, 2130969685, 2130969686, 2130969827, 2130969831, 2130969832,
    2130969833, 2130969834, 2130969835, 2130969836, 2130969838, 2130969839};
  public static final int[] ATTR_SET_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670, 2130969608};
  public static final int[] ATTR_SET_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130969870};
  public static final int[] ATTR_SET_138 = {16842960, 2130968658, 2130968905, 2130968906, 2130969012, 2130969242, 2130969454, 2130969504,
    2130969654, 2130969871, 2130969873};
  public static final int[] ATTR_SET_139 = {2130968909, 2130969554, 2130969555, 2130969556, 2130969557};
  public static final int[] ATTR_SET_140 = {16842752, 16842970, 2130969489, 2130969492, 2130969797};
  public static final int[] ATTR_SET_141 = {16842964, 2130968670, 2130968671};
  public static final int[] ATTR_SET_142 = {16842948};
  /**
   * The last array holds three entries, and no index constant names its positions.
   */
  public static final int[] ATTR_SET_143 = {16842960, 16842994, 16842995};
}
