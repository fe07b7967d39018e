/*
 * Returns a local file path for one of three page types, keeping an offline copy that is refreshed
 * from the web on each call. The file is taken from app storage if present. Otherwise it is seeded
 * from a bundled asset of the same name, or created empty. Then the page at url is downloaded and,
 * if non-empty, overwrites the file. Failures along the way are logged, and the existing copy's
 * path is still returned.
 */
package de.brivonex.hirmershopping.utils

import android.content.Context
import android.text.TextUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.networking.models.MenuEntryType
import okhttp3.Request
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CachedPagesRepository {

	fun getCachedFilePath(context: Context, url: String, type: String): String {
		// type alone selects the file name; url is used only for the download, so two different
		// urls for the same type write to the same file.
		val cachedFile = when (type) {
			MenuEntryType.AGB -> File(context.filesDir, FILENAME_AGB)
			MenuEntryType.PRIVACY -> File(context.filesDir, FILENAME_PRIVACY)
			MenuEntryType.IMPRINT -> File(context.filesDir, FILENAME_IMPRINT)
			else -> {
				Timber.e("Unknown or missing type: $type")
				return ""
			}
		}

		// Fallback order is existing file, then bundled asset, then empty file, so even the first
		// offline call yields a usable path.
		if (!cachedFile.exists()) {
			// if not, copy file from assets
			copyFileFromAssets(context, cachedFile)

			// if target file is still not existing: create an empty one
			if (!cachedFile.exists()) {
				try {
					cachedFile.createNewFile()
				} catch (e: IOException) {
					Timber.e("Failed to create cache file: %s. %s", cachedFile.name, e.message)
				}
			}
		}
		// Reached only when not even an empty file could be created; the download is then skipped.
		if (!cachedFile.exists()) {
			Timber.e("Failed to create cache file: %s.", cachedFile.name)
			return ""
		}

		// try to update the cached file with the current web content
		try {
			// execute blocks the calling thread until the response arrives, so this method must
			// not run on the main thread, where Android rejects network calls.
			val response =
					FirebasePerfOkHttpClient.execute(
							ClientProvider.getOkHttpClient(context).newCall(
									Request.Builder().url(url).build()))
			val responseBody: ResponseBody? =
					response.body()
			if (response.isSuccessful && responseBody != null) {
				val htmlText = responseBody.string()
				if (!TextUtils.isEmpty(htmlText)) {
					var fileOutputStream: FileOutputStream? = null
					try {
						// update cache file
						fileOutputStream = context.openFileOutput(cachedFile.name, Context.MODE_PRIVATE)
						// Kotlin's toByteArray encodes the text as UTF-8.
						fileOutputStream.write(htmlText.toByteArray())
					} catch (e: Exception) {
						Timber.e("Failed to write html to file: %s", e.message)
					} finally {
						fileOutputStream?.close()
					}
				} else {
					Timber.e("Response body was empty!")
				}
			} else {
				Timber.e("Response body is null!")
			}
		} catch (e: IOException) {
			Timber.e("Failed to retrieve page from web: %s", e.message)
		}

		Timber.d("Cache file path: %s", cachedFile.absolutePath)
		return cachedFile.absolutePath
	}

	private fun copyFileFromAssets(context: Context, cachedFile: File) {
		var inputStream: InputStream? = null
		var out: OutputStream? = null
		try {
			// The asset must have exactly the cache file's name; if it is missing, open throws
			// before any output file exists, and the caller falls back to an empty file.
			inputStream = context.assets.open(cachedFile.name)
			out = FileOutputStream(cachedFile)
			copyFile(inputStream, out)
		} catch (e: IOException) {
			Timber.e(
				"Failed to copy asset file: " + cachedFile.name
						+ ". " + e.message
						+ " (" + e.javaClass.simpleName + ")")
		} finally {
			// Each stream is closed in its own try, with close errors ignored, so a failure
			// closing one still lets the other close.
			if (inputStream != null) {
				try {
					inputStream.close()
				} catch (e: IOException) {
					// NOOP
				}
			}
			if (out != null) {
				try {
					out.close()
				} catch (e: IOException) {
					// NOOP
				}
			}
		}
	}

	private fun copyFile(inputStream: InputStream, out: OutputStream) {
		// The copy works in 1 KB chunks: a 2500-byte asset is written as 1024, 1024 and 452 bytes,
		// then read returns -1 and the loop ends.
		val buffer = ByteArray(1024)
		var read: Int
		read = inputStream.read(buffer)
		while (read != -1) {
			out.write(buffer, 0, read)
			read = inputStream.read(buffer)
		}
	}

	private fun exportCachedFile(cachedFile: File) {
	}

	companion object {
		private const val FILENAME_AGB = "agb.html"
		private const val FILENAME_PRIVACY = "privacy.html"
		private const val FILENAME_IMPRINT = "imprint.html"
	}
}
