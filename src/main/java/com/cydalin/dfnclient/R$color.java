/*
 * Maps color resource names to int identifiers, all in the 0x7f0e0000 range. Under Android's
 * resource ID layout, the top byte 0x7f marks the app package, the next byte 0x0e marks the color
 * type, and the low 16 bits give each entry's index. Every member is a static final int with a
 * constant initializer, so Java copies each value into every class that reads it at compile time.
 * A changed value here only reaches callers once they are compiled again. The 146 constants use
 * each index from 0x0000 to 0x0091 exactly once.
 */
package com.cydalin.dfnclient;

/**
 * Holds only constants and is final, so nothing extends it and no state is ever set at run time.
 * Code that needs a color passes one of these ids to a lookup and never uses the number as a color
 * value itself.
 */
public final class R$color {
        /**
         * Takes entry index 0x0000, the bottom of the range. Names starting with a capital letter
         * sort before the lowercase ones, which is why these four come first.
         */
        public static final int Assistancebackground = 0x7f0e0000;
        public static final int TextFontColor = 0x7f0e0001;
        public static final int TitleBarColor = 0x7f0e0002;
        public static final int TitleFontColor = 0x7f0e0003;
        /**
         * Here the values jump from 0x0003 to 0x0080 even though the names stay in alphabetical
         * order. The first block is sorted by name, not by value, so a value cannot be found by
         * its position in the list.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e0080;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0e0081;
        public static final int abc_color_highlight_material = 0x7f0e0082;
        /**
         * Drops back to 0x0004 and continues the low sequence that stopped after TitleFontColor.
         * Low and high indexes interleave through the rest of the alphabetical block.
         */
        public static final int abc_input_method_navigation_guard = 0x7f0e0004;
        /**
         * This run of five takes 0x0083 to 0x0087, right after abc_color_highlight_material's
         * 0x0082. So the high entries keep their own sequence while they sit among the low ones.
         */
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0e0083;
        public static final int abc_primary_text_disable_only_material_light = 0x7f0e0084;
        public static final int abc_primary_text_material_dark = 0x7f0e0085;
        public static final int abc_primary_text_material_light = 0x7f0e0086;
        public static final int abc_search_url_text = 0x7f0e0087;
        /**
         * These three resume the low sequence at 0x0005 through 0x0007, each one above the last
         * low value used, 0x0004.
         */
        public static final int abc_search_url_text_normal = 0x7f0e0005;
        public static final int abc_search_url_text_pressed = 0x7f0e0006;
        public static final int abc_search_url_text_selected = 0x7f0e0007;
        /**
         * Here 0x0088 and 0x0089 close the high indexes that sit inside the alphabetical block.
         * From accent onward every entry up to white is low and consecutive.
         */
        public static final int abc_secondary_text_material_dark = 0x7f0e0088;
        public static final int abc_secondary_text_material_light = 0x7f0e0089;
        /**
         * From 0x0008 onward each following line adds exactly one. For example,
         * button_material_dark is 29 lines further and holds 0x0008 + 29 = 0x0025, and white ends
         * the run at 0x007f.
         */
        public static final int accent = 0x7f0e0008;
        public static final int accent_material_dark = 0x7f0e0009;
        public static final int accent_material_light = 0x7f0e000a;
        public static final int actionbar_color = 0x7f0e000b;
        public static final int background = 0x7f0e000c;
        public static final int background_floating_material_dark = 0x7f0e000d;
        public static final int background_floating_material_light = 0x7f0e000e;
        public static final int background_gray1 = 0x7f0e000f;
        public static final int background_gray2 = 0x7f0e0010;
        public static final int background_gray3 = 0x7f0e0011;
        public static final int background_gray4 = 0x7f0e0012;
        public static final int background_material_dark = 0x7f0e0013;
        public static final int background_material_light = 0x7f0e0014;
        public static final int black = 0x7f0e0015;
        public static final int black_12 = 0x7f0e0016;
        public static final int black_26 = 0x7f0e0017;
        public static final int blue_item_text = 0x7f0e0018;
        public static final int bright_foreground_disabled_material_dark = 0x7f0e0019;
        public static final int bright_foreground_disabled_material_light = 0x7f0e001a;
        public static final int bright_foreground_inverse_material_dark = 0x7f0e001b;
        public static final int bright_foreground_inverse_material_light = 0x7f0e001c;
        public static final int bright_foreground_material_dark = 0x7f0e001d;
        public static final int bright_foreground_material_light = 0x7f0e001e;
        public static final int btn_blue = 0x7f0e001f;
        public static final int btn_blue_hover = 0x7f0e0020;
        public static final int btn_red = 0x7f0e0021;
        public static final int btn_red_hover = 0x7f0e0022;
        public static final int btn_text = 0x7f0e0023;
        public static final int btn_text_hover = 0x7f0e0024;
        public static final int button_material_dark = 0x7f0e0025;
        public static final int button_material_light = 0x7f0e0026;
        public static final int colorAccent = 0x7f0e0027;
        public static final int colorPrimary = 0x7f0e0028;
        public static final int colorPrimaryDark = 0x7f0e0029;
        public static final int common_action_bar_splitter = 0x7f0e002a;
        public static final int common_blue_main = 0x7f0e002b;
        public static final int common_blue_md70 = 0x7f0e002c;
        public static final int common_dark_bg_title = 0x7f0e002d;
        /**
         * The signin text entries run 0x002e to 0x0036 in the order their names sort, dark before
         * default before light. The matching names ending in _dark and _light without a state
         * suffix appear near the end with high indexes.
         */
        public static final int common_signin_btn_dark_text_default = 0x7f0e002e;
        public static final int common_signin_btn_dark_text_disabled = 0x7f0e002f;
        public static final int common_signin_btn_dark_text_focused = 0x7f0e0030;
        public static final int common_signin_btn_dark_text_pressed = 0x7f0e0031;
        public static final int common_signin_btn_default_background = 0x7f0e0032;
        public static final int common_signin_btn_light_text_default = 0x7f0e0033;
        public static final int common_signin_btn_light_text_disabled = 0x7f0e0034;
        public static final int common_signin_btn_light_text_focused = 0x7f0e0035;
        public static final int common_signin_btn_light_text_pressed = 0x7f0e0036;
        public static final int common_tv_black = 0x7f0e0037;
        public static final int common_tv_darkgray = 0x7f0e0038;
        public static final int common_yellow_main = 0x7f0e0039;
        public static final int design_fab_shadow_end_color = 0x7f0e003a;
        public static final int design_fab_shadow_mid_color = 0x7f0e003b;
        public static final int design_fab_shadow_start_color = 0x7f0e003c;
        public static final int design_fab_stroke_end_inner_color = 0x7f0e003d;
        public static final int design_fab_stroke_end_outer_color = 0x7f0e003e;
        public static final int design_fab_stroke_top_inner_color = 0x7f0e003f;
        public static final int design_fab_stroke_top_outer_color = 0x7f0e0040;
        public static final int design_snackbar_background_color = 0x7f0e0041;
        public static final int design_textinput_error_color_dark = 0x7f0e0042;
        public static final int design_textinput_error_color_light = 0x7f0e0043;
        public static final int dialogbuttonfontcolor = 0x7f0e0044;
        public static final int dim_foreground_disabled_material_dark = 0x7f0e0045;
        public static final int dim_foreground_disabled_material_light = 0x7f0e0046;
        public static final int dim_foreground_material_dark = 0x7f0e0047;
        public static final int dim_foreground_material_light = 0x7f0e0048;
        public static final int foot_txt_gray = 0x7f0e0049;
        public static final int foreground_material_dark = 0x7f0e004a;
        public static final int foreground_material_light = 0x7f0e004b;
        public static final int gray = 0x7f0e004c;
        public static final int gray_text = 0x7f0e004d;
        public static final int highlighted_text_material_dark = 0x7f0e004e;
        public static final int highlighted_text_material_light = 0x7f0e004f;
        public static final int hint_foreground_material_dark = 0x7f0e0050;
        public static final int hint_foreground_material_light = 0x7f0e0051;
        public static final int line = 0x7f0e0052;
        public static final int line_btn = 0x7f0e0053;
        public static final int loginColor = 0x7f0e0054;
        public static final int mainbuttonBG = 0x7f0e0055;
        public static final int mainbuttonTC = 0x7f0e0056;
        /**
         * The numbered material grey names sort as text, not as numbers, so grey_50 (0x005e) falls
         * between grey_300 and grey_600. Each still has its own index.
         */
        public static final int material_blue_grey_800 = 0x7f0e0057;
        public static final int material_blue_grey_900 = 0x7f0e0058;
        public static final int material_blue_grey_950 = 0x7f0e0059;
        public static final int material_deep_teal_200 = 0x7f0e005a;
        public static final int material_deep_teal_500 = 0x7f0e005b;
        public static final int material_grey_100 = 0x7f0e005c;
        public static final int material_grey_300 = 0x7f0e005d;
        public static final int material_grey_50 = 0x7f0e005e;
        public static final int material_grey_600 = 0x7f0e005f;
        public static final int material_grey_800 = 0x7f0e0060;
        public static final int material_grey_850 = 0x7f0e0061;
        public static final int material_grey_900 = 0x7f0e0062;
        public static final int numColor = 0x7f0e0063;
        public static final int panel_black = 0x7f0e0064;
        public static final int primary_dark_material_dark = 0x7f0e0065;
        public static final int primary_dark_material_light = 0x7f0e0066;
        public static final int primary_material_dark = 0x7f0e0067;
        public static final int primary_material_light = 0x7f0e0068;
        public static final int primary_text_default_material_dark = 0x7f0e0069;
        public static final int primary_text_default_material_light = 0x7f0e006a;
        public static final int primary_text_disabled_material_dark = 0x7f0e006b;
        public static final int primary_text_disabled_material_light = 0x7f0e006c;
        public static final int ripple_material_dark = 0x7f0e006d;
        public static final int ripple_material_light = 0x7f0e006e;
        public static final int secondary_text_default_material_dark = 0x7f0e006f;
        public static final int secondary_text_default_material_light = 0x7f0e0070;
        public static final int secondary_text_disabled_material_dark = 0x7f0e0071;
        public static final int secondary_text_disabled_material_light = 0x7f0e0072;
        public static final int switch_thumb_disabled_material_dark = 0x7f0e0073;
        public static final int switch_thumb_disabled_material_light = 0x7f0e0074;
        public static final int switch_thumb_normal_material_dark = 0x7f0e0075;
        public static final int switch_thumb_normal_material_light = 0x7f0e0076;
        public static final int text_black_30 = 0x7f0e0077;
        public static final int text_black_54 = 0x7f0e0078;
        public static final int text_black_87 = 0x7f0e0079;
        public static final int text_blue1 = 0x7f0e007a;
        public static final int text_blue2 = 0x7f0e007b;
        public static final int text_gray1 = 0x7f0e007c;
        public static final int text_gray2 = 0x7f0e007d;
        public static final int toolbar_bg = 0x7f0e007e;
        /**
         * Takes 0x007f, the last of the 128 consecutive low indexes 0x0000 to 0x007f. Everything
         * declared after it uses the high indexes 0x008a to 0x0091.
         */
        public static final int white = 0x7f0e007f;
        /**
         * The eight trailing constants are neither sorted by name nor by value. For example,
         * 0x008d and 0x008e come before 0x008c, and the list ends on 0x008f.
         */
        public static final int default_text_color = 0x7f0e008d;
        public static final int folder_text_color = 0x7f0e008e;
        public static final int deep_clean_save_more = 0x7f0e008c;
        /**
         * Holds 0x0091, the largest index in the class. Counting 0x0000 through 0x0091 gives 146
         * values, the same as the number of constants, so no index is shared or skipped.
         */
        public static final int tencent_tls_ui_txt_color = 0x7f0e0091;
        /**
         * Pairs with the earlier per-state signin colors, but its index 0x008a lies in the high
         * range rather than next to them.
         */
        public static final int common_signin_btn_text_dark = 0x7f0e008a;
        public static final int common_signin_btn_text_light = 0x7f0e008b;
        /**
         * The light variant takes 0x0090 and the dark one below it takes 0x008f. Here, too, the
         * order in which the names are declared does not match the order of their values.
         */
        public static final int switch_thumb_material_light = 0x7f0e0090;
        public static final int switch_thumb_material_dark = 0x7f0e008f;
    }
