/*
 * Holds the high-end presets, each being the full UserCustom.ini text that deviceProfile builds
 * from its console variables. Most set quality 3 or 4, and each adds some of HDR, a 2.0 content
 * scale, 4x MSAA, top shadow or reflection quality, or a 60 fps cap.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile

/** Presets for high-end phones (UserCustom.ini). */
object HighPhonePubgContents {
    /**
     * This gives "[UserCustom DeviceProfile]" and a newline, then "+CVars=r.UserQualitySetting=3"
     * and a newline, then one such line for each of the other three variables.
     */
    val HDR_Steel_Gun = deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1", "foliage.DensityScale=0", "t.MaxFPS=60")
    val Extreme_Image_Quality_Top_Processor_Usage =
        deviceProfile("r.UserQualitySetting=4", "r.MobileContentScaleFactor=2.0", "r.MobileMSAA=4", "r.ShadowQuality=3", "t.MaxFPS=60")
    val HDR_HD_High_Texture_High_Shadow_High_Reflection =
        deviceProfile("r.UserQualitySetting=3", "r.MobileHDR=1", "r.Streaming.MipBias=0", "r.ShadowQuality=3", "r.SSR.Quality=3")
    val High_Reflection_High_Distant_Vision_2K_Resolution_And_Fluency =
        deviceProfile("r.UserQualitySetting=2", "r.SSR.Quality=3", "r.ViewDistanceScale=2.0", "r.MobileContentScaleFactor=2.0", "t.MaxFPS=60")
    val TWO_K_Ultimate_High_Shadow_High_Reflection =
        deviceProfile("r.UserQualitySetting=4", "r.MobileContentScaleFactor=2.0", "r.ShadowQuality=3", "r.SSR.Quality=3")
    val HDR_Extreme_High_Reflection_High_Shadow =
        deviceProfile("r.UserQualitySetting=4", "r.MobileHDR=1", "r.SSR.Quality=3", "r.ShadowQuality=3")
}
