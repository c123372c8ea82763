/*
 * Holds the network calls for the servers screen. Server lists and stream tokens are delegated to
 * NetworkRepository. The base token request wraps an ApiServices call in a resource object and
 * exposes its result as LiveData.
 */
package app.servers

import androidx.lifecycle.ViewModel

import com.stream.sportshd.cricketswitch.repository.api.ApiServices
import com.stream.sportshd.cricketswitch.repository.api.network.AmazonNetworkResource
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository

import java.util.HashMap

class NetworkViewModel(private val networkRepository: NetworkRepository,
    private val apiServices: ApiServices) : ViewModel() {

    /**
     * Each call sends a fresh, empty parameter map with the given base URL, and returns a new
     * LiveData.
     */
    fun getToken(baseUrl: String) = HashMap<String, String>().let { params ->
        object : AmazonNetworkResource() {
            override fun createCall() = apiServices.getTokenSource(baseUrl, params)
        }.asLiveData()
    }

    fun fetchData(params: HashMap<String, Any>, apiEndpoint: String) = networkRepository.fetchServers(apiEndpoint, params)
    fun fetchAlternateData(params: HashMap<String, Any>, apiEndpoint: String) = networkRepository.fetchStreamToken(apiEndpoint, params)
}
