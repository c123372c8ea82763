package com.stream.sportshd.cricketswitch.utils

/**
 * The API endpoints; CommonUtills.buildEndpointUrl gives each one's path.
 */
enum class CommonEnums {
    /**
     * Each new constant needs its own path in CommonUtills.buildEndpointUrl.
     */
    LEAGUES,
    APP_DETAILS,
    SCHEDULES,
    SERVERS,
    STREAM_TOKEN
}
