/*
 * Declares two kinds of shared constants: int arrays, each an ordered list of attribute ids, and
 * int indices that each name one position within such an array. The ids fall in two numeric bands.
 * Framework values start at 16842752 (0x01010000) and app values start at 2130968576 (0x7f040000).
 * Within each array the ids rise from left to right, so the smaller framework ids always come
 * before the app ids. An index constant means something only against the array it was counted for,
 * so inserting, removing or reordering an element shifts what every later index into that array
 * selects. The class is abstract and has only static members, so it keeps no per-object state and
 * is used only through static references.
 */
package unnamed;

/**
 * Attribute id arrays (framework ids 0x0101xxxx and app ids 0x7f01xxxx) and the
 * indices of single attributes within them.
 */
public abstract class AttributeIds {
	/**
	 * Index constants begin here. Each is a zero-based position, so 15 selects the sixteenth
	 * element, and using it on an array of 15 or fewer elements throws
	 * ArrayIndexOutOfBoundsException. Equal values recur throughout (ATTR_1 and ATTR_12 are both
	 * 15) because each constant counts within its own array, so two constants with the same number
	 * can select different ids. They are static final ints with constant initializers, so the
	 * compiler inlines them into the code that reads them, and a change here reaches a caller only
	 * after that caller is recompiled.
	 */
	public static final int ATTR_1 = 15;
	public static final int ATTR_2 = 39;
	public static final int ATTR_3 = 2;
	/**
	 * Zero selects the first element. It is the only in-range index for a one-element array such
	 * as ATTR_SET_2, ATTR_SET_47 or ATTR_SET_142, and no index at all is in range for the empty
	 * ATTR_SET_4 and ATTR_SET_14.
	 */
	public static final int ATTR_4 = 0;
	public static final int ATTR_5 = 6;
	public static final int ATTR_6 = 14;
	/**
	 * 68 needs an array of at least 69 elements. Only the longest arrays below are that long, for
	 * example ATTR_SET_19, ATTR_SET_39, ATTR_SET_40, ATTR_SET_42, ATTR_SET_67 and ATTR_SET_133.
	 * Mid-sized arrays such as ATTR_SET_30, with 42 elements, would throw.
	 */
	public static final int ATTR_7 = 68;
	public static final int ATTR_8 = 16;
	public static final int ATTR_9 = 40;
	public static final int ATTR_10 = 3;
	public static final int ATTR_11 = 7;
	public static final int ATTR_12 = 15;
	/**
	 * Neighbouring constants are not grouped by array, because several counts advance side by side
	 * through the list. For instance 68, 69, 70, 71, 72 and 73 sit at ATTR_7, ATTR_13, ATTR_19,
	 * ATTR_24, ATTR_30 and ATTR_37, interleaved with a run of 15, 16, 17, 18 and 19 at ATTR_1,
	 * ATTR_8, ATTR_14, ATTR_20 and ATTR_25. A constant's neighbours therefore do not tell which
	 * array it addresses.
	 */
	public static final int ATTR_13 = 69;
	public static final int ATTR_14 = 17;
	public static final int ATTR_15 = 41;
	public static final int ATTR_16 = 4;
	public static final int ATTR_17 = 8;
	public static final int ATTR_18 = 16;
	public static final int ATTR_19 = 70;
	public static final int ATTR_20 = 18;
	public static final int ATTR_21 = 5;
	public static final int ATTR_22 = 9;
	public static final int ATTR_23 = 17;
	public static final int ATTR_24 = 71;
	public static final int ATTR_25 = 19;
	public static final int ATTR_26 = 6;
	/**
	 * Another zero value. Zeros like this one keep appearing down the list (ATTR_38, ATTR_40,
	 * ATTR_41, ATTR_56 and more), and each one selects the first element of whatever array it is
	 * applied to.
	 */
	public static final int ATTR_27 = 0;
	public static final int ATTR_28 = 10;
	public static final int ATTR_29 = 18;
	public static final int ATTR_30 = 72;
	public static final int ATTR_31 = 20;
	public static final int ATTR_32 = 7;
	public static final int ATTR_33 = 1;
	public static final int ATTR_34 = 1;
	public static final int ATTR_35 = 11;
	public static final int ATTR_36 = 19;
	public static final int ATTR_37 = 73;
	public static final int ATTR_38 = 0;
	public static final int ATTR_39 = 21;
	public static final int ATTR_40 = 0;
	public static final int ATTR_41 = 0;
	public static final int ATTR_42 = 8;
	public static final int ATTR_43 = 2;
	public static final int ATTR_44 = 2;
	public static final int ATTR_45 = 12;
	public static final int ATTR_46 = 20;
	public static final int ATTR_47 = 1;
	public static final int ATTR_48 = 23;
	public static final int ATTR_49 = 1;
	public static final int ATTR_50 = 1;
	public static final int ATTR_51 = 9;
	public static final int ATTR_52 = 3;
	public static final int ATTR_53 = 3;
	public static final int ATTR_54 = 13;
	public static final int ATTR_55 = 21;
	public static final int ATTR_56 = 0;
	public static final int ATTR_57 = 2;
	public static final int ATTR_58 = 2;
	public static final int ATTR_59 = 4;
	public static final int ATTR_60 = 4;
	public static final int ATTR_61 = 14;
	public static final int ATTR_62 = 22;
	public static final int ATTR_63 = 1;
	public static final int ATTR_64 = 3;
	public static final int ATTR_65 = 0;
	public static final int ATTR_66 = 3;
	public static final int ATTR_67 = 5;
	public static final int ATTR_68 = 5;
	public static final int ATTR_69 = 15;
	public static final int ATTR_70 = 23;
	public static final int ATTR_71 = 2;
	public static final int ATTR_72 = 4;
	public static final int ATTR_73 = 1;
	public static final int ATTR_74 = 4;
	public static final int ATTR_75 = 0;
	public static final int ATTR_76 = 6;
	public static final int ATTR_77 = 6;
	public static final int ATTR_78 = 16;
	public static final int ATTR_79 = 24;
	public static final int ATTR_80 = 5;
	public static final int ATTR_81 = 2;
	public static final int ATTR_82 = 5;
	public static final int ATTR_83 = 1;
	public static final int ATTR_84 = 7;
	public static final int ATTR_85 = 7;
	public static final int ATTR_86 = 17;
	public static final int ATTR_87 = 25;
	public static final int ATTR_88 = 6;
	public static final int ATTR_89 = 0;
	public static final int ATTR_90 = 6;
	public static final int ATTR_91 = 2;
	public static final int ATTR_92 = 8;
	public static final int ATTR_93 = 8;
	public static final int ATTR_94 = 18;
	public static final int ATTR_95 = 26;
	public static final int ATTR_96 = 7;
	public static final int ATTR_97 = 3;
	public static final int ATTR_98 = 9;
	public static final int ATTR_99 = 9;
	public static final int ATTR_100 = 19;
	public static final int ATTR_101 = 27;
	public static final int ATTR_102 = 8;
	public static final int ATTR_103 = 0;
	public static final int ATTR_104 = 4;
	public static final int ATTR_105 = 10;
	public static final int ATTR_106 = 20;
	public static final int ATTR_107 = 28;
	public static final int ATTR_108 = 9;
	public static final int ATTR_109 = 0;
	public static final int ATTR_110 = 1;
	public static final int ATTR_111 = 6;
	public static final int ATTR_112 = 11;
	public static final int ATTR_113 = 21;
	public static final int ATTR_114 = 29;
	public static final int ATTR_115 = 10;
	public static final int ATTR_116 = 1;
	public static final int ATTR_117 = 2;
	public static final int ATTR_118 = 7;
	public static final int ATTR_119 = 12;
	public static final int ATTR_120 = 2;
	public static final int ATTR_121 = 22;
	public static final int ATTR_122 = 30;
	public static final int ATTR_123 = 11;
	public static final int ATTR_124 = 3;
	public static final int ATTR_125 = 3;
	public static final int ATTR_126 = 8;
	public static final int ATTR_127 = 13;
	public static final int ATTR_128 = 3;
	public static final int ATTR_129 = 23;
	public static final int ATTR_130 = 31;
	public static final int ATTR_131 = 12;
	public static final int ATTR_132 = 4;
	public static final int ATTR_133 = 4;
	public static final int ATTR_134 = 9;
	public static final int ATTR_135 = 14;
	public static final int ATTR_136 = 4;
	public static final int ATTR_137 = 24;
	public static final int ATTR_138 = 32;
	public static final int ATTR_139 = 13;
	public static final int ATTR_140 = 5;
	public static final int ATTR_141 = 5;
	public static final int ATTR_142 = 10;
	public static final int ATTR_143 = 15;
	public static final int ATTR_144 = 5;
	public static final int ATTR_145 = 25;
	public static final int ATTR_146 = 33;
	public static final int ATTR_147 = 14;
	public static final int ATTR_148 = 6;
	public static final int ATTR_149 = 6;
	public static final int ATTR_150 = 16;
	public static final int ATTR_151 = 6;
	public static final int ATTR_152 = 26;
	public static final int ATTR_153 = 34;
	public static final int ATTR_154 = 15;
	public static final int ATTR_155 = 7;
	public static final int ATTR_156 = 7;
	public static final int ATTR_157 = 17;
	public static final int ATTR_158 = 35;
	public static final int ATTR_159 = 16;
	public static final int ATTR_160 = 8;
	public static final int ATTR_161 = 8;
	public static final int ATTR_162 = 18;
	public static final int ATTR_163 = 0;
	public static final int ATTR_164 = 36;
	public static final int ATTR_165 = 17;
	public static final int ATTR_166 = 9;
	public static final int ATTR_167 = 9;
	public static final int ATTR_168 = 0;
	public static final int ATTR_169 = 19;
	public static final int ATTR_170 = 1;
	public static final int ATTR_171 = 37;
	public static final int ATTR_172 = 18;
	public static final int ATTR_173 = 10;
	public static final int ATTR_174 = 10;
	public static final int ATTR_175 = 1;
	public static final int ATTR_176 = 20;
	public static final int ATTR_177 = 0;
	public static final int ATTR_178 = 2;
	public static final int ATTR_179 = 38;
	public static final int ATTR_180 = 19;
	public static final int ATTR_181 = 11;
	public static final int ATTR_182 = 11;
	public static final int ATTR_183 = 21;
	public static final int ATTR_184 = 1;
	public static final int ATTR_185 = 3;
	public static final int ATTR_186 = 39;
	public static final int ATTR_187 = 20;
	public static final int ATTR_188 = 12;
	public static final int ATTR_189 = 12;
	public static final int ATTR_190 = 0;
	public static final int ATTR_191 = 22;
	public static final int ATTR_192 = 2;
	public static final int ATTR_193 = 4;
	public static final int ATTR_194 = 40;
	public static final int ATTR_195 = 21;
	public static final int ATTR_196 = 13;
	public static final int ATTR_197 = 0;
	public static final int ATTR_198 = 13;
	public static final int ATTR_199 = 1;
	public static final int ATTR_200 = 23;
	public static final int ATTR_201 = 3;
	public static final int ATTR_202 = 5;
	public static final int ATTR_203 = 41;
	public static final int ATTR_204 = 22;
	public static final int ATTR_205 = 14;
	public static final int ATTR_206 = 1;
	public static final int ATTR_207 = 14;
	public static final int ATTR_208 = 24;
	public static final int ATTR_209 = 4;
	public static final int ATTR_210 = 6;
	public static final int ATTR_211 = 42;
	public static final int ATTR_212 = 23;
	public static final int ATTR_213 = 15;
	public static final int ATTR_214 = 15;
	public static final int ATTR_215 = 25;
	public static final int ATTR_216 = 5;
	public static final int ATTR_217 = 7;
	public static final int ATTR_218 = 43;
	public static final int ATTR_219 = 24;
	public static final int ATTR_220 = 16;
	public static final int ATTR_221 = 16;
	public static final int ATTR_222 = 0;
	public static final int ATTR_223 = 26;
	public static final int ATTR_224 = 6;
	public static final int ATTR_225 = 8;
	public static final int ATTR_226 = 44;
	public static final int ATTR_227 = 25;
	public static final int ATTR_228 = 17;
	public static final int ATTR_229 = 0;
	public static final int ATTR_230 = 19;
	public static final int ATTR_231 = 1;
	public static final int ATTR_232 = 27;
	public static final int ATTR_233 = 7;
	public static final int ATTR_234 = 9;
	public static final int ATTR_235 = 45;
	public static final int ATTR_236 = 26;
	public static final int ATTR_237 = 18;
	public static final int ATTR_238 = 20;
	public static final int ATTR_239 = 2;
	public static final int ATTR_240 = 28;
	public static final int ATTR_241 = 8;
	public static final int ATTR_242 = 10;
	public static final int ATTR_243 = 46;
	public static final int ATTR_244 = 19;
	public static final int ATTR_245 = 21;
	public static final int ATTR_246 = 31;
	public static final int ATTR_247 = 9;
	public static final int ATTR_248 = 12;
	public static final int ATTR_249 = 47;
	public static final int ATTR_250 = 20;
	public static final int ATTR_251 = 0;
	public static final int ATTR_252 = 32;
	public static final int ATTR_253 = 14;
	public static final int ATTR_254 = 48;
	public static final int ATTR_255 = 21;
	public static final int ATTR_256 = 0;
	public static final int ATTR_257 = 1;
	public static final int ATTR_258 = 33;
	public static final int ATTR_259 = 49;
	public static final int ATTR_260 = 22;
	public static final int ATTR_261 = 0;
	public static final int ATTR_262 = 1;
	public static final int ATTR_263 = 2;
	public static final int ATTR_264 = 34;
	public static final int ATTR_265 = 0;
	public static final int ATTR_266 = 50;
	public static final int ATTR_267 = 0;
	public static final int ATTR_268 = 0;
	public static final int ATTR_269 = 23;
	public static final int ATTR_270 = 1;
	public static final int ATTR_271 = 2;
	public static final int ATTR_272 = 35;
	public static final int ATTR_273 = 51;
	public static final int ATTR_274 = 1;
	public static final int ATTR_275 = 1;
	public static final int ATTR_276 = 24;
	public static final int ATTR_277 = 2;
	public static final int ATTR_278 = 3;
	public static final int ATTR_279 = 0;
	public static final int ATTR_280 = 52;
	public static final int ATTR_281 = 2;
	public static final int ATTR_282 = 2;
	public static final int ATTR_283 = 25;
	public static final int ATTR_284 = 0;
	public static final int ATTR_285 = 1;
	public static final int ATTR_286 = 53;
	public static final int ATTR_287 = 3;
	public static final int ATTR_288 = 3;
	public static final int ATTR_289 = 26;
	public static final int ATTR_290 = 1;
	public static final int ATTR_291 = 1;
	public static final int ATTR_292 = 2;
	public static final int ATTR_293 = 54;
	public static final int ATTR_294 = 4;
	public static final int ATTR_295 = 4;
	public static final int ATTR_296 = 27;
	public static final int ATTR_297 = 2;
	public static final int ATTR_298 = 2;
	public static final int ATTR_299 = 3;
	public static final int ATTR_300 = 55;
	public static final int ATTR_301 = 5;
	public static final int ATTR_302 = 5;
	public static final int ATTR_303 = 28;
	public static final int ATTR_304 = 3;
	public static final int ATTR_305 = 3;
	public static final int ATTR_306 = 0;
	public static final int ATTR_307 = 4;
	public static final int ATTR_308 = 56;
	public static final int ATTR_309 = 6;
	public static final int ATTR_310 = 6;
	public static final int ATTR_311 = 29;
	public static final int ATTR_312 = 4;
	public static final int ATTR_313 = 4;
	public static final int ATTR_314 = 1;
	public static final int ATTR_315 = 5;
	public static final int ATTR_316 = 57;
	public static final int ATTR_317 = 7;
	public static final int ATTR_318 = 7;
	public static final int ATTR_319 = 30;
	public static final int ATTR_320 = 5;
	public static final int ATTR_321 = 0;
	public static final int ATTR_322 = 2;
	public static final int ATTR_323 = 6;
	public static final int ATTR_324 = 58;
	public static final int ATTR_325 = 8;
	public static final int ATTR_326 = 8;
	public static final int ATTR_327 = 31;
	public static final int ATTR_328 = 7;
	public static final int ATTR_329 = 7;
	public static final int ATTR_330 = 59;
	public static final int ATTR_331 = 9;
	public static final int ATTR_332 = 32;
	public static final int ATTR_333 = 8;
	public static final int ATTR_334 = 0;
	public static final int ATTR_335 = 8;
	public static final int ATTR_336 = 60;
	public static final int ATTR_337 = 10;
	public static final int ATTR_338 = 33;
	public static final int ATTR_339 = 9;
	public static final int ATTR_340 = 1;
	public static final int ATTR_341 = 9;
	public static final int ATTR_342 = 61;
	public static final int ATTR_343 = 0;
	public static final int ATTR_344 = 11;
	public static final int ATTR_345 = 34;
	public static final int ATTR_346 = 10;
	public static final int ATTR_347 = 0;
	public static final int ATTR_348 = 2;
	public static final int ATTR_349 = 10;
	/**
	 * No index constant in the list holds 62 or 63, so no name here reaches those positions. This
	 * value, 64, needs an array of at least 65 elements.
	 */
	public static final int ATTR_350 = 64;
	public static final int ATTR_351 = 1;
	public static final int ATTR_352 = 12;
	public static final int ATTR_353 = 35;
	public static final int ATTR_354 = 3;
	public static final int ATTR_355 = 11;
	public static final int ATTR_356 = 65;
	public static final int ATTR_357 = 2;
	public static final int ATTR_358 = 13;
	public static final int ATTR_359 = 36;
	public static final int ATTR_360 = 0;
	public static final int ATTR_361 = 0;
	public static final int ATTR_362 = 4;
	public static final int ATTR_363 = 12;
	public static final int ATTR_364 = 66;
	public static final int ATTR_365 = 14;
	public static final int ATTR_366 = 37;
	public static final int ATTR_367 = 1;
	public static final int ATTR_368 = 5;
	public static final int ATTR_369 = 13;
	/**
	 * Last index constant. Every value in the list lies between 0 and 73, the maximum held by
	 * ATTR_37. ATTR_SET_19 is long enough for any of them, while a six-element array such as
	 * ATTR_SET_5 accepts only 0 to 5, and 67 would throw there.
	 */
	public static final int ATTR_370 = 67;

