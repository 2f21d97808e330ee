package jp.pellazo.jp_bank.Yuchorecoapp.core.compose;

public final class R {
  private R() {
    // no instance
  }
  
  public static final class string {
    public static final int common_298___10_1__101_label = 2131820591;
    
    public static final int common_299___10_1__102_label = 2131820592;
    
    public static final int common_300___10_1__103_button = 2131820593;
    
    public static final int common_304___10_1__301_label = 2131820594;
    
    public static final int common_305___10_1__302_label = 2131820595;
    
    public static final int common_306___10_1__303_button = 2131820596;
    
    public static final int common_307___10_1__401_label = 2131820597;
    
    public static final int common_308___10_1__402_label = 2131820598;
    
    public static final int common_309___10_1__403_button = 2131820599;
    
    public static final int common_310___10_1__501_label = 2131820600;
    
    public static final int common_311___10_1__502_label = 2131820601;
    
    public static final int common_312___10_1__503_button = 2131820602;
    
    public static final int common_313___10_1__601_label = 2131820603;
    
    public static final int common_314___10_1__602_label = 2131820604;
    
    public static final int common_315___10_1__603_button = 2131820605;
    
    public static final int common_316___10_1__701_label = 2131820606;
    
    public static final int common_317___10_1__702_label = 2131820607;
    
    public static final int common_318___10_1__703_button = 2131820608;
    
    public static final int common_319___10_1__801_label = 2131820609;
    
    public static final int common_320___10_1__802_label = 2131820610;
    
    public static final int common_321___10_1__803_button = 2131820611;
    
    public static final int common_322___10_1__901_label = 2131820612;
    
    public static final int common_323___10_1__902_label = 2131820613;
    
    public static final int common_324___10_1__903_button = 2131820614;
    
    public static final int common_325___10_1__1001_label = 2131820615;
    
    public static final int common_326___10_1__1002_label = 2131820616;
    
    public static final int common_327___10_1__1003_button = 2131820617;
    
    public static final int common_328___10_1__1101_label = 2131820618;
    
    public static final int common_329___10_1__1102_label = 2131820619;
    
    public static final int common_330___10_1__1103_button = 2131820620;
    
    public static final int common_331___10_1__1201_label = 2131820621;
    
    public static final int common_332___10_1__1202_label = 2131820622;
    
    public static final int common_333___10_1__1203_button = 2131820623;
    
    public static final int common_334___10_1__1301_label = 2131820624;
    
    public static final int common_335___10_1__1302_label = 2131820625;
    
    public static final int common_336___10_1__1303_button = 2131820626;
    
    public static final int common_337___10_1__1401_label = 2131820627;
    
    public static final int common_338___10_1__1402_label = 2131820628;
    
    public static final int common_339___10_1__1403_button = 2131820629;
    
    public static final int common_340___10_1__1501_label = 2131820630;
    
    public static final int common_341___10_1__1502_label = 2131820631;
    
    public static final int common_342___10_1__1503_button = 2131820632;
    
    public static final int common_343___10_1__1601_label = 2131820633;
    
    public static final int common_344___10_1__1602_label = 2131820634;
    
    public static final int common_345___10_1__1603_button = 2131820635;
    
    public static final int common_346___10_1__1701_label = 2131820636;
    
    public static final int common_347___10_1__1702_label = 2131820637;
    
    public static final int common_348___10_1__1703_button = 2131820638;
    
    public static final int common_349___10_1__1801_label = 2131820639;
    
    public static final int common_350___10_1__1802_label = 2131820640;
    
    public static final int common_351___10_1__1803_button = 2131820641;
    
    public static final int common_352___10_1__1901_label = 2131820642;
    
    public static final int common_353___10_1__1902_label = 2131820643;
    
    public static final int common_354___10_1__1903_button = 2131820644;
    
    public static final int common_355___10_1__2001_label = 2131820645;
    
    public static final int common_356___10_1__2002_label = 2131820646;
    
    public static final int common_357___10_1__2003_button = 2131820647;
    
    public static final int common_358___10_1__2101_label = 2131820648;
    
    public static final int common_359___10_1__2102_label = 2131820649;
    
    public static final int common_360___10_1__2103_button = 2131820650;
    
    public static final int common_361___10_1__2201_label = 2131820651;
    
    public static final int common_362___10_1__2202_label = 2131820652;
    
    public static final int common_363___10_1__2203_button = 2131820653;
    
    public static final int common_364___10_1__2301_label = 2131820654;
    
    public static final int common_365___10_1__2302_label = 2131820655;
    
    public static final int common_366___10_1__2303_button = 2131820656;
    
    public static final int common_367___10_1__2401_label = 2131820657;
    
    public static final int common_368___10_1__2402_label = 2131820658;
    
    public static final int common_369___10_1__2403_button = 2131820659;
    
    public static final int common_370___10_1__2501_label = 2131820660;
    
    public static final int common_371___10_1__2502_label = 2131820661;
    
    public static final int common_372___10_1__2503_button = 2131820662;
    
    public static final int common_373___10_1__2601_label = 2131820663;
    
    public static final int common_374___10_1__2602_label = 2131820664;
    
    public static final int common_375___10_1__2603_button = 2131820665;
    
    public static final int common_386___10_1__2701_label = 2131820666;
    
    public static final int common_387___10_1__2702_label = 2131820667;
    
    public static final int common_388___10_1__2703_button = 2131820668;
    
    public static final int common_398___10_1__2801_label = 2131820669;
    
    public static final int common_399___10_1__2802_button = 2131820670;
    
    public static final int common_454___10_1__3001_label = 2131820671;
    
    public static final int common_455___10_1__3002_label = 2131820672;
    
    public static final int common_456___10_1__3005_label = 2131820673;
    
