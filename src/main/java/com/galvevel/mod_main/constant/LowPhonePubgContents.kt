/*
 * Holds the low-end presets as UserCustom.ini text: quality 0 or 1 where it is set, and frame caps
 * of 30 or 40. Each preset adds some of lower mip detail, 4x MSAA, gamma 2.0, no shadows or
 * foliage, no particle spawning or a longer view distance.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile

/** Presets for low-end phones (UserCustom.ini). */
object LowPhonePubgContents {
    val Medium_Texture_Balance_Low_Reflection =
        deviceProfile("r.UserQualitySetting=1", "r.Streaming.MipBias=1", "r.SSR.Quality=0", "t.MaxFPS=30")
    val Anti_Aliasing_4x_Bright_Style =
        deviceProfile("r.UserQualitySetting=0", "r.MobileMSAA=4", "r.TonemapperGamma=2.0", "t.MaxFPS=30")
    val Silky_Picture_Quality_Extremely_Smooth =
        deviceProfile("r.UserQualitySetting=0", "r.DetailMode=0", "r.TonemapperGamma=2.0", "t.MaxFPS=40")
    val Smooth_Steel_Gun_Opening_Without_Jamming =
        deviceProfile("r.UserQualitySetting=0", "r.ShadowQuality=0", "foliage.DensityScale=0", "t.MaxFPS=40")
    /**
     * This preset has no r.UserQualitySetting line, so its text leaves that setting out.
     */
    val No_Special_Effects_Enhanced_Game_Experience =
        deviceProfile("r.DetailMode=0", "r.EmitterSpawnRateScale=0", "r.ShadowQuality=0", "t.MaxFPS=40")
    val Soft_Image_Quality_And_Sight_Distance_Enhancement =
        deviceProfile("r.UserQualitySetting=0", "r.Tonemapper.Sharpen=0", "r.ViewDistanceScale=1.5", "t.MaxFPS=30")
}
