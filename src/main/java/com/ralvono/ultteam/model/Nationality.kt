/*
 * Holds one nationality record, mapped from JSON fields by Gson names, and finds its flag drawable
 * by name at run time.
 */
package com.ralvono.ultteam.model

import android.content.Context
import com.google.gson.annotations.SerializedName

class Nationality (@SerializedName("id") @JvmField var id: Int,
                   @SerializedName("name") var name: String,
                   @SerializedName("resourceName") var resourceName: String) {


    /**
     * getIdentifier returns 0 when the app package has no drawable named resourceName.
     */
    fun getNationalityResourceId (context: Context) : Int {
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

}
