/*
 * Holds the one-key optimize presets as UserCustom.ini text, listed roughly from the lowest
 * r.UserQualitySetting to the highest, 0 through 4. Each preset sets only the variables it names,
 * and any variable not in a preset's lines is absent from its text. Several set the quality alone
 * or with a frame cap, and the rest add MSAA, shadow, reflection, texture or HDR lines on top.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile

/** Professional one-key optimize presets (UserCustom.ini). */
object OneKeyOptimizePubgContents {
    /**
     * Drops the content scale to 0.8, the only scale below 1 in these presets.
     */
    val exclusive_For_Low_End_Machine =
        deviceProfile("r.UserQualitySetting=0", "r.MobileContentScaleFactor=0.8", "r.MobileMSAA=1", "r.ShadowQuality=0", "t.MaxFPS=30")
    val smooth_Picture_Quality = deviceProfile("r.UserQualitySetting=0", "t.MaxFPS=40")
    val balanced_Image_Quality = deviceProfile("r.UserQualitySetting=1", "t.MaxFPS=30")
    val low_Reflection_Balanced_Medium_Texture =
        deviceProfile("r.UserQualitySetting=1", "r.SSR.Quality=0", "r.Streaming.MipBias=1")
    val midrange_Exclusive_Optimization =
        deviceProfile("r.UserQualitySetting=1", "r.MobileMSAA=2", "r.ShadowQuality=1", "t.MaxFPS=40")
    /**
     * This is the shortest preset: a single line, quality 2, with no frame cap.
     */
    val HD_Image_Quality = deviceProfile("r.UserQualitySetting=2")
    val HDR_Image_Quality = deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1")
    val medium_Reflection_HD_High_Texture =
        deviceProfile("r.UserQualitySetting=2", "r.SSR.Quality=1", "r.Streaming.MipBias=0")
    val medium_Reflective_HDR_HD_Medium_Texture =
        deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1", "r.SSR.Quality=1", "r.Streaming.MipBias=1")
    val HDR_Full_HD = deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1", "r.MobileContentScaleFactor=1.5")
    val exclusive_Optimization_Of_High_End_Machine =
        deviceProfile("r.UserQualitySetting=3", "r.MobileMSAA=4", "r.ShadowQuality=2", "t.MaxFPS=60")
    /**
     * EmitterSpawnRateScale 1.0 keeps particles, where the low-end no-effects preset sets it to 0.
     */
    val HDR_HD_Full_Max_Special_Effects =
        deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1", "r.DetailMode=2", "r.EmitterSpawnRateScale=1.0", "r.Tonemapper.Sharpen=1")
    /**
     * This is the only preset here at quality 4, with top shadow and reflection quality and 4x
     * MSAA.
     */
    val full_Ultimate_Image_Quality_Special_Effects =
        deviceProfile("r.UserQualitySetting=4", "r.DetailMode=2", "r.ShadowQuality=3", "r.SSR.Quality=3", "r.MobileMSAA=4")
}
