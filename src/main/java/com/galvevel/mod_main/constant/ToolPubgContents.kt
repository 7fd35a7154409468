/*
 * Builds every tool preset once, when the object is first used, through PubgContents' three text
 * builders. None of them uses the super sound level 3, which only the unlock presets set.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile
import com.galvevel.mod_main.constant.PubgContents.scalabilityGroups
import com.galvevel.mod_main.constant.PubgContents.soundQuality

/** Tool presets: sound (UserSettings.ini), SG (GameUserSettings.ini), the rows (EnjoyCJZC.ini). */
object ToolPubgContents {
    /**
     * soundQuality(0) gives "[/Script/Engine.AudioSettings]" and a newline, then
     * "AudioQualityLevel=0" and a newline.
     */
    val low_Sound = soundQuality(0)
    val middle_Sound = soundQuality(1)
    val high_Sound = soundQuality(2)

    /**
     * Each group becomes an sg. line, for example sg.ShadowQuality=0, under the
     * [ScalabilityGroups] header.
     */
    val black_Man = scalabilityGroups("ShadowQuality=0", "PostProcessQuality=0", "FoliageQuality=0")
    val gun_Optimize = scalabilityGroups("EffectsQuality=0", "FoliageQuality=0", "ShadowQuality=0", "ViewDistanceQuality=3")
    val HD_Optimize = scalabilityGroups("ResolutionQuality=100", "TextureQuality=3", "AntiAliasingQuality=3")
    val HDR_Optimize = scalabilityGroups("ResolutionQuality=100", "PostProcessQuality=3", "EffectsQuality=3", "TextureQuality=3")

    /**
     * This is the only preset with a 120 fps cap, and it pairs the cap with the lowest quality.
     */
    val unLock_90_120 = deviceProfile("r.UserQualitySetting=0", "t.MaxFPS=120")
    val unLock_High_hd = deviceProfile("r.UserQualitySetting=4", "r.MobileContentScaleFactor=2.0")
    val repair = deviceProfile("r.UserQualitySetting=1", "t.MaxFPS=60")
}
