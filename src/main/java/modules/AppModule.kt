package modules

import android.content.Context
import com.stream.sportshd.cricketswitch.app.App
import com.stream.sportshd.cricketswitch.repository.api.ApiServices
import com.stream.sportshd.cricketswitch.repository.api.network.LiveDataCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Each provide call builds a new object; nothing in this module caches.
 */
class AppModule {

    /**
     * Every ApiServices call names its full URL (@Url: the settings' serverApiBaseUrl plus the
     * endpoint, or checkIpAddressApiUrl), so the base URL here is never used. Plain-text bodies
     * (the IP lookup) are read by the scalars converter, JSON by Gson.
     */
    fun provideNetwork(): ApiServices = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()
        .create(ApiServices::class.java)

    /**
     * Gives the application context, which lives as long as the process and holds no screen.
     */
    fun provideContext(app: App): Context = app.applicationContext
}