    public static final int common_457___10_1__3006_button = 2131820674;
    
    public static final int common_458___10_1__3101_label = 2131820675;
    
    public static final int common_459___10_1__3102_label = 2131820676;
    
    public static final int common_460___10_1__3103_button = 2131820677;
    
    public static final int common_461___10_1__3201_label = 2131820678;
    
    public static final int common_462___10_1__3202_label = 2131820679;
    
    public static final int common_463___10_1__3203_button = 2131820680;
    
    public static final int common_464___10_1__3204_button = 2131820681;
    
    public static final int common_465___10_1__3301_label = 2131820682;
    
    public static final int common_466___10_1__3302_label = 2131820683;
    
    public static final int common_467___10_1__3303_button = 2131820684;
    
    public static final int common_468___10_1__3304_button = 2131820685;
    
    public static final int common_469___10_1__3401_label = 2131820686;
    
    public static final int common_470___10_1__3402_label = 2131820687;
    
    public static final int common_471___10_1__3403_button = 2131820688;
    
    public static final int common_472___10_1__3404_button = 2131820689;
    
    public static final int common_473___10_1__3501_label = 2131820690;
    
    public static final int common_474___10_1__3502_label = 2131820691;
    
    public static final int common_475___10_1__3503_button = 2131820692;
    
    public static final int common_476___10_1__3504_button = 2131820693;
    
    public static final int common_478___10_1__3003_label = 2131820694;
    
    public static final int common_479___10_1__3004_label = 2131820695;
    
    public static final int display_transaction_display_out_of_scope_of_aggregation = 2131820721;
    
    public static final int display_transaction_out_of_scope_of_aggregation = 2131820722;
    
    public static final int display_transaction_title = 2131820723;
    
    public static final int home_121__1_1_0__1_label = 2131820758;
    
    public static final int home_122__1_1_0__2_label = 2131820759;
    
    public static final int home_123__1_1_0__3_label = 2131820760;
    
    public static final int home_124__1_1_0__4_button = 2131820761;
    
    public static final int home_125__1_1_0__5_button = 2131820762;
    
    public static final int home_126__1_1_0__6_button = 2131820763;
    
    public static final int home_127__1_1_0__7_label = 2131820764;
    
    public static final int home_128__1_1_0__8_button = 2131820765;
    
    public static final int home_129__1_1_0__9_label = 2131820766;
    
    public static final int home_130__1_1_0__10_label = 2131820767;
    
    public static final int home_131__1_1_0__11_label = 2131820768;
    
    public static final int home_132__1_1_0__12_label = 2131820769;
    
    public static final int home_133__1_1_0__13_label = 2131820770;
    
    public static final int home_134__common__14_icon = 2131820771;
    
    public static final int home_135__common__15_icon = 2131820772;
    
    public static final int home_136__common__16_icon = 2131820773;
    
    public static final int home_137__1_1_2_0__1_button = 2131820774;
    
    public static final int home_138__1_1_2_0__2_message = 2131820775;
    
    public static final int home_139__1_1_2_0__3_button = 2131820776;
    
    public static final int home_140__1_1_2_0__4_button = 2131820777;
    
    public static final int home_141__1_1_2_1__1_button = 2131820778;
    
    public static final int home_142__1_1_2_1__2_label = 2131820779;
    
    public static final int home_144__1_1_2_1__4_message = 2131820780;
    
    public static final int home_145__1_1_7__1_button = 2131820781;
    
    public static final int home_146__1_1_7__2_label = 2131820782;
    
    public static final int home_147__1_1_3_0__1_button = 2131820783;
    
    public static final int home_148__1_1_3_0__2_label = 2131820784;
    
    public static final int home_149__1_1_3_0__3_label = 2131820785;
    
    public static final int home_150__1_1_3_0__4_label = 2131820786;
    
    public static final int home_151__1_1_3_0__5_button = 2131820787;
    
    public static final int home_152__1_1_3__1_message = 2131820788;
    
    public static final int home_153__1_1_3__2_message = 2131820789;
    
    public static final int home_154__1_1_3__3_button = 2131820790;
    
    public static final int home_155__1_1_3__4_button = 2131820791;
    
    public static final int home_156__1_1_4__1_button = 2131820792;
    
    public static final int home_157__1_1_4__2_label = 2131820793;
    
    public static final int home_158__1_1_4__3_label = 2131820794;
    
    public static final int home_159__1_1_4__4_label = 2131820795;
    
    public static final int home_160__1_1_4__5_label = 2131820796;
    
    public static final int home_377__1_1_0__17_label = 2131820797;
    
    public static final int home_392__1_1_2_0__5_label = 2131820798;
    
    public static final int home_393__1_1_2_1__5_label = 2131820799;
    
    public static final int home_394__1_1_2_1__6_label = 2131820800;
    
    public static final int home_404__1_1_2_2__1_label = 2131820801;
    
    public static final int home_405__1_1_0__1_label = 2131820802;
    
    public static final int home_406__1_1_3_0__1_label = 2131820803;
    
    public static final int home_407__1_1_3_0__2_message = 2131820804;
    
    public static final int home_408__1_1_3_0__3_button = 2131820805;
    
    public static final int home_409__common__17_icon = 2131820806;
    
    public static final int home_415__1_1_2_0__7_label = 2131820807;
    
    public static final int home_427__1_1_0__1_label = 2131820808;
    
    public static final int home_428__1_1_0__1_button = 2131820809;
    
    public static final int home_429__1_1_5_0_1_button = 2131820810;
    
    public static final int home_430__1_1_5_0_2_label = 2131820811;
    
    public static final int home_431__1_1_5_0_3_label = 2131820812;
    
    public static final int home_432__1_1_5_0_4_label = 2131820813;
    
    public static final int home_433__1_1_6_0_1_button = 2131820814;
    
