/*
 * Pairs a backend stage with a website stage, defaulting to STAGE_D and DEV.
 */
package de.brivonex.hirmershopping.utils.config

data class ApplicationConfig(
    val apiStage: ApiStage  = ApiStage.STAGE_D,
    val websiteStage: WebsiteStage = WebsiteStage.DEV
)
