package com.pelmenex.sport_module.ui.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

/**
 * Shares a whole view, including the part scrolled out of sight, as one PNG image.
 */
object ScreenLongShareUtils {

    /**
     * Draws view (for a ViewGroup such as a ScrollView: the full height of its children) into a
     * bitmap, saves it under cacheDir/share/ and opens the share chooser for it.
     */
    fun shareScreenView(activity: Activity, view: View) {
        if (view.width == 0 || view.height == 0) {
            val width = activity.window.decorView.width.takeIf { it > 0 }
                ?: activity.resources.displayMetrics.widthPixels
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        var height = 0
        if (view is ViewGroup && view.childCount > 0) {
            for (i in 0 until view.childCount) {
                height += view.getChildAt(i).height
            }
        }
        if (height == 0) {
            height = view.height
        }
        val width = view.width
        if (width <= 0 || height <= 0) {
            return
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        if (view is ViewGroup && view.childCount > 0) {
            // Draw the children themselves, so the scroll offset does not shift the picture.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                canvas.save()
                canvas.translate(child.left.toFloat(), child.top.toFloat())
                child.draw(canvas)
                canvas.restore()
            }
        } else {
            view.draw(canvas)
        }

        val file = File(activity.cacheDir, "share/${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()

        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
        send.type = "image/png"
        send.putExtra(Intent.EXTRA_STREAM, uri)
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
