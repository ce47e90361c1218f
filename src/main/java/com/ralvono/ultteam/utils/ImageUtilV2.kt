/*
 * Writes a Bitmap as a JPEG into an app-specific pictures album folder and returns a file Uri for
 * it. The public entry first builds the target path from the album directory, the title and a
 * timestamp. It then compresses the image into that file and asks the media scanner to index it.
 */
package com.ralvono.ultteam.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.ralvono.ultteam.Constants

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtilV2 {
    private const val ALBUM_NAME = "UltTeam"

    @JvmStatic
    fun saveImageOnDisk(context: Context, image: Bitmap, title: String): Uri {
        val imageFile = getOutputMediaFile(context, title)
        // Write errors are only logged inside saveImage, so the Uri is returned even when the file
        // was not fully written.
        saveImage(context, imageFile, image)
        return Uri.fromFile(imageFile)
    }

    private fun saveImage(context: Context, pictureFile: File, bitmap: Bitmap) {
        try {
            val fos = FileOutputStream(pictureFile)
            // JPEG at quality 80 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()

            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(pictureFile)
            mediaScanIntent.data = contentUri
            // The scan broadcast lets gallery apps see the new file without waiting for a full
            // rescan.
            context.sendBroadcast(mediaScanIntent)

        } catch (ex: Exception) {
            Log.e("UT_LOG", "Error when saving image.", ex)
        }

    }

    private fun getOutputMediaFile(context: Context, title: String): File {

        val fileName = getFileName(title)

        //Albums
        val mediaStorageDir = getDirectory(context, ALBUM_NAME)

        return File("$mediaStorageDir${File.separator}$fileName")
    }

    private fun getFileName(title: String):String
    {
        // The name has one-second resolution, so two saves with the same title in the same second
        // share a name and the later one overwrites the earlier.
        val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmss", Locale.US).format(Date())
        return "${title}-$timeStamp.jpg"
    }

    private fun getDirectory(context: Context, albumName: String): File
    {
        val sdDirectory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        // mkdirs returns false both when the folder already exists and when creation fails, so the
        // same path is returned either way.
        val folderCreated = sdDirectory.mkdirs()

        if (!folderCreated) {
            Log.d(Constants.LOG_TAG, "Directory not created, maybe already existing")
        }

        return sdDirectory
    }
}
