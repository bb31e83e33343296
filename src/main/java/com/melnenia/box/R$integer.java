/*
 * Maps integer resource names to lookup IDs; the numbers are IDs to pass to Resources.getInteger,
 * not the configured values themselves.
 */
package com.melnenia.box;

/**
 * The IDs start at 2131361792, which is 0x7F0A0000, so the type byte for this table is 0x0A and
 * the entry is the low 16 bits.
 */
public final class R$integer
{
    public final static int abc_config_activityDefaultDur = 2131361792;

    public final static int abc_config_activityShortDur = 2131361793;

    /**
     * Holds an ID, 0x7F0A0002, rather than a duration; the duration itself has to be read through
     * Resources.getInteger.
     */
    public final static int animation_default_duration = 2131361794;

    public final static int app_bar_elevation_anim_duration = 2131361795;

    public final static int bottom_sheet_slide_duration = 2131361796;

    public final static int cancel_button_image_alpha = 2131361797;

    public final static int config_tooltipAnimTime = 2131361798;

    public final static int design_snackbar_text_max_lines = 2131361799;

    public final static int design_tab_indicator_anim_duration_ms = 2131361800;

    public final static int hide_password_duration = 2131361801;

    public final static int mtrl_btn_anim_delay_ms = 2131361802;

    public final static int mtrl_btn_anim_duration_ms = 2131361803;

    public final static int mtrl_chip_anim_duration = 2131361804;

    public final static int mtrl_tab_indicator_anim_duration_ms = 2131361805;

    public final static int show_password_duration = 2131361806;

    /**
     * Entry 15 (2131361807 - 2131361792), the last of 16 contiguous IDs.
     */
    public final static int status_bar_notification_info_maxnum = 2131361807;
}
