/*
 * Holds the single-setting unlock presets and the presets that set them back: 90 fps against 30,
 * and 4x MSAA against 1.
 */
package com.galvevel.mod_main.constant

import com.galvevel.mod_main.constant.PubgContents.deviceProfile
import com.galvevel.mod_main.constant.PubgContents.soundQuality

/** One-key unlock and restore presets (UserCustom.ini; the sound one UserSettings.ini). */
object UnLockPubgContents {
    val Unlock_Limit_Frame = deviceProfile("t.MaxFPS=90")
    val Unlock_Universal_Anti_Aliasing = deviceProfile("r.MobileMSAA=4")
    /**
     * Level 3 is the top of soundQuality's range.
     */
    val Unlock_Super_Sound_Quality = soundQuality(3)
    val Restore_All_Frames = deviceProfile("t.MaxFPS=30")
    val Antialiasing_Reduction = deviceProfile("r.MobileMSAA=1")
}
