package leagues

import androidx.lifecycle.ViewModel
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository

/**
 * Holds no request state; results live in whatever fetchLeagues returns.
 */
class LeaguesViewModel(private val repository: NetworkRepository) : ViewModel() {

    /**
     * Each call starts a fresh request; the repository adds the common params to the map.
     */
    fun getLeagues(params: HashMap<String, Any>, apiUrl: String) = repository.fetchLeagues(apiUrl, params)
}
