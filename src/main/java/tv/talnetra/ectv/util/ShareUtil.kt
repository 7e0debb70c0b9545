/*
 * Builds a plain-text ACTION_SEND intent and always launches it through a chooser, so the user
 * picks the receiving app each time.
 */
@file:JvmName("ShareUtil")

package tv.talnetra.ectv.util

import android.content.Context
import android.content.Intent

/**
 * Shares plain text through the system chooser. Java calls these as ShareUtil.shareText and
 * ShareUtil.shareWithTitle; Kotlin imports them as top-level functions.
 */
fun shareText(context: Context, text: String) = shareWithTitle(context, null, text)

/**
 * The title goes in as the subject; a null title leaves the subject out.
 */
fun shareWithTitle(context: Context, title: String?, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, title)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    // The chooser itself gets a null title. AboutTest and ArticleTest find the send intent inside
    // it under EXTRA_INTENT.
    context.startActivity(Intent.createChooser(intent, null))
}
