/*
 * Wraps each backend request in a NetworkResource and hands back its LiveData. Each fetch method
 * first stamps device and app fields onto the caller's parameter map. It then defines createCall,
 * which asks ApiServices for the given endpoint with freshly built headers and that same map. The
 * headers combine values read through prefTask with fixed package and version entries. The fetch
 * methods differ only in the response model and the ApiServices method they call.
 */
package com.stream.sportshd.cricketswitch.repository.repo.news

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.stream.sportshd.cricketswitch.repository.api.ApiServices
import com.stream.sportshd.cricketswitch.repository.api.network.NetworkResource
import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.model.NetworkResponse
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails
import com.stream.sportshd.cricketswitch.repository.model.leagues.Leagues
import com.stream.sportshd.cricketswitch.repository.model.schedules.Schedules
import com.stream.sportshd.cricketswitch.repository.model.servers.Servers
import com.stream.sportshd.cricketswitch.repository.model.servers.StreamToken
import com.stream.sportshd.cricketswitch.utils.extensions.prefTask

class NetworkRepository(
    private val apiServices: ApiServices,
    private val context: Context
) {

    // Built anew for every call so the latest stored token and IP are sent
    private fun buildHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["PackageId"] = "com.stream.sportshd.cricketswitch"
            // Each value is written inside a subscribe callback, so it is in the map only if that
            // callback fires before the map is returned; a null value throws at the !!.
            prefTask("accessToken", "0").subscribe {
                this["Authorization"] = it!!
            }
            prefTask("userAwsIpAddressNew", "").subscribe {
                this["IpAddress"] = it!!
            }
            this["VersionCode"] = "75"
        }
    }

    /**
     * Changes and returns the caller's own map, so any entries already under these four keys are
     * overwritten and the caller keeps the added fields afterwards.
     */
    private fun addCommonParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["deviceId"] =  Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        params["application"] = "app"
        params["package_id"] = "com.stream.sportshd.cricketswitch"
        params["applicationVersion"] = "7.5"
        return params
    }

    /**
     * run only groups the two steps; the result is the LiveData from asLiveData, typed by the
     * response model.
     */
    fun fetchStreamToken(apiEndPoint: String, param: HashMap<String, Any>) = run {
        addCommonParams(param)
        object : NetworkResource<NetworkResponse<StreamToken>>(context) {
            override fun createCall(): LiveData<Resource<NetworkResponse<StreamToken>>> {
                // The headers are built when createCall runs, and param is the captured map
                // itself, so changes the caller makes before then also reach the request.
                return apiServices.getStreamToken(buildHeaders(), apiEndPoint, param)
            }
        }.asLiveData()
    }

    fun fetchLeagues(apiEndPoint: String, param: HashMap<String, Any>) = run {
        addCommonParams(param)
        object : NetworkResource<NetworkResponse<Leagues>>(context) {
            override fun createCall(): LiveData<Resource<NetworkResponse<Leagues>>> {
                return apiServices.getLeagues(buildHeaders(), apiEndPoint, param)
            }
        }.asLiveData()
    }

    fun fetchSchedules(apiEndPoint: String, param: HashMap<String, Any>) = run {
        addCommonParams(param)
        object : NetworkResource<NetworkResponse<Schedules>>(context) {
            override fun createCall(): LiveData<Resource<NetworkResponse<Schedules>>> {
                return apiServices.getSchedules(buildHeaders(), apiEndPoint, param)
            }
        }.asLiveData()
    }

    fun fetchServers(apiEndPoint: String, param: HashMap<String, Any>) = run {
        addCommonParams(param)
        object : NetworkResource<NetworkResponse<Servers>>(context) {
            override fun createCall(): LiveData<Resource<NetworkResponse<Servers>>> {
                return apiServices.getServers(buildHeaders(), apiEndPoint, param)
            }
        }.asLiveData()
    }

    /**
     * Same flow as the fetches above, with AppDetails as the response model.
     */
    fun fetchAppDetails(apiEndPoint: String, param: HashMap<String, Any>) = run {
        addCommonParams(param)
        object : NetworkResource<NetworkResponse<AppDetails>>(context) {
            override fun createCall(): LiveData<Resource<NetworkResponse<AppDetails>>> {
                return apiServices.getAppDetails(buildHeaders(), apiEndPoint, param)
            }
        }.asLiveData()
    }
}
