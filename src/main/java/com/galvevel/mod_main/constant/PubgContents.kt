package com.galvevel.mod_main.constant

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import com.lanrotro.basicmodule.utils.StoragePermissionUtil

/**
 * The game's config files and the INI forms the presets are written in.
 */
object PubgContents {
    private const val CONFIG_DIR = "files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android"

    /** The game's config folder (before Android 11 a file name picks the file in it). */
    val pubgmdUCiniFilesPath =
        "${Environment.getExternalStorageDirectory().path}/${StoragePermissionUtil.GAME_DATA_DIR}/$CONFIG_DIR"

    // From Android 11: the config files as documents under the granted game data folder.
    val pubgmdUCiniUri = configUri("UserCustom.ini")
    val pubgmdUserSettingsUri = configUri("UserSettings.ini")
    val pubgmdGameUserSettingsUri = configUri("GameUserSettings.ini")
    val pubgmdEnjoyCJZCUri = configUri("EnjoyCJZC.ini")

    /** The game's own balanced quality, used to unlock and to restore. */
    val DefaultUserCustom = deviceProfile("r.UserQualitySetting=1", "t.MaxFPS=30", "r.MobileMSAA=1", "r.ShadowQuality=1")

    private fun configUri(name: String): Uri = DocumentsContract.buildDocumentUriUsingTree(
        StoragePermissionUtil.gameDataTreeUri,
        "${StoragePermissionUtil.GAME_DATA_DOC_ID}/$CONFIG_DIR/$name"
    )

    /** UserCustom.ini / EnjoyCJZC.ini text: the device profile, a +CVars line per console variable. */
    fun deviceProfile(vararg cvars: String) = cvars.joinToString("", "[UserCustom DeviceProfile]\n") { "+CVars=$it\n" }

    /** GameUserSettings.ini text: the engine's scalability groups. */
    fun scalabilityGroups(vararg groups: String) = groups.joinToString("", "[ScalabilityGroups]\n") { "sg.$it\n" }

    /** UserSettings.ini text: the sound quality, 0 (low) to 3 (super). */
    fun soundQuality(level: Int) = "[/Script/Engine.AudioSettings]\nAudioQualityLevel=$level\n"
}
