package remoteconfig

/**
 * Stand-in for the remote config service, which this build does not reach: the app runs on these
 * local defaults.
 */
object RemoteConfigManager {
    private val config = RemoteConfig()

    fun getConfig(): RemoteConfig = config
}

class RemoteConfig {
    /** How many templates a home section shows before its "see all" cell. */
    var homeCategoryTemplatePreviewNum: Int = 6

    /** Whether the home list offers the AI generate-background entry. */
    var aiBGEnabled: Boolean? = true
}
