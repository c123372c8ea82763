/*
 * Exposes two network requests as LiveData for the UI: app details are delegated to the injected
 * repository, while a token is fetched by wrapping an ApiServices call in an AmazonNetworkResource
 * and returning its asLiveData result.
 */
package news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.stream.sportshd.cricketswitch.repository.api.ApiServices
import com.stream.sportshd.cricketswitch.repository.api.network.AmazonNetworkResource
import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.model.NetworkResponse
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository

class NewsViewModel(
    private val networkRepository: NetworkRepository,
    private val apiServices: ApiServices
) : ViewModel() {


    fun fetchFromEndpoint(params: HashMap<String, Any>,apiEndpoint:String): LiveData<Resource<NetworkResponse<AppDetails>>> {
        // The arguments are forwarded in the opposite order, with the endpoint first and then the
        // params.
        return networkRepository.fetchAppDetails(apiEndpoint,params)
    }

    fun fetchToken(baseUrl:String): LiveData<Resource<String>> {
        // The map gets no entries, so getTokenSource always receives an empty map.
        val params = HashMap<String, String>()

        // Each fetchToken call builds a new anonymous resource and overrides only createCall.
        return object : AmazonNetworkResource() {
            override fun createCall(): LiveData<Resource<String>> {
                return apiServices.getTokenSource(baseUrl,params)
            }
        }.asLiveData()
    }



}
