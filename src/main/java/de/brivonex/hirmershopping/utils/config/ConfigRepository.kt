package de.brivonex.hirmershopping.utils.config

import android.content.Context
import de.brivonex.hirmershopping.utils.SPUtil
import timber.log.Timber

/**
 * Config Repo
 *
 * Provides the base-urls and the application config, stored through [SPUtil] as a [PersistenceApplicationConfig]
 * and cached in memory after the first read.
 */
object ConfigRepository {

    /*
    Key formerly used for storing the api base url as a plain string. Kept only to know which old data may exist.
     */
    private const val LEGACY_KEY_API_BASE_URL = "key.base.url"

    /*
     * Keys to be used
     */
    private const val KEY_APPLICATION_CONFIG = "key.app.config"

    /**
     * Null means not read yet. Once set, storage is not read again until storeApplicationConfig
     * replaces the value.
     */
    private var cachedConfig: ApplicationConfig? = null //assumes this is the only app-config
    private val defaultConfig = ApplicationConfig()

    /*
    BaseUrls for everything else
     */
    fun getApiBaseURL(context: Context) = getApplicationConfig(context).apiStage.baseUrl
    fun getWebsiteBaseURL(context: Context) = getApplicationConfig(context).websiteStage.baseUrl

    /*
    Application config, read once from storage and cached afterwards
     */
    fun getApplicationConfig(context: Context): ApplicationConfig {
        if (cachedConfig == null) {
            //overwrite cache, otherwise: use cache
            try {
                // A null result or an exception caches the default, so a failed read is not
                // retried.
                cachedConfig = SPUtil.getSerializable(
                    context,
                    KEY_APPLICATION_CONFIG,
                    PersistenceApplicationConfig::class.java,
                    defaultConfig.toPersistenceApplicationConfig()
                )?.toApplicationConfig() ?: defaultConfig

            } catch (e: Exception) {
                //any case: use a default config, log this
                Timber.e(e)
                cachedConfig = defaultConfig
            }
        }
        return cachedConfig ?: defaultConfig
    }

    /**
     * Storing null clears the cache after a successful write, so the next get reads storage again.
     */
    fun storeApplicationConfig(context: Context, conf: ApplicationConfig?) {
        val success = SPUtil.setSerializable(context, KEY_APPLICATION_CONFIG, conf)
        if (success) {
            /*
            ensure, that cached data is only updated if it was successfully stored in SharedPreferences
             */
            cachedConfig = conf
        }
    }
}
