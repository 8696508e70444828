/*
 * Keeps the web page constants and the API paths, and joins a path onto the news host to form a
 * request URL.
 */
package app.host.factory

/**
 * Holds API endpoints and related helper URL builders.
 */
object UrlConfig {
    const val PRIVACY_URL = "http://h5.docs.example/h5/Privacy/company/weather_privacy_Y1.html"
    const val USER_AGREEMENT_URL = "http://h5.docs.example/h5/User/company/weather_use_Y1.html"

    const val NEWS_HOST = "api.service.example"
    const val VIDEO_EDITOR_PATH = "/api/v1/reading_news_elder/video_editor/"
    const val USER_BACK_ADD_PATH = "${VIDEO_EDITOR_PATH}user_back/add"
    const val LOGOUT_PATH = "${VIDEO_EDITOR_PATH}logout"

    /**
     * The result is https, then NEWS_HOST, then the receiver path, then a fixed trailing segment.
     * Paths ending in user_back/add or logout depend on VIDEO_EDITOR_PATH ending with a slash.
     */
    fun String.buildNewsUrl(): String {
        return "https://$NEWS_HOST${this}/com.example.weather.app"
    }
}
