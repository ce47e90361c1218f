/*
 * Describes a card style read from JSON through Gson: the drawable is looked up by its name each
 * time it is asked for, and the colour strings are parsed into Android colour ints on every call.
 */
package com.ralvono.ultteam.model

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName

class CardType (@SerializedName("id") @JvmField var id: Int,
                @SerializedName("name") var name: String,
                @SerializedName("resourceName") var resourceName: String,
                @SerializedName("textColorTop") private var textColorTop: String,
                @SerializedName("textColorBar") private var textColorBar: String,
                @SerializedName("textColorDefault") private var textColorDefault: String) {


    fun getBackgroundResourceId (context: Context) : Int {
        // getIdentifier returns 0 when no drawable with this name exists in the app package.
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    // The colours are stored in the json as "#RRGGBB" strings.
    fun getTextColorTop () : Int = Color.parseColor(textColorTop)

    /**
     * Color.parseColor throws IllegalArgumentException if the stored string cannot be parsed.
     */
    fun getTextColorBar () : Int = Color.parseColor(textColorBar)

    fun getTextColorDefault () : Int = Color.parseColor(textColorDefault)

}