    public static final int home_434__1_1_6_0_2_label = 2131820815;
    
    public static final int home_435__1_1_6_0_3_button = 2131820816;
    
    public static final int home_436__1_1_6_0_3_button = 2131820817;
    
    public static final int home_437__1_1_8_0_1_button = 2131820818;
    
    public static final int home_438__1_1_8_0_2_label = 2131820819;
    
    public static final int home_439__1_1_8_0_3_label = 2131820820;
    
    public static final int home_440__1_1_8_0_4_label = 2131820821;
    
    public static final int home_441__1_1_8_0_5_label = 2131820822;
    
    public static final int home_442__1_1_8_0_6_button = 2131820823;
    
    public static final int home_443__1_1_8_0_7_label = 2131820824;
    
    public static final int home_444__1_1_2_2_1_label = 2131820825;
    
    public static final int home_445__1_1_2_3_1_label = 2131820826;
    
    public static final int home_477__1_1_5_0_5_button = 2131820827;
    
    public static final int home_483__1_1_5_0_6_button = 2131820828;
    
    public static final int home_484__1_1_5_0_10_6_1_label = 2131820829;
    
    public static final int home_485__1_1_5_0_10_6_2_label = 2131820830;
    
    public static final int home_486__1_1_5_0_10_6_3_button = 2131820831;
    
    public static final int home_487__1_1_5_0_10_6_4_button = 2131820832;
    
    public static final int home_488__1_1_5_1_1_button = 2131820833;
    
    public static final int home_489__1_1_5_1_2_label = 2131820834;
    
    public static final int home_490__1_1_5_1_3_label = 2131820835;
    
    public static final int home_491__1_1_5_1_4_label = 2131820836;
    
    public static final int home_492__1_1_5_1_5_label = 2131820837;
    
    public static final int home_493__1_1_5_1_6_button = 2131820838;
    
    public static final int home_494__1_1_5_1_7_button = 2131820839;
    
    public static final int home_495__1_1_5_1_10_6_1_label = 2131820840;
    
    public static final int home_496__1_1_5_1_10_6_2_label = 2131820841;
    
    public static final int home_497__1_1_5_1_10_6_3_button = 2131820842;
    
    public static final int home_498__1_1_5_1_10_6_4_button = 2131820843;
    
    public static final int home_499__1_1_5_1_10_6_5_label = 2131820844;
    
    public static final int home_500__1_1_5_1_10_6_6_label = 2131820845;
    
    public static final int home_501__1_1_5_1_10_6_7_button = 2131820846;
    
    public static final int home_502__1_1_5_1_10_6_8_button = 2131820847;
    
    public static final int home_503__1_1_8_0_8_label = 2131820848;
    
    public static final int home_504__1_1_8_1_1_button = 2131820849;
    
    public static final int home_505__1_1_8_1_2_label = 2131820850;
    
    public static final int home_506__1_1_8_1_3_label = 2131820851;
    
    public static final int home_507__1_1_8_1_4_label = 2131820852;
    
    public static final int home_508__1_1_8_1_5_label = 2131820853;
    
    public static final int home_509__1_1_8_1_6_label = 2131820854;
    
    public static final int home_510__1_1_8_1_7_label = 2131820855;
    
    public static final int home_511__1_1_8_1_8_button = 2131820856;
    
    public static final int home_512__1_1_8_1_9_button = 2131820857;
    
    public static final int home_513__1_1_5_1_8_label = 2131820858;
    
    public static final int home_515__1_1_0__23_button = 2131820859;
    
    public static final int home_516__1_2_0_0_2_1_label = 2131820860;
    
    public static final int home_516__1_2_0_0_2_2_label = 2131820861;
    
    public static final int home_517__1_2_0_0_3_label = 2131820862;
    
    public static final int home_518__1_2_0_0_4_label = 2131820863;
    
    public static final int home_519__1_2_0_1_3_label = 2131820864;
    
    public static final int home_520__1_2_1_0_2_label = 2131820865;
    
    public static final int home_new_transaction = 2131820866;
    
    public static final int mtLink_113__1_0_0__1_label = 2131820907;
    
    public static final int mtLink_114__1_0_0__2_label = 2131820908;
    
    public static final int mtLink_115__1_0_0__3_button = 2131820909;
    
    public static final int mtLink_116__1_5_0__1_label = 2131820910;
    
    public static final int mtLink_117__1_5_0__2_label = 2131820911;
    
    public static final int mtLink_118__1_5_0__3_label = 2131820912;
    
    public static final int mtLink_120__1_5_0__5_button = 2131820913;
    
    public static final int notification_171__3_0_0_0__1_label = 2131820975;
    
    public static final int notification_172__3_0_0_0__2_label = 2131820976;
    
    public static final int notification_173__3_0_0_0__3_label = 2131820977;
    
    public static final int notification_174__3_0_0_1__1_label = 2131820978;
    
    public static final int notification_175__3_0_0_1__2_label = 2131820979;
    
    public static final int notification_176__3_0_0_1__3_message = 2131820980;
    
    public static final int notification_177__3_0_0_1__4_button = 2131820981;
    
    public static final int notification_178__3_0_0_1__5_label = 2131820982;
    
    public static final int notification_179__3_0_0_1_10_6__1_message = 2131820983;
    
    public static final int notification_180__3_0_0_1_10_6__2_message = 2131820984;
    
    public static final int notification_181__3_0_0_1_10_6__3_button = 2131820985;
    
    public static final int notification_182__3_0_0_1_10_6__4_button = 2131820986;
    
    public static final int notification_183__3_1_0_0__1_button = 2131820987;
    
    public static final int notification_184__3_1_0_0__2_label = 2131820988;
    
    public static final int notification_185__3_1_0_0__3_label = 2131820989;
    
