/*
 * Holds the mid-range presets as UserCustom.ini text, with quality from 0 up to 3. The two
 * e-sports presets differ only in MSAA, 1 against 4, and both are capped at 60 fps.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile

/** Presets for mid-range phones (UserCustom.ini). */
object MiddlePhonePubgContents {
    val Meters_Of_Trees_Are_Visible_And_The_Special_Effects_Are_Fully_Open =
        deviceProfile("r.UserQualitySetting=2", "foliage.LODDistanceScale=2.0", "r.DetailMode=2", "t.MaxFPS=40")
    /**
     * This is the only preset here with HDR and a 1.5 content scale; like the shadow preset below,
     * it has no t.MaxFPS line.
     */
    val One_Resolution_Ultra_Far_View_HDR_Rendering =
        deviceProfile("r.UserQualitySetting=3", "r.MobileContentScaleFactor=1.5", "r.ViewDistanceScale=2.0", "r.MobileHDR=1")
    /**
     * Caps the shadow map resolution at 1024 and keeps skeletal meshes at full detail with an LOD
     * bias of 0.
     */
    val ONE_Shadow_Landscape_Special_Effects_Detailed_Characters =
        deviceProfile("r.UserQualitySetting=2", "r.Shadow.MaxResolution=1024", "r.DetailMode=2", "r.SkeletalMeshLODBias=0")
    val No_Dog_Teeth_Super_Long_Range_Vision =
        deviceProfile("r.UserQualitySetting=1", "r.MobileMSAA=4", "r.ViewDistanceScale=2.0", "t.MaxFPS=40")
    val E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing =
        deviceProfile("r.UserQualitySetting=0", "r.MobileMSAA=1", "r.ShadowQuality=0", "t.MaxFPS=60")
    val E_Sports_Style_Resistance_To_Sawtooth_Dog_Tooth_Removal =
        deviceProfile("r.UserQualitySetting=0", "r.MobileMSAA=4", "r.ShadowQuality=0", "t.MaxFPS=60")
}
