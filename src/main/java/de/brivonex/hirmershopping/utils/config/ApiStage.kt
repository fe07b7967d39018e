package de.brivonex.hirmershopping.utils.config

/**
 * This is the list of available backend-environments
 */
enum class ApiStage(val baseUrl: String) {
    /**
     * Base URLs carry no trailing slash.
     */
    STAGE_D("https://checkout-d.shop-stage.example"),
    STAGE_HL("https://hl.shop-stage.example"),
    PROD("https://checkout.shop.example")
}