    public static final int notification_186__3_1_0_0__4_message = 2131820990;
    
    public static final int notification_187__3_1_0_0__5_label = 2131820991;
    
    public static final int notification_188__3_1_0_0__6_message = 2131820992;
    
    public static final int notification_189__3_1_0_0__7_label = 2131820993;
    
    public static final int notification_190__3_1_0_0__8_message = 2131820994;
    
    public static final int notification_191__3_1_0_0__9_label = 2131820995;
    
    public static final int notification_192__3_1_0_0__10_message = 2131820996;
    
    public static final int notification_193__3_1_0_0_10_6__1_message = 2131820997;
    
    public static final int notification_194__3_1_0_0_10_6__2_message = 2131820998;
    
    public static final int notification_195__3_1_0_0_10_6__3_button = 2131820999;
    
    public static final int notification_196__3_1_0_0_10_6__4_button = 2131821000;
    
    public static final int notification_289__4_4_0_1__3_message = 2131821001;
    
    public static final int notification_290__4_4_0_1__4_message = 2131821002;
    
    public static final int notification_291__4_4_0_1__5_button = 2131821003;
    
    public static final int notification_292__4_4_0_1__6_button = 2131821004;
    
    public static final int notification_400___10_1__4_label = 2131821005;
    
    public static final int notification_401___10_1__5_label = 2131821006;
    
    public static final int notification_402___10_1__6_button = 2131821007;
    
    public static final int notification_403___10_1__7_button = 2131821008;
    
    public static final int onBoarding_100__0_1_0_10_1__1_label = 2131821011;
    
    public static final int onBoarding_101__0_1_0_10_1__2_label = 2131821012;
    
    public static final int onBoarding_102__0_1_0_10_1__3_button = 2131821013;
    
    public static final int onBoarding_103__0_2_8_1_10_4__1_button = 2131821014;
    
    public static final int onBoarding_104__0_2_8_1_10_4__2_label = 2131821015;
    
    public static final int onBoarding_105__0_2_8_1_10_4__3_button = 2131821016;
    
    public static final int onBoarding_106__0_2_8_2__1_button = 2131821017;
    
    public static final int onBoarding_107__0_2_8_2__2_label = 2131821018;
    
    public static final int onBoarding_108__0_2_8_2__3_label = 2131821019;
    
    public static final int onBoarding_109__0_2_8_2__4_button = 2131821020;
    
    public static final int onBoarding_10__0_1_1_0__6_button = 2131821021;
    
    public static final int onBoarding_110__0_2_8_2__5_label = 2131821022;
    
    public static final int onBoarding_111__0_2_8_2__6_label = 2131821023;
    
    public static final int onBoarding_112__0_2_8_2__7_button = 2131821024;
    
    public static final int onBoarding_11__0_1_1_1__1_button = 2131821025;
    
    public static final int onBoarding_12__0_1_1_1__2_label = 2131821026;
    
    public static final int onBoarding_13__0_1_1_1__3_button = 2131821027;
    
    public static final int onBoarding_14__0_1_1_1__4_label = 2131821028;
    
    public static final int onBoarding_15__0_1_1_1__5_label = 2131821029;
    
    public static final int onBoarding_16__0_1_1_1__6_button = 2131821030;
    
    public static final int onBoarding_17__0_1_1_2__1_button = 2131821031;
    
    public static final int onBoarding_18__0_1_1_2__2_label = 2131821032;
    
    public static final int onBoarding_19__0_1_1_2__3_label = 2131821033;
    
    public static final int onBoarding_1__0_1_0__1_label = 2131821034;
    
    public static final int onBoarding_20__0_1_1_2__4_label = 2131821035;
    
    public static final int onBoarding_21__0_1_1_2__5_button = 2131821036;
    
    public static final int onBoarding_22__0_1_5_0__1_button = 2131821037;
    
    public static final int onBoarding_23__0_1_5_0__2_label = 2131821038;
    
    public static final int onBoarding_24__0_1_5_0__3_label = 2131821039;
    
    public static final int onBoarding_25__0_1_5_0__4_label = 2131821040;
    
    public static final int onBoarding_26__0_1_5_0__5_label = 2131821041;
    
    public static final int onBoarding_27__0_1_5_0__6_label = 2131821042;
    
    public static final int onBoarding_28__0_1_5_0__7_label = 2131821043;
    
    public static final int onBoarding_29__0_1_5_0__8_label = 2131821044;
    
    public static final int onBoarding_2__0_1_0__2_label = 2131821045;
    
    public static final int onBoarding_30__0_1_5_0__9_button = 2131821046;
    
    public static final int onBoarding_31__0_1_5_0__10_button = 2131821047;
    
    public static final int onBoarding_32__0_1_5_0__11_button = 2131821048;
    
    public static final int onBoarding_33__0_1_5_1__0_none = 2131821049;
    
    public static final int onBoarding_34__0_1_5_1__1_label = 2131821050;
    
    public static final int onBoarding_35__0_1_5_1__2_label = 2131821051;
    
    public static final int onBoarding_36__0_1_5_1__3_button = 2131821052;
    
    public static final int onBoarding_376__0_2_0_2__3_label = 2131821053;
    
    public static final int onBoarding_378__0_1_5_1__1_label = 2131821054;
    
    public static final int onBoarding_379__0_1_5_1_4_label = 2131821055;
    
    public static final int onBoarding_379__0_1_5_1_5_label = 2131821056;
    
    public static final int onBoarding_379__0_1_5_1__2_label = 2131821057;
    
    public static final int onBoarding_37__0_1_7_0__1_label = 2131821058;
    
    public static final int onBoarding_380__0_1_5_1__3_button = 2131821059;
    
    public static final int onBoarding_38__0_1_7_0__2_label = 2131821060;
    