	/**
	 * Every id in this array lies in the app band. Worked example: 2130968662 minus 2130968576 is
	 * 86, or 0x56, so it reads as 0x7f040056. Ids of this size, up to 2130969877 here, are still
	 * well below Integer.MAX_VALUE (2147483647), so they stay positive in a signed int and sort
	 * after the framework band.
	 */
	public static final int[] ATTR_SET_1 = { 2130968662, 2130968669, 2130968670, 2130968912, 2130968913, 2130968914,
			2130968915, 2130968916, 2130968917, 2130968958, 2130968989, 2130968990, 2130969024, 2130969163, 2130969171,
			2130969177, 2130969178, 2130969182, 2130969202, 2130969227, 2130969361, 2130969495, 2130969557, 2130969576,
			2130969577, 2130969715, 2130969719, 2130969863, 2130969877 };
	/**
	 * Holds a single framework id: 16842931 is 16842752 plus 179, that is 0x010100B3. The same id
	 * also opens ATTR_SET_44, ATTR_SET_69 and ATTR_SET_102. Index 0 is the only valid index into
	 * this array.
	 */
	public static final int[] ATTR_SET_2 = { 16842931 };
	public static final int[] ATTR_SET_3 = { 16843071 };
	/**
	 * Because its length is 0, a loop over it runs zero times. ATTR_SET_14 is also empty, but the
	 * two are distinct array objects, and a comparison with == between them is false.
	 */
	public static final int[] ATTR_SET_4 = {};
	/**
	 * Shares ids with ATTR_SET_1 but at other positions, so an index counted for one array cannot
	 * be reused on the other. Worked example: 2130969163 sits at index 13 in ATTR_SET_1 and at
	 * index 3 here.
	 */
	public static final int[] ATTR_SET_5 = { 2130968662, 2130968669, 2130968825, 2130969163, 2130969719, 2130969877 };
	public static final int[] ATTR_SET_6 = { 2130969057, 2130969209 };
	/**
	 * One framework id comes before seven app ids. Because framework values are numerically
	 * smaller, the ascending order puts them first, so adding another framework id would move
	 * every app entry up by one index.
	 */
	public static final int[] ATTR_SET_7 = { 16842994, 2130968737, 2130968740, 2130969350, 2130969351, 2130969490,
			2130969652, 2130969660 };
	/**
	 * Holds the same six ids in the same order as ATTR_SET_124, but it is declared separately, so
	 * the two are distinct objects. A comparison with == between them is false, and a write into
	 * one is not seen through the other. The elements can be written because final fixes only the
	 * reference, so every reader shares whatever these arrays contain.
	 */
	public static final int[] ATTR_SET_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * 16843161 is at index 1 here but at index 0 in ATTR_SET_10 and ATTR_SET_125, another case of
	 * one id having a different position in each array.
	 */
	public static final int[] ATTR_SET_9 = { 16842960, 16843161 };
	public static final int[] ATTR_SET_10 = { 16843161, 16843849, 16843850, 16843851 };
	public static final int[] ATTR_SET_11 = { 16842964, 16843919, 16844096, 2130969024, 2130969058, 2130969339,
			2130969340, 2130969341, 2130969705 };
	public static final int[] ATTR_SET_12 = { 2130969696, 2130969697, 2130969701, 2130969702 };
	public static final int[] ATTR_SET_13 = { 2130969335, 2130969336, 2130969337 };
	public static final int[] ATTR_SET_14 = {};
	public static final int[] ATTR_SET_15 = { 16843033, 2130969683, 2130969860, 2130969861 };
	public static final int[] ATTR_SET_16 = { 16843074, 2130969854, 2130969855, 2130969856 };
	/**
	 * Made only of framework ids, from 16842804 to 16843667, so every valid index into it selects
	 * a framework attribute.
	 */
	public static final int[] ATTR_SET_17 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * Starts with 16842804, which also leads ATTR_SET_30, ATTR_SET_87, ATTR_SET_114, ATTR_SET_115,
	 * ATTR_SET_134 and ATTR_SET_136. Its app ids 2130969128, 2130969137, 2130969769 and 2130969824
	 * are also the last four elements of ATTR_SET_131.
	 */
	public static final int[] ATTR_SET_18 = { 16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
			2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969028,
			2130969092, 2130969128, 2130969137, 2130969256, 2130969343, 2130969769, 2130969824 };
	/**
	 * Two framework ids fill indices 0 and 1, followed by a long ascending run of app ids. The run
	 * is mostly consecutive but skips values, so an element's index cannot be computed from its
	 * value. For example, 2130968591 is at index 14 and, because 2130968592 is absent, 2130968593
	 * is at index 15.
	 */
	public static final int[] ATTR_SET_19 = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
			2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
			2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968617, 2130968624, 2130968625, 2130968626, 2130968627, 2130968653, 2130968710, 2130968729,
			2130968730, 2130968731, 2130968732, 2130968733, 2130968742, 2130968743, 2130968771, 2130968782, 2130968838,
			2130968839, 2130968840, 2130968842, 2130968843, 2130968844, 2130968845, 2130968870, 2130968872, 2130968894,
			2130968927, 2130968980, 2130968985, 2130968986, 2130968992, 2130968997, 2130969015, 2130969016, 2130969020,
			2130969021, 2130969023, 2130969177, 2130969196, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352,
			2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969527,
			2130969528, 2130969529, 2130969556, 2130969558, 2130969584, 2130969586, 2130969587, 2130969588, 2130969617,
			2130969622, 2130969624, 2130969625, 2130969671, 2130969672, 2130969731, 2130969792, 2130969794, 2130969795,
			2130969796, 2130969798, 2130969799, 2130969800, 2130969801, 2130969812, 2130969813, 2130969880, 2130969881,
			2130969883, 2130969884, 2130969926, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
			2130969947, 2130969948, 2130969949, 2130969950 };
	public static final int[] ATTR_SET_20 = { 2130968651, 2130968663, 2130968673, 2130968674, 2130968675, 2130968676,
			2130968677, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
			2130968687, 2130968688, 2130968689, 2130969179, 2130969180, 2130969255, 2130969419, 2130969423, 2130969503,
			2130969505, 2130969924, 2130969925 };
	public static final int[] ATTR_SET_21 = { 16843065, 2130969168, 2130969203, 2130969208, 2130969434, 2130969643,
			2130969645, 2130969892, 2130969895, 2130969902 };
	public static final int[] ATTR_SET_22 = { 2130968622, 2130968671, 2130969024, 2130969076, 2130969077, 2130969078,
			2130969079, 2130969080, 2130969081, 2130969082, 2130969172, 2130969428, 2130969494, 2130969519, 2130969521,
			2130969522, 2130969598 };
	public static final int[] ATTR_SET_23 = { 16843072, 2130968902, 2130969221, 2130969629, 2130969637 };
	public static final int[] ATTR_SET_24 = { 16843039, 16843040, 16843840, 2130968671, 2130968696, 2130968697,
			2130968698, 2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969145, 2130969366,
			2130969367, 2130969368, 2130969519, 2130969521, 2130969522, 2130969526, 2130969629, 2130969637,
			2130969642 };
	public static final int[] ATTR_SET_25 = { 2130968632 };
	public static final int[] ATTR_SET_26 = { 2130969583, 2130969640 };
	/**
	 * Begins with 16843071 and 16843072. ATTR_SET_3 holds just 16843071, and the same pair also
	 * sits together in ATTR_SET_39, ATTR_SET_40 and ATTR_SET_42, at indices 11 and 12 in
	 * ATTR_SET_39.
	 */
	public static final int[] ATTR_SET_27 = { 16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750,
			2130968751, 2130968752, 2130968918, 2130968919, 2130968921, 2130968922, 2130968924 };
	/**
	 * The eleven ids from 2130968754 to 2130968764 are consecutive with no gaps, so here an
	 * element's index equals its id minus 2130968754. For example, 2130968760 is at index 6. That
	 * shortcut holds only for gap-free arrays such as this one and ATTR_SET_53.
	 */
	public static final int[] ATTR_SET_28 = { 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
			2130968760, 2130968761, 2130968762, 2130968763, 2130968764 };
	public static final int[] ATTR_SET_29 = { 16843016, 2130968768, 2130968769, 2130968770 };
	/**
	 * Seven framework ids occupy indices 0 to 6, so the first app id, 2130968774, is at index 7.
	 * The array has 42 elements, so its largest valid index is 41.
	 */
	public static final int[] ATTR_SET_30 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
			2130968774, 2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788,
			2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802,
			2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969042, 2130969169,
			2130969183, 2130969188, 2130969601, 2130969629, 2130969637, 2130969648, 2130969814, 2130969829 };
	public static final int[] ATTR_SET_31 = { 2130968773, 2130968794, 2130968795, 2130968796, 2130969626, 2130969661,
			2130969663 };
	public static final int[] ATTR_SET_32 = { 2130969204, 2130969206, 2130969207 };
	public static final int[] ATTR_SET_33 = { 2130968814, 2130968817 };
	public static final int[] ATTR_SET_34 = { 2130968815, 2130969397, 2130969627 };
	public static final int[] ATTR_SET_35 = { 2130968829, 2130968830, 2130968831, 2130968925, 2130969060, 2130969061,
			2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969075, 2130969139, 2130969422,
			2130969611, 2130969613, 2130969706, 2130969863, 2130969865, 2130969866, 2130969873, 2130969876,
			2130969879 };
	public static final int[] ATTR_SET_36 = { 2130969266, 2130969267 };
	public static final int[] ATTR_SET_37 = { 16843173, 16843551, 16844359, 2130968633, 2130969251 };
	public static final int[] ATTR_SET_38 = { 16843015, 2130968734, 2130968744, 2130968745 };
	/**
	 * Twenty-seven framework ids come before the first app id, so 2130968637 is at index 27 and
	 * 2130968691 at index 29. The same 2130968691 is at index 25 in ATTR_SET_40 and at index 31 in
	 * ATTR_SET_42, which share large runs with this array. An index meant for one of the three
	 * must not be applied to another.
	 */
	public static final int[] ATTR_SET_39 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968637, 2130968640, 2130968691, 2130968692, 2130968693, 2130968766, 2130968907, 2130968908, 2130969001,
			2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
			2130969117, 2130969118, 2130969119, 2130969120, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
			2130969159, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
			2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
			2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
			2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
			2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
			2130969325, 2130969326, 2130969330, 2130969338, 2130969484, 2130969485, 2130969535, 2130969543, 2130969549,
			2130969578, 2130969579, 2130969580, 2130969905, 2130969907, 2130969909, 2130969931 };
	/**
	 * Differs from ATTR_SET_39 in the framework band. It adds ids such as 16842965 to 16842969,
	 * 16843699, 16843700, 16844091 and 16844092, and it lacks 16843551 to 16843560. That moves
	 * every shared app id to a new index.
	 */
	public static final int[] ATTR_SET_40 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
			16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
			16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692,
			2130968693, 2130968766, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968904, 2130968907,
			2130968908, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
			2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969122, 2130969123, 2130969124, 2130969125,
			2130969126, 2130969159, 2130969260, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
			2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
			2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
			2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
			2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
			2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
			2130969323, 2130969324, 2130969325, 2130969326, 2130969330, 2130969331, 2130969338 };
	public static final int[] ATTR_SET_41 = { 2130968910, 2130969548 };
	/**
	 * Holds 2130969288 followed directly by 2130969290, and 2130969311 followed directly by
	 * 2130969313, while ATTR_SET_39 also has 2130969289 and 2130969312. After each of these gaps,
	 * positions within the shared run stop lining up between the two arrays.
	 */
	public static final int[] ATTR_SET_42 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968637, 2130968640, 2130968691, 2130968692, 2130968693, 2130968766, 2130968903,
			2130968907, 2130968908, 2130968978, 2130969001, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
			2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969122,
			2130969123, 2130969124, 2130969125, 2130969126, 2130969159, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
			2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293,
			2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
			2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
			2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
			2130969323, 2130969324, 2130969325, 2130969326, 2130969330, 2130969338, 2130969484, 2130969485, 2130969535,
			2130969543, 2130969549, 2130969580, 2130969694, 2130969907, 2130969909 };
	public static final int[] ATTR_SET_43 = { 2130969250, 2130969704 };
	public static final int[] ATTR_SET_44 = { 16842931, 2130969263, 2130969264, 2130969265, 2130969317, 2130969328,
			2130969329 };
	public static final int[] ATTR_SET_45 = { 2130968650, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
			2130968957, 2130968959, 2130968960, 2130968961, 2130969430 };
	public static final int[] ATTR_SET_46 = { 2130968648, 2130968649, 2130968690, 2130968837, 2130969006, 2130969144,
			2130969670, 2130969835 };
	/**
	 * Holds the single app id 2130969024. The same id also appears inside ATTR_SET_1, ATTR_SET_11,
	 * ATTR_SET_22, ATTR_SET_48, ATTR_SET_102 and others, at a different position in each, for
	 * example index 12 in ATTR_SET_1 and index 8 in ATTR_SET_102.
	 */
	public static final int[] ATTR_SET_47 = { 2130969024 };
	public static final int[] ATTR_SET_48 = { 2130968828, 2130969024, 2130969068, 2130969069, 2130969169, 2130969648,
			2130969653 };
	public static final int[] ATTR_SET_49 = { 2130968694, 2130968695 };
	public static final int[] ATTR_SET_50 = { 16842766, 2130968671, 2130968672, 2130968709, 2130969024, 2130969042,
			2130969083, 2130969084, 2130969169, 2130969181, 2130969421, 2130969574, 2130969601, 2130969629, 2130969637,
			2130969648, 2130969918 };
	/**
	 * Holds only the first id of ATTR_SET_49. Index 0 therefore gives 2130968694 in both arrays,
	 * while index 1 is valid only in ATTR_SET_49.
	 */
	public static final int[] ATTR_SET_51 = { 2130968694 };
	public static final int[] ATTR_SET_52 = { 2130969238, 2130969344 };
	public static final int[] ATTR_SET_53 = { 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
			2130969135 };
	public static final int[] ATTR_SET_54 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969127,
			2130969136, 2130969137, 2130969138, 2130969914 };
	public static final int[] ATTR_SET_55 = { 16843017, 16843264, 2130969141 };
	/**
	 * Three framework ids. ATTR_SET_57 drops the middle one, so 16842961 is at index 2 here but at
	 * index 1 there.
	 */
	public static final int[] ATTR_SET_56 = { 16842755, 16842960, 16842961 };
	public static final int[] ATTR_SET_57 = { 16842755, 16842961 };
	public static final int[] ATTR_SET_58 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
			16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] ATTR_SET_59 = { 16843173, 16844052 };
	public static final int[] ATTR_SET_60 = { 2130968635, 2130968706, 2130968728, 2130968926, 2130968947, 2130969197,
			2130969198, 2130969199, 2130969200, 2130969517, 2130969603, 2130969604, 2130969608, 2130969933 };
	public static final int[] ATTR_SET_61 = { 2130969366, 2130969367, 2130969368, 2130969519, 2130969521, 2130969522,
			2130969524, 2130969526 };
	public static final int[] ATTR_SET_62 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130968951, 2130969143, 2130969484, 2130969486,
			2130969905, 2130969907, 2130969909 };
	/**
	 * Shares its first 16 elements with ATTR_SET_65 and differs only in the tail: here 2130969935
	 * to 2130969939 follow, there 2130969934 to 2130969938. Both arrays have 21 elements, yet
	 * 2130969935 is at index 16 here and at index 17 there.
	 */
	public static final int[] ATTR_SET_63 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968951, 2130969143, 2130969484, 2130969486, 2130969907, 2130969909,
			2130969935, 2130969936, 2130969937, 2130969938, 2130969939 };
	public static final int[] ATTR_SET_64 = { 2130968951, 2130969001, 2130969143, 2130969248, 2130969486, 2130969535,
			2130969537, 2130969538, 2130969539, 2130969540, 2130969664, 2130969907 };
	public static final int[] ATTR_SET_65 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968951, 2130969143, 2130969484, 2130969486, 2130969907, 2130969909,
			2130969934, 2130969935, 2130969936, 2130969937, 2130969938 };
	public static final int[] ATTR_SET_66 = { 2130969143, 2130969486, 2130969487, 2130969488, 2130969506, 2130969508,
			2130969509, 2130969911, 2130969912, 2130969913, 2130969928, 2130969929, 2130969930 };
	/**
	 * Nine framework ids fill indices 0 to 8, so 2130968691 is at index 9. The long app run that
	 * follows omits 2130969305, which ATTR_SET_39 and ATTR_SET_40 contain, so positions past that
	 * point differ from theirs.
	 */
	public static final int[] ATTR_SET_67 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843701, 16843702, 2130968691, 2130968692, 2130968693, 2130968766, 2130968907, 2130968908, 2130969159,
			2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
			2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
			2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
			2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307,
			2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
			2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
			2130969330, 2130969338, 2130969420, 2130969425, 2130969433, 2130969437 };
	public static final int[] ATTR_SET_68 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968990,
			2130968995, 2130969426, 2130969646 };
	public static final int[] ATTR_SET_69 = { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] ATTR_SET_70 = { 2130969201, 2130969205, 2130969901 };
	public static final int[] ATTR_SET_71 = { 16843436, 16843437 };
	public static final int[] ATTR_SET_72 = { 2130968664, 2130968665, 2130968666, 2130968667, 2130968671 };
	public static final int[] ATTR_SET_73 = { 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
			2130969374 };
	public static final int[] ATTR_SET_74 = { 16843296, 16843916, 2130969014, 2130969656, 2130969657, 2130969658,
			2130969659 };
	public static final int[] ATTR_SET_75 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671,
			2130968672, 2130968935, 2130969024, 2130969182, 2130969184, 2130969185, 2130969186, 2130969189, 2130969190,
			2130969601, 2130969629, 2130969637, 2130969707, 2130969708, 2130969878 };
	public static final int[] ATTR_SET_76 = { 16842766, 2130968772, 2130969626, 2130969663 };
	public static final int[] ATTR_SET_77 = { 16843277, 2130968671, 2130968964, 2130968965, 2130968966, 2130968967,
			2130969501, 2130969585, 2130969951, 2130969952, 2130969953 };
	public static final int[] ATTR_SET_78 = { 16843191, 16843192, 16843193, 16843194, 2130969219, 2130969231,
			2130969232, 2130969239, 2130969240, 2130969245 };
	public static final int[] ATTR_SET_79 = { 16843237, 2130968749, 2130968774, 2130968776, 2130968777, 2130968778,
			2130968779, 2130969601, 2130969629, 2130969637, 2130969698, 2130969707, 2130969708 };
	public static final int[] ATTR_SET_80 = { 16843015, 2130968734, 2130968736, 2130968738, 2130968739, 2130968744,
			2130968765, 2130968781, 2130969046, 2130969053, 2130969921 };
	public static final int[] ATTR_SET_81 = { 2130969699, 2130969700 };
	public static final int[] ATTR_SET_82 = { 2130968991, 2130968993, 2130968994, 2130968996, 2130969257 };
	/**
	 * Both ids also occur in ATTR_SET_80, at indices 5 and 10. ATTR_SET_128 holds 2130969921 on
	 * its own.
	 */
	public static final int[] ATTR_SET_83 = { 2130968744, 2130969921 };
	/**
	 * The pair 2130969629 and 2130969637 also appears together in many larger arrays, such as
	 * ATTR_SET_23, ATTR_SET_24 and ATTR_SET_133. Here the pair is at indices 0 and 1, while in
	 * ATTR_SET_23 it is at 3 and 4.
	 */
	public static final int[] ATTR_SET_84 = { 2130969629, 2130969637 };
	public static final int[] ATTR_SET_85 = { 2130969839, 2130969840, 2130969841, 2130969842, 2130969896, 2130969897,
			2130969898 };
	/**
	 * Differs from ATTR_SET_87 only in the first element, 16843958 here and 16842804 there. The
	 * shared 16844159 and 2130969343 keep indices 1 and 2 in both arrays.
	 */
	public static final int[] ATTR_SET_86 = { 16843958, 16844159, 2130969343 };
	public static final int[] ATTR_SET_87 = { 16842804, 16844159, 2130969343 };
	public static final int[] ATTR_SET_88 = { 2130968671, 2130968816, 2130969249 };
	public static final int[] ATTR_SET_89 = { 2130969362, 2130969364, 2130969494, 2130969716, 2130969864 };
	public static final int[] ATTR_SET_90 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] ATTR_SET_91 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
			16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634,
			2130968911, 2130969189, 2130969190, 2130969504, 2130969644, 2130969886 };
	public static final int[] ATTR_SET_92 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130969573, 2130969709 };
	public static final int[] ATTR_SET_93 = { 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
			2130969443 };
	public static final int[] ATTR_SET_94 = { 2130968637, 2130968640, 2130969001, 2130969483, 2130969485, 2130969535,
			2130969578, 2130969579, 2130969580, 2130969907 };
	public static final int[] ATTR_SET_95 = { 2130969507, 2130969510 };
	public static final int[] ATTR_SET_96 = { 2130968645, 2130968948, 2130969260, 2130969444, 2130969484,
			2130969649 };
	public static final int[] ATTR_SET_97 = { 2130968968, 2130969261 };
	public static final int[] ATTR_SET_98 = { 2130969766, 2130969767, 2130969768 };
	public static final int[] ATTR_SET_99 = { 16843093, 16843097, 16843173, 2130969365, 2130969629 };
	public static final int[] ATTR_SET_100 = { 2130968615, 2130968671, 2130969024, 2130969217, 2130969218, 2130969223,
			2130969224, 2130969228, 2130969229, 2130969230, 2130969242, 2130969243, 2130969244, 2130969245, 2130969254,
			2130969427 };
	public static final int[] ATTR_SET_101 = { 2130969162, 2130969226, 2130969429, 2130969519, 2130969524, 2130969526,
			2130969629, 2130969637 };
	/**
	 * Four framework ids fill indices 0 to 3, and the app ids start with 2130968712 at index 4.
	 * The widely shared 2130969024 falls at index 8 here.
	 */
	public static final int[] ATTR_SET_102 = { 16842931, 16842964, 16842973, 16843039, 2130968712, 2130968993,
			2130968994, 2130969012, 2130969024, 2130969162, 2130969218, 2130969220, 2130969222, 2130969223, 2130969224,
			2130969225, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
			2130969241, 2130969243, 2130969245, 2130969246, 2130969427, 2130969629, 2130969637, 2130969710, 2130969711,
			2130969712, 2130969713, 2130969887 };
	public static final int[] ATTR_SET_103 = { 2130968813, 2130969764 };
	public static final int[] ATTR_SET_104 = { 2130968652, 2130968998, 2130968999, 2130969000, 2130969342, 2130969416,
			2130969424, 2130969489, 2130969499, 2130969512, 2130969602, 2130969678, 2130969679, 2130969680, 2130969681,
			2130969682, 2130969888, 2130969889, 2130969890 };
	public static final int[] ATTR_SET_105 = { 16843126, 16843465, 2130969516 };
	public static final int[] ATTR_SET_106 = { 2130969695 };
	public static final int[] ATTR_SET_107 = { 16842972, 16843551, 2130969305, 2130969484, 2130969931 };
	public static final int[] ATTR_SET_108 = { 2130969397 };
	public static final int[] ATTR_SET_109 = { 2130969435, 2130969923 };
	public static final int[] ATTR_SET_110 = { 2130969518, 2130969525 };
	public static final int[] ATTR_SET_111 = { 16842948, 16842987, 16842993, 2130969085, 2130969086, 2130969087,
			2130969088, 2130969089, 2130969262, 2130969600, 2130969669, 2130969684 };
	public static final int[] ATTR_SET_112 = { 2130969211 };
	public static final int[] ATTR_SET_113 = { 2130968701 };
	public static final int[] ATTR_SET_114 = { 16842804, 16843087, 16843088, 2130968671, 2130968969, 2130968972,
			2130969024, 2130969140, 2130969170, 2130969494, 2130969707, 2130969708, 2130969862 };
	/**
	 * Like ATTR_SET_114, this array starts with 16842804 and contains 16843087 and 16843088. Two
	 * extra framework ids come before that pair, so it sits at indices 3 and 4 here but at 1 and 2
	 * in ATTR_SET_114.
	 */
	public static final int[] ATTR_SET_115 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
			2130968638, 2130968639, 2130968654, 2130968661, 2130968671, 2130968818, 2130968901, 2130968971, 2130969146,
			2130969162, 2130969170, 2130969191, 2130969259, 2130969581, 2130969582, 2130969614, 2130969615, 2130969616,
			2130969714, 2130969723, 2130969920, 2130969932 };
	public static final int[] ATTR_SET_116 = { 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968936,
			2130968937, 2130968938, 2130968939, 2130968940 };
	public static final int[] ATTR_SET_117 = { 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
			2130968924, 2130969629, 2130969637, 2130969707, 2130969708 };
	public static final int[] ATTR_SET_118 = { 16843039, 16843040, 16843840, 2130968671, 2130968696, 2130968929,
			2130969629, 2130969637 };
	public static final int[] ATTR_SET_119 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969160,
			2130969161, 2130969252, 2130969253, 2130969436, 2130969836, 2130969837, 2130969838, 2130969843, 2130969844,
			2130969845, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969857, 2130969858, 2130969859,
			2130969892, 2130969893, 2130969894, 2130969899, 2130969900, 2130969901 };
	public static final int[] ATTR_SET_120 = { 2130969666, 2130969667, 2130969668 };
	public static final int[] ATTR_SET_121 = { 16843039, 2130968613, 2130968641, 2130968668, 2130968671, 2130968672,
			2130969024, 2130969417, 2130969629, 2130969637 };
	public static final int[] ATTR_SET_122 = { 16842930, 16843126, 16843131, 16843362, 2130969557 };
	public static final int[] ATTR_SET_123 = { 16842960, 2130968909 };
	public static final int[] ATTR_SET_124 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] ATTR_SET_125 = { 16843161 };
	public static final int[] ATTR_SET_126 = { 2130968973 };
	public static final int[] ATTR_SET_127 = { 16843044, 16843045, 16843074, 2130969651, 2130969677, 2130969727,
			2130969728, 2130969732, 2130969846, 2130969847, 2130969848, 2130969891, 2130969903, 2130969904 };
	public static final int[] ATTR_SET_128 = { 2130969921 };
	public static final int[] ATTR_SET_129 = { 16842754, 16842994, 16843087 };
	/**
	 * All app ids, rising from 2130969735 with two gaps, since 2130969757 and 2130969760 are
	 * missing. Up to 2130969756 an element's index is its id minus 2130969735, which puts
	 * 2130969756 at index 21. After the first gap 2130969758 sits at 22, after the second
	 * 2130969761 sits at 24, and the array ends at index 26 with 27 elements.
	 */
	public static final int[] ATTR_SET_130 = { 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
			2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749,
			2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969758, 2130969759,
			2130969761, 2130969762, 2130969763 };
	/**
	 * Twelve framework ids fill indices 0 to 11, with 16842905 absent from the opening run, and
	 * four app ids follow. The first app id, 2130969128, is at index 12, and the last valid index
	 * is 15.
	 */
	public static final int[] ATTR_SET_131 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130969128, 2130969137, 2130969769, 2130969824 };
	public static final int[] ATTR_SET_132 = { 2130969819 };
	public static final int[] ATTR_SET_133 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
			2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
			2130968726, 2130968727, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968949,
			2130968950, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
			2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969059,
			2130969164, 2130969165, 2130969166, 2130969167, 2130969173, 2130969174, 2130969175, 2130969176, 2130969530,
			2130969531, 2130969532, 2130969533, 2130969534, 2130969545, 2130969546, 2130969547, 2130969570, 2130969571,
			2130969572, 2130969629, 2130969637, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
			2130969693, 2130969720, 2130969721, 2130969722 };
	public static final int[] ATTR_SET_134 = { 16842804, 2130969040, 2130969041 };
	/**
	 * Contains the run 2130968912 to 2130968917, which also appears in ATTR_SET_1. That run starts
	 * at index 5 here and at index 3 in ATTR_SET_1.
	 */
	public static final int[] ATTR_SET_135 = { 16842927, 16843072, 2130968735, 2130968826, 2130968827, 2130968912,
			2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130969361, 2130969363, 2130969418, 2130969427,
			2130969492, 2130969493, 2130969557, 2130969715, 2130969717, 2130969718, 2130969863, 2130969867, 2130969868,
			2130969869, 2130969870, 2130969871, 2130969872, 2130969874, 2130969875 };
	public static final int[] ATTR_SET_136 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
			2130968671, 2130969647 };
	public static final int[] ATTR_SET_137 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130969905 };
	public static final int[] ATTR_SET_138 = { 16842960, 2130968660, 2130968905, 2130968906, 2130969018, 2130969261,
			2130969481, 2130969535, 2130969685, 2130969906, 2130969908 };
	public static final int[] ATTR_SET_139 = { 2130968909, 2130969594, 2130969595, 2130969596, 2130969597 };
	public static final int[] ATTR_SET_140 = { 16842752, 16842970, 2130969520, 2130969523, 2130969834 };
	public static final int[] ATTR_SET_141 = { 16842964, 2130968671, 2130968672 };
	/**
	 * Holds the single framework id 16842948. The same id is the first element of ATTR_SET_39,
	 * ATTR_SET_40, ATTR_SET_42, ATTR_SET_67 and ATTR_SET_111, and the second element of
	 * ATTR_SET_68.
	 */
	public static final int[] ATTR_SET_142 = { 16842948 };
	/**
	 * Last array: three framework ids, so an index from 0 to 2 selects a framework attribute and 3
	 * or more throws. Its first id, 16842960, also heads ATTR_SET_123 and ATTR_SET_138.
	 */
	public static final int[] ATTR_SET_143 = { 16842960, 16842994, 16842995 };
}
