package de.brivonex.hirmershopping.utils.config

/**
 * This data-class represents the class to be stored in SharedPreferences through [SPUtil]
 * objects of this type will also be returned from there
 */

/*
Model-classes are kept separate from persistence-classes, so changes to the model induce minimal changes here.
 */
data class PersistenceApplicationConfig(
    val apiStage: ApiStage?,
    val websiteStage: WebsiteStage?
)