    public static final int onBoarding_39__0_1_7_0__3_label = 2131821061;
    
    public static final int onBoarding_3__0_1_0__3_button = 2131821062;
    
    public static final int onBoarding_40__0_1_7_0__4_label = 2131821063;
    
    public static final int onBoarding_41__0_1_7_0__5_label = 2131821064;
    
    public static final int onBoarding_42__0_1_7_0__6_button = 2131821065;
    
    public static final int onBoarding_43__0_1_7_0__7_label = 2131821066;
    
    public static final int onBoarding_44__0_1_7_0__8_button = 2131821067;
    
    public static final int onBoarding_45__0_1_7_0__9_label = 2131821068;
    
    public static final int onBoarding_46__0_1_7_0__10_button = 2131821069;
    
    public static final int onBoarding_47__0_1_7_0__11_button = 2131821070;
    
    public static final int onBoarding_48__0_1_7_1__0_none = 2131821071;
    
    public static final int onBoarding_49__0_1_6__1_button = 2131821072;
    
    public static final int onBoarding_4__0_1_0__4_button = 2131821073;
    
    public static final int onBoarding_50__0_1_6__2_label = 2131821074;
    
    public static final int onBoarding_51__0_1_6__3_label = 2131821075;
    
    public static final int onBoarding_52__0_1_6__4_label = 2131821076;
    
    public static final int onBoarding_53__0_1_6__5_button = 2131821077;
    
    public static final int onBoarding_54__0_1_6__6_button = 2131821078;
    
    public static final int onBoarding_55__0_1_6__7_button = 2131821079;
    
    public static final int onBoarding_56__0_1_7_0__0_none = 2131821080;
    
    public static final int onBoarding_57__0_1_7_1__0_none = 2131821081;
    
    public static final int onBoarding_58__0_2_0_0__1_button = 2131821082;
    
    public static final int onBoarding_59__0_2_0_0__2_label = 2131821083;
    
    public static final int onBoarding_5__0_1_1_0__1_button = 2131821084;
    
    public static final int onBoarding_60__0_2_0_1__1_button = 2131821085;
    
    public static final int onBoarding_61__0_2_0_1__2_label = 2131821086;
    
    public static final int onBoarding_62__0_2_0_2__1_button = 2131821087;
    
    public static final int onBoarding_63__0_2_0_2__2_label = 2131821088;
    
    public static final int onBoarding_64__0_2_0_1_10_6__1_label = 2131821089;
    
    public static final int onBoarding_65__0_2_0_1_10_6__2_label = 2131821090;
    
    public static final int onBoarding_66__0_2_0_1_10_6__3_button = 2131821091;
    
    public static final int onBoarding_67__0_2_0_1_10_6__4_button = 2131821092;
    
    public static final int onBoarding_68__0_2_8_0__1_label = 2131821093;
    
    public static final int onBoarding_69__0_2_8_0__2_button = 2131821094;
    
    public static final int onBoarding_6__0_1_1_0__2_label = 2131821095;
    
    public static final int onBoarding_70__0_2_8_2__1_label = 2131821096;
    
    public static final int onBoarding_71__0_2_8_2__2_label = 2131821097;
    
    public static final int onBoarding_72__0_2_8_2__3_button = 2131821098;
    
    public static final int onBoarding_73__0_2_8_2__4_label = 2131821099;
    
    public static final int onBoarding_74__0_2_8_2__5_label = 2131821100;
    
    public static final int onBoarding_75__0_2_8_2__6_button = 2131821101;
    
    public static final int onBoarding_76__0_3_0__1_button = 2131821102;
    
    public static final int onBoarding_77__0_3_0__2_label = 2131821103;
    
    public static final int onBoarding_78__0_3_0__3_label = 2131821104;
    
    public static final int onBoarding_79__0_3_0__4_button = 2131821105;
    
    public static final int onBoarding_7__0_1_1_0__3_button = 2131821106;
    
    public static final int onBoarding_85__0_3_5__1_label = 2131821107;
    
    public static final int onBoarding_86__0_3_5__2_label = 2131821108;
    
    public static final int onBoarding_87__0_3_5__3_label = 2131821109;
    
    public static final int onBoarding_88__0_3_5__4_label = 2131821110;
    
    public static final int onBoarding_89__0_3_5__5_label = 2131821111;
    
    public static final int onBoarding_8__0_1_1_0__4_label = 2131821112;
    
    public static final int onBoarding_90__0_3_5__6_button = 2131821113;
    
    public static final int onBoarding_91__0_3_5__7_label = 2131821114;
    
    public static final int onBoarding_92__0_3_5__8_label = 2131821115;
    
    public static final int onBoarding_93__0_3_5__9_button = 2131821116;
    
    public static final int onBoarding_94__0_3_5_10_1__1_label = 2131821117;
    
    public static final int onBoarding_95__0_3_5_10_1__2_label = 2131821118;
    
    public static final int onBoarding_96__0_3_5_10_1__3_button = 2131821119;
    
    public static final int onBoarding_97__0_3_5_10_1__1_label = 2131821120;
    
    public static final int onBoarding_98__0_3_5_10_1__2_label = 2131821121;
    
    public static final int onBoarding_99__0_3_5_10_1__3_button = 2131821122;
    
    public static final int onBoarding_9__0_1_1_0__5_label = 2131821123;
    
    public static final int pfm_161__2_1_0_0__1_button = 2131821131;
    
    public static final int pfm_162__2_1_0_0__2_label = 2131821132;
    
    public static final int pfm_163__2_1_0_0__3_label = 2131821133;
    
    public static final int pfm_164__2_1_0_0__4_label = 2131821134;
    
    public static final int pfm_165__2_1_0_0__5_label = 2131821135;
    
    public static final int pfm_166__2_1_1__1_button = 2131821136;
    
