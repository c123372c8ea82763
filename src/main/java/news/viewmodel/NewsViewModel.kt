package news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.stream.sportshd.cricketswitch.repository.api.ApiServices
import com.stream.sportshd.cricketswitch.repository.api.network.AmazonNetworkResource
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository

class NewsViewModel(
    private val networkRepository: NetworkRepository,
    private val apiServices: ApiServices
) : ViewModel() {


    /**
     * Argument order differs: the repository takes the endpoint first, then params.
     */
    fun fetchFromEndpoint(params: HashMap<String, Any>,apiEndpoint:String): LiveData<*> {
        return networkRepository.fetchAppDetails(apiEndpoint,params)
    }

    fun fetchToken(baseUrl:String): LiveData<*> {
        // The token request is sent with an empty parameter map; createCall builds the request
        // each time it is called, reusing this same map.
        val params = HashMap<String, Any>()

        return object : AmazonNetworkResource() {
            override fun createCall(): LiveData<*> {
                return apiServices.getTokenSource(baseUrl,params)
            }
        }.asLiveData()
    }



}
