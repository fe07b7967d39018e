package de.brivonex.hirmershopping.utils.config

/*
    These methods convert between the config model and its persistence representation.
    Missing persisted values fall back to the model's defaults.
 */

fun PersistenceApplicationConfig.toApplicationConfig(): ApplicationConfig {
    // Each null field falls back on its own, so a stored config with one stage keeps it and
    // defaults the other.
    val defaultData = ApplicationConfig()
    return ApplicationConfig(
        this.apiStage ?: defaultData.apiStage,
        this.websiteStage ?: defaultData.websiteStage
    )
}

fun ApplicationConfig.toPersistenceApplicationConfig(): PersistenceApplicationConfig {
    return PersistenceApplicationConfig(
        this.apiStage, this.websiteStage
    )
}