    public static final int pfm_167__2_1_1__2_label = 2131821137;
    
    public static final int pfm_168__2_1_2__3_label = 2131821138;
    
    public static final int pfm_169__2_1_1__4_label = 2131821139;
    
    public static final int pfm_170__2_1_1__5_label = 2131821140;
    
    public static final int pfm_413__2_1_0_0__6_label = 2131821141;
    
    public static final int pfm_446__2_1_1_0_1_button = 2131821142;
    
    public static final int pfm_447__2_1_1_0_2_label = 2131821143;
    
    public static final int pfm_448__2_1_1_0_3_button = 2131821144;
    
    public static final int pfm_449__2_1_1_0_4_button = 2131821145;
    
    public static final int pfm_450__2_1_2_0_1_button = 2131821146;
    
    public static final int pfm_451__2_1_2_0_2_label = 2131821147;
    
    public static final int pfm_452__2_1_2_0_3_button = 2131821148;
    
    public static final int pfm_453__2_1_2_0_4_button = 2131821149;
    
    public static final int pfm_521__2_1_0_1__1_label = 2131821150;
    
    public static final int settings_197__4_0_0__1_label = 2131821158;
    
    public static final int settings_198__4_0_0__2_label = 2131821159;
    
    public static final int settings_199__4_0_0__3_button = 2131821160;
    
    public static final int settings_200__4_0_0__4_button = 2131821161;
    
    public static final int settings_201__4_0_0__5_button = 2131821162;
    
    public static final int settings_202__4_0_0__6_label = 2131821163;
    
    public static final int settings_203__4_0_0__7_button = 2131821164;
    
    public static final int settings_204__4_0_0__8_label = 2131821165;
    
    public static final int settings_205__4_0_0__9_label = 2131821166;
    
    public static final int settings_206__4_0_0__10_button = 2131821167;
    
    public static final int settings_207__4_0_0__11_button = 2131821168;
    
    public static final int settings_208__4_0_0__12_label = 2131821169;
    
    public static final int settings_209__4_0_0__13_button = 2131821170;
    
    public static final int settings_210__4_0_0__14_button = 2131821171;
    
    public static final int settings_211__4_0_0__15_label = 2131821172;
    
    public static final int settings_212__4_0_0__16_button = 2131821173;
    
    public static final int settings_213__4_0_0__17_button = 2131821174;
    
    public static final int settings_214__4_0_0__18_button = 2131821175;
    
    public static final int settings_215__4_0_1_10_6__1_label = 2131821176;
    
    public static final int settings_216__4_0_1_10_6__2_button = 2131821177;
    
    public static final int settings_217__4_0_1_10_6__3_button = 2131821178;
    
    public static final int settings_218__4_0_2_0_10_6__1_button = 2131821179;
    
    public static final int settings_219__4_0_2_0_10_6__2_label = 2131821180;
    
    public static final int settings_220__4_0_2_0_10_6__3_label = 2131821181;
    
    public static final int settings_221__4_0_2_0_10_6__4_label = 2131821182;
    
    public static final int settings_222__4_0_2_0_10_6__5_button = 2131821183;
    
    public static final int settings_223__4_0_2_0_10_6__1_label = 2131821184;
    
    public static final int settings_224__4_0_2_0_10_6__2_button = 2131821185;
    
    public static final int settings_225__4_0_2_0_10_6__3_button = 2131821186;
    
    public static final int settings_226__4_0_2_0_10_6__1_label = 2131821187;
    
    public static final int settings_227__4_0_2_0_10_6__2_label = 2131821188;
    
    public static final int settings_228__4_0_2_0_10_6__3_button = 2131821189;
    
    public static final int settings_229__4_1_1__1_label = 2131821190;
    
    public static final int settings_230__4_1_1__2_label = 2131821191;
    
    public static final int settings_231__4_1_1__3_label = 2131821192;
    
    public static final int settings_232__4_1_1__4_label = 2131821193;
    
    public static final int settings_233__4_1_1__5_label = 2131821194;
    
    public static final int settings_234__4_1_1__6_label = 2131821195;
    
    public static final int settings_235__4_1_1__7_label = 2131821196;
    
    public static final int settings_236__4_1_1__8_button = 2131821197;
    
    public static final int settings_237__4_1_2_0__1_label = 2131821198;
    
    public static final int settings_238__4_1_2_0__2_label = 2131821199;
    
    public static final int settings_239__4_1_2_0__3_label = 2131821200;
    
    public static final int settings_240__4_1_2_0__4_label = 2131821201;
    
    public static final int settings_241__4_1_2_0__5_label = 2131821202;
    
    public static final int settings_242__4_1_2_0__6_label = 2131821203;
    
    public static final int settings_243__4_1_2_0__7_button = 2131821204;
    
    public static final int settings_244__4_1_2_0__8_label = 2131821205;
    
    public static final int settings_245__4_1_2_0__9_button = 2131821206;
    
    public static final int settings_246__4_1_2_1__0_none = 2131821207;
    
    public static final int settings_247__4_1_2_1__1_label = 2131821208;
    
    public static final int settings_248__4_1_2_1__2_label = 2131821209;
    
    public static final int settings_249__4_1_2_1__3_button = 2131821210;
    
    public static final int settings_253__4_2_1__1_label = 2131821211;
    
    public static final int settings_254__4_2_1__2_label = 2131821212;
    
    public static final int settings_255__4_2_1__3_label = 2131821213;
    
    public static final int settings_256__4_2_1__4_label = 2131821214;
    
    public static final int settings_257__4_2_1__5_label = 2131821215;
    
    public static final int settings_258__4_2_1__6_label = 2131821216;
    
    public static final int settings_259__4_2_1__7_button = 2131821217;
    
