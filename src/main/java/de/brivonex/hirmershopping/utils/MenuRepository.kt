package de.brivonex.hirmershopping.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import de.brivonex.hirmershopping.logic.IMenu
import de.brivonex.hirmershopping.logic.IMenuItem
import de.brivonex.hirmershopping.networking.ClientProvider
import de.brivonex.hirmershopping.networking.Constants
import de.brivonex.hirmershopping.networking.BrivonexApi
import de.brivonex.hirmershopping.networking.models.LanguageData
import de.brivonex.hirmershopping.networking.models.MenuResponse
import java.io.IOException
import timber.log.Timber

/**
 * Only method to get the menu items.
 */
class MenuRepository {

    /**
     * Downloads the menu from backend.
     * If this fails or no network available, use previously cached menu or local json file.
     *
     * @param context This is required to retrieve shared preferences or the backend service.
     * @return A list of IMenuItems or an empty list as fallback.
     */
    fun getMenuItems(context: Context): List<IMenuItem?> {

        try {
            // A null instance throws NullPointerException here, and the IOException catch below
            // does not handle it.
            val client = ClientProvider.getInstance(context)!!.create(BrivonexApi::class.java)
            val responseCall =
                client?.getMenu(LanguageData(Constants.languageCode), Constants.URL_PATH_API_MENU)
            // This is a blocking network call, so this method must run off the main thread.
            val response = responseCall!!.execute()
            Timber.d("Requested Menu from backend. %d %s", response?.code(), response?.message())

            when(response?.code()) {
                200 -> {
                    val menu = response.body()
                    if (menu == null) Timber.e("Error while retrieving Menu: Response body is null!")
                    else if(menu.menuItems != null && menu.menuItems!!.isNotEmpty()) {
                        // Only a non-empty menu replaces the backup, so an empty server response
                        // never overwrites a cached menu.
                        SPUtil.setString(context, KEY_MENU_BACKUP, menuToJson(menu))
                        return menu.menuItems!!
                    }
                    else Timber.e("Error while retrieving Menu: Menu lists are empty!")
                }
                401 -> Timber.e("Error while retrieving Menu: Unauthorized!")
                403 -> Timber.e("Error while retrieving Menu: Forbidden!")
                500 -> Timber.e("Error while retrieving Menu: Internal Server Error!")
                else -> Timber.e("Error while retrieving Menu: Unexpected response Code!")
            }
        } catch (e: IOException) {
            Timber.e("Error while retrieving Menu: %s", e.message)
        }

        // Fallback order is the last backed-up server menu, then the bundled menu.json asset, then
        // an empty list.
        val cachedMenu = SPUtil.getString(context, KEY_MENU_BACKUP, null)
        val menu = menuFromJson(if (TextUtils.isEmpty(cachedMenu)) getMenuFromAssets(context) else
            cachedMenu)
        return if (menu != null && menu.menuItems != null) menu.menuItems!! else emptyList()
    }

    /**
     * Reads the fallback menu from assets folder.
     * If this fails, null is returned.
     *
     * @param context This is required to get the assets.
     * @return The json formatted menu items or null as fallback.
     */
    private fun getMenuFromAssets(context: Context): String? {
        Timber.d("loading from assets")
        val json: String?
        try {
            val `is` = context.assets.open(FALLBACK_MENU_NAME)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer)
        } catch (e: IOException) {
            Timber.e(e, "error while reading json from assets")
            return null
        }
        return json
    }

    /**
     * Converts [MenuResponse] object to a json formatted string.
     *
     * @param menuResponse [MenuResponse] object to serialize.
     * @return A json formatted string, can be empty.
     */
    private fun menuToJson(menuResponse: MenuResponse): String {
        return Gson().toJson(menuResponse)
    }

    /**
     * Converts a raw json string to a [MenuResponse] object.
     * If the string is empty, null is returned.
     *
     * @param jsonFormattedMenuItems Menu as json formatted string.
     * @return A deserialized [MenuResponse] object.
     */
    private fun menuFromJson(jsonFormattedMenuItems: String?): IMenu? {
        // Null or empty input gives null, which getMenuItems turns into an empty list.
        return if (!TextUtils.isEmpty(jsonFormattedMenuItems))
            Gson().fromJson(jsonFormattedMenuItems, MenuResponse::class.java) else null
    }

    /**
     * Changing KEY_MENU_BACKUP leaves any backup stored under the old key unread.
     */
    companion object {

        // fallback file name for saved menu
        private const val FALLBACK_MENU_NAME = "menu.json"

        // key for shared preferences entry
        private const val KEY_MENU_BACKUP = "key.menu.backup3.1.6-brivonex"
    }
}
