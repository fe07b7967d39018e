package de.brivonex.hirmershopping.utils.config

/**
 * This is the list of available frontend-environments
 */
enum class WebsiteStage(val baseUrl: String) {
    /**
     * getWebsiteBaseURL returns these base URLs as they are, with no trailing slash.
     */
    PROD("https://www.shop.example"),
    BETA("https://beta.shop.example"),
    DEV("https://dev.shop-stage.example"),
    SANDBOX1("https://sandbox1.shop-sandbox.example")
}