    public static final int settings_260__4_2_1__8_label = 2131821218;
    
    public static final int settings_261__4_2_1__9_label = 2131821219;
    
    public static final int settings_262__4_2_1__10_button = 2131821220;
    
    public static final int settings_263__4_2_1_10_1__1_label = 2131821221;
    
    public static final int settings_264__4_2_1_10_1__2_label = 2131821222;
    
    public static final int settings_265__4_2_1_10_1__3_button = 2131821223;
    
    public static final int settings_269__4_3_1_0__1_button = 2131821224;
    
    public static final int settings_270__4_3_1_0__2_label = 2131821225;
    
    public static final int settings_271__4_3_1_0__3_label = 2131821226;
    
    public static final int settings_272__4_3_1_1__1_button = 2131821227;
    
    public static final int settings_273__4_3_1_1__2_label = 2131821228;
    
    public static final int settings_274__4_3_1_1__3_label = 2131821229;
    
    public static final int settings_275__4_3_1_2__1_label = 2131821230;
    
    public static final int settings_276__4_3_1_2__2_label = 2131821231;
    
    public static final int settings_277__4_3_1_2__3_label = 2131821232;
    
    public static final int settings_278__4_3_1_1_10_1__1_label = 2131821233;
    
    public static final int settings_279__4_3_1_1_10_1__2_label = 2131821234;
    
    public static final int settings_280__4_3_1_1_10_1__3_button = 2131821235;
    
    public static final int settings_281__4_4_0_0__1_button = 2131821236;
    
    public static final int settings_282__4_4_0_0__2_label = 2131821237;
    
    public static final int settings_283__4_4_0_0__3_label = 2131821238;
    
    public static final int settings_284__4_4_0_0__4_label = 2131821239;
    
    public static final int settings_285__4_4_0_0__5_label = 2131821240;
    
    public static final int settings_286__4_4_0_0__6_label = 2131821241;
    
    public static final int settings_287__4_4_0_1__1_label = 2131821242;
    
    public static final int settings_288__4_4_0_1__2_button = 2131821243;
    
    public static final int settings_293__4_7_0__1_button = 2131821244;
    
    public static final int settings_294__4_7_0__2_label = 2131821245;
    
    public static final int settings_295__4_7_0__3_label = 2131821246;
    
    public static final int settings_296__4_7_0__4_label = 2131821247;
    
    public static final int settings_297__4_7_0__5_label = 2131821248;
    
    public static final int settings_383__4_1_1__1_label = 2131821249;
    
    public static final int settings_384__4_1_1__2_label = 2131821250;
    
    public static final int settings_385__4_1_1__3_button = 2131821251;
    
    public static final int settings_395__4_0_0__1_label = 2131821252;
    
    public static final int settings_396__4_0_0__2_label = 2131821253;
    
    public static final int settings_397__4_0_0__3_button = 2131821254;
    
    public static final int settings_414__4_0_0__12_label = 2131821255;
    
    public static final int settings_416__4_0_0__27_label = 2131821256;
    
    public static final int settings_417__4_10_0_0_1_button = 2131821257;
    
    public static final int settings_418__4_10_0_0_2_label = 2131821258;
    
    public static final int settings_419__4_10_0_0_3_label = 2131821259;
    
    public static final int settings_420__4_10_0_0_4_label = 2131821260;
    
    public static final int settings_421__4_10_0_0_5_label = 2131821261;
    
    public static final int settings_422__4_10_0_0_6_label = 2131821262;
    
    public static final int settings_423__4_10_0_0_7_label = 2131821263;
    
    public static final int settings_424__4_10_0_0_8_label = 2131821264;
    
    public static final int settings_425__4_10_0_0_9_label = 2131821265;
    
    public static final int settings_426__4_10_0_0_10_label = 2131821266;
    
    public static final int unread_setting_do_not_show = 2131821272;
    
    public static final int unread_setting_show_and_automatically_read = 2131821273;
    
    public static final int unread_setting_show_and_manual_read = 2131821274;
    
    public static final int unread_setting_subtitle = 2131821275;
    
    public static final int unread_setting_title = 2131821276;
    
    // Added: names the code reads that no checked-in R held (ids continue after the highest of the type).
    public static final int common_143__1_1_0__1_label = 2131821277;
    
    public static final int common_1__lib_tag = 2131821278;
    
    public static final int common_26_button = 2131821279;
    
    public static final int common_457___10_1__3006_label = 2131821280;
    
    public static final int home_124__1_1_0__3_label = 2131821281;
    
    public static final int home_128__1_1_0__7_label = 2131821282;
    
    public static final int home_129__1_1_0__7_label = 2131821283;
    
    public static final int home_150__1_1_5_0__1_button = 2131821284;
    
    public static final int home_152__1_1_0__31_label = 2131821285;
    
    public static final int home_66__1_0_1_1_1_button = 2131821286;
    
    public static final int login_18__3_3_0_4_label = 2131821287;
    
    public static final int notification_176__3_0_0_1__4_button = 2131821288;
    
    public static final int onBoarding_110__0_1_9_0__19_link = 2131821289;
    
    public static final int onBoarding_46__0_1_7_2_1_label = 2131821290;
    
    public static final int onBoarding_94__0_1_5__11_link = 2131821291;
    
    public static final int pfm_title = 2131821292;
    
    public static final int setting_46__1_1_0__3_label = 2131821293;
    
    public static final int settings_243__4_1_2_0__7_label = 2131821294;
    
    public static final int settings_245__4_1_2_0__9_label = 2131821295;
    
    private string() {
      // no instance
    }
  }
  
  public static final class drawable {
    public static final int branding_element = 2131230840;
    
    public static final int header_home = 2131230877;
    
    public static final int ic_about1 = 2131230878;
    
    public static final int ic_about2 = 2131230879;
    
