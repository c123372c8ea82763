package app.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.stream.sportshd.cricketswitch.repository.api.network.Resource
import com.stream.sportshd.cricketswitch.repository.model.NetworkResponse
import com.stream.sportshd.cricketswitch.repository.model.schedules.Schedules
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository

/**
 * ViewModel for managing schedule data.
 * Uses NetworkRepository for API calls.
 */
class ScheduleViewModel(private val repository: NetworkRepository) : ViewModel() {

    /**
     * Fetch schedules from the API.
     *
     * @param params API parameters
     * @param apiUrl The schedule API endpoint
     */
    fun loadData(
        params: HashMap<String, Any>,
        apiUrl: String
    ): LiveData<Resource<NetworkResponse<Schedules>>> {
        // The repository's LiveData is returned unchanged, so each call starts a fresh request
        // with no caching in this class.
        return repository.fetchSchedules(apiUrl, params)
    }
}
