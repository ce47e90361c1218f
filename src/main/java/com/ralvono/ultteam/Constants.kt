/*
 * Holds the compile-time strings the app shares: the AdMob and Ogury ad unit and asset
 * identifiers, the log tag, an export folder path, the package name and two broadcast action
 * names.
 */
package com.ralvono.ultteam

object Constants {

    const val FOLDER_EXPORT = "/UltimTeam"
    const val PACKAGE_NAME = "com.ralvono.ultteam"

    /**
     * AdMobManager assigns this as the unit id of its interstitial.
     */
    const val ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000"
    const val OGURY_THUMBNAIL_ID_TEST______________________AD = "00000000-0000-0000-0000-000000000000_test"
    const val OGURY_THUMBNAIL_ID = "00000000-0000-0000-0000-000000000000"
    const val OGURY_INTERSTITIAL_ID_TEST______________________AD = "000000_default_test"
    const val OGURY_INTERSTITIAL_ID = "000000_default"
    /**
     * OguryManager passes this same key to both the consent manager and the Presage SDK start.
     */
    const val OGURY_ASSET_KEY = "OGY-000000000000"


    /**
     * Both ad managers and the image export log under this tag.
     */
    const val LOG_TAG = "PANELLINO"

    /**
     * Each broadcast action string equals its constant's name.
     */
    const val BROADCAST_OPEN_OGURY_INTERESTIAL: String = "BROADCAST_OPEN_OGURY_INTERESTIAL"
    const val BROADCAST_OPEN_ADMOB_INTERESTIAL: String = "BROADCAST_OPEN_ADMOB_INTERESTIAL"
}