    public static final int ic_about3 = 2131230880;
    
    public static final int ic_account = 2131230881;
    
    public static final int ic_app_icon = 2131230882;
    
    public static final int ic_app_setting = 2131230883;
    
    public static final int ic_arrow_bottom = 2131230884;
    
    public static final int ic_arrow_left = 2131230885;
    
    public static final int ic_arrow_right = 2131230886;
    
    public static final int ic_arrow_top = 2131230887;
    
    public static final int ic_arrowdown_circle = 2131230888;
    
    public static final int ic_arrowup_circle = 2131230889;
    
    public static final int ic_backspace = 2131230890;
    
    public static final int ic_bank = 2131230891;
    
    public static final int ic_buisiness_expensive = 2131230893;
    
    public static final int ic_calendar = 2131230894;
    
    public static final int ic_cancel = 2131230895;
    
    public static final int ic_car = 2131230896;
    
    public static final int ic_card = 2131230897;
    
    public static final int ic_card_loan = 2131230898;
    
    public static final int ic_check = 2131230899;
    
    public static final int ic_chevron_down = 2131230900;
    
    public static final int ic_chevron_right = 2131230901;
    
    public static final int ic_chevron_up = 2131230902;
    
    public static final int ic_children = 2131230903;
    
    public static final int ic_commodity = 2131230905;
    
    public static final int ic_communication = 2131230906;
    
    public static final int ic_convenience_store = 2131230907;
    
    public static final int ic_credit_card = 2131230908;
    
    public static final int ic_creditcard = 2131230909;
    
    public static final int ic_cutlery = 2131230910;
    
    public static final int ic_delete = 2131230911;
    
    public static final int ic_dept_repayment = 2131230912;
    
    public static final int ic_e_money = 2131230913;
    
    public static final int ic_education = 2131230914;
    
    public static final int ic_electronic_money = 2131230915;
    
    public static final int ic_entertainment = 2131230916;
    
    public static final int ic_expense = 2131230917;
    
    public static final int ic_faq = 2131230918;
    
    public static final int ic_fees = 2131230919;
    
    public static final int ic_financial_service = 2131230920;
    
    public static final int ic_fingerprints = 2131230921;
    
    public static final int ic_fixed_deposit = 2131230922;
    
    public static final int ic_floating_deposit = 2131230923;
    
    public static final int ic_gift_donations = 2131230924;
    
    public static final int ic_groceries = 2131230925;
    
    public static final int ic_health_medical = 2131230926;
    
    public static final int ic_holiday_leisure = 2131230927;
    
    public static final int ic_home_loan = 2131230930;
    
    public static final int ic_house = 2131230931;
    
    public static final int ic_income = 2131230933;
    
    public static final int ic_info = 2131230936;
    
    public static final int ic_investment = 2131230937;
    
    public static final int ic_key = 2131230938;
    
    public static final int ic_loan_other = 2131230941;
    
    public static final int ic_lock = 2131230942;
    
    public static final int ic_logo_green = 2131230943;
    
    public static final int ic_mail = 2131230947;
    
    public static final int ic_media = 2131230948;
    
    public static final int ic_minus_disable = 2131230949;
    
    public static final int ic_minus_enable = 2131230950;
    
    public static final int ic_notification = 2131230955;
    
    public static final int ic_notification_off = 2131230959;
    
    public static final int ic_notification_setting = 2131230960;
    
    public static final int ic_other = 2131230962;
    
    public static final int ic_other_income = 2131230963;
    
    public static final int ic_pension = 2131230964;
    
    public static final int ic_personal_care = 2131230965;
    
    public static final int ic_plus_disable = 2131230966;
    
    public static final int ic_plus_enable = 2131230967;
    
    public static final int ic_point = 2131230968;
    
    public static final int ic_question = 2131230969;
    
    public static final int ic_salary = 2131230970;
    
    public static final int ic_securities = 2131230971;
    
    public static final int ic_shopping = 2131230974;
    
    public static final int ic_support = 2131230977;
    
    public static final int ic_taxes = 2131230978;
    
    public static final int ic_terms = 2131230979;
    
    public static final int ic_transfer = 2131230981;
    
    public static final int ic_transports = 2131230982;
    
    public static final int ic_uncategorized = 2131230983;
    
    public static final int ic_unread = 2131230984;
    
    public static final int ic_utilities = 2131230985;
    
    public static final int ic_visibility_off = 2131230986;
    
    public static final int ic_visibility_on = 2131230987;
    
    public static final int ic_warning = 2131230988;
    
    public static final int indicator_progress = 2131230989;
    
    public static final int moneytree_horizontal_standard = 2131231008;
    
    public static final int swipe_guide = 2131231060;
    
    // Added: names the code reads that no checked-in R held (ids continue after the highest of the type).
    public static final int back_button = 2131231061;
    
    public static final int bt_arrow_right = 2131231062;
    
    public static final int clear_icon = 2131231063;
    
    public static final int eye = 2131231064;
    
    public static final int fingerprint = 2131231065;
    
    public static final int ic_arrow_back = 2131231066;
    
    public static final int ic_caret_left = 2131231067;
    
    public static final int ic_close = 2131231068;
    
    public static final int ic_information_circle = 2131231069;
    
    public static final int ic_mt_link_details = 2131231070;
    
    public static final int ic_mt_link_details_sp = 2131231071;
    
    public static final int ic_refresh2 = 2131231072;
    
    public static final int ic_search = 2131231073;
    
    public static final int ic_search_large = 2131231074;
    
    private drawable() {
      // no instance
    }
  }

  public static final class id {
    // Added: names the code reads that no checked-in R held (ids continue after the highest of the type).
    public static final int CategorySelectScreen = 2131296666;
    
    private id() {
      // no instance
    }
  }
}
