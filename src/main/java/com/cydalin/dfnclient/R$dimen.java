/*
 * Maps dimension resource names to int identifiers in the 0x7f0a0000 range. Under Android's
 * resource ID layout, 0x7f marks the app package, 0x0a marks the dimension type, and the low 16
 * bits index the entry. The constants only identify dimensions; the sizes themselves are not held
 * here, so a name such as text_size_12 or width_72 says nothing the code can check. As with any
 * static final int with a constant initializer, each value is copied into reading classes at
 * compile time. The 165 constants use every index from 0x0000 to 0x00a4 exactly once.
 */
package com.cydalin.dfnclient;

/**
 * Holds only constants and is final; no instance is created and nothing changes at run time. The
 * first block is sorted by name, while the values are scattered, so neither the position of a
 * declaration nor a nearby neighbour predicts an id.
 */
public final class R$dimen {
        /**
         * The first declared constant holds 0x0010, not 0x0000. Index 0x0000 belongs to
         * abc_alert_dialog_button_bar_height further down, and 0x0001 to the line that follows.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f0a0010;
        public static final int abc_action_bar_default_height_material = 0x7f0a0001;
        public static final int abc_action_bar_default_padding_end_material = 0x7f0a0011;
        public static final int abc_action_bar_default_padding_start_material = 0x7f0a0012;
        /**
         * These three take 0x001d to 0x001f, and the next run continues at 0x0020. So the stacked
         * and action_button entries below stay consecutive up to 0x0026.
         */
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0a001d;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f0a001e;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f0a001f;
        public static final int abc_action_bar_progress_bar_size = 0x7f0a0002;
        public static final int abc_action_bar_stacked_max_height = 0x7f0a0020;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0021;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a0022;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0a0023;
        public static final int abc_action_button_min_height_material = 0x7f0a0024;
        public static final int abc_action_button_min_width_material = 0x7f0a0025;
        public static final int abc_action_button_min_width_overflow_material = 0x7f0a0026;
        /**
         * Holds 0x0000, the lowest index in the class, even though it is declared sixteenth.
         */
        public static final int abc_alert_dialog_button_bar_height = 0x7f0a0000;
        public static final int abc_button_inset_horizontal_material = 0x7f0a0027;
        public static final int abc_button_inset_vertical_material = 0x7f0a0028;
        public static final int abc_button_padding_horizontal_material = 0x7f0a0029;
        public static final int abc_button_padding_vertical_material = 0x7f0a002a;
        /**
         * Index 0x0005 sits between 0x002a and 0x002b. The dialog fixed sizes that follow then
         * fill 0x0006 to 0x0009, and the minimum widths fill 0x000a and 0x000b.
         */
        public static final int abc_config_prefDialogWidth = 0x7f0a0005;
        public static final int abc_control_corner_material = 0x7f0a002b;
        public static final int abc_control_inset_material = 0x7f0a002c;
        public static final int abc_control_padding_material = 0x7f0a002d;
        public static final int abc_dialog_fixed_height_major = 0x7f0a0006;
        public static final int abc_dialog_fixed_height_minor = 0x7f0a0007;
        public static final int abc_dialog_fixed_width_major = 0x7f0a0008;
        public static final int abc_dialog_fixed_width_minor = 0x7f0a0009;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f0a002e;
        public static final int abc_dialog_min_width_major = 0x7f0a000a;
        public static final int abc_dialog_min_width_minor = 0x7f0a000b;
        public static final int abc_dialog_padding_material = 0x7f0a002f;
        public static final int abc_dialog_padding_top_material = 0x7f0a0030;
        public static final int abc_disabled_alpha_material_dark = 0x7f0a0031;
        public static final int abc_disabled_alpha_material_light = 0x7f0a0032;
        public static final int abc_dropdownitem_icon_width = 0x7f0a0033;
        public static final int abc_dropdownitem_text_padding_left = 0x7f0a0034;
        public static final int abc_dropdownitem_text_padding_right = 0x7f0a0035;
        public static final int abc_edit_text_inset_bottom_material = 0x7f0a0036;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f0a0037;
        public static final int abc_edit_text_inset_top_material = 0x7f0a0038;
        public static final int abc_floating_window_z = 0x7f0a0039;
        public static final int abc_list_item_padding_horizontal_material = 0x7f0a003a;
        public static final int abc_panel_menu_list_width = 0x7f0a003b;
        public static final int abc_search_view_preferred_width = 0x7f0a003c;
        /**
         * Holds 0x000c, one of the low indexes placed among the 0x003x entries. The remaining low
         * slots 0x000d to 0x000f appear at folder_cover_size, image_size and space_size.
         */
        public static final int abc_search_view_text_min_width = 0x7f0a000c;
        public static final int abc_seekbar_track_background_height_material = 0x7f0a003d;
        public static final int abc_seekbar_track_progress_height_material = 0x7f0a003e;
        public static final int abc_select_dialog_padding_start_material = 0x7f0a003f;
        public static final int abc_switch_padding = 0x7f0a001b;
        /**
         * The text size run goes up by one per line from 0x0040 to 0x004d. It is broken only by
         * abc_text_size_subtitle_material_toolbar (0x0003), and title_material then takes 0x004e.
         */
        public static final int abc_text_size_body_1_material = 0x7f0a0040;
        public static final int abc_text_size_body_2_material = 0x7f0a0041;
        public static final int abc_text_size_button_material = 0x7f0a0042;
        public static final int abc_text_size_caption_material = 0x7f0a0043;
        public static final int abc_text_size_display_1_material = 0x7f0a0044;
        public static final int abc_text_size_display_2_material = 0x7f0a0045;
        public static final int abc_text_size_display_3_material = 0x7f0a0046;
        public static final int abc_text_size_display_4_material = 0x7f0a0047;
        public static final int abc_text_size_headline_material = 0x7f0a0048;
        public static final int abc_text_size_large_material = 0x7f0a0049;
        public static final int abc_text_size_medium_material = 0x7f0a004a;
        public static final int abc_text_size_menu_material = 0x7f0a004b;
        public static final int abc_text_size_small_material = 0x7f0a004c;
        public static final int abc_text_size_subhead_material = 0x7f0a004d;
        /**
         * The two toolbar text sizes take 0x0003 and 0x0004, so they sit with the low block rather
         * than next to the other abc_text_size entries.
         */
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f0a0003;
        public static final int abc_text_size_title_material = 0x7f0a004e;
        public static final int abc_text_size_title_material_toolbar = 0x7f0a0004;
        /**
         * From here the design entries mix both blocks. The fab and navigation entries count up
         * from 0x005a, while navigation_max_width and several snackbar entries take the low
         * indexes 0x0013 to 0x001a.
         */
        public static final int card_item_padding = 0x7f0a0059;
        public static final int design_appbar_elevation = 0x7f0a005a;
        public static final int design_bottom_sheet_modal_elevation = 0x7f0a005b;
        public static final int design_bottom_sheet_modal_peek_height = 0x7f0a005c;
        public static final int design_fab_border_width = 0x7f0a005d;
        public static final int design_fab_elevation = 0x7f0a005e;
        public static final int design_fab_image_size = 0x7f0a005f;
        public static final int design_fab_size_mini = 0x7f0a0060;
        public static final int design_fab_size_normal = 0x7f0a0061;
        public static final int design_fab_translation_z_pressed = 0x7f0a0062;
        public static final int design_navigation_elevation = 0x7f0a0063;
        public static final int design_navigation_icon_padding = 0x7f0a0064;
        public static final int design_navigation_icon_size = 0x7f0a0065;
        public static final int design_navigation_max_width = 0x7f0a0013;
        public static final int design_navigation_padding_bottom = 0x7f0a0066;
        public static final int design_navigation_separator_vertical_padding = 0x7f0a0067;
        public static final int design_snackbar_action_inline_max_width = 0x7f0a0014;
        public static final int design_snackbar_background_corner_radius = 0x7f0a0015;
        public static final int design_snackbar_elevation = 0x7f0a0068;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0a0016;
        public static final int design_snackbar_max_width = 0x7f0a0017;
        public static final int design_snackbar_min_width = 0x7f0a0018;
        public static final int design_snackbar_padding_horizontal = 0x7f0a0069;
        public static final int design_snackbar_padding_vertical = 0x7f0a006a;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0a0019;
        public static final int design_snackbar_text_size = 0x7f0a006b;
        public static final int design_tab_max_width = 0x7f0a006c;
        public static final int design_tab_scrollable_min_width = 0x7f0a001a;
        public static final int design_tab_text_size = 0x7f0a006d;
        public static final int design_tab_text_size_2line = 0x7f0a006e;
        public static final int disabled_alpha_material_dark = 0x7f0a006f;
        public static final int disabled_alpha_material_light = 0x7f0a0070;
        public static final int fab_margin = 0x7f0a0072;
        public static final int folder_cover_size = 0x7f0a000d;
        /**
         * Takes 0x0076 to 0x0078, skipping the values 0x0073 to 0x0075 held by header_footer and
         * height_30 entries declared lower down.
         */
        public static final int highlight_alpha_material_colored = 0x7f0a0076;
        public static final int highlight_alpha_material_dark = 0x7f0a0077;
        public static final int highlight_alpha_material_light = 0x7f0a0078;
        public static final int image_size = 0x7f0a000e;
        /**
         * The three item_touch_helper entries hold 0x007e to 0x0080, consecutive in both position
         * and value.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a007e;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a007f;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a0080;
        public static final int list_icon_photo_height = 0x7f0a0081;
        public static final int list_item_height = 0x7f0a0083;
        public static final int list_item_margin_12 = 0x7f0a0084;
        public static final int list_item_margin_16 = 0x7f0a0086;
        public static final int list_item_margin_24 = 0x7f0a0088;
        public static final int nav_header_height = 0x7f0a008d;
        public static final int nav_header_vertical_spacing = 0x7f0a008e;
        public static final int notification_large_icon_height = 0x7f0a008f;
        public static final int notification_large_icon_width = 0x7f0a0090;
        public static final int notification_subtext_size = 0x7f0a0091;
        public static final int space_size = 0x7f0a000f;
        /**
         * Holds 0x00a4, the largest index here. Counting 0x0000 through 0x00a4 gives 165 values,
         * equal to the number of constants, so every index is used exactly once. From this line on
         * the names are no longer alphabetical.
         */
        public static final int width_72 = 0x7f0a00a4;
        public static final int height_30 = 0x7f0a0075;
        /**
         * The six text sizes count up from 0x009e to 0x00a3 in the same order as the numbers in
         * their names, ending one below width_72's 0x00a4.
         */
        public static final int text_size_12 = 0x7f0a009e;
        public static final int text_size_14 = 0x7f0a009f;
        public static final int text_size_16 = 0x7f0a00a0;
        public static final int text_size_18 = 0x7f0a00a1;
        public static final int text_size_20 = 0x7f0a00a2;
        public static final int text_size_24 = 0x7f0a00a3;
        /**
         * The country icon width takes 0x007a and the height 0x0079, so declaration order is the
         * reverse of value order here.
         */
        public static final int icon_coutry_width = 0x7f0a007a;
        public static final int icon_coutry_height = 0x7f0a0079;
        public static final int header_footer_left_right_padding = 0x7f0a0073;
        public static final int indicator_corner_radius = 0x7f0a007b;
        public static final int indicator_internal_padding = 0x7f0a007c;
        public static final int indicator_right_padding = 0x7f0a007d;
        public static final int list_item_dividerheight = 0x7f0a0082;
        public static final int header_footer_top_bottom_padding = 0x7f0a0074;
        /**
         * The list_item_margin names skip around: 8 is 0x008a, 4 is 0x0089, 14 is 0x0085 and 2 is
         * 0x0087. The 12, 16 and 24 margins above hold 0x0084, 0x0086 and 0x0088.
         */
        public static final int list_item_margin_8 = 0x7f0a008a;
        public static final int list_item_margin_4 = 0x7f0a0089;
        public static final int list_item_margin_14 = 0x7f0a0085;
        public static final int list_item_margin_2 = 0x7f0a0087;
        /**
         * The two rl_height entries are also reversed, with 60 at 0x009b and 32 at 0x009a.
         */
        public static final int rl_height_60 = 0x7f0a009b;
        public static final int rl_height_32 = 0x7f0a009a;
        public static final int main_stop_button_content_size = 0x7f0a008b;
        public static final int action_button_size = 0x7f0a0052;
        public static final int sub_action_button_content_margin = 0x7f0a009c;
        public static final int sub_action_button_size = 0x7f0a009d;
        /**
         * btn_width_200 holds 0x0058 and btn_height_40 holds 0x0057. The blue sub action entries
         * just below fill 0x0055 and 0x0056.
         */
        public static final int btn_width_200 = 0x7f0a0058;
        public static final int btn_height_40 = 0x7f0a0057;
        public static final int exit_action_menu_specialmargin = 0x7f0a0071;
        public static final int blue_sub_action_button_content_margin = 0x7f0a0055;
        public static final int blue_sub_action_button_size = 0x7f0a0056;
        public static final int action_button_content_margin = 0x7f0a0050;
        /**
         * Among the red action entries, content_size is 0x0096, button_size 0x0098, margin 0x0097,
         * menu_radius 0x0099 and content_margin 0x0095. Their declaration order matches neither
         * their names nor their values.
         */
        public static final int red_action_button_content_size = 0x7f0a0096;
        public static final int red_action_button_size = 0x7f0a0098;
        public static final int red_action_button_margin = 0x7f0a0097;
        /**
         * The three radius entries run 0x0092 to 0x0094 in alphabetical order, large, medium,
         * small.
         */
        public static final int radius_large = 0x7f0a0092;
        public static final int radius_medium = 0x7f0a0093;
        public static final int radius_small = 0x7f0a0094;
        public static final int red_action_menu_radius = 0x7f0a0099;
        public static final int red_action_button_content_margin = 0x7f0a0095;
        public static final int marginbtn_clean_succeed = 0x7f0a008c;
        /**
         * These two exit entries take 0x004f and 0x0051, and action_button_content_margin above
         * holds 0x0050 between them.
         */
        public static final int action_button_content_exit = 0x7f0a004f;
        public static final int action_button_exit = 0x7f0a0051;
        public static final int action_menu_radius = 0x7f0a0053;
        /**
         * The horizontal margin takes the low index 0x001c, while the vertical margin on the last
         * line takes 0x0054, far apart despite the matching names.
         */
        public static final int activity_horizontal_margin = 0x7f0a001c;
        public static final int activity_vertical_margin = 0x7f0a0054;
    }
